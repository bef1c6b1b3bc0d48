/*
 * Holds the match-analysis data for one match: buy and sell totals for home, draw and away, two
 * recommendation type codes, and nested amount, response, news and detail objects. Gson fills
 * mResponse from the JSON key matchBifaResponses. The companion constants give named integer codes
 * for result types and recommendation types.
 */
package com.example.home.ui.sub_page.ball_game.information.model

import com.example.home.ui.bean.MatchDetail
import com.google.gson.annotations.SerializedName

/**
 * 赛事分析数据模型
 */

data class ShowInformationModel (
    var awayBuyAmount: Int,
    var awaySellAmount: Int,
    var drawBuyAmount:Int,
    var drawSellAmount:Int,
    var historyRecommendType:Int,
    var homeBuyAmount:Int,
    var homeSellAmount:Int,

    var matchBifaAmountVos: MatchAmountVos? = null,

    @SerializedName("matchBifaResponses")
    var mResponse: MutableList<MatchResponses>? = null,

    var matchId: Int,
    var matchNewsInfo: MatchNewsInfo,
    var matchDetail: MatchDetail? = null,
    var realTimeRecommendType:Int,
) :ShowInformation{
    companion object{
        /**
         * Result codes run 0 to 5 and pair each outcome with a negated form, for example beDraw is
         * 2 and notBeDraw is 3.
         */
        const val homeWin = 0
        const val beDraw = 2
        const val notBeDraw = 3
        const val notBeHomeWin = 1
        const val notBeAwayWin = 5
        const val BeAwayWin = 4

        /**
         * Recommendation codes form a separate 0 to 6 sequence, so a number such as 2 means
         * something different here than in the result codes above.
         */
        const val RecommendTypeHomeWin = 0
        const val RecommendTypeDraw = 1
        const val RecommendTypeAwayWin = 2
        const val RecommendTypeHomeDraw = 3
        const val RecommendTypeHomeWay = 4
        const val RecommendTypeHomeWayDraw = 5
        const val RecommendTypeAwayDraw = 6
    }
}
