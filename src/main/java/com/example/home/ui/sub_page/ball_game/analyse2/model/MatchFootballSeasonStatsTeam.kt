/*
 * Immutable team record whose eight properties all have defaults, so it builds with no arguments;
 * data-class equality compares every field.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

data class MatchFootballSeasonStatsTeam(
        val id: Int = 0,
        val logo: String = "",
        val manageNameZh: String = "",
        val nameEn: String = "",
        val nameZh: String = "",
        val nameZht: String = "",
        val playerMarketValue: Int = 0,
        val shortNameZh: String = ""
) {
}
