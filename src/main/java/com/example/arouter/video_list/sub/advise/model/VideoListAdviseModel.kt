/*
 * Holds one recommended video list entry, deserialized from the server with Gson, together with
 * client-side UI state, and exposes it through the VideoEntity, Concerned, OnIsLiked and
 * UserToComment interfaces. The player reads the URL, cover and view height, and writes back
 * playback position, UI position, category and playing flag. Follow and comment flows read and
 * update followStatus, the comment count, the reply and the input hint. All of these work on the
 * same instance, so a change made through one interface shows through the others.
 */
package com.example.arouter.video_list.sub.advise.model

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.Concerned
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.UserCommentedRespond
import com.example.arouter.model.UserToComment
import com.example.framework.bean.VideoEntity
import com.google.gson.annotations.SerializedName

/**
 * Server fields come first. The m-prefixed fields and contentHit are client state with defaults,
 * and since they sit in the constructor, equals and copy include them.
 */
data class VideoListAdviseModel(
    var comment: Int,
    val contentType: Int,
    val createTime: String,
    var followStatus: Int,
    val hot: Int,
    val id: String,
    var isLike: Int = 0,
    val key: String,
    @SerializedName("like")
    var mLike: Int = 0,
    val topic: String,
    val userFaceUrl: String,
    val userId: String,
    val userName: String,
    val vFrontCover: String,
    val vShowType: Int,
    val vType: String,
    val vTxyurl: String,

    /**
     * UI排序pos
     */
    var mUiPos: Int = 0,
    var mIsPlaying: Boolean = false,

    /**
     * 是否显示文字描述全文
     */
    var mIsViewContent: Boolean = false,

    /**
     * 类别
     */
    var mCategory: String = "",

    /**
     * 评论回复
     */
    var mRespond: UserCommentedRespond? = null,

    /**
     * 动态输入hint
     */
    var contentHit: String = "",

    /**
     * 播放进度
     */
    var mPlayPos: Long = 0L
) : VideoEntity, Concerned, OnIsLiked,UserToComment {

    fun isShortVideo(): Boolean {
        // A vShowType of 0 means a short video; any other value, such as 1, returns false.
        return vShowType == 0
    }

    fun createTime(): Long {
        // The createTime string is parsed with toLongValue on every call.
        return createTime.toLongValue()
    }

    override fun videoUrl(): String {
        return vTxyurl
    }

    override fun videoId(): String {
        return id
    }

    override fun uiPos(): Int {
        return mUiPos
    }

    override fun setUiPos(uiPos: Int) {
        mUiPos = uiPos
    }

    override fun playPos(playPos: Long) {
        mPlayPos = playPos
    }

    override val playPos: Long
        get() = mPlayPos

    override fun coverUrl(): String {
        return vFrontCover
    }

    override var category: String
        get() = mCategory
        set(value) {
            mCategory = value
        }

    override var isPlaying: Boolean
        get() = mIsPlaying
        set(isPlaying) {
            mIsPlaying = isPlaying
        }

    override fun title(): String {
        return vType
    }

    override fun viewHeight(): Int {
        // Every item is sized to the full screen height, whatever the video's own size.
        return ScreenUtils.getScreenHeight()
    }

    override fun setCommentRespond(mRespond: UserCommentedRespond?) {
        this.mRespond = mRespond
    }

    override fun getCommentRespond(): UserCommentedRespond? {
        return mRespond
    }

    override fun onStatus(): String {
        // The status travels as a string; onSetStatus converts it back with toInt, which throws
        // NumberFormatException on input such as "a".
        return followStatus.toString()
    }

    override fun onUserId(): String {
        return userId
    }

    override fun onSetStatus(status: String) {
        followStatus = status.toInt()
    }

    override fun isOnLiked(): Int {
        return isLike
    }

    override fun contentInfoId(): String {
        // contentInfoId and commentId both return the item id.
        return id
    }

    override fun commentId(): String {
        return id
    }

    override fun userId(): String {

        // Returns the signed-in user's id, not the author's userId field; with no user info,
        // toString yields "null".
        return UserInfoManger.getUserInfo()?.userId.toString()
    }

    override fun contentHit(): String {
        return contentHit
    }

    override fun setInputHit(mInputHit: String) {
        this.contentHit =mInputHit
    }

    override fun setCommentTotalNum(mTotalNum: Int) {
        this.comment =mTotalNum
    }

    override fun commentTotalNum(): Int {
        return comment
    }

    override fun contentType(): String {
        // Fixed to "1" here and in onContentType, whatever the contentType field holds.
        return "1"
    }

    override fun onContentType(): String {
        return "1"
    }

    override fun quoteCommentId(): String {
       // Both quoteCommentId and refreshTag return an empty string for this item.
       return ""
    }

    override fun refreshTag(): String {
        return ""
    }


}
