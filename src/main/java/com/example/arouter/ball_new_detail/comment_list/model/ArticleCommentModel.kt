/*
 * Adapts an article comment to the UserCommentModel contract, exposing inherited id and user
 * fields as strings and storing a refresh tag and an attached response.
 */
package com.example.arouter.ball_new_detail.comment_list.model

import com.example.arouter.model.UserCommentModel
import com.example.arouter.model.UserCommentedRespond

data class ArticleCommentModel(var mRefreshTag: String = "", var mRespond: UserCommentedRespond? = null) : UserCommentModel() {
    override fun refreshTag(): String {
        return mRefreshTag
    }
    override fun commentId(): String {
        return id.toString()
    }

    override fun quoteCommentId(): String {
        // contentType() is fixed at "4", so this yields the id as text, e.g. id 12 gives "12".
        return "" + if (contentType() == "4") id.toString() else ""
    }

    override fun contentHit(): String {
        // A null userInfo renders the name as "null".
        return "回复@${userInfo?.userName}:${content}"
    }

    override fun setCommentRespond(mRespond: UserCommentedRespond?) {
        this.mRespond = mRespond
    }

    override fun getCommentRespond(): UserCommentedRespond? {
        return mRespond
    }

    override fun getUIPos(): Int {
        return uiPos
    }

    override fun contentType(): String {
        return "4"
    }

    override fun userId(): String {
        return "" + userId
    }

}
