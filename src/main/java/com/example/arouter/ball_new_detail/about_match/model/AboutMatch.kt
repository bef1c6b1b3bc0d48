/*
 * A data model for one related match row, holding team names, logos, ranks, scores, status and
 * several string fields for either football or basketball. Its helpers turn these into display
 * values. Status text and score parsing branch on matchSportType, where 2 selects basketball.
 * Scores arrive as strings: football uses a bracketed comma list, and basketball uses a JSON
 * array. isNull round-trips the object through Gson to judge whether it carries almost no data.
 */
package com.example.arouter.ball_new_detail.about_match.model

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.R
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.global.AppGlobals
import com.example.framework.utils.LogUtils
import org.json.JSONArray

data class AboutMatch(
    var awayLogo:String,
    //客队logo
    var awayName:String,
    //客队名称
    var awayPoint:String,
    var awayPointjcF:String,
    var awayPointjcRF:String,
    var awayPosition:String,
    //客队排名
    var awayScores:String,
    //客队得分
    var bigE:String,
    var competitioName:String,
    //赛事名称
    var contentType:Int,
    //内容类型
    var datesBd:String,
    var datesJc:String,
    var datesSf:String,
    var difference:String,
    var firstTime:String,
    var haveAi:Int,
    var haveExpertPlan:Int,
    var haveFollow:Int,
    var haveIntelligence:Int,
    var haveLineup:Int,
    var haveLive:Int,
    var haveMlive:Int,
    var homeLogo:String,
    //主队logo
    var homeName:String,
    //主队名称
    var homePoint:String,
    var homePointjcRS:String,
    var homePointjcS:String,
    var homePosition:String,
    //主队排名
    var homeScores:String,
    //主队得分
    var id:Long,
    var jcRq:String,
    var liveUserFaceUrl:String, var liveUserName:String,
    //主播头像和名称
    var matchSportType:Int,
    //2 为篮球
    var matchTime:String,
    //比赛开始时间
    var note:String,
    var numBd:String,
    var numJc:String,
    var numSf:String,
    var primaryColor:String,
    var realScore:String,
    var round:String,
    //轮次
    var sedTime:String,
    var smallE:String,
    var statusId:Int,
    //状态id
    var tiePointjcP:String,
    var tiePointjcRP:String,
    var totalGoalE:String) {

    //客队赔率是否全部为空
    fun isAwayALLLotteryEmpty(): Boolean {
        // Only empty strings count; a blank or whitespace-only value is not empty.
        return awayPoint.isEmpty() && awayPointjcF.isEmpty() && awayPointjcRF.isEmpty()
    }

    //主队赔率是否全部为空
    val isHomeALLLotteryEmpty: Boolean
        get() = homePoint.isEmpty() && homePointjcRS.isEmpty() && homePointjcS.isEmpty()

    // 判断数据是否为空（null 或数值为 0 的字段数不少于字段总数减一）
    fun isNull():Boolean{
        // The object is serialized and read back as a generic Map so that every field can be
        // inspected by value without naming each one.
        val json = GsonUtils.toJson(this)
        val fromJson = GsonUtils.fromJson(json, Map::class.java)
        LogUtils.d("isNull", "fromJson $fromJson")
        var nullCount = 0
        for ((_, value) in fromJson) {
            // Strings never add to the count, even when empty; only nulls and numbers that reduce
            // to 0 do.
            if (value == null){ nullCount++ }
            else if (value is Number && value.toIntValue() == 0){ nullCount++ }
        }
        LogUtils.d("isNull", "nullCount $nullCount")
        LogUtils.d("isNull", "map.size ${fromJson.size}")
        // One non-empty field is tolerated. For example, a map with 10 entries where 9 are null or
        // zero gives 9 >= 9, so the result is true.
        return nullCount >= (fromJson.size - 1)
    }

    //主队名字
    fun homeName():String {
        return homeName
    }
    //主队logo
    fun homeLogo():String {
        return homeLogo
    }
    //客队名字
    fun wayName():String {
        return awayName
    }
    //客队logo
    fun awayLogo():String {
        return awayLogo
    }

    //比赛开始时间（毫秒）
    fun matchTimer():Long{
        return MyDateUtils.millis(matchTime.toLongValue())
    }

    /**
     * A matchSportType of 2 uses the basketball status mapping; every other value uses the
     * football mapping.
     */
    fun gameStatusV2(): String {// 足球 篮球 状态
        return if (matchSportType == 2) AppCommonUtils.gameBasketBallStatus(statusId)
        else AppCommonUtils.gameStatus(statusId)
    }

    /**
     * If primaryColor fails the format check, the app's color_green resource is returned instead.
     */
    fun onPrimaryColor(): Int {
        return if (AppCommonUtils.isColorFormat(primaryColor)) ColorUtils.string2Int(primaryColor)
        else ContextCompat.getColor(AppGlobals.getApplication(),R.color.color_green)
    }

    fun scoreNormal(isHome:Boolean):Int{
        // Basketball returns the sum of all periods rather than a single entry.
        if (matchSportType == 2) return basketballScores(if (isHome) homeScores else awayScores)
        // The football score is the first list item. Padding in toScoreLs guarantees index 0
        // exists. For example, "[2,1,0]" yields 2.
        val scoreLs = toScoreLs(if (isHome) homeScores else awayScores)
        return scoreLs[0]
    }

    // 解析 "[a,b,...]" 形式的比分，不足 7 项时补 0
    private fun toScoreLs(str:String):List<Int>{
        val list = mutableListOf<Int>()
        // The input needs both brackets and a comma. A single-value string such as "[2]" or "3" is
        // skipped, so it yields all zeros.
        if (str.contains(']') && str.contains('[') && str.contains(',')){
            str.substring(str.indexOf("[") + 1, str.lastIndexOf("]"))
                .split(",")
                .forEach { list.add(it.toIntValue()) }
        }
        // Padding to seven entries keeps fixed-index reads in range when the input has fewer
        // items.
        if (list.size < 7){
            val count = 7 - list.size
            repeat(count){ list.add(0) }
        }
        return list
    }

    // 篮球各节得分求和
    private fun basketballScores(scores: String):Int{
        // An empty string means no score and returns 0 without parsing.
        if (scores.isEmpty()) return 0
        // A non-empty string that is not a valid JSON array makes the JSONArray constructor throw.
        // For example, "[20,25,18,22]" sums to 85.
        val array = JSONArray(scores)
        val length = array.length()
        var point = 0
        for (i in 0 until length){ point += array[i].toIntValue() }
        return point
    }
}
