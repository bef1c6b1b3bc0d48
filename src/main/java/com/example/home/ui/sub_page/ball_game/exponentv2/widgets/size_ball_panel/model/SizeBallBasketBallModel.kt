package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model

/**
 * 篮球大小球数据
 */
data class SizeBallBasketBallModel(
    val bigB: Float = 0f,
    val bigE: Float = 0f,
    val dealer: String = "",
    val id: String = "",
    val matchId: String = "",
    val smallB: Float = 0f,
    val smallE: Float = 0f,
    /**
     * 总分数B盘
     */
    val totalGoalB: String = "",
    /**
     * 总分数E盘
     */
    val totalGoalE: String = ""
)
