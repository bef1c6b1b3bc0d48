/*
 * One hot-league entry with id, two names and a mutable `select` flag, false by default.
 */
package com.example.home.ui.bean

data class GameTitleHotBeanItem(
    val id: String,
    val nameZh: String,
    val shortNameZh: String,
    var select: Boolean = false
)
