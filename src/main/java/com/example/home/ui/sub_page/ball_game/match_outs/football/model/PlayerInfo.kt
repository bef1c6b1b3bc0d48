/*
 * Immutable value holding a player's profile; equality, hashCode and copy cover all nine
 * properties.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

data class PlayerInfo(
    val age: Int,
    val countryId: Int,
    val id: Int,
    val logo: String,
    val nameZh: String,
    val nationalLogo: String,
    val nationality: String,
    val position: String,
    val shortNameZh: String
)
