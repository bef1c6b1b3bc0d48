/*
 * Message entry whose messageType (0 system, 1 like, 2 comment) is both its item type and the
 * choice of source data. Comment messages read from mComment, or from its lastComment when
 * showType is 4. Like messages read from mLike's contentObject. It also supplies the comment panel
 * with ids, a refresh tag and a reply hint.
 */
package com.example.arouter.model

import com.example.arouter.comment_panel.model.CommentPanelEntity
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.model.commone.CommentModel
import com.example.framework.ui.recycler.multi22.JssNewMultiItemEntity
import com.google.gson.annotations.SerializedName

open class SysMessageModel(
    var content: String = "",
    var contentId: String = "",
    var id: Long = 0,
    var isRead: Int = 0, //是否已读
    var messageLogo: String = "",
    var messageType: Int = 0, //0 系统消息 1 点赞 2 评论
    var sendTime: Long = 0,
    var title: String = "",
    @SerializedName("comment")
    var mComment: CommentModel? = null,
    @SerializedName("like")
    var mLike: LikeModel? = null,
    var mRefreshTag: String = "VideoDetailModel"
) : JssNewMultiItemEntity, CommentPanelEntity {

    override fun toString(): String {
        return "SysMessageModel(content='$content', contentId='$contentId', id=$id, isRead=$isRead, messageLogo='$messageLogo', messageType=$messageType, sendTime=$sendTime, title='$title', mComment=$mComment, mLike=$mLike, mRefreshTag='$mRefreshTag', itemType=${getItemType()})"
    }


    //是否已读
    fun isOnRead(): Boolean {
        return isRead == 1
    }

    //获取点赞数量
    fun likeCount(): String {

        // With showType 4 the count comes from the nested lastComment, so if lastComment.likeTotal
        // is 3 the result is "3" whatever the outer comment holds.
        val commentModel = if (mComment?.showType == 4) mComment?.lastComment else mComment
        return when (messageType) {
            Comment -> {
                // A null commentModel yields the string "null" here, not "0".
                commentModel?.likeTotal.toString()
            }
            Like -> {
                mLike?.contentObject?.likeTotal.toString()
            }
            else -> "0"
        }
    }

    //自增1
    fun addLikeCount() {
        // Picks the same model as likeCount, so the incremented value is the one that likeCount
        // later shows.
        val commentModel = if (mComment?.showType == 4) mComment?.lastComment else mComment
        when (messageType) {
            Comment -> {
                commentModel?.apply {
                    likeTotal = likeTotal.inc()
                }
            }
            Like -> {
                mLike?.contentObject?.run {
                    // Treats a missing likeTotal as 0, so the first like sets it to 1.
                    likeTotal = (mLike?.contentObject?.likeTotal ?: 0).inc()
                }
            }
        }
    }

    override fun getItemType(): Int {
        // Returning messageType means the multi-item list tells system, like and comment messages
        // apart by these raw values.
        return messageType
    }

    override fun refreshTag(): String {
        return mRefreshTag
    }

    //评论的ID
    override fun commentId(): String {
        // For showType 4 the reply targets lastComment, and quoteCommentId below returns the outer
        // comment's id as the quoted floor.
        return if (mComment?.showType == 4) {
            mComment?.lastComment?.id.toString()
        } else {
            mComment?.id.toString()
        }
    }

    //评论的类型
    override fun contentType(): String {
        return mComment?.showType.toString()
    }

    // 盖楼ID
    override fun quoteCommentId(): String {
        return if (mComment?.showType == 4) {
            mComment?.id.toString()
        } else {
            ""
        }
    }

    //用户ID
    override fun userId(): String {
        // Returns the string "null" when no user info is present.
        return UserInfoManger.getUserInfo()?.userId.toString()
    }

    //提示语
    override fun contentHit(): String {
        return "回复@${mComment?.userInfo?.userName}:$content"
    }

    companion object {
        const val intentKey = "Data"
        const val msgTag = "mType"

        //0 系统消息 1 点赞 2 评论
        const val Notify = 0
        const val Like = 1
        const val Comment = 2
    }
}
