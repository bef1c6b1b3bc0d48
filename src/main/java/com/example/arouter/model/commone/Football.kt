/*
 * Holds one football match record and derives display values from its raw strings on demand. The
 * home and away score strings each pack seven counts in bracketed, comma-separated form. Every
 * score accessor picks one of the two strings, parses it through toScoreLs into at least seven
 * integers, and returns one position. statusId is turned into a display name through a map keyed
 * by the companion constants. matchTimer turns the kick-off text into milliseconds, and nothing is
 * cached between calls.
 */
package com.example.arouter.model.commone

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

/**
 * Description: 足球实体
 */
data class Football(
        val otherMatchId: Long = 0,  //第三方平台比赛唯一标识
        val awayLogo: String = "",  //客队logo
        val awayName: String = "",  //客队名称
        val awayPosition: String = "",
        val awayScores: String = "",  //客队比分 [常规,半场,红牌,黄牌,角球,加时,点球]
        val awayTeamId: Int = 0,  //客场球队id
        val buyTime: String = "",  //购买时间
        val competitioName: String = "",  //赛事名字
        val competitionId: Int = 0,  //赛事id
        val coverage: String = "",  //数据覆盖
        val firstTime: String = "",  //上半场
        val homeLogo: String = "",  //主队logo
        val homeName: String = "",  //主队名称
        val homePosition: String = "",
        val homeScores: String = "",  //主队比分 [常规,半场,红牌,黄牌,角球,加时,点球]
        val homeTeamId: Int = 0,  //主场球队id
        val id: Int = 0,  //主键
        val matchSportType: Int = 0,  //赛事类型
        val matchTime: String = "",  //比赛时间
        val matchTimeStamp: String = "",  //比赛开始时间时间戳
        val matchTimeStr: String = "",  //开赛时间
        val numBd: String = "",  //北单场次
        val numJc: String = "",  //竞彩场次
        val numSf: String = "",  //胜负彩场次
        val primaryColor: String = "",  //赛事主色
        val realScore: String = "",
        val resultScores: String = "",
        val round: String = "",  //轮次
        val sedTime: String = "",  //下半场
        val statusId: Int = 0,  //状态码，取值见 companion object 中的常量
        var note: String = "",  //赛事备注
        val bigE: String = "", //大球赔率
        val homePoint: String = "", //主队让分
        val difference: String = "", //主队净分差
        val awayPoint: String = "", //客队让分
        val totalGoalE: String = "", //总进球赔率
        val smallE: String = "" //小球赔率
) : Serializable {

    // The map is built again on every call, and Waiting (13) is not a key in it.
    private fun mStatusMapName(): Map<Int, String> {
        return mapOf(matchException to "比赛异常", beforeBegin to "未开赛",
                FirstField to "上半场", MidField to "中场", SecondHalf to "下半场",
                extraTimeV1 to "加时赛", extraTimeV2 to "加时赛", Penalty to "点球决赛",
                GameOver to "完场", Delay to "推迟", Suspend to "中断",
                YaoZe to "腰斩", Cancel to "取消")
    }

    fun gameStatusName(): String {
        // For example, statusId 8 gives "完场"; 13, or any code not in the map such as 99, falls
        // back to "待定".
        return mStatusMapName()[statusId] ?: "待定"
    }

    fun homeScore(): String {
        return scoreHomeAccount(true)
    }

    fun wayScore(): String {
        return scoreHomeAccount(false)
    }

    // Only the regular-time count (index 0) of the chosen side is returned, as text; for
    // homeScores "[2,1,0,3,5,0,0]", homeScore() gives "2".
    private fun scoreHomeAccount(homeTeam: Boolean): String {
        extraScore(false)
        extraScore(true)
        penaltyScore(false)
        penaltyScore(true)
        val awayNormal = normalScore(false)
        val homeNormal = normalScore(true)
        return if (homeTeam) homeNormal.toString() else awayNormal.toString()
    }

    // Index 0 is always present because toScoreLs pads the list to at least seven entries, so this
    // and the accessors below never go out of range for those seven positions.
    fun normalScore(homeTeam: Boolean): Int {
        val ls = toScoreLs(if (homeTeam) homeScores else awayScores)
        return ls[0]
    }

    // Positions 1 to 6 follow the order half-time, red cards, yellow cards, corners, extra time,
    // penalties, and each call parses the string again.
    fun halfFieldScore(homeTeam: Boolean): Int {
        val ls = toScoreLs(if (homeTeam) homeScores else awayScores)
        return ls[1]
    }

    fun redCardScore(homeTeam: Boolean): Int {
        val ls = toScoreLs(if (homeTeam) homeScores else awayScores)
        return ls[2]
    }

    fun yellowCardScore(homeTeam: Boolean): Int {
        val ls = toScoreLs(if (homeTeam) homeScores else awayScores)
        return ls[3]
    }

    fun jaoQiuScore(homeTeam: Boolean): Int {
        val ls = toScoreLs(if (homeTeam) homeScores else awayScores)
        return ls[4]
    }

    fun extraScore(homeTeam: Boolean): Int {
        val ls = toScoreLs(if (homeTeam) homeScores else awayScores)
        return ls[5]
    }

    fun penaltyScore(homeTeam: Boolean): Int {
        val ls = toScoreLs(if (homeTeam) homeScores else awayScores)
        return ls[6]
    }

    /**
     * 解析 "[a,b,...]" 格式的比分，不足7位时补0
     */
    private fun toScoreLs(str: String): List<Int> {
        val list = ArrayList<Int>()
        // The string needs '[', ']' and at least one comma; a one-value string such as "[3]", or
        // an empty one, parses to nothing and ends up as seven zeros.
        if (str.contains(']') && str.contains('[') && str.contains(',')) {
            // Only the text between the first '[' and the first ']' is split, so anything after
            // the closing bracket is ignored.
            str.substring(str.indexOf("[") + 1, str.indexOf("]"))
                    .split(",").forEach { value -> list.add(toIntValue(value)) }
        }
        // For example, "[2,1]" becomes [2,1,0,0,0,0,0]; lists with seven or more values keep their
        // length.
        if (list.size < 7) {
            (0 until 7 - list.size).forEach { _ -> list.add(0) }
        }
        return list
    }

    private fun toIntValue(str: String): Int {
        // Values with spaces or a minus sign count as 0, so "[2, 1]" yields 2 and 0. The
        // isNotEmpty check matters because isDigitsOnly returns true for an empty string, and
        // toInt would then throw.
        return if (str.isNotEmpty() && TextUtils.isDigitsOnly(str))
            str.toInt()
        else
            0
    }

    // These are the codes that statusId is expected to hold.
    companion object {
        const val matchException: Int = 0  //比赛异常
        const val beforeBegin: Int = 1  //未开赛
        const val FirstField: Int = 2  //上半场
        const val MidField: Int = 3 //中场
        const val SecondHalf: Int = 4  //下半场
        const val extraTimeV1: Int = 5  //加时赛
        const val extraTimeV2: Int = 6  //加时赛
        const val Penalty: Int = 7 //点球决赛
        const val GameOver: Int = 8  //完场
        const val Delay: Int = 9 //推迟
        const val Suspend: Int = 10  //中断
        const val YaoZe: Int = 11 //腰斩
        const val Cancel: Int = 12 //取消
        const val Waiting: Int = 13 //待定
    }

    // Only the fields up to note are printed; otherMatchId and the odds and handicap fields are
    // left out.
    override fun toString(): String {
        return "Football(awayLogo='$awayLogo', awayName='$awayName', awayPosition='$awayPosition', awayScores='$awayScores', awayTeamId=$awayTeamId, buyTime='$buyTime', competitioName='$competitioName', competitionId=$competitionId, coverage='$coverage', firstTime='$firstTime', homeLogo='$homeLogo', homeName='$homeName', homePosition='$homePosition', homeScores='$homeScores', homeTeamId=$homeTeamId, id=$id, matchSportType=$matchSportType, matchTime='$matchTime', matchTimeStamp='$matchTimeStamp', matchTimeStr='$matchTimeStr', numBd='$numBd', numJc='$numJc', numSf='$numSf', primaryColor='$primaryColor', realScore='$realScore', resultScores='$resultScores', round='$round', sedTime='$sedTime', statusId=$statusId, note='$note')"
    }

    fun matchTimer(): Long {
        // An empty matchTimeStr yields 0; otherwise the text is parsed with the default time
        // pattern of the blankj TimeUtils library.
        if (matchTimeStr.isNotEmpty()) {
            return TimeUtils.string2Millis(matchTimeStr)
        }
        return 0L
    }

}
