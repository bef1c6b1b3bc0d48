/*
 * Holds one match entry for a list feed (teams, logos, rankings, scores, lottery numbers, match
 * time and a display colour) and rebuilds itself from JSON. The list parser uses getParseKey to
 * find the "ai" node, and onParseJson then turns that node into a fresh AIModel that keeps this
 * instance's parentModel. Display code reads scores through score, which relies on the padded list
 * from toScoresLs, and the colour through onPrimaryColor.
 */
package com.example.arouter.model

import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.example.arouter.R
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.framework.global.AppGlobals
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

data class AIModel(
        var awayLogo: String = "",
        var awayNameZh: String = "",
        var awayRanking: String = "",
        var awayScores: String = "",
        var bdRq: String = "",
        var homeLogo: String = "",
        var homeNameZh: String = "",
        var homeRanking: String = "",
        var homeScores: String = "",
        var jcRq: String = "",
        var matchTimeLong: Long = 0,
        var matchingBcount: Int = 0,
        var numBd: String = "",
        var numJc: String = "",
        var numSf: String = "",
        var otherMatchId: String = "",
        var primaryColor: String = "",
        var score: String = "",
        var shortNameZh: String = "",
        var type: Int = 0,
        var userCounts: Int = 0,
        var matchStatusCode: Int = -1,
        /**
         * 类型不定
         */
        var userId: Any? = null,
) : BallNewsListModelImp(), Serializable {

    companion object {
        fun onItemType(): Int {
            return 3
        }
    }

    fun matchTimeShort(): String = "$matchTimeLong"

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        return json?.let {
            // The element is written back to a JSON string so Gson can map it to the type from
            // getClazzModel; a null element goes to the superclass instead.
            val fromJson: AIModel = GsonUtils.fromJson(GsonUtils.toJson(it), getClazzModel())
            fromJson.apply { parentModel = this@AIModel.parentModel }
            listOf(fromJson)
        } ?: super.onParseJson(json)
    }

    fun onPrimaryColor(): Int {
        return if (isColorFormat(primaryColor))
            ColorUtils.string2Int(primaryColor)
        else
            ContextCompat.getColor(AppGlobals.getApplication(), R.color.color_green)
    }

    /**
     * 判断是否为颜色格式
     */
    private fun isColorFormat(str: String): Boolean {
        // The pattern is a hash followed by exactly six hex digits, so "#1A2B3C" is used as is,
        // while "#FF1A2B3C" or "1A2B3C" fall back to the green resource.
        val regex = "\\#[0-9a-fA-F]{6}"

        return RegexUtils.isMatch(regex, str)
    }

    override fun getParseKey(): String {
        return "ai"
    }

    override fun getClazzModel(): Type = AIModel::class.java

    fun matchTimeLong(): Long = matchTimeLong.toLongValue()

    /****
     * @param isHome {@code true} home  主场
     *         {@code false} away 客场
     */
    fun score(isHome: Boolean): String {
        // Index 0 always exists because toScoresLs pads the list, so a missing or malformed string
        // yields "0".
        return if (isHome) toScoresLs(homeScores)[0].toString() else toScoresLs(awayScores)[0].toString()
    }

    private fun toScoresLs(scores: String): MutableList<Int> {
        val ls = mutableListOf<Int>()
        // The string is parsed only if it has both brackets and a comma: "[2,1,0]" gives 2, 1, 0,
        // but "[3]" stays empty.
        if (scores.contains("]") && scores.contains("[") && scores.contains(",")) {
            scores.substring(scores.indexOf("[") + 1, scores.indexOf("]"))
                    .split(",").forEach { ls.add(it.toIntValue()) }
        }

        // pad to seven entries
        if (ls.size < 7) {
            // For example, "[2,1,0]" gets four zeros appended to reach seven entries; longer lists
            // are left as they are.
            repeat(7 - ls.size) {
                ls.add(0)
            }
        }

        return ls
    }

    /**
     * 是否免费
     */
    fun isFree() = type == 1
    override fun getItemType(): Int = 3
}
