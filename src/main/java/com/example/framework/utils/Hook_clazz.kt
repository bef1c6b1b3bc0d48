/*
 * Returns the first type argument of the class's parameterized superclass, otherwise the class
 * itself.
 */
package com.example.framework.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

fun hookGenericSuperClass(clazz: Class<*>): Type {
    return clazz.genericSuperclass.run {
        if (this is ParameterizedType) {
            return actualTypeArguments[0]
        }
        return@run clazz
    }
}
