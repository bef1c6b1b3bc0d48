/*
 * Holds one football match's per-side statistics and reads score figures out of the homeScore and
 * awayScore lists inherited from MatchLastResults. Each score accessor chooses the home or away
 * list by its flag and reads one fixed index only when that list has at least nine entries. It
 * converts that entry with toIntValue, and otherwise returns 0.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.arouter.ext.toIntValue
import com.example.framework.utils.LogUtils

/**
 * Every field has a default except the two possession percentages, so callers must always pass
 * those.
 */
data class FootballMatchLastResults(
    val awayAttack: Int = 0,
    val awayCorners: Int = 0,
    val awayDangerousAttack: Int = 0,
    val awayHalfScore: Int = 0,
    val awayShorOffTarget: Int = 0,
    val awayShorOnTarget: Int = 0,
    val differenceE: String = "",
    val homeAttack: Int = 0,
    val homeCorners: Int = 0,
    val homeDangerousAttack: Int = 0,
    val homeHalfScore: Int = 0,
    val homeShorOffTarget: Int = 0,
    val homeShorOnTarget: Int = 0,
    val otherMatchId: Int = 0,
    val totalGoalE: String = "",
    val homePossessionPercentage: Float,
    val awayPossessionPercentage: Float
) : MatchLastResults() {

    /**
     * Reads index 2, so a nine-entry home list returns homeScore[2]; a null or eight-entry list
     * returns 0. Both lists and the result are logged.
     */
    override fun scoreNormal(isHome: Boolean): Int {
        LogUtils.d("scoreNormal", "homeScore ${homeScore}")
        LogUtils.d("scoreNormal", "awayScore ${awayScore}")
        var mScoreNormal = 0
        if (isHome) {
            // A null list counts as size 0, which fails the check. The nine-entry minimum also
            // covers index 8, the highest index any method here reads.
            if (this.homeScore?.size ?: 0 >= 9) {
                mScoreNormal = this.homeScore?.get(2).toIntValue()
            }
        } else {
            if (this.awayScore?.size ?: 0 >= 9) {
                mScoreNormal = this.awayScore?.get(2).toIntValue()
            }
        }
        LogUtils.d("scoreNormal", "mScoreNormal ${mScoreNormal}")
        return mScoreNormal
    }

    /**
     * Reads index 3 under the same size check, without logging.
     */
    fun halfScore(isHome: Boolean): Int {
        var mScoreNormal = 0
        if (isHome) {
            if (this.homeScore?.size ?: 0 >= 9) {
                mScoreNormal = this.homeScore?.get(3).toIntValue()
            }
        } else {
            if (this.awayScore?.size ?: 0 >= 9) {
                mScoreNormal = this.awayScore?.get(3).toIntValue()
            }
        }
        return mScoreNormal
    }

    /**
     * Reads index 8 and turns it into a string before conversion.
     */
    override fun scorePenalty(isHome: Boolean): Int {
        var mScorePenalty = 0
        if (isHome) {
            if (this.homeScore?.size ?: 0 >= 9) {
                mScorePenalty = this.homeScore?.get(8).toString().toIntValue()
            }
        } else {
            if (this.awayScore?.size ?: 0 >= 9) {
                mScorePenalty = this.awayScore?.get(8).toString().toIntValue()
            }
        }
        return mScorePenalty
    }

    /**
     * Reads index 7 through the same string conversion.
     */
    override fun scoreExtra(isHome: Boolean): Int {
        var mScoreExtra = 0
        if (isHome) {
            if (this.homeScore?.size ?: 0 >= 9) {
                mScoreExtra = this.homeScore?.get(7).toString().toIntValue()
            }
        } else {
            if (this.awayScore?.size ?: 0 >= 9) {
                mScoreExtra = this.awayScore?.get(7).toString().toIntValue()
            }
        }
        return mScoreExtra
    }
    /**
     * Reads index 6 of the score list, not the homeCorners or awayCorners fields.
     */
    fun corner(isHome: Boolean): Int {
        var mCorner = 0
        if (isHome) {
            if (this.homeScore?.size ?: 0 >= 9) {
                mCorner = this.homeScore?.get(6).toString().toIntValue()
            }
        } else {
            if (this.awayScore?.size ?: 0 >= 9) {
                mCorner = this.awayScore?.get(6).toString().toIntValue()
            }
        }
        return mCorner
    }
}
