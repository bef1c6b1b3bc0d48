/*
 * Holds the detail data of one friends-circle post and exposes it to the like, refresh and
 * comment-panel interfaces. Most fields are fixed at construction, while isLike, likeTotal,
 * userComment, isLastPage and mRespond are var so they can be updated in place. The interface
 * methods give the post id, a fixed type "6", and the logged-in user's id.
 */
package com.example.arouter.friends_circle.model

import android.text.TextUtils
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.comment_panel.model.CommentRespond
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.commone.news.ContentDetails
import com.example.arouter.model.commone.news.ContentImage

//朋友圈动态详情
data class FriendsCircleDetailModel(
    val autoCutContent: String,//内容
    val clickTotal: Int,//点击次数
    val commentTotal: Int,//评论次数
    val contentObjectId: String,//关联对象Id
    val contentType: Int,//信息类型
    val contentTypeExtend: String,//信息扩展类型
    val createTime: String? = null,//发布时间
    val extensionUrl: String,//扩展链接
    val fristImage: String,//首图
    val id: String,//信息Id
    val isHot: Int,//是否热点
    var isLike: Int,//点赞状态
    val isTop: Int,//是否top
    val labelCompetition: Int,//联赛Id
    val labelCompetitionName: String,//联赛名称
    val labelMatch: Int,//赛事Id
    val labelMatchName: String,//赛事名称
    val labelStar: Int,//球星Id
    val labelStarName: String,//球星名称
    val labelTeam: Int,//球队Id
    val labelTeamName: String,//球队名称
    var likeTotal: Int,//点赞次数
    val matchDynamicTimeTag: Int,//实时赛事标记
    val matchDynamicTimeTagText: String,//实时赛事标记文案
    val orderId: String,//订单Id
    val shareTotal: Int,//分享次数
    val sportType: Int,//运动类型
    val status: Int,//状态
    val times: Int,//活跃度
    val title: String,//标题
    val topic: String,//话题
    val topics: MutableList<String>? = null,//信息正文多话题集合
    val userId: String,//用户id
    val userInfo: UserInfoModel? = null,
    val contentImages: MutableList<ContentImage>? = null,//信息图片集合
    val contentPageId: MutableList<String>? = null,//信息分页Id集合
    val contentDetails: ContentDetails? = null,//详情
    var userComment: MutableList<FriendsCircleDetailCommentModel>? = null,//评论列表
    var isLastPage: Boolean = false,//是否是最后一页
    var mRespond: CommentRespond? = null,
) : CircleDetailModel, OnIsLiked, CommentPanelEntity {

    companion object {
        /**
         * One constant that every instance returns from refreshTag().
         */
        const val refreshTag = "CircleDetailModel_refreshTag"
    }

    fun onCreateTime(): Long {
        // Any non-digit character falls back to 0, so "1700000000" gives 1700000000 and "12:30"
        // gives 0. createTime is a val, so the null check lets it be used as a String.
        return if (createTime.isNullOrEmpty() || !TextUtils.isDigitsOnly(createTime)) 0L
        else createTime.toLong()
    }


    override fun refreshTag(): String {
        return refreshTag
    }

    // Reads the var isLike, so it reflects any in-place change to the like state.
    override fun isOnLiked(): Int {
        return isLike
    }

    override fun contentInfoId(): String {
        return id
    }

    // Returns the fixed "6" whatever the contentType field holds, the same value as contentType().
    override fun onContentType(): String {
        return "6"
    }

    override fun contentHit(): String {
        return ""
    }

    override fun quoteCommentId(): String {
        return ""
    }

    override fun contentType(): String {
        return "6"
    }

    // Uses the post id, the same value as contentInfoId().
    override fun commentId(): String {
        return id
    }

    // Gives the logged-in user's id, not the post author's userId field, or an empty string when
    // no user info is stored.
    override fun userId(): String {
        return UserInfoManger.getUserInfo()?.userId ?: ""
    }

    override fun setCommentRespond(mRespond: CommentRespond?) {
        // Runs the interface's default handling first, then keeps the respond in mRespond.
        super.setCommentRespond(mRespond)
        this.mRespond = mRespond
    }
}
