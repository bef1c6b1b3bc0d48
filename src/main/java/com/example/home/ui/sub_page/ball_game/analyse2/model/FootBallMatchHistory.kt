/*
 * Football history record that reads penalty and extra-time goals from fixed positions of the home
 * or away score list, and serializes itself to JSON with Gson in toString.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ext.toIntValue

//历史战绩
data class FootBallMatchHistory(val flag: String = "") : MatchHistory() {
    //主队点球数，客队点球数基于常规赛比分中的第八个数字起
    fun scorePenalty(isHome: Boolean): Int {
        return if (isHome) {
            // Needs eight or more entries because index 7 holds the penalty count; a shorter or
            // null list gives 0.
            if (homeScore?.size ?: 0 > 7) {
                homeScore?.get(7).toString().toIntValue()
            } else 0
        } else {
            if (awayScore?.size ?: 0 > 7) {
                awayScore?.get(7).toString().toIntValue()
            } else 0
        }
    }

    //主队加时赛比分，客队加时赛比分，基于常规赛比分中的第七个数字起
    fun scoreExtra(isHome: Boolean): Int {
        return if (isHome) {
            // Extra time is read from index 6, but only when the list has eight or more entries;
            // otherwise the result is 0.
            if (homeScore?.size ?: 0 > 7) {
                val s = homeScore?.get(6).toString()
                // A null element becomes the text "null", and a sign or other non-digit fails
                // isDigitsOnly, so both give 0 instead of calling toInt.
                if (s.isNotEmpty() && TextUtils.isDigitsOnly(s)) s.toInt() else 0
            } else 0
        } else {
            if (awayScore?.size ?: 0 > 7) {
                val s = awayScore?.get(6).toString()
                if (s.isNotEmpty() && TextUtils.isDigitsOnly(s)) s.toInt() else 0
            } else 0
        }
    }

    /**
     * Returns the Gson JSON of this object in place of the data-class default text.
     */
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }
}
