/*
 * Immutable player record with id, logo, name and numbers strings, three integer stats, a stats
 * type and a string stats value.
 */
package com.example.home.ui.bean

data class AwayPlayer(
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
