/*
 * Holds one dealer's football over/under line as flat values, with B fields feeding the initial
 * columns and E fields the live columns.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model

data class SizeBallFootBallModel(
    val bigB: Float = 0.0f,
    val bigE: Float = 0.0f,
    val dealer: String = "",
    val id: String = "",
    val matchId: String = "",
    val smallB: Float = 0.0f,
    val smallE: Float = 0.0f,
    val totalGoalB: String = "",
    val totalGoalE: String = "",
)
