/*
 * Contract for anything a comment panel can reply to. Implementers must supply the ids, content
 * type, refresh tag, user and hint text, while position, respond storage, input hint, picture
 * count and totals have fixed or no-op defaults.
 */
package com.example.arouter.model

interface UserToComment {
    fun getUIPos(): Int {
        return 0
    }

    fun setCommentRespond(mRespond: UserCommentedRespond?){}

    fun getCommentRespond(): UserCommentedRespond? {
        return null
    }

    fun setInputHit(mInputHit: String){}

    fun quoteCommentId(): String

    fun contentHit(): String

    /*img number*/
    fun pictureCount(): Int {
        return 3
    }

    fun setCommentTotalNum(mTotalNum: Int){}

    fun commentTotalNum(): Int {
        return 0
    }

    fun commentId(): String

    fun contentType(): String

    fun refreshTag(): String

    fun userId(): String

    companion object {
        const val Param = "CommentPanelEntityParam"
        const val Responding = "CommentPanelResponding"
    }
}
