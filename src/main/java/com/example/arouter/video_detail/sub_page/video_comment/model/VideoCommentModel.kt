/*
 * Adapts a comment record to the comment-panel entity contract, so the comment panel can take it
 * as a parameter, and adds display strings for its relative creation time and its reply count.
 */
package com.example.arouter.video_detail.sub_page.video_comment.model

import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.CommentModel

class VideoCommentModel : CommentModel(), CommentPanelEntity {

    var refreshTag : String = ""

    override fun refreshTag(): String = refreshTag

    override fun commentId(): String = id

    /**
     * Returns an empty id when topShowId equals showId; otherwise showId is passed on as the
     * quoted comment.
     */
    override fun quoteCommentId(): String = if (topShowId == showId){
        ""
    }else{
        showId
    }

    override fun userId(): String = UserInfoManger.getUserInfo()?.userId.toString()

    override fun contentType(): String = "4"

    override fun contentHit(): String {
        val prefix = "回复@"
        val separator = ":"
        return "$prefix${userInfo?.userName}$separator$content"
    }

    fun onCreateTimeF(): String {
        return TimeUtils.getFriendlyTimeSpanByNow(onCreateTime())
    }

    fun onCommentTotal(): String {
        val prefix = "相关回复 "
        return "$prefix$commentTotal"
    }

    /**
     * SubCommentPanel reads this as the pixel height of its spacer header, and 0 leaves no gap.
     */
    var headerHeight = 0
}
