/*
 * Holds one past match and turns its raw fields into display values. It formats matchTime as a
 * date and picks a per-side score from fixed positions in the score lists.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import android.text.TextUtils
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.CalendarUtil

/**
 * Description:    历史数据 model
 */
open class MatchHistory(
        var awayId: Int = 0,
        var awayName: String = "",
        var awayScore: List<Any>? = null,
        var competitionId: Int = 0,
        var homeId: Int = 0,
        var homeName: String = "",
        var homeScore: List<Any>? = null,
        var matchId: Int = 0,
        var matchTime: String? = null,
        var span: Int = 0
) {

    fun matchTimeFormat(): String {
        // A null matchTime becomes 0L before it is formatted.
        return CalendarUtil.format(CalendarUtil.formatYYYYMMdd(matchTime?.toLongValue()?:0L))
    }

    /**
     *
     * @param isHome   主队比分   false 客队
     */
    open fun scoreNormal(isHome: Boolean): Int {
        return if (isHome) {

            // A null list or one shorter than nine entries yields 0, since indexes 2, 7 and 8 are
            // read. Index 7 replaces index 2 unless it reads as 0, then index 8 is added. For
            // example, 1 at index 2, 0 at index 7 and 2 at index 8 gives 3; with 3 at index 7 it
            // gives 5.
            if (homeScore?.size?:0 < 9) {
                return 0
            }

            (if (toInt(homeScore?.get(7).toString()) == 0) homeScore?.get(2).toString().toIntValue() else homeScore?.get(7).toString().toIntValue()) +
                    homeScore?.get(8).toString().toIntValue()

        } else {

            if (awayScore?.size?:0 < 9) {
                return 0
            }
            (if (toInt(awayScore?.get(7).toString()) == 0) awayScore?.get(2).toString().toIntValue() else awayScore?.get(7).toString().toIntValue()) +
                    awayScore?.get(8).toString().toIntValue()
        }
    }

    private fun toInt(str: String?): Int {
        // The empty check is needed because isDigitsOnly accepts "". Text such as "1.0" maps to 0
        // here.
        return if (!str.isNullOrEmpty() && TextUtils.isDigitsOnly(str)) {
            Integer.parseInt(str)
        } else {
            0
        }
    }
}
