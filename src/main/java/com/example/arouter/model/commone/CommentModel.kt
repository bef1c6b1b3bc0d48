/*
 * Holds one comment with its reply target, nested child and parent comments and owning
 * friends-circle post, and exposes its like state through OnIsLiked. isLike is private, so
 * setLike() is the only way to change what isLike() and isOnLiked() both return, and toString()
 * serializes the whole object as JSON.
 */
package com.example.arouter.model.commone

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.friends_circle.model.FriendsCircleDetailModel
import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.OnIsLiked
import com.example.arouter.model.commone.news.ContentImage
import java.io.Serializable

open class CommentModel(
    val commentTotal: Int = 0,
    var content: String = "",
    var contentImages: List<ContentImage>? = null,
    var contentObject: ContentObject? = null,
    var createTime: String? = null,
    var id: String = "",
    val lastComment: CommentModel? = null,
    var likeTotal: Int = 0,
    val replyCommentContent: String = "",
    val replyCommentId: String = "",
    val replyCommentUserId: String = "",
    val replyCommentUserInfo: UserInfoModel? = null,
    val showId: String = "",
    val showType: Int = 0,
    val showUserId: String = "",
    val status: Int = 0,
    val topShowId: String = "",
    val topShowType: Int = 0,
    val userId: String = "",
    private var isLike: Int = 0,
    var userInfo: UserInfoModel? = null,
    var comment: CommentModel? = null,
    var mParentComment: CommentModel? = null,
    var child: List<CommentModel>? = null,
    var mFriendsCircle: FriendsCircleDetailModel? = null,
) : Serializable, OnIsLiked {

    fun isLike(): Int {
        return isLike
    }

    fun setLike(isLike: Int) {
        this.isLike = isLike
    }

    override fun isOnLiked(): Int = isLike

    /**
     * Reports showType as a decimal string, so a showType of 3 becomes "3".
     */
    override fun onContentType(): String {
        return showType.toString()
    }

    override fun contentInfoId(): String {
        return id
    }

    override fun toString(): String = GsonUtils.toJson(this)

    // Parses createTime as a millisecond timestamp, 0 when missing or not numeric
    fun onCreateTime(): Long {
        // Stays 0 for null, empty, or any text with a non-digit such as "-5" or "12.0", while
        // "1662199615483" gives 1662199615483L.
        var t = 0L
        createTime?.apply {
            if (isNotEmpty() && TextUtils.isDigitsOnly(this))
                t = createTime!!.toLong()
        }
        return t
    }
}
