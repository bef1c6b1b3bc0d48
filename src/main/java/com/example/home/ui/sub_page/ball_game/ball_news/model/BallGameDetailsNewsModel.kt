/*
 * Holds one news item's text, counters, label ids and names, images, topics and author info, with
 * helpers that pick its first topic and first image.
 */
package com.example.home.ui.sub_page.ball_game.ball_news.model

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.news.ContentImage
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and any
 * omitted value comes out as an empty string, zero or null.
 */
data class BallGameDetailsNewsModel(
    val autoCutContent: String = "",
    val clickTotal: Int = 0,
    val commentTotal: Int = 0,
    val contentImages: List<ContentImage>? = null,
    val contentObjectId: String = "",
    val contentType: Int = 0,
    val contentTypeExtend: String = "",
    val createTime: String = "",
    val fristImage: String = "",
    val id: String = "",
    val isTop: Int = 0,
    val labelCompetition: Int = 0,
    val labelCompetitionName: String = "",
    val labelMatch: Int = 0,
    val labelMatchName: String = "",
    val labelStar: Int = 0,
    val labelStarName: String = "",
    val labelTeam: Int = 0,
    val labelTeamName: String = "",
    val likeTotal: Int = 0,
    val matchDynamicTimeTag: Int = 0,
    val orderId: Int = 0,
    val shareTotal: Int = 0,
    val sportType: Int = 0,
    val status: Int = 0,
    val times: Int = 0,
    val title: String = "",
    val topic: String = "",
    val topics: List<String>? = null,
    val userId: String = "",
    val userInfo: UserInfoModel? = null
):Serializable {

    // Falls back to topic only when the topics list is present but empty
    fun onTopic()=if (topics?.isEmpty() == true) topic else topics?.get(0)

    /**
     * Returns the first image, or null when contentImages is null or empty, so the result is never
     * an index failure.
     */
    fun onContentImage()=if (contentImages.isNullOrEmpty()) null else contentImages?.get(0)
}
