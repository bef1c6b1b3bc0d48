/*
 * Holds one match record for a list feed and works out display values from its text fields. Every
 * field has a default, so a record with only some fields filled still builds. Each score string of
 * the form "[a,b,...]" is parsed on every call by one shared helper into a zero-padded integer
 * list. The score methods then read the normal, half, corner, extra or penalty score from a fixed
 * position in that list. The sport type chooses between the basketball and football paths for both
 * the status text and the main score.
 */
package com.example.arouter.model

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.example.arouter.R
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.global.AppGlobals
import com.example.framework.utils.JssSpannableString
import ikidou.reflect.TypeBuilder
import java.io.Serializable
import java.lang.reflect.Type

/**
 ** @Description: 赛事数据模型
 */
data class MatchModel(
    var awayLogo: String = "",//客队LOGO
    var awayName: String = "", //客队名
    var awayPoint: String = "",
    var awayPointjcF: String = "",
    var awayPointjcRF: String = "", //让球客队
    var awayPosition: String = "",
    var awayScores: String = "", //客队分数
    var bigE: String = "",//大球E
    var competitioName: String = "", //联赛名
    var datesBd: String = "",//比分日期 MM-dd
    var datesJc: String = "",//竞彩日期 MM-dd
    var datesSf: String = "",//胜负日期 MM-dd
    var difference: String = "",
    var firstTime: String = "",//开赛时间 MM-dd hh:mm
    var haveAi: Int = 0,
    var haveExpertPlan: Int = 0, //专家列表
    var haveFollow: Int = 0,
    var haveIntelligence: Int = 0,
    var haveLineup: Int = 0,
    var haveLive: Int = 0, //是否直播
    var haveMlive: Int = 0,
    var homeLogo: String = "",//主队LOGO
    var homeName: String = "", //主队名
    var homePoint: String = "",
    var homePointjcRS: String = "", //让球主队
    var homePointjcS: String = "",
    var homePosition: String = "",
    var homeScores: String = "",//主队分数
    var id: Long = 0, //赛事id
    var jcRq: String = "",//竞彩 让球
    var liveUserFaceUrl: String = "",//直播用户头像
    var liveUserName: String = "",//直播用户名
    var matchSportType: Int = 0, //1足球 2篮球
    var matchTime: String = "", //比赛时间戳
    var note: String = "",//备注
    var numBd: String = "",//比分期号
    var numJc: String = "",//竞彩期号
    var numSf: String = "",//胜负期号
    var primaryColor: String = "",
    var realScore: String = "",//实际比分
    var round: String = "",//轮次
    var sedTime: String = "",
    var smallE: String = "",//小球E
    var statusId: Int = -1, //数据状态
    var tiePointjcP: String = "", //平
    var tiePointjcRP: String = "", //让球平
    var totalGoalE: String = "",//总进球E
    val aiInfo: String = "",
    val expertPlanTotal: String = ""
) : BallNewsListModelImp(), Serializable {
    fun matchTimer(): Long {
        return MyDateUtils.millis(matchTime.toLongValue())
    }

    override fun getParseKey(): String = "match"

    // Returns the same value as the companion's onItemType, so instance and static lookups agree
    // on type 2.
    override fun getItemType(): Int = 2

    // Builds the runtime generic type MutableList<MatchModel>, which erasure would otherwise lose,
    // for parsing a list of these records.
    override fun getClazzModel(): Type = TypeBuilder.newInstance(MutableList::class.java)
            .beginSubType(MatchModel::class.java).endSubType()
            .build()

    fun gameStatusV2(): String {
        // Sport type 2 selects the basketball status table; every other value, including the
        // default 0, uses the football table.
        return if (matchSportType == 2) {
            AppCommonUtils.gameBasketBallStatus(statusId)
        } else {
            AppCommonUtils.gameStatus(statusId)
        }
    }

    fun competitionV3(): CharSequence {
        // League name and round are joined by a tab, and the span colors the league name part with
        // onPrimaryColor.
        val str = "$competitioName\t$round"
        return JssSpannableString(AppGlobals.getApplication(), str)
            .first(competitioName)
            .textColor2(onPrimaryColor())
    }

    fun homeName(): String {
        return homeName
    }

    fun wayName(): String {
        return awayName
    }

    fun homeScore(): String {
        return scoreNormal( true).toString()
    }

    fun wayScore(): String {
        return scoreNormal( false).toString()
    }

    fun scorePenalty(
        isHome: Boolean
    ): Int {
        val scoreLs = if (isHome) homeScores.toScoreLs() else awayScores.toScoreLs()
        // Entry 7 exists only when the source listed eight or more values, since padding stops at
        // seven. So "[2,1,0,1,0,0,5,3]" gives 3 and "[2,1]" gives 0.
        return if (scoreLs.size <= 7) 0 else scoreLs[7]

    }

    fun corner(
        isHome: Boolean
    ): Int {
        val scoreLs = if (isHome) homeScores.toScoreLs() else awayScores.toScoreLs()
        // Index 6 is always present because of padding; "[2,1,0,1,0,0,5]" gives 5.
        return scoreLs[6]

    }

    fun halfScore(
        isHome: Boolean
    ): Int {
        val scoreLs = if (isHome) homeScores.toScoreLs() else awayScores.toScoreLs()
        // Index 3 is read as the half score; a short list such as "[2,1]" is padded with zeros and
        // gives 0.
        return scoreLs[3]

    }

    fun scoreNormal(
        isHome:Boolean
    ): Int {
        val scoreLs = if (isHome) homeScores.toScoreLs() else awayScores.toScoreLs()
        return when {
            // Basketball sums every parsed entry: "[20,25,18,22]" pads to [20,25,18,22,0,0,0] and
            // totals 85. Other sports read only entry 0.
            matchSportType == 2 -> scoreLs.sum()
            else -> scoreLs[0]
        }

    }

    fun scoreExtra(
        isHome:Boolean
    ): Int {
        val scoreLs = if (isHome) homeScores.toScoreLs() else awayScores.toScoreLs()
        // Reads index 6, the same position corner uses.
        return scoreLs[6]

    }

    // Parses "[a,b,c,...]" into numbers and pads the list to at least 7 entries
    private fun String.toScoreLs(): MutableList<Int> {
        val scoreLs = mutableListOf<Int>()
        // All three characters must appear, so a single value like "[3]" has no comma and yields
        // all zeros. Otherwise the text between the first '[' and the first ']' is split on
        // commas.
        if (this.contains(']') && this.contains('[') && this.contains(',')) {
            this.substring(this.indexOf("[") + 1, this.indexOf("]"))
                .split(",").forEach { scoreLs.add(it.toIntValue()) }
        }

        // Pads short lists to seven so indices 0 to 6 never go out of range; longer lists are left
        // unchanged.
        if (scoreLs.size <= 7) {
            (0 until 7 - scoreLs.size).forEach {
                scoreLs.add(0)
            }
        }
        return scoreLs
    }

    fun homeLogo(): String {
        return homeLogo
    }

    fun awayLogo(): String {
        return awayLogo
    }

    fun onPrimaryColor(): Int {
        // A primaryColor that passes the format check is parsed. Anything else, including the
        // empty default, falls back to the green color resource.
        return if (AppCommonUtils.isColorFormat(primaryColor)) {
            ColorUtils.string2Int(primaryColor)
        } else {
            ContextCompat.getColor(
                AppGlobals.getApplication(),
                R.color.color_green
            )
        }
    }

    private fun matchTimeStep(
        matchTime: Long
    ) {

    }

    companion object {
        fun onItemType(): Int {
            return 2
        }
    }
}
