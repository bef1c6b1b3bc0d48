package com.example.home.ui.sub_page.ball_game.model

/***
 * 文字直播(推送参赛信息)
 */
data class FootballTLive(
    val data: String,
    val position: Int,
    val time: String,
    val type: Int
):FootballGameFlag
