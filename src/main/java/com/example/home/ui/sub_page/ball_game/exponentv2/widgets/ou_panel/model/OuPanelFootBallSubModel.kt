/*
 * Holds one immutable football panel row: string identifiers, an integer index, and paired B and E
 * Float values for the win, tie and loss kelly and odds fields.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

/**
 * Every parameter has a default, so calling the constructor with no arguments yields empty strings
 * and zeros, and being a data class gives value-based equals, hashCode and copy.
 */
data class OuPanelFootBallSubModel(
    val dealer: String = "",
    val id: String = "",
    val matchId: String = "",
    val indexs: Int = 0,
    val jcrq: String = "",
    val kellyLossB: Float = 0f,
    val kellyLossE: Float = 0f,
    val kellyTieB: Float = 0f,
    val kellyTieE: Float = 0f,
    val kellyWinB: Float = 0f,
    val kellyWinE: Float = 0f,
    val loddsB: Float = 0f,
    val loddsE: Float = 0f,
    val toddsB: Float = 0f,
    val toddsE: Float = 0f,
    val woddsB: Float = 0f,
    val woddsE: Float = 0f,
)
