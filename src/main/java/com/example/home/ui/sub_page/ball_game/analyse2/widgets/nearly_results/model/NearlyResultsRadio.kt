/*
 * Turns one past match result into a display entry: a score string, a result label from the target
 * team's side and, for football, an extra-time and penalty note. with() fills the fields of this
 * instance in place and returns it, so the label and the note are only set after that call.
 * textBackgroundColor() then maps the label to a color read through the application context.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model

import android.content.Context

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.global.AppGlobals
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchLastResults
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchLastResults

data class NearlyResultsRadio(
    var mRadio: String = "",  //实际比分
    var mWinType: String = HomeWin,  //比赛结果：主胜、客胜、平局
    var mRadioExtra: String = ""   //加时，点球
) {

    companion object {
        const val HomeWin = "主胜"
        const val WayWin = "客胜"
        const val Draw = "平局"
    }

    fun textColor(): Int = ContextCompat.getColor(AppGlobals.getApplication(), android.R.color.white)

    fun textBackgroundColor(): Int {
        val application: Context = AppGlobals.getApplication()
        // 主胜红色，平局绿色，其他蓝色
        val colorRes = when (mWinType) {
            HomeWin -> R.color.color_deep_red5
            Draw -> R.color.color_green
            WayWin -> R.color.color_deep_blued0
            else -> R.color.color_deep_blued0
        }
        return ContextCompat.getColor(application, colorRes)
    }

    fun with(mResults: MatchLastResults?, targetTeamId: String): NearlyResultsRadio {
        // A missing result counts as 0-0, so a null result ends up as Draw.
        var mHomeScore = mResults?.scoreNormal(true) ?: 0
        var mAwayScore = mResults?.scoreNormal(false) ?: 0

        val isFootball = mResults is FootballMatchLastResults

        if (isFootball) {
            (mResults as FootballMatchLastResults).apply {
                // For football, the win decision counts normal, extra-time and penalty goals
                // together, so 1-1 with penalties 4-3 becomes 5-4 and is a home win.
                mHomeScore = mHomeScore + scoreExtra(true) + scorePenalty(true)
                mAwayScore = mAwayScore + scoreExtra(false) + scorePenalty(false)
            }
        }

        // 本轮比赛中的 目标 球 队，若为客队，交换主客支出积分
        if (mResults?.awayId.toString() == targetTeamId) {
            // After the swap, "home" means the target team, so HomeWin below means the target team
            // won, whichever side it played on.
            val radioAwayWin = mAwayScore
            mAwayScore = mHomeScore
            mHomeScore = radioAwayWin
        }
        // 比分
        this.mRadio = "${mResults?.scoreNormal(true)} - ${mResults?.scoreNormal(false)}"

        // 比赛结果：主胜、客胜、平局
        this.mWinType =
            (mHomeScore - mAwayScore).let { if (it > 0) HomeWin else if (it == 0) Draw else WayWin }

        // 加时，点球
        if (isFootball)
            this.mRadioExtra = setRadioExtra(mResults as FootballMatchLastResults)
        return this
    }

    private fun setRadioExtra(mResults: FootballMatchLastResults): String {
        val homeExtra = mResults.scoreExtra(true)     // 主加时
        val homePenalty = mResults.scorePenalty(true) // 主点球
        val awayExtra = mResults.scoreExtra(false)    // 客加时
        val awayPenalty = mResults.scorePenalty(false)// 客点球

        val builder = StringBuilder()
        // Each part is added only when either side scored in it, and the penalty part always
        // starts with a newline, even when no extra-time part comes before it.
        if (homeExtra > 0 || awayExtra > 0) {
            builder.append("加时($homeExtra-$awayExtra)")
        }
        if (homePenalty > 0 || awayPenalty > 0) {
            builder.append("\n")
            builder.append("点球($homePenalty-$awayPenalty)")
        }
        return builder.toString()
    }
}
