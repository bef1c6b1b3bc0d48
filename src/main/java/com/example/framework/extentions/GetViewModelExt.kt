/*
 * Reflection helpers that read the type arguments of a class's generic superclass. The first
 * argument is taken as the view-model type, and the second as a ViewBinding class whose static
 * inflate method creates a fragment's binding. Data bindings also get the fragment's view
 * lifecycle owner. Lookup failures move the search up the class hierarchy, while an exception
 * thrown by inflate itself is rethrown unwrapped.
 */
package com.example.framework.extentions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads only the direct superclass. For example, HomeFragment : BaseFragment<HomeVm,
 * FragmentHomeBinding> yields HomeVm. Throws ClassCastException if that superclass is not
 * parameterized.
 */
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}

/**
 * inflate is static, so it is invoked with a null receiver. Boolean::class.java is the primitive
 * boolean that the generated signature expects.
 */
fun <VB : ViewBinding> Fragment.inflateWithGeneric(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB = withGenericBindingClass<VB>(this) { clazz ->
    clazz.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
        .invoke(null, layoutInflater, parent, attachToParent) as VB
}.also {
    if (it is ViewDataBinding) {
        // LiveData expressions in a data binding update only with a lifecycle owner, and the
        // view's owner stops them along with the view.
        it.lifecycleOwner = this.viewLifecycleOwner
    }
}

// Walks up the class hierarchy until a parameterized superclass yields the ViewBinding type (second type argument)
private fun <VB : ViewBinding> withGenericBindingClass(any: Any, block: (Class<VB>) -> VB): VB {
    // Both variables always describe the same class, one with its type arguments and one raw, and
    // they advance together.
    var genericSuperclass: Type? = any.javaClass.genericSuperclass
    var superclass: Class<*>? = any.javaClass.superclass
    while (superclass != null) {
        try {
            return when (genericSuperclass) {
                is ParameterizedType -> {
                    // A second argument that is not a Class, such as a type variable, throws
                    // ClassCastException, and the search climbs one level.
                    val viewBindingClass = genericSuperclass.actualTypeArguments[1] as Class<VB>
                    block(viewBindingClass)
                }
                else -> {
                    genericSuperclass = superclass.genericSuperclass
                    superclass = superclass.superclass
                    continue
                }
            }
        } catch (e: NoSuchMethodException) {
            // getMethod in block throws this when the class has no inflate with that signature.
            genericSuperclass = superclass.genericSuperclass
            superclass = superclass.superclass
        } catch (e: ClassCastException) {
            genericSuperclass = superclass.genericSuperclass
            superclass = superclass.superclass
        } catch (e: InvocationTargetException) {
            // Rethrow what inflate itself threw instead of the reflection wrapper.
            throw e.targetException
        }
    }
    // Reached once superclass becomes null, above Object.
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}
