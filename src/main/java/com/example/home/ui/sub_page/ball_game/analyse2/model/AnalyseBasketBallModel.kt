/*
 * Holds the parsed basketball analysis response (head-to-head history, each team's recent results
 * and upcoming fixtures, team and competition info, and a forecast) behind AnalyseModelController,
 * so callers can read it without the basketball types. The list getters return the stored lists
 * unchanged, typed as the shared base types. Every field stays null until filled, and the match
 * detail is attached separately through setMatchInfo.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.home.ui.bean.MatchDetail

data class AnalyseBasketBallModel(

    // 以下为响应实体类
    var matchHistory: MutableList<BasketMatchBallHistory>? = null,//交锋历史
    var homeNow: MutableList<BasketBallMatchLastResults>? = null,//主队最近赛果
    var awayNow: MutableList<BasketBallMatchLastResults>? = null,//客队最近赛果
    var homeFuture: MutableList<BasketBallMatchFuture>? = null,//主队未来赛程
    var awayFuture: MutableList<BasketBallMatchFuture>? = null,//客队未来赛程
    var teams: MutableList<BasketBallMatchTeamInfo>? = null,// 球队信息
    var competitions: MutableList<BasketBallMatchCompetitions>? = null,// 赛事信息
    var matchDetailInfo: MatchDetail? = null,// 赛果界面的信息
    var forecastResponse: BasketBallForecastResponse? = null


) : AnalyseModelController {

    override fun setMatchInfo(matchDetail: MatchDetail?) {
        this.matchDetailInfo = matchDetail
    }

    // 有多个相同 id 时取最后一个
    override fun searchCompetitionModelInfo(id: String): MatchCompetitions? {
        // The id is turned into text by a string template, so a numeric id of 12 matches "12". A
        // null competitions list or no match gives null.
        return this.competitions?.lastOrNull { "${it.id}" == id }
    }

    override fun homeNow(): List<MatchLastResults>? {
        return this.homeNow
    }

    override fun wayNow(): List<MatchLastResults>? {
        return this.awayNow
    }

    override fun homeFuture(): List<MatchFuture>? {
        return this.homeFuture
    }

    override fun wayFuture(): List<MatchFuture>? {
        return this.awayFuture
    }

    override fun getMatchInfo(): MatchDetail? {
        return this.matchDetailInfo
    }
}
