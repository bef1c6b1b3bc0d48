// Stand-in for rxhttp's toResponse as imported from the rxhttp package (the library is not served here):
// the same as rxhttp.wrapper.param.toResponse.
package rxhttp

import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.toResponse as generatedToResponse

inline fun <reified T> BaseRxHttp.toResponse(): Await<T> = generatedToResponse<T>()
