/*
 * Holds one match's score, technical stats, incident list and text live feed, all nullable.
 */
package com.example.home.ui.sub_page.ball_game.model

data class MatchOuts(
    var score: FootballScoredModel?=null,//比分
    var statLs: List<FootballStatus?>?=null,//技术统计
    var incidentLs: List<FootballIncidents?>?=null,//事件
    var tliveLs:List<FootballTLive?>?=null//文字直播
)
