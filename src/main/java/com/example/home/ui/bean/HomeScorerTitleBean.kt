/*
 * Holds one selectable statistic tab: a display name, a category code and a selection flag, with
 * the category codes and a season identifier as companion constants.
 */
package com.example.home.ui.bean

/**
 * Since select is a constructor var, toggling it changes equals and hashCode, so a bean stored in
 * a hash set or map can stop being found.
 */
data class HomeScorerTitleBean(
    val titleName: String,
    val titleCode: String,
    var select: Boolean = false
) {
    /**
     * A titleCode matches a category only by exact, case-sensitive string equality with one of
     * these values.
     */
    companion object {
        //赛季ID
        const val SEASON_ID = "10810"
        //进球
        const val TOP_SCORERS = "TOP_SCORERS"
        //助攻
        const val ASSISTS = "ASSISTS"
        //犯规
        const val FOULS = "FOULS"
        //越位
        const val OFFSIDES = "OFFSIDES"
        //被犯规
        const val WAS_FOULED = "WAS_FOULED"
        //传球
        const val PASSES = "PASSES"
        //解围
        const val CLEARANCES = "CLEARANCES"
        //准确传球
        const val PASSES_ACCURACY = "PASSES_ACCURACY"
        //黄牌
        const val YELLOW_CARDS = "YELLOW_CARDS"
        //红牌
        const val RED_CARDS = "RED_CARDS"
        //抢断
        const val TACKLES = "TACKLES"
        //射正
        const val SHOTS_ON_TARGET = "SHOTS_ON_TARGET"
        //关键传球
        const val KEY_PASSES = "KEY_PASSES"
        //射門
        const val SHOTS = "SHOTS"
    }
}
