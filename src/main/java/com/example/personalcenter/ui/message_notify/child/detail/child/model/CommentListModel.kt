/*
 * Adapts a CommentModel into the comment panel's entity so a reply can be posted against it.
 * Because onContentType returns "4" here, commentId resolves to lastComment's id and
 * quoteCommentId to this comment's own id, unless a subclass overrides onContentType.
 */
package com.example.personalcenter.ui.message_notify.child.detail.child.model

import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.CommentModel

class CommentListModel : CommentModel(), CommentPanelEntity {

    var uiPos = -1

    var mRefreshTag = ""

    override fun refreshTag(): String {
        return mRefreshTag
    }

    override fun contentInfoId(): String {
        return this.id
    }

    override fun commentId(): String {
        val tContentType = contentType()
        return if (tContentType == "4") {
            // With a null lastComment, toString gives the text "null".
            lastComment?.id.toString()
        } else this.id
    }

    override fun contentType(): String {
        return onContentType()
    }

    override fun quoteCommentId(): String {
        val tContentType = contentType()
        return if (tContentType == "4") {
            this.id
        } else ""
    }

    override fun userId(): String {
        // Comes from the signed-in user in UserInfoManger, not from this comment's author.
        return UserInfoManger.userInfo?.userId.toString()
    }

    override fun contentHit(): String {
        return "回复@${userInfo?.userName}:$content"
    }

    override fun onContentType(): String {
        return "4"
    }
}
