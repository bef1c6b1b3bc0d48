/*
 * Basketball row model registered under the "big" key in ExponentDetailController; every field has
 * a default and only changeTime is nullable.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

data class BasketBallExponentDetailBig(
    val big: Float = 0F,
    val id: String = "",
    val matchId: String = "",
    val small: Float = 0F,
    val totalGoal: String = "",
    val changeTime: String? = null
) : ExponentDetailController
