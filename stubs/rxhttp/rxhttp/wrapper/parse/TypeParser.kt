// Stand-in for rxhttp's TypeParser (the library is not served here): a Parser that knows the type it
// produces, either given to its constructor or read from the type argument of a subclass such as
// `object : ResponseParser<List<X>>() {}`.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {
    /** The type arguments this parser produces; types[0] is T. */
    @JvmField
    protected val types: Array<Type>

    protected constructor() {
        types = typeArgumentsOf(javaClass)
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }

    private companion object {
        /** Walks up from the concrete class to the first superclass that carries TypeParser's type argument. */
        fun typeArgumentsOf(cls: Class<*>): Array<Type> {
            var c: Class<*> = cls
            while (c.superclass != null && c != TypeParser::class.java) {
                val sup = c.genericSuperclass
                if (sup is ParameterizedType) {
                    val raw = sup.rawType as Class<*>
                    if (TypeParser::class.java.isAssignableFrom(raw)) return sup.actualTypeArguments
                }
                c = c.superclass
            }
            throw IllegalStateException("${cls.name} must be created with a type or subclass a parser with a type argument")
        }
    }
}
