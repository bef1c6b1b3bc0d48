/*
 * Adapts a comment model to the comment panel's entity interface. Ids come from the model's own id
 * and a content type fixed at "4", and the user id comes from global user info. The panel's
 * respond callback and refresh tag sit in mutable fields beside the paging state.
 */
package com.example.arouter.friends_circle.model

import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.comment_panel.model.CommentRespond
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.CommentModel

class FriendsCircleDetailCommentModel : CommentModel(), CommentPanelEntity {
    override fun setCommentRespond(respond: CommentRespond?) {
        mRespond = respond
    }

    //评论面板的刷新标记
    override fun refreshTag(): String {
        return mRefreshTag
    }

    override fun contentInfoId(): String {
        return id
    }

    //内容类型为 4 时返回自身的 id，否则返回最后一条评论的 id
    override fun commentId(): String {
        return if (contentType() == "4") {
            id
        } else
            lastComment?.id.toString()
    }

    override fun contentType(): String {
        return onContentType()
    }

    override fun quoteCommentId(): String {
        return if (contentType() == "4")
            id
        else ""
    }

    override fun onContentType(): String = "4"
    /**
     * If no user info is stored, toString turns the null into the literal text "null".
     */
    override fun userId(): String = UserInfoManger.getUserInfo()?.userId.toString()

    override fun contentHit(): String {
        return "回复@" + userInfo?.userName + ":" + content
    }

    var uiPos: Int = -1

    var pageIndex: Int = 1
    var mRespond: CommentRespond? = null
    var isLastPage: Boolean = false
    var mRefreshTag: String = ""
}
