/*
 * Holds the detail of one news article as parsed into a data class, with Gson mapping the `adInfo`
 * key, and exposes it through the like, follow and comment interfaces it implements. Most fields
 * are fixed, but the like, comment and follow counters, the follow state and the comment reply
 * stay mutable so they can change after loading. Follow state is stored as the integer
 * `followStatus`, read as a string through `onStatus` and written back from a string through
 * `onSetStatus`.
 */
package com.example.arouter.ball_new_detail.model

import com.example.arouter.R
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.Concerned
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.UserCommentedRespond
import com.example.arouter.model.UserToComment
import com.example.arouter.model.commone.news.ContentDetails
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.global.AppGlobals
import com.google.gson.annotations.SerializedName

data class NewsDetail(
    val autoCutContent: String,
    val contentObjectId: String,
    val contentType: Int,
    val contentTypeExtend: String,
    val createTime: String,
    val extensionUrl: String,
    val id: String,
    val isHot: Int,
    val isTop: Int,
    val labelCompetition: Int,
    val labelMatch: Int,
    val labelStar: Int,
    val labelTeam: Int,
    val matchDynamicTimeTag: Int,
    val matchDynamicTimeTagText: String,
    val mockLikeTotal: Int,
    val mockReadTotal: Int,
    val mockShareTotal: Int,
    val orderId: String,
    val sportType: Int,
    val status: Int,
    val times: Int,
    val title: String,
    val topic: String,
    val updateTime: String,
    val userId: String,
    val topics: List<String>,
    val contentImages: List<ContentImage>,

    var likeTotal: Int,
    var commentTotal: Int,
    val clickTotal :Int,
    val shareTotal:Int,

    val userInfo:UserInfoModel,
    val labelStarName:String,
    val labelMatchName:String,
    val labelTeamName:String,
    val labelCompetitionName:String,
    val fristImage :String,

    val contentDetails  :ContentDetails,
    val contentDetailsText :String,
    val likesCount :Int,
    val clickCount : Int,
    var isLike :Int,
    var followStatus:Int=0,

    var topicsV2 :List<String>?=null,
    var labelsV2:List<LabelsV2>?=null,
    @SerializedName("adInfo")
    var adInfo: AdInfo? = null,

    /**
     * 评论回复
     */
    var mRespond: UserCommentedRespond? = null,

    var contentHit : String = "",
    /**
     * 是否 hot
     */
    val hot : Int = 0,

    ) : NewsModelController , OnIsLiked, Concerned , UserToComment{
    fun concernName(): String {
        // The label reads `followStatus` through `isFollowed`, so it changes as soon as
        // `onSetStatus` runs, and it needs the application context from `AppGlobals`.
        return AppGlobals.getApplication().getString(if (isFollowed()) R.string.concerned else R.string.concern)
    }

    fun createTime(): Long {
        // The raw `createTime` string goes through `toLongValue` before `MyDateUtils.millis`.
        return MyDateUtils.millis(createTime.toLongValue())
    }


    /**
     * 是否是登陆用户
     */
    open fun isLoginUser():Boolean{
        // With no logged-in user, the safe call yields null, so the left side becomes the text
        // "null" and is compared with `userId`.
        return (UserInfoManger.getUserInfo()?.userId).toString() ==userId
    }

    /**
     * 是否已经关注
     */
    open fun isFollowed():Boolean{
        // Only a status of 1 counts as followed, so the default 0 and any other number read as not
        // followed.
        return followStatus.toString() =="1"
    }


    override fun isOnLiked(): Int =isLike

    /**
     * 点赞id
     */
    override fun contentInfoId(): String = id
    // Like requests always report content type "0", whatever the article's `contentType` is.
    override fun onContentType(): String = "0"


    /**
     * 关注行为
     */
    override fun onStatus(): String = followStatus.toString()

    /**
     * 关注userid
     */
    override fun onUserId(): String = userId



    /**
     * 设置关注
     */
    override fun onSetStatus(status: String) {
        // The incoming string is parsed with `toIntValue`, so "1" makes `isFollowed` return true.
        followStatus = status.toIntValue()
    }

    /**
     * 业务层id
     */
    override fun commentId(): String = id

    /**
     * 文章类型
     */
    override fun contentType(): String = contentType.toString()

    // The article itself is the comment target, so no quoted comment id is sent.
    override fun quoteCommentId(): String = ""

    override fun setCommentRespond(mRespond: UserCommentedRespond?) {
        this.mRespond = mRespond
    }

    override fun getCommentRespond(): UserCommentedRespond? {
        return this.mRespond
    }



    override fun refreshTag(): String {
        return ""
    }

    override fun userId(): String {
        // Returns the logged-in user's id, or an empty string when no one is logged in, unlike
        // `onUserId`, which returns the article author's `userId`.
        return  UserInfoManger.getUserInfo()?.userId ?:""
    }

     override fun contentHit(): String {
        return contentHit
    }
}
