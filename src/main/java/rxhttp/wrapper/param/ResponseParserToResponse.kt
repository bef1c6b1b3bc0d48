package rxhttp.wrapper.param

import com.example.arouter.parser.ResponseParser
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * What rxhttp-compiler generates for a parser named "Response": the request's answer read by the
 * app's ResponseParser (the envelope's data for code 200, else a ParseException with the code and
 * message).
 */
inline fun <reified T> BaseRxHttp.toResponse(): Await<T> = toParser(object : ResponseParser<T>() {})
