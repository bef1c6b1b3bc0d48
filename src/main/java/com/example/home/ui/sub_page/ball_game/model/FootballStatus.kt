package com.example.home.ui.sub_page.ball_game.model

/***
 * status 比赛状态信息(推送)
 * type   // 比赛状态
 * home  // 主队比分
 * away  // 客队比分
 */
data class FootballStatus(
    val away: Int,
    val home: Int,
    val type: Int
):FootballGameFlag
