/*
 * Models one football match entry carrying home and away team details, scores, rankings,
 * odds-related strings and several integer flags, and implements FootballNewsEntity so lists can
 * identify it by item type. Helper methods turn raw fields into display values: a colour int, a
 * free flag and a short kick-off time. The instance item type delegates to the companion function
 * so both give the same constant.
 */
package com.example.arouter.model.commone

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.R
import com.example.framework.global.AppGlobals

data class AIDataModel(val awayLogo: String,
                       val awayNameZh: String,
                       val awayRanking: String,
                       val awayScores: String,
                       val awayShortNameZh: String,
                       val awayTeamId: Int,
                       val competitionId: Int,
                       val homeLogo: String,
                       val homeNameZh: String,
                       val homeRanking: String,
                       val homeScores: String,
                       val homeShortNameZh: String,
                       val homeTeamId: Int,
                       val id: Int,
                       val isAiGoals: Int,
                       val isAiHalfRes: Int,
                       val isAiRes: Int,
                       val isAiScore: Int,
                       val isCounts: Int,
                       val matchStatusCode: Int,
                       val matchTime: String,
                       val matchTimeLong: String,
                       val matchingBcount: Int,
                       val numBd: String,
                       val numJc: String,
                       val numSf: String,
                       val otherMatchId: Int,
                       val primaryColor: String,
                       val res: String,
                       val score: String,
                       val shortNameZh: String,
                       val type: Int,
                       val value: String,
                       val userCounts: Int,
                       val userId: String) : FootballNewsEntity {

    // A non-empty primaryColor is handed straight to Color.parseColor, which throws
    // IllegalArgumentException for text it cannot parse; only an empty string falls back to the
    // app_main_color resource, resolved through the application context.
    fun primaryColorValue(): Int {
        if (primaryColor.isNotEmpty()) {
            return Color.parseColor(primaryColor)
        }
        return ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)
    }

    // Only type 1 counts as free; 0 or any other value returns false.
    fun isFree(): Boolean {
        return type == 1
    }

    // matchTime is parsed with TimeUtils' default pattern and reformatted to hours and minutes, so
    // a time of 20:30:00 yields "20:30"; an empty matchTime returns an empty string without
    // parsing.
    fun matchTimeShort(): String {
        if (matchTime.isNotEmpty()) {
            val matchTimeMillis = TimeUtils.string2Millis(matchTime)
            return TimeUtils.millis2String(matchTimeMillis, "HH:mm")
        }
        return ""
    }

    override fun getItemType(): Int {
        return onItemType()
    }

    companion object {
        /**
         * Lets callers read the same 1000 item type without creating an instance.
         */
        fun onItemType(): Int {
            return 1000
        }
    }

}
