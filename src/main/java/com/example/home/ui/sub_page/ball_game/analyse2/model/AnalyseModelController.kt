/*
 * Requires home and away recent results and fixtures from every analysis model, while match detail
 * and competition lookup default to a no-op or null.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.home.ui.bean.MatchDetail

interface AnalyseModelController {
    fun homeNow(): List<MatchLastResults>?
    fun wayNow(): List<MatchLastResults>?
    fun homeFuture(): List<MatchFuture>?
    fun wayFuture(): List<MatchFuture>?

    fun setMatchInfo(matchDetail: MatchDetail?) {}

    /**
     * Returns null unless overridden, so callers must handle a missing match detail.
     */
    fun getMatchInfo(): MatchDetail? {
        return null
    }


    fun searchCompetitionModelInfo(id:String): MatchCompetitions?{
        return null
    }

    companion object {
        const val RecentSpotTen = 10
        const val RecentSpotTwenty = 20

        const val tenSpot = 1000
        const val twentySpot = 2000
    }
}
