/*
 * Carries the match details shown in the header as display text, each defaulting to an empty
 * string until set.
 */
package com.example.home.ui.sub_page.ball_game.header.model

data class HeaderModelSubInfo(
    var ballGameScore: String = "",//主客进球
    var ballGameStatus: String = "",//比赛状态
    var fromStartTime: String = "",//开赛时间
    var overTimeScore : String = "",//加时进球
    var spotKickScore : String = ""//点球
)
