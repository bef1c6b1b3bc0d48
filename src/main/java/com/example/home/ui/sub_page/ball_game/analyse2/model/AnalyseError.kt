/*
 * Stands for a failed analysis load. It keeps the error message and still carries the match
 * detail, but all four team list getters return null, so code working through
 * AnalyseModelController gets no lists from it.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.home.ui.bean.MatchDetail

data class AnalyseError(
    var msg: String,
    var matchDetailInfo: MatchDetail? = null
) : AnalyseModelController {

    override fun setMatchInfo(matchDetail: MatchDetail?) {
        this.matchDetailInfo = matchDetail
    }

    override fun getMatchInfo(): MatchDetail? {
        return this.matchDetailInfo
    }

    override fun homeNow(): List<MatchLastResults>? {
        return null
    }

    override fun wayNow(): List<MatchLastResults>? {
        return null
    }

    override fun homeFuture(): List<MatchFuture>? {
        return null
    }

    override fun wayFuture(): List<MatchFuture>? {
        return null

    }
}
