/*
 * A comment record that holds a comment's text, images, counts, author and the comment it replies
 * to, plus position and paging fields used by a list UI. It implements the like and reply-panel
 * contracts directly, so a panel can read ids and hints from it and store a pending respond object
 * or custom hint through the setters for later reading.
 */
package com.example.arouter.model

import com.example.arouter.ext.toLongValue
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.news.ContentImage

/*
 *   评论实体Model
 * */
open class UserCommentModel(
    var child: List<UserCommentModel>? = null,
    var commentTotal: Int = 0,
    var content: String = "",
    var contentImages: List<ContentImage>? = null,
    var createTime: Long = 0,
    var id: Long = 0,
    var isLike: Int = 0,
    var likeTotal: Long = 0,
    var replyCommentContent: String = "",
    var replyCommentId: Long = 0,
    var replyCommentImages: List<ContentImage>? = null,
    var replyCommentUserId: Long = 0,
    var replyCommentUserInfo: UserInfoModel? = null,
    var showId: Long = 0,
    var showType: Long = 0,
    var showUserId: Long = 0,
    var status: Long = 0,
    var topShowId: Long = 0,
    var topShowType: Long = 0,
    var userId: Long = 0,
    var userInfo: UserInfoModel? = null,
    var mParentComment: UserCommentModel? = null,
    var onRespond: UserCommentedRespond? = null,
    open var subCommentMinSize: Int = 2,
    open var uiPos: Int = 0,
    open var pageIndex: Int = 1,
    open var isLastPage: Boolean = false,
    var mInputHit: String = ""
) : OnIsLiked, UserToComment {

    override fun isOnLiked(): Int {
        return isLike
    }

    override fun contentInfoId(): String {
        return id.toString()
    }

    fun onCreateTime(): Long {
        return createTime.toLongValue()
    }

    override fun commentId(): String {
        // Replies report their parent's id, so a reply with id 7 under parent 3 yields "3", and a
        // top-level comment with id 3 also yields "3"; quoteCommentId keeps the reply's own id.
        return if (mParentComment == null) id.toString() else mParentComment?.id.toString()
    }

    override fun quoteCommentId(): String {
        return id.toString()
    }

    override fun userId(): String {
        // Returns the logged-in user's id, not this comment's author; with no logged-in user,
        // Kotlin's null toString gives the text "null".
        return UserInfoManger.userInfo?.userId.toString()
    }

    override fun contentType(): String {
        return "4"
    }

    override fun refreshTag(): String {
        return ""
    }

    override fun contentHit(): String {
        // A hint set through setInputHit wins; otherwise the hint quotes the author and text, and
        // shows "null" for a missing author.
        if (mInputHit.isNotEmpty()) return mInputHit
        return "回复@${userInfo?.userName}:${content}"
    }

    override fun onContentType(): String {
        return "4"
    }

    override fun setCommentRespond(mRespond: UserCommentedRespond?) {
        onRespond = mRespond
    }

    override fun getCommentRespond(): UserCommentedRespond? {
        return onRespond
    }

    override fun setInputHit(mInputHit: String) {
        this.mInputHit = mInputHit
    }

    override fun commentTotalNum(): Int {
        return commentTotal
    }

    /**
     * Only overwrites the count; nothing here changes the child list to match.
     */
    override fun setCommentTotalNum(mTotalNum: Int) {
        commentTotal = mTotalNum
    }

    companion object {
        const val JsonParserKey0 = "commentList"
        const val JsonParserKey1 = "list"
    }
}
