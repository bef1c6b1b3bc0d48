/*
 * Pairs a payment type with its result code, both plain Ints with no named constants.
 */
package com.example.arouter.bean

data class PayResultBean(
    val type: Int,
    val resultCode: Int
)
