// Stand-in for rxhttp's Await (the library is not served here): one request waiting to be sent; await()
// sends it through OkHttp without blocking the caller and returns the parser's value, or throws the
// network, status or parse error.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.Parser
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

interface Await<T> {
    suspend fun await(): T
}

class AwaitImpl<T>(private val rxHttp: BaseRxHttp, private val parser: Parser<T>) : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = rxHttp.newCall()
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                cont.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                val value = try {
                    response.use { parser.onParse(it) }
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                    return
                }
                cont.resume(value)
            }
        })
    }
}
