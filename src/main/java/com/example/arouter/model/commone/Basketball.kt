/*
 * Holds one basketball match record as a serializable value whose every field has a default. The
 * companion constants list integer codes for match states. The helper methods parse the combined
 * `resultScores` string into home and away parts, and turn `matchTimeStr` into epoch milliseconds
 * through `TimeUtils`.
 */
package com.example.arouter.model.commone

import com.blankj.utilcode.util.TimeUtils
import com.example.framework.utils.LogUtils

import java.io.Serializable

/**
 * Every constructor parameter has a default, so an instance can be built with any subset of
 * fields. The last six are `var` and can be reassigned after construction.
 */
data class Basketball(
    val awayLogo: String ="",
    val awayName: String="",
    val awayPosition: String="",
    val awayScores: String="",
    val awayTeamId: Int=0,
    val buyTime: String="",
    val competitioName: String="",
    val competitionId: Int=0,
    val coverage: String="",
    val homeLogo: String="",
    val homeName: String="",
    val homePosition: String="",
    val homeScores: String="",
    val homeTeamId: Int=0,
    val hotType: Int=0,
    val id: Int=0,
    val kind: Int=0,
    val lotteryDates: String="",
    val lotteryNumber: String="",
    val lotteryStatus: String="",
    val matchTime: Int=0,
    val matchTimeStamp: String="",
    val matchTimeStr: String="",
    val overTimeScores: String="",
    val periodCount: Int=0,
    val position: String="",
    val primaryColor: String="",
    val realScore: String="",
    val resultScores: String="",
    val round: String="",
    val  statusId: Int=0,
    var  homePoint: String="",
    var  difference: String="",
    var  awayPoint: String="",
    var  bigE: String="",
    var  totalGoalE: String="",
    var  smallE: String="",
) : Serializable{

//    比赛状态
    companion object {
        /**
         * The codes run without gaps from 0 to 15.
         */
        const val  matchException = 0 //异常
        const val  matchBefore = 1 //未开始
        const val  firstTime = 2 //第一节
        const val  firstTimeOver = 3 //第一节结束
        const val  secondTime = 4 //第二节
        const val secondTimeOver = 5 //第二节结束
        const val thirdTime = 6 //第三节
        const val thirdTimeOver = 7 //第三节结束
        const val fourthTime = 8 //第四节
        const val extraTime = 9 //加时
        const val gameOver = 10 //完场
        const val gameSuspended = 11 //中断
        const val gameCancel = 12 //取消
        const val delay =13 //延期
        const val interrupted = 14 //腰斩
        const val aWaiting = 15 //待定
    }

    /**
     * Takes the part before the first colon, so "102:98" gives "102" and "1:2:3" gives "1". Input
     * with no colon gives "0".
     */
    fun homeScore() :String{
        LogUtils.d("Basketball", "resultScores ${resultScores}")
        if (resultScores.contains(":") && resultScores.split(":").size >=2)
            return resultScores.split(":").get(0)
        return "0"
    }

    /**
     * Takes the second colon-separated part, so "102:98" gives "98". Input without a colon gives
     * "0".
     */
    fun wayScore() :String{
        if (resultScores.contains(":") && resultScores.split(":").size >=2)
            return resultScores.split(":").get(1)
        return "0"
    }

    /**
     * Returns 0 when `matchTimeStr` is empty. Otherwise the string is parsed with the library's
     * default date pattern.
     */
    fun matchTimer() : Long{
        if (matchTimeStr.isNotEmpty()){
            return TimeUtils.string2Millis(matchTimeStr)
        }
        return 0
    }
}
