/*
 * Holds the score cell of a head-to-head row: the regular-time score text, an extra-time and
 * penalty suffix, and a result label that picks the cell background. with stores the regular score
 * first and then calls onScoreExtra. For football, onScoreExtra fills winType and radioExtra, and
 * this order matters because handleFootBall adds extra-time and penalty goals onto homeScore and
 * wayScore. Colours are resolved through the application context from AppGlobals.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.model

import android.app.Application

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.global.AppGlobals
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootBallMatchHistory
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchHistory

data class HistoryVersRadioModel(
    var radio: String = "",
    var radioExtra: String = "",
    var winType: String = HomeWin,
    var homeScore: Int = 0,
    var wayScore: Int = 0
){
    /**
     * Result labels stored in winType; textBackgroundColor matches on the same literal strings.
     */
    companion object {
        const val HomeWin = "主胜"
        const val Draw = "平局"
        const val WayWin = "客胜"
    }

     /// 文字颜色
    fun textColor(): Int {
        val ctx = AppGlobals.getApplication()
        return ContextCompat.getColor(ctx, android.R.color.white)
    }

     /// 背景颜色
    fun textBackgroundColor(): Int {
        val ctx = AppGlobals.getApplication()
        // Any label other than the three known ones gets the away-win colour.
        return when (winType) {
            "主胜" -> ContextCompat.getColor(ctx, R.color.color_deep_red5)
            "平局" -> ContextCompat.getColor(ctx, R.color.color_green)
            "客胜" -> ContextCompat.getColor(ctx, R.color.color_deep_blued0)
            else -> ContextCompat.getColor(ctx, R.color.color_deep_blued0)
        }
    }

    /**
     * A null item gives "0-0". winType is recomputed only on the football path; otherwise it keeps
     * its current value, which is HomeWin on a new instance.
     */
    fun with(item: MatchHistory?, model: AnalyseModelController):HistoryVersRadioModel{
        homeScore = item?.scoreNormal(true) ?: 0
        wayScore = item?.scoreNormal(false) ?: 0
        radio = "$homeScore-$wayScore"

        radioExtra = onScoreExtra(item, model).trim()
        return this
    }

    /**
     * Sport type 1 needs item and model to be the football subtypes, because the casts throw
     * otherwise. Type 2, and any other type, gives no extra text.
     */
    private fun onScoreExtra(item: MatchHistory?, model: AnalyseModelController): String {
        val matchInfo = model.getMatchInfo()
        when (matchInfo?.matchSportType) {
            2 -> return ""
            1 -> {
                val his = item as FootBallMatchHistory
                return handleFootBall(his,model as AnalyseFootBallModel)
            }
            else -> return ""
        }
    }

    private fun handleFootBall(item: FootBallMatchHistory, model: AnalyseFootBallModel): String {
        val matchInfo = model.getMatchInfo()
        val extraHomeScore  = item.scoreExtra(true)
        val extraWayScore  = item.scoreExtra(false)
        val penaltyHomeScore  = item.scorePenalty(true)
        val penaltyWayScore  = item.scorePenalty(false)

        // Totals include extra-time and penalty goals. For example, 1-1 in regular time and 1-0 in
        // extra time gives 2-1.
        var finalHome = homeScore+extraHomeScore+penaltyHomeScore
        var finalWay = wayScore+extraWayScore+penaltyWayScore

        // If the past match's away team is the current match's home team, the totals are swapped
        // so the result is judged from that team's side. For example, a 2-1 history total becomes
        // 1-2, which gives WayWin.
        val iSrcTeamId = matchInfo?.teamHomeId()
        if (item.awayId.toString() == iSrcTeamId.toString()) {
            val temp = finalHome
            finalHome = finalWay
            finalWay = temp
        }
        val winner = finalHome - finalWay
        winType = if (winner > 0) HomeWin else (if (winner == 0) Draw else WayWin)

        // Each part appears only when its two goal counts sum above zero. If both parts are empty,
        // the result is a single space, which with trims to "". Extra time 1-0 with no penalties
        // gives "加时 (1 - 0)" after trimming.
        val hourScore = if (extraHomeScore + extraWayScore > 0) "加时 ($extraHomeScore - $extraWayScore)" else ""
        val pointScore = if (penaltyHomeScore + penaltyWayScore > 0) "点球 ($penaltyHomeScore - $penaltyWayScore)" else ""

        return "$hourScore $pointScore"
    }
}
