/*
 * Immutable player record; as a data class, its equality and copy cover all nine constructor
 * properties, none of them defaulted.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

data class MatchFootballSeasonStatsPlayer(
    val age : Int,
    val countryId : Int,
    val id: Int,
    val logo: String,
    val nameZh: String,
    val nationalLogo: String,
    val nationality: String,
    val position: String,
    val shortNameZh: String
){
}
