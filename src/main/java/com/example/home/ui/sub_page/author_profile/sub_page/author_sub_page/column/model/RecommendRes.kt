/*
 * Holds one recommendation's outcome for a match, carrying the res and realRes strings, return
 * rate and an isRed code that isRedOn checks against TargetOn.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model

data class RecommendRes(
    val id: String = "",
    val isRed: Int = 0, // 1 是
    val matchId: Int = 0,
    val rateReturn: Int = 0,
    val realRes: String = "",
    val recommendId: String = "",
    val recommendType: Int = 0,
    val res: String = "",
    val sportType: Int = 0,
    val lotteryTypeName: String = "",
) {

    /**
     * Returns true only when isRed is 1; 0, the default, or any other value gives false.
     */
    fun isRedOn(): Boolean {
        return isRed == TargetOn
    }

    companion object {
        const val TargetOff = 0
        const val TargetOn = 1
    }
}
