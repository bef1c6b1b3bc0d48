/*
 * Contract through which a converter reports the Type its responses are converted into.
 */
package com.example.framework.net_work.onFlow

import java.lang.reflect.Type

interface DataConvertDeal<T> {
    fun getClazz(): Type
}
