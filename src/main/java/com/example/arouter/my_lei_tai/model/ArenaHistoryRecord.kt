/*
 * Holds one match's guess-history record for passing between screens, with the home and away score
 * strings parsed on demand into integer lists. matchTime() turns the start-time string into a long
 * through toLongValue. scoreNormal reads the first entry of the parsed home or away list.
 */
package com.example.arouter.my_lei_tai.model

import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import java.io.Serializable

//竞猜历史记录
data class ArenaHistoryRecord(
    val awayTeamName: String = "" /* 客队名称 */,
    val awayTeamUrl: String = "" /* 客队logo */,
    val competitionName: String = ""/* 赛事名称 */,
    val homeTeamName: String = "" /* 主队名称 */,
    val homeTeamUrl: String = "" /* 主队logo */,
    val hotIndex: Int = 0 /* 热点指数 */,
    val id: String = "" /* 赛事记录Id */,
    val isRed: Int = 0/*是否黑马，1是，2否*/,
    val matchId: String = "" /* 赛事Id */,
    val matchTime: String = "" /* 赛事开始时间 */,
    val numJc: String = "" /* 赛事编号 */,
    val otherMatchId: String = "" /* 竞彩足球id */,
    val points: Int = 0/** 盈利积分 */,
    val statusId: Int,
    val homeScores:String,
    val awayScores:String
):Serializable {

    //赛事开始时间
    fun matchTime()= matchTime.toLongValue()

    /**0普通,2罚球,3乌龙*/
    fun scoreNormal(isHome: Boolean): Int {
        // Index 0 always exists because toScoreLs pads its result to at least seven entries, so an
        // empty or malformed score string yields 0 instead of throwing.
        return if (isHome) toScoreLs(homeScores)[0]
        else toScoreLs(awayScores)[0]
    }

    //解析"[a,b,...]"格式的比分，不足7项补0
    private fun toScoreLs(str: String): MutableList<Int> {
        val list = mutableListOf<Int>()
        // Needs both brackets and at least one comma, so a single-value string such as "[3]"
        // counts as unparsable and gives all zeros.
        if (str.contains(']') && str.contains('[') && str.contains(',')) {
            // Takes the text between the first '[' and the first ']', so "[2,0,1]" becomes "2,0,1"
            // and then splits into three values.
            val substring = str.substring(str.indexOf("[") + 1, str.indexOf("]"))
            substring.split(",").forEach { s ->
                list.add(s.toIntValue())
            }
        }
        // Pads short lists with zeros, so "[2,0,1]" becomes [2,0,1,0,0,0,0]. Lists already longer
        // than seven entries are returned unchanged.
        if (list.size < 7) {
            val i = 7 - list.size
            for (index in 0 until i) {
                list.add(0)
            }
        }
        return list
    }
}
