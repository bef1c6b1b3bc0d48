/*
 * Immutable aggregate grouping home and away data with match news and outs; equality and copy span
 * all nine properties.
 */
package com.example.home.ui.bean

data class OutsBasketballBean(
    val awayInjury: List<AwayInjury>,
    val awayPlayer: List<AwayPlayer>,
    val awayTeamInfo: AwayTeamInfo,
    val dynamicNews: List<DynamicNew>,
    val homeInjury: List<HomeInjury>,
    val homePlayer: List<HomePlayer>,
    val homeTeamInfo: HomeTeamInfo,
    val matchNews: List<MatchNew>,
    val matchOuts: MatchOuts
)
