/*
 * Serializable contract for an item a comment panel acts on; implementers supply the ids and text,
 * and may override the picture limit and the reply storage.
 */
package com.example.arouter.comment_panel.model

import java.io.Serializable

interface CommentPanelEntity : Serializable {
    //评论的ID
    fun commentId(): String

    //评论类型
    fun contentType(): String

    //引用评论id
    fun quoteCommentId(): String

    //用户id
    fun userId(): String

    //评论辅助信息，用以刷新时做区分
    fun refreshTag(): String

    //评论的内容或摘要
    fun contentHit(): String

    //最多可添加的图片数，默认3张图片
    fun pictureCount(): Int {
        return 3
    }

    //暂存评论回复用的内容，默认不处理
    fun setCommentRespond(mRespond: CommentRespond?) {
    }

    /**
     * Fixed key strings for passing the entity and its in-progress reply.
     */
    companion object {
        //评论正在回复的参数key
        const val Param = "CommentPanelEntityParam"

        //评论正在回复的内容
        const val Responding = "CommentPanelResponding"
    }
}
