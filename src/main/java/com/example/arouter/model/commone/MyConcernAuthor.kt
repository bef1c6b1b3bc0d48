/*
 * Holds one followed author's content post with its counts, labels and author info, and presents
 * it as a FootballNewsEntity whose item type is 200. Helper methods pick the first topic and the
 * first image, falling back to the plain topic string or to null.
 */
package com.example.arouter.model.commone

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.news.ContentImage

data class MyConcernAuthor(
    val autoCutContent: String,
    val clickTotal: Int,
    val commentTotal: Int,//总评论数
    val contentImages: List<ContentImage>,
    val contentObjectId: String,  //内容主体ID
    val contentType: Int,  //内容类型
    val contentTypeExtend: String,
    val createTime: String,
    val fristImage: String,
    val id: String,
    val isTop: Int,//是否置顶
    val labelMatch: Int,
    val labelMatchName: String,
    val labelStar: Int,
    val labelStarName: String,
    val labelTeam: Int,
    val labelTeamName: String,
    val likeTotal: Int,
    val orderId: String,
    val shareTotal: Int,
    val status: Int,
    val times: Int,
    val title: String,
    val topic: String,
    val topics: List<Any>,
    val userId: String,
    val userInfo: UserInfoModel,
) : FootballNewsEntity {


    /**
     * If topics is null or empty, this returns topic; otherwise it returns the first entry's
     * toString, so topics [a, b] gives "a".
     */
    fun onTopic(): String = if (topics.isNullOrEmpty()) "$topic" else topics[0].toString()

    fun onContentImage(): ContentImage? = if (contentImages.isNullOrEmpty()) null else contentImages[0]



    companion object {
        /**
         * Kept on the companion so callers can read the type without an instance.
         */
        fun onItemType() = 200
    }


    override fun getItemType(): Int = onItemType()

}
