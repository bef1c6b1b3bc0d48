/*
 * Holds one search result item read by Gson, with the JSON field data mapped to mData, and derives
 * display strings from it. relevant chooses which text to show for a keyword by upper-casing both
 * sides with toAllUppercase and testing them with onContains: it returns title, else detail, else
 * an empty string. coverImg and mTopic read the nested news object only when contentType is 0.
 * mCommentTotal reads the nested comment count.
 */
package com.example.home.ui.sub_page.ball_news.child.search.model

import cn.hutool.core.text.StrBuilder
import com.blankj.utilcode.util.LogUtils
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.news.OnNews
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class SearchContentModel(
    val contentType: Int = 0,
    val createTime: String = "",
    @SerializedName("data")
    val mData: Data? = null,
    val dataGroup: List<String>,
    val detail: String = "",

    val id: String = "",
    val isHot: Int = 0,
    val isTop: Int = 0,
    val orderId: Int = 0,
    val title: String = "",


    ) : Serializable {

    /**
     * Title is checked before detail. For example, keyword "ab" and title "Bx" become "AB" and
     * "BX"; 'B' occurs in "BX", so title is returned even though "ab" itself does not appear.
     */
    fun relevant(keyWord: String): String {
        val searchContent = toAllUppercase(keyWord)

        val upperTitle = toAllUppercase(title)
        if (onContains(upperTitle, searchContent)) return title

        val upperDetail = toAllUppercase(detail)
        LogUtils.dTag("delHTMLTag", "relevant = ${upperDetail.contains(searchContent)}")
        if (onContains(upperDetail, searchContent)) return detail

        return ""
    }


    /**
     * 内容封面
     */
    fun coverImg(): String {
        return when (contentType) {
            // If mData or news is null, the safe-call chain is null and toString() turns it into
            // the text "null".
            0 -> mData?.news?.onContentImage().toString()
            else -> ""
        }
    }

    /**
     * 内容接口 topic 字段 话题
     */
    fun mTopic(): String {
        return when (contentType) {
            0 -> mData?.news?.onTopic().toString()
            else -> ""
        }
    }

    fun mCommentTotal(): String {
        // A null mData gives the text "null" here, not "0".
        return mData?.commentTotal.toString()
    }

    data class Data(
        val clickTotal: Int = 0,
        val commentTotal: Int = 0,
        val createTime: Int = 0,
        val likeTotal: Int = 0,
        val news: OnNews? = null,
        val objectId: Int = 0,
        val objectType: Int = 0,
        val shareTotal: Int = 0,
        val sumTotal: Int = 0,
        val userId: Int = 0,
        val userInfo: UserInfoModel? = null,
        val video: Any? = null
    ) : Serializable

    // True when any single character of searchContent occurs in text
    private fun onContains(text: String, searchContent: String): Boolean {
        return searchContent.forEach {
            if (text.contains(it)) return true
        }.let { false }
    }

    private fun toAllUppercase(keyWord: String): String {
        if (keyWord.isEmpty()) {
            return keyWord
        }
        return StrBuilder().also { stringBuild ->
            val chars = keyWord.toCharArray()
            chars.forEach {
                var strChar = it.toString()
                // Only letters are upper-cased, using locale-independent ROOT rules. A letter
                // whose uppercase is longer, such as ß becoming SS, lengthens the result.
                if (it.isLetter()) strChar = strChar.uppercase(Locale.ROOT)
                stringBuild.append(strChar)
            }
        }.toString()
    }
}
