/*
 * Holds a comment page, with the total count defaulting to 0 and the last-page flag to false.
 */
package com.example.arouter.ball_new_detail.comment_list.model

data class ArticleCommentModelFrameModelList(var list: MutableList<ArticleCommentModel>, var total: Int = 0, var isLastPage: Boolean = false) : ArticleCommentModelController
