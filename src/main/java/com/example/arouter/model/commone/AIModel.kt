/*
 * Holds one match's AI-prediction record as a list entity of item type 3 and turns its raw string
 * fields into display values. Times arrive as formatted or digit-only strings and fall back to ""
 * or 0. Scores arrive as bracketed comma lists, parsed into at least seven ints with bad entries
 * as 0. The colour falls back to the app's main colour resource.
 */
package com.example.arouter.model.commone

import android.graphics.Color
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.R
import com.example.arouter.ext.isDigits
import com.example.arouter.ext.toLongValue
import com.example.framework.global.AppGlobals

data class AIModel(
    val awayLogo: String = "",
    val awayNameZh: String = "",
    val awayScores: String = "",
    val awayShortNameZh: String = "",
    val awayTeamId: Int = 0,
    val homeLogo: String = "",
    val homeNameZh: String = "",
    val awayRanking: String = "",
    val homeRanking: String = "",
    val homeScores: String = "",
    val homeShortNameZh: String = "",
    val homeTeamId: Int = 0,
    val id: Int = 0,
    val isAiGoals: Int = 0,
    val isAiHalfRes: Int = 0,
    val isAiRes: Int = 0,
    val isAiScore: Int = 0,
    val isCounts: Int = 0,
    val level: Int = 0,
    val matchTime: String?,
    val matchTimeLong: String?,
    val matchingBcount: Int,
    val numBd: String = "",
    val numJc: String = "",
    val numSf: String = "",
    val otherMatchId: Int = 0,
    val primaryColor: String = "",
    val res: String = "",
    val score: String = "",
    val shortNameZh: String = "",
    var userId: String = "0",
    val type: String = "",
    val value: String = ""
) : FootballNewsEntity {
    companion object {
        /**
         * Gives the same value as getItemType, so a type check made without an instance matches
         * one made on an instance.
         */
        fun onItemType(): Int {
            return 3
        }
    }

    override fun getItemType(): Int {
        return 3
    }

    fun matchTimeShort(): String {
        if (matchTime.isNullOrEmpty()) {
            return ""
        } else {
            // The string is parsed with TimeUtils' default pattern, then reformatted to minutes.
            val date = TimeUtils.string2Millis(matchTime)
            return TimeUtils.millis2String(date, "yyyy/MM/dd HH:mm")
        }
    }

    fun matchTimeLong(): Long {
        // A non-digit or null value gives 0.
        return if (matchTimeLong.isDigits()) {
           matchTimeLong.toLongValue()
        } else {
            0
        }
    }

    /**
     * Returns the first entry of the parsed list. Padding to seven entries keeps index 0 valid:
     * "[2,1,0]" gives "2", and "[3]" gives "0" because it has no comma.
     */
    fun score(isHome: Boolean): String {
        return if (isHome) {
            (toScoresLs(homeScores)[0]).toString()
        } else {
            toScoresLs(awayScores)[0].toString()
        }
    }

    //获取进球数
    private fun toScoresLs(str: String): MutableList<Int> {
        val dataLs = mutableListOf<Int>()
        if (str.contains(']') && str.contains('[') && str.contains(',')) {
            // Only the text between the first '[' and the first ']' is read.
            val l = str.substring(str.indexOf("[") + 1, str.indexOf("]"))
            l.split(",").forEach {
                // Entries with spaces or signs, such as " 1" or "-1", fail the digit check and
                // become 0.
                dataLs.add(toIntValue(it))
            }
        }
        // The list is only padded, never cut, so more than seven entries are all kept.
        if (dataLs.size < 7) {
            for (i in 0 until (7 - dataLs.size)) dataLs.add(0)
        }
        return dataLs
    }

    fun typeValue(): Int {
        return if (type.isNotEmpty() && TextUtils.isDigitsOnly(type)) {
            type.toInt()
        } else {
            0
        }
    }

    fun isFree(): Boolean {
        // Only the exact string "1" counts as free.
        return type == "1"
    }

    fun primaryColorValue(): Int {
        return if (primaryColor.isNotEmpty() == true) {
            // Color.parseColor accepts forms such as "#RRGGBB".
            Color.parseColor(primaryColor)
        } else {
            ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)
        }
    }

    fun matchTimeStr(): Long {
        return if (!matchTime.isNullOrEmpty() && TextUtils.isDigitsOnly(matchTime)) {
            matchTime.toLong()
        } else {
            0
        }
    }

    //解析 "[a,b,...]" 形式的数据，不足 7 项补 0
    fun toScoreLs(str: String): MutableList<Int> {
        val dataLs = mutableListOf<Int>()
        if (str.contains(']') && str.contains('[') && str.contains(',')) {
            // Unlike toScoresLs, every bracket is removed, so "[1,2],[3]" yields 1, 2, 3 and then
            // four zeros.
            val l = str.replace("[", "").replace("]", "").split(",")
            l.forEach {
                dataLs.add(toIntValue(it))
            }
        }
        if (dataLs.size < 7) {
            for (i in 0 until (7 - dataLs.size)) dataLs.add(0)
        }
        return dataLs
    }

    private fun toIntValue(str : String): Int {
        // An empty or non-digit string gives 0.
        return if (str.isNotEmpty() && TextUtils.isDigitsOnly(str)) {
            str.toInt()
        } else {
            0
        }
    }
}
