/*
 * Plain immutable data holding, for one matchId, two lists: lottery entries and result entries.
 */
package com.example.personalcenter.data

data class LotteryResInfoBeansItem(
    val lotteryInfoList: List<LotteryInfo>,
    val lotteryResList: List<LotteryRes>,
    val matchId: Int
) {
    data class LotteryInfo(
        val id: Int,
        val lotteryType: Int,
        val typeName: String
    )

    /**
     * Odds are held as text, not a number.
     */
    data class LotteryRes(
        val id: Int,
        val lotteryId: Int,
        val odds: String,
        val resInfo: String
    )
}
