/*
 * A mutable record for one followed or recommended video in a list. It implements several
 * interfaces, so one object can be handed to playback, follow, like and comment code. Server
 * fields such as id, followStatus, isLiked and commentTotal sit next to per-screen state: mUiPos,
 * mPlayPos, mIsPlaying, mRespond and contentHit. Each interface method only reads or writes these
 * fields.
 */
package com.example.arouter.video_list.sub.my_concern.model

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.Concerned
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.UserCommentedRespond
import com.example.arouter.model.UserToComment
import com.example.framework.bean.VideoEntity
import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity
import java.io.Serializable

/**
 * comment 我的关注视频
 */
data class MyVideoListModel(
    var clickTotal: Int = 0,
    var commentTotal: Int = 0,
    var contentId: String = "",
    var createTime: String = "",
    var id: Long = 0L,
    var labelCompetition: Int = 0,
    var likeTotal: Int = 0,
    var sportType: Int = 0,
    var status: Int = 0,
    var userId: String = "",
    var vFrontCover: String = "",
    var vNo: String = "",
    var vProfile: String = "",
    var vShowType: Int = 0,
    var vSize: Int = 0,
    var vTimes: String = "",
    var vTitle: String = "",
    var vTxyfileid: String = "",
    var vTxyurl: String = "",
    var vType: Int = 0,
    var vUrl: String = "",
    /*证明视频被关注了， 则是Concerned*/
    var followStatus: Int = 0,
    /*证明视频点赞了 ，则是OnIsLiked*/
    var isLiked: Int = 0,
    var userFaceUrl: String = "",
    var userName: String = "",
    /*证明需要评论了， 则是UserToComment*/
    var contentHit: String = "",
    var mUiPos: Int = 0,
    var mPlayPos: Long = 0,
    var mCategory: String = "",
    var mRespond: UserCommentedRespond? = null,
    var mIsPlaying: Boolean = false,
    var mIsViewContent: Boolean =false,


    var hot: Long = 0L,

    @get:JvmName("itemType") var itemType: Int = MyFollowVideo

) : VideoEntity, Concerned, OnIsLiked, UserToComment, Serializable,
    JssNewMultiItemEntity {

    /**
     * The two item type values differ so a multi-type list can tell recommended entries from
     * followed ones, and itemType defaults to MyFollowVideo.
     */
    companion object {
        /*新增推荐视频*/
        const val mAdviseVideo = 100

        /*新增关注视频*/
        const val MyFollowVideo = 200

        const val MyVideoListEvent = "MyVideoListEvent"
    }

    fun isShortVideo(): Boolean {
        // Only vShowType 0 counts as short, and every other value returns false.
        return vShowType == 0
    }

    fun createTime(): Long {
        // The string is converted on each call and the result is not stored.
        return createTime.toLongValue()
    }

    /**
     * The JvmName on the itemType getter keeps it from having the JVM signature getItemType, so it
     * does not clash with this override.
     */
    override fun getItemType(): Int = itemType

    override var category: String
        get() = mCategory
        set(value) {
            mCategory = value
        }

    override fun getCommentRespond(): UserCommentedRespond? {
        return mRespond
    }

    override fun setCommentRespond(mRespond: UserCommentedRespond?) {
        this.mRespond = mRespond
    }


    /*-----------------------------------------------视频播放-----------------------------------------------*/

    override fun videoUrl(): String {
        // Playback and cover use vTxyurl and vFrontCover, not vUrl.
        return vTxyurl
    }

    override fun videoId(): String {
        // videoId, contentInfoId and commentId all return the same id as text, for example id 42
        // gives "42".
        return id.toString()
    }

    override fun uiPos(): Int {
        return mUiPos
    }

    override fun setUiPos(uiPos: Int) {
        mUiPos = uiPos
    }

    override fun playPos(playPos: Long) {
        // The playPos property reads back this same field, so a saved position survives while the
        // object lives.
        mPlayPos = playPos
    }

    override val playPos: Long
        get() = mPlayPos

    override fun coverUrl(): String {
        return vFrontCover
    }

    override var isPlaying: Boolean
        get() = mIsPlaying
        set(isPlaying) {
            this.mIsPlaying = isPlaying
        }

    override fun title(): String {
        return vTitle
    }

    override fun viewHeight(): Int {
        // The full screen height is read again on each call.
        return ScreenUtils.getScreenHeight()
    }


    /*-----------------------------------------------用户是否关注了------------------------------------*/
    override fun onStatus(): String {
        // followStatus is stored as an Int but exchanged as a String, for example 1 becomes "1".
        return followStatus.toString()
    }

    override fun onUserId(): String {
        return userId
    }

    override fun onSetStatus(status: String) {
        // toInt throws NumberFormatException for text that is not an integer, such as "" or "1.0".
        followStatus = status.toInt()
    }

    /*-----------------------------------------------点赞------------------------------------*/
    override fun isOnLiked(): Int {
        return isLiked
    }

    /*-----------------------------------------------发送评论-----------------------------------------------*/
    override fun contentInfoId(): String {
        return id.toString()
    }

    override fun commentId(): String {
        return id.toString()
    }

    override fun userId(): String {
        // The current user's id is read here, not this video's userId. When there is no user info,
        // the null becomes the text "null".
        return UserInfoManger.getUserInfo()?.userId.toString()
    }

    /*-----------------------------------------------输入框监听-----------------------------------------------*/

    override fun contentHit(): String {
        return contentHit
    }

    /**
     * contentHit and setInputHit share a single field.
     */
    override fun setInputHit(mInputHit: String) {
        contentHit = mInputHit
    }

    override fun setCommentTotalNum(mTotalNum: Int) {
        commentTotal = mTotalNum
    }

    override fun commentTotalNum(): Int {
        return commentTotal
    }

    /**
     * contentType and onContentType both return the fixed "1".
     */
    override fun contentType(): String {
        return "1"
    }

    /**
     * The quote comment id and the refresh tag are always empty.
     */
    override fun quoteCommentId(): String {
        return ""
    }

    override fun refreshTag(): String {
        return ""
    }

    override fun onContentType(): String {
        return "1"
    }

}
