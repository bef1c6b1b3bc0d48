/*
 * Bundles a football match's article and dynamic news lists, both best players, both team infos
 * and match outs data into one value.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

import com.example.arouter.model.commone.news.ArticleModel
import com.example.arouter.model.commone.news.GameDynamic

/**
 * Every field is nullable, so consumers must handle any absent section.
 */
data class FootballOutsInfo(
    val matchNews: List<ArticleModel>?,
    val dynamicNews: List<GameDynamic>?, // 动态新闻
    val homePlayer: BestPlayer?,// 主队最佳球员
    val awayPlayer: BestPlayer?, // 客队最佳球员
    val awayTeamInfo: FootballTeamInfo?,
    val homeTeamInfo: FootballTeamInfo?,
    val matchOuts: MatchOuts?
) : OutsInfoController
