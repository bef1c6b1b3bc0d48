/*
 * Carries one dealer's football handicap row for a match; YaPanelModel maps the B fields to
 * initial odds and the E fields to current odds.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model

data class YaPanelFootBallModel(
    val dealer: String = "",
    val differenceB: String = "",
    val differenceE: String = "",
    val guestPointB: Float = 0F,
    val guestPointE: Float = 0F,
    val homePointB: Float = 0F,
    val homePointE: Float = 0F,
    val id: String = "",
    val matchId: String = ""
)
