/*
 * Holds the fields of one video and serves them through several interfaces under their own names.
 * The same id answers as content id, comment id and video id. isFans and isLiked are read and
 * written as follow-status strings and like flags. The comment count, playing flag, category and
 * list position are plain backed properties that the player and panels set. mRefreshTag and mUiPos
 * start unset (empty and -1) until a caller assigns them.
 */
package com.example.arouter.video_detail.sub_page.video_short.model

import android.text.TextUtils
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.Concerned
import com.example.arouter.model.OnIsLiked
import com.example.framework.bean.VideoEntity

/**
 * One video as video_info answers it: the video, its author and the caller's follow and like of them. It is what the
 * player plays, what the summary tab's header shows and follows or likes, and what the comment panel comments on.
 */
class VideoDetailModel : VideoDetailInfo(), VideoEntity, CommentPanelEntity, Concerned, OnIsLiked {
    var id: String = ""
    var userId: String = ""
    var userName: String = ""
    var userFaceUrl: String = ""
    var fansCount: Int = 0
    var videoCount: Int = 0
    var vTitle: String = ""
    var vProfile: String = ""
    var vFrontCover: String = ""
    var vTxyurl: String = ""
    var clickTotal: Int = 0
    var likeTotal: Int = 0
    var commentTotal: Int = 0
    var isFans: Boolean = false
    /**
     * Kept as an Int, not a Boolean. isOnLiked and setLike pass it through unchanged.
     */
    var isLiked: Int = 0
    var createTime: String = ""
    var mCategory: String = ""
    var mRefreshTag: String = ""
    /**
     * Stays -1 until setUiPos assigns a position.
     */
    private var mUiPos: Int = -1
    private var mPlaying: Boolean = false

    /**
     * Backed by commentTotal, so a count set through the comment panel also changes the parsed
     * total.
     */
    override var commentNum: Int
        get() = commentTotal
        set(total) {
            commentTotal = total
        }

    /**
     * Only an all-digit createTime is parsed: "12345" gives 12345. An empty string, or any string
     * containing separators, gives 0.
     */
    fun createTimeNum(): Long =
        if (createTime.isNotEmpty() && TextUtils.isDigitsOnly(createTime)) createTime.toLong() else 0L

    fun setLike(like: Int) {
        isLiked = like
    }

    // 视频的内容类型
    override fun contentType(): String = "1"

    /**
     * Both content-type getters return the same value, through contentType().
     */
    override fun onContentType(): String = contentType()

    override fun isOnLiked(): Int = isLiked

    override fun contentInfoId(): String = id

    override fun commentId(): String = id

    override fun quoteCommentId(): String = ""

    // 评论人，即当前用户
    override fun userId(): String = UserInfoManger.getUserInfo()?.userId.toString()

    override fun refreshTag(): String = mRefreshTag

    override fun contentHit(): String = vTitle

    /**
     * Follow status travels as "1" or "0". onSetStatus maps only "1" to following, so any other
     * string clears isFans.
     */
    override fun onStatus(): String = if (isFans) "1" else "0"

    override fun onUserId(): String = userId

    override fun onSetStatus(status: String) {
        isFans = status == "1"
    }

    override fun videoUrl(): String = vTxyurl

    override fun title(): String = vTitle

    override fun coverUrl(): String = vFrontCover

    override fun videoId(): String = id

    override fun uiPos(): Int = mUiPos

    override fun setUiPos(uiPos: Int) {
        mUiPos = uiPos
    }

    override var isPlaying: Boolean
        get() = mPlaying
        set(value) {
            mPlaying = value
        }

    override var category: String
        get() = mCategory
        set(value) {
            mCategory = value
        }
}
