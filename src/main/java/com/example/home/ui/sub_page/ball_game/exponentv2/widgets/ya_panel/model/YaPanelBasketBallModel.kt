package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model

/**
 * 篮球 - 亚盘
 */
data class YaPanelBasketBallModel(
    val dealer: String = "",
    val id: String = "",
    val lOddsB: Float = 0f,
    val lOddsE: Float = 0f,
    val matchId: String = "",
    val scoreB: String = "",
    val scoreE: String = "",
    val wOddsB: Float = 0f,
    val wOddsE: Float = 0f
)
