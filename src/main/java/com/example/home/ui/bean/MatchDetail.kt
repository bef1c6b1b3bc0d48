/*
 * Holds one match's detail, wrapping a football record or a basketball record, and picks between
 * them through matchSportType. The team, logo, name and status accessors all read from whichever
 * sport object that type selects. Because matchSportType is a var, changing it switches which
 * object every one of those accessors reads. The have* flags are stored as ints, and the boolean
 * helpers compare them with 1.
 */
package com.example.home.ui.bean

import com.example.arouter.ext.toLongValue
import com.example.arouter.model.commone.Basketball
import com.example.arouter.model.commone.Football
import com.example.arouter.utils.MyDateUtils
import com.example.home.R
import java.io.Serializable

data class MatchDetail(
    val basketball: Basketball? = null,
    val buyTime: String = "",
    val football: Football? = null,
    val haveAi: Int = 0,//是否有AI数据：1是0否
    var haveFollow: Int = 0,//是否有关注
    val haveIntelligence: Int = 0,//是否有情报
    val haveLineup: Int = 0,//是否有阵容：1是0否
    val haveLive: Int = 0,//是否有直播：1是0否
    val haveMlive: Int = 0,//是否有动画直播：1是0否
    val haveExpertPlan: Int = 0,//是否有专家方案
    val id: Int = 0,
    var matchSportType: Int = 0,//比赛所属球队分类（1足球 2篮球）
    val matchTimeStamp: String = "",
    var isEmptyData: Boolean = false,
    var mRoomList: List<LiveRoomBeanItem>? = null
) : Serializable {
    companion object {
        /**
         * These are the only two values matchSportType is compared against, and the accessors test
         * only for matchSportFootBall.
         */
        const val matchSportFootBall = 1
        const val matchSportBasketBall = 2
    }

    /**
     * 获取对应比赛ID
     */
    fun otherMatchId(): Long {
        // Basketball or any other type yields 0, and so does a null football record, so callers
        // cannot tell "no id" from "not football".
        return if (matchSportType == matchSportFootBall) football?.otherMatchId ?: 0L else 0L
    }

    /**
     * 返回比赛状体
     */
    fun matchStatus(): Int {
        // Any type other than 1 reads the basketball record, and -1 stands for a null record on
        // the chosen side.
        return if (matchSportType == matchSportFootBall) football?.statusId ?: -1 else basketball?.statusId ?: -1
    }

    /*是否有情报*/
    fun haveIntelligence(): Boolean {
        // Only exactly 1 is true. Zero or any other number is false, and the isHave* helpers below
        // follow the same rule.
        return haveIntelligence == 1
    }

    /*专家方案*/
    fun haveExpertPlan(): Boolean {
        return haveExpertPlan == 1
    }

    /**
     * 返回主队id
     */
    fun teamHomeId(): Int? {
        // The default matchSportType of 0 falls to the basketball branch, so this returns null
        // when no basketball record is set.
        return if (matchSportType == matchSportFootBall)
            football?.homeTeamId else
            basketball?.homeTeamId
    }

    /**
     * 返回客队id
     */
    fun teamWayId(): Int? {
        return if (matchSportType == matchSportFootBall)
            football?.awayTeamId else
            basketball?.awayTeamId
    }

    /**
     * 返回主队图片
     */
    fun teamHomeLog(): String? {
        return if (matchSportType == matchSportFootBall) football?.homeLogo else basketball?.homeLogo
    }

    fun defaultGroupImg(): Int {
        // The same drawable is returned for both sports.
        return R.mipmap.team_group
    }

    fun isHaveLineup(): Boolean {
        return haveLineup == 1
    }

    fun isHaveLive(): Boolean {
        return haveLive == 1
    }

    fun isHaveAnim(): Boolean {
        return haveMlive == 1
    }

    fun isHaveAi(): Boolean {
        return haveAi == 1
    }

    /**
     * 返回客队图片
     */
    fun teamWayLog(): String? {
        return if (matchSportType == matchSportFootBall) football?.awayLogo else basketball?.awayLogo
    }

    /**
     * 返回客队名称
     */
    fun teamWayName(): String? {
        return if (matchSportType == matchSportFootBall) football?.awayName else basketball?.awayName
    }

    fun teamHomeName(): String? {
        return if (matchSportType == matchSportFootBall) football?.homeName else basketball?.homeName
    }

    fun matchTimeStampValue(): Long {
        // The string is converted to a Long first, and MyDateUtils.millis then decides the
        // resulting millisecond value.
        return MyDateUtils.millis(matchTimeStamp.toLongValue())
    }
}
