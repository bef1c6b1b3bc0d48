/*
 * Error variant of DateTypeController that carries a message, empty by default.
 */
package com.example.arouter.my_lei_tai.model

data class DateTypeError(val msg: String = "") : DateTypeController
