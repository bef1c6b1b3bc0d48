// Stand-in for ikidou's TypeToken (the library is not served here): `object : TypeToken<List<X>>() {}.type`
// gives the full generic type written as the type argument.
package ikidou.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeToken<T> {
    val type: Type = (javaClass.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.get(0)
        ?: throw IllegalStateException("TypeToken needs a type argument: object : TypeToken<X>() {}")
}
