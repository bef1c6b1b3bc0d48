/*
 * Generic wrapper holding an integer code, message text, and a nullable payload of type T.
 */
package com.example.arouter.bean

data class BaseBean<T>(
    val code: Int,
    val data: T?,
    val msg: String
)
