// Stand-in for rxhttp's HttpStatusCodeException (the library is not served here): thrown when the server
// answers with a status outside 200..299.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class HttpStatusCodeException(response: Response, val result: String? = null) :
    IOException("${response.code} ${response.message}".trim()) {
    val statusCode: Int = response.code
    val requestUrl: String = response.request.url.toString()
}
