/*
 * Wraps a single image string and is compared by value as a data class.
 */
package com.example.home.ui.bean

data class LivePeopleBean(
    val img: String
)
