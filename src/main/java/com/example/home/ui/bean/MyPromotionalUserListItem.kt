/*
 * Immutable value record of two strings, compared and hashed by both fields.
 */
package com.example.home.ui.bean

data class MyPromotionalUserListItem(
    val userFaceUrl: String,
    val userName: String
)
