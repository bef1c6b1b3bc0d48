/*
 * Error variant of MyLeiTaiModelController that holds a message, empty by default.
 */
package com.example.arouter.my_lei_tai.model

data class MyLeiTaiModelError(val msg: String = "") : MyLeiTaiModelController
