/*
 * Carries one integer login result code, with no named values defined here.
 */
package com.example.arouter.bean

data class LoginResultBean(
    val resultCode: Int
)
