/*
 * Carries the news for one match: good and bad items for each side, neutral news, the record and
 * match ids, and an update value.
 */
package com.example.home.ui.sub_page.ball_game.information.model

data class MatchNewsInfo(
    // 坏消息客队
    var badAway: String?=null,
    // 坏消息主队
    var badHome: String?=null,
    // 好消息客队
    var goodAway: String?=null,
    // 好消息主队
    var goodHome: String?=null,
    var id: Int,
    var matchId: Int,
    // 中立情报
    var neutral: String?=null,
    var updatedAt: Int
)
