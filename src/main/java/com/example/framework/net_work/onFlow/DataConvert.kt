package com.example.framework.net_work.onFlow

import java.lang.reflect.Type

/**
 * The default type String::class.java means the response is kept as raw text unless the caller
 * gives another type.
 */
class DataConvert<T>(private val dataType: Type = String::class.java, val ignoreRes: Boolean = false) : DataConvertDeal<T> {
    /** A plain class gives the converted type its name, e.g. DataConvert(NewsDetail::class.java). */
    constructor(clazz: Class<T>) : this(clazz as Type)

    override fun getClazz(): Type {
        return dataType
    }
}
