/*
 * Holds one detail row keyed by id and matchId; every field has a default, and only changeTime may
 * be null.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

data class FootBallExponentDetailBig(
    val big: Float = 0f,
    val id: String = "",
    val matchId: String = "",
    val small: Float = 0f,
    val totalGoal: String = "",
    val changeTime: String? = null
) : ExponentDetailController
