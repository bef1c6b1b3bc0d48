// Stand-in for ikidou's TypeBuilder (the library is not served here): builds parameterized types at run
// time, e.g. newInstance(Succeed::class.java).beginSubType(Wrapper::class.java).addTypeParam(X::class.java)
// .endSubType().build() is Succeed<Wrapper<X>>; a sub type with no parameters is its plain class.
package ikidou.reflect

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays

class TypeBuilder private constructor(private val raw: Class<*>, private val parent: TypeBuilder?) {
    private val args = ArrayList<Type>()

    fun addTypeParam(type: Type): TypeBuilder {
        args.add(type)
        return this
    }

    /** Starts a type argument that has type arguments of its own; endSubType returns to this builder. */
    fun beginSubType(cls: Class<*>?): TypeBuilder =
        TypeBuilder(requireNotNull(cls) { "beginSubType needs a class" }, this)

    fun endSubType(): TypeBuilder {
        val p = parent ?: throw IllegalStateException("endSubType without beginSubType")
        p.args.add(buildType())
        return p
    }

    fun build(): Type {
        if (parent != null) throw IllegalStateException("beginSubType without endSubType")
        return buildType()
    }

    private fun buildType(): Type {
        if (args.isEmpty()) return raw
        val expected = raw.typeParameters.size
        if (expected != args.size) {
            throw IllegalStateException("${raw.name} takes $expected type arguments, got ${args.size}")
        }
        return ParameterizedTypeImpl(raw, args.toTypedArray(), raw.enclosingClass)
    }

    companion object {
        @JvmStatic
        fun newInstance(raw: Class<*>): TypeBuilder = TypeBuilder(raw, null)
    }

    private class ParameterizedTypeImpl(
        private val raw: Class<*>,
        private val args: Array<Type>,
        private val owner: Type?
    ) : ParameterizedType {
        override fun getRawType(): Type = raw
        override fun getActualTypeArguments(): Array<Type> = args.clone()
        override fun getOwnerType(): Type? = owner

        override fun equals(other: Any?): Boolean = other is ParameterizedType &&
            raw == other.rawType && owner == other.ownerType && Arrays.equals(args, other.actualTypeArguments)

        override fun hashCode(): Int = Arrays.hashCode(args) xor raw.hashCode() xor (owner?.hashCode() ?: 0)

        override fun toString(): String = raw.typeName + args.joinToString(", ", "<", ">") { it.typeName }
    }
}
