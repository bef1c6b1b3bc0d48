/*
 * Holds one published news entry in an author's sub-page list, reported as item type 10. The topic
 * field may hold several comma-separated topics, and only the first non-empty one is shown through
 * onTopic. onContentImage returns the stored first image for the cover.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.model

import com.example.arouter.model.AuthorSubPageModel

data class MyPublishNewsModel(
    val contentType: Int = 0,
    val createTime: String = "",
    val followStatus: Int = 0,
    val friendImages: List<String>? = null,
    val fristImage: String = "",
    val hot: Int = 0,
    val id: String = "",
    val isQiumi: Int = 0,// 是否是球迷
    val key: String = "",
    val matchDynamicTimeTagText: String = "",
    val matchId: Int = 0,
    val qualityAuthorText: String = "",
    val title: String = "",
    // 话题  多话题以,分割
    val topic: String = "",
    val userFaceUrl: String = "",
    val userId: String = "",
    val userName: String = ""
) : AuthorSubPageModel {
    override fun onItemType(): Int = 10

    /**
     * Returns the first non-empty topic, or "" when there is none. For example, ",a,b" gives "a"
     * and "" gives "".
     */
    fun onTopic(): String {
        val ls = topicLs()
        return if (ls.isEmpty()) "" else ls[0]
    }

    /**
     * Builds a new list on every call and drops empty pieces, so "a,,b" becomes ["a","b"].
     */
    private fun topicLs(): MutableList<String> =
        mutableListOf<String>().apply {
            if (topic.isNotEmpty()) topic.split(",").forEach {
                if (it.isNotEmpty()) add(it)
            }

        }


    /**
     * Returns fristImage unchanged, so it is "" when no image was set.
     */
    fun onContentImage(): String = fristImage

    companion object {
        /**
         * Static counterpart of the instance item type, which must stay equal to 10.
         */
        fun onItemType(): Int = 10
    }

    override fun toString(): String {
        return "MyPublishNewsModel(contentType=$contentType, createTime=$createTime, followStatus=$followStatus, friendImages=$friendImages, fristImage=$fristImage, hot=$hot, id=$id, isQiumi=$isQiumi, key=$key, matchDynamicTimeTagText=$matchDynamicTimeTagText, matchId=$matchId, qualityAuthorText=$qualityAuthorText, title=$title, topic=$topic, userFaceUrl=$userFaceUrl, userId=$userId, userName=$userName)"
    }


}
