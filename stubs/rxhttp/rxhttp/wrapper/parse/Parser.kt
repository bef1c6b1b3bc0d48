// Stand-in for rxhttp's Parser (the library is not served here): turns an OkHttp Response into a value.
package rxhttp.wrapper.parse

import okhttp3.Response
import java.io.IOException

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
