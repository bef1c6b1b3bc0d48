/*
 * Holds a mutable icon, title and select flag, all defaulted, so no arguments are needed.
 */
package com.example.personalcenter.data

data class PayTypeBean(
    var icon: Int = 0,
    var title: String = "",
    var select: Boolean = false,
)
