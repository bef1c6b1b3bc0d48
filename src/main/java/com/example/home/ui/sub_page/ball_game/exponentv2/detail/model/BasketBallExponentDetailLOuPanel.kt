/*
 * Basketball row model registered under the "ou" key; both Float odds default to zero and
 * changeTime defaults to null.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

data class BasketBallExponentDetailLOuPanel(
    val id: String = "",
    val lOdds: Float = 0F,
    val matchId: String = "",
    val wOdds: Float = 0F,
    val changeTime: String? = null
) : ExponentDetailController
