/*
 * Holds a recommended match's ids and lottery and sport type codes, each defaulting to an empty
 * string or zero.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model

data class RecommendMatch(
    val id: String = "",
    val lotteryType: Int = 0,
    val lotteryTypeName: String = "",
    val matchId: Int = 0,
    val recommendId: String = "",
    val recommendType: Int = 0,
    val sportType: Int = 0
)
