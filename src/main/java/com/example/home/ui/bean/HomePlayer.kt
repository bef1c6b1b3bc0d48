/*
 * Immutable player record of id, logo, name, numbers and statistics, where `statsValue` is a
 * string while the other stats fields are integers.
 */
package com.example.home.ui.bean

data class HomePlayer(
    val id: Int,
    val logo: String,
    val name: String,
    val numbers: String,
    val statsAssists: Int,
    val statsBackboard: Int,
    val statsPoint: Int,
    val statsType: Int,
    val statsValue: String
)
