/*
 * Holds a difference string and two Float points with id and matchId; every field has a default,
 * and only changeTime may be null.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

data class FootBallExponentDetailYaPanel(
    val difference: String = "",
    val guestPoint: Float = 0f,
    val homePoint: Float = 0f,
    val id: String = "",
    val matchId: String = "",
    val changeTime: String? = null
) : ExponentDetailController
