/*
 * Holds three Float odds with id and matchId, all defaulting to zero or empty, and only changeTime
 * is nullable.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

data class FootBallExponentDetailOuPanel(
    val id: String = "",
    val lOdds: Float = 0f,
    val matchId: String = "",
    val tOdds: Float = 0f,
    val wOdds: Float = 0f,
    val changeTime: String? = null
) : ExponentDetailController
