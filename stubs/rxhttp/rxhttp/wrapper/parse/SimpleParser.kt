// Stand-in for rxhttp's SimpleParser (the library is not served here): reads the whole answer as T with
// Gson, or as its text when T is String.
package rxhttp.wrapper.parse

import okhttp3.Response
import rxhttp.wrapper.utils.Converter
import java.lang.reflect.Type

open class SimpleParser<T> : TypeParser<T> {
    protected constructor() : super()

    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T = Converter.convert(response, types[0])
}
