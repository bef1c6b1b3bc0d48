/*
 * Holds one advertisement entry of the news feed, read from an element's "adInfo" field. The
 * controller selects it for contentType 7, onParseJson builds a copy that keeps the parent model,
 * and onTitle styles the title for search results.
 */
package com.example.arouter.model

import com.blankj.utilcode.util.GsonUtils
import com.example.framework.global.AppGlobals
import com.example.framework.utils.JssSpannableString
import com.google.gson.JsonElement
import java.io.Serializable
import java.lang.reflect.Type

data class AdInfoModel(
    var adName: String = "",
    /** 广告类型  1 视频类 */
    var adType: Int = 0,
    var adUrl: String = "",
    var id: Int = 0,
    /** 是否是外站广告 */
    var isOutstation: Int = 0,
    var objectId: Int = 0,
    var objectType: Int = 0,
    /** 广告标题 */
    var title: String = "",
    var websiteUrl: String = "",
) : BallNewsListModelImp(), Serializable {
    override fun getItemType(): Int = onItemType()

    override fun onParseJson(json: JsonElement?): List<BallNewsListModelImp> {
        // Null, as when "adInfo" is absent, yields an empty list; otherwise a Gson round trip
        // builds a new instance carrying this prototype's parentModel.
        return if (null == json) super.onParseJson(json) else listOf(GsonUtils.fromJson<AdInfoModel>(GsonUtils.toJson(json.asJsonObject), getClazzModel())
            .also { it.setParent(parentModel) })
    }

    /**判断该广告视频类广告*/
    fun isVideo() = adType == 1

    override fun getParseKey(): String = "adInfo"

    override fun getClazzModel(): Type = AdInfoModel::class.java

    fun onTitle(defaultColor: Int, lightColor: Int): CharSequence{
        if (relevantSearchKeyWord(title).isEmpty()) return title
        val temp = toAllUppercase(title)
        val keyword = toAllUppercase(mSearchKeyWord)
        // Shows the uppercased title and highlights each position whose character occurs in the
        // keyword: "Top ads" with keyword "pa" marks indices 2 and 4 in "TOP ADS".
        var builder = JssSpannableString(AppGlobals.getApplication(), temp).all(temp).textColor(defaultColor)
        val indices = mutableListOf<Int>()
        for (c in keyword.toCharArray()) {
            var index = 0
            for (c1 in temp.toCharArray()) if ("$c1" == "$c") indices.add(index++) else index++
        }
        for (indice in indices) builder = builder.range(indice, indice).textColor(lightColor).bold()
        return builder
    }

    companion object {
        fun onItemType() = 7
    }
}
