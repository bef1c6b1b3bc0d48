// Stand-in for the toResponse extension that rxhttp's annotation processor generates from the app's
// ResponseParser (the library is not served here): the request's answer read through ResponseParser as T.
package rxhttp.wrapper.param

import com.example.arouter.parser.ResponseParser
import ikidou.reflect.TypeToken
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

inline fun <reified T> BaseRxHttp.toResponse(): Await<T> =
    toParser(ResponseParser<T>(object : TypeToken<T>() {}.type))
