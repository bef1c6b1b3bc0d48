// Stand-in for rxhttp's ParseException (the library is not served here): a parser's report that the answer
// is not a success, carrying the code the server gave.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class ParseException(val errorCode: String, message: String?, response: Response?) : IOException(message) {
    val requestUrl: String? = response?.request?.url?.toString()
}
