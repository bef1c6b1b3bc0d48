/*
 * Wraps one page of article comments under a commentList field.
 */
package com.example.arouter.ball_new_detail.comment_list.model

data class ArticleCommentModelFrameModel(val commentList: ArticleCommentModelFrameModelList)
