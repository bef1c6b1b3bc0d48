/*
 * Basketball variant of recent-match results where the regular score of one side is the sum of its
 * score list entries from the third onward.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.arouter.ext.toIntValue

//最近比赛
data class BasketBallMatchLastResults(val flag: String = "") : MatchLastResults() {

    override fun scoreNormal(isHome: Boolean): Int {
        var mScoreN = 0
        if (isHome) {
            var homeIndex = 0
            homeScore?.run {
                // Indices 0 and 1 are skipped, so for a four-entry list only the third and fourth
                // values, converted by toIntValue, are added.
                forEach { score ->
                    if (homeIndex > 1) mScoreN += score.toIntValue()
                    homeIndex++
                }
            }
        } else {
            var guestIndex = 0
            awayScore?.run {
                forEach { score ->
                    if (guestIndex > 1) mScoreN += score.toIntValue()
                    guestIndex++
                }
            }
        }
        // Stays 0 when the chosen list is null or has two entries or fewer.
        return mScoreN
    }
}
