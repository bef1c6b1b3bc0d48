package com.example.arouter.ball_new_detail.comment_list.model

/**
 * A failed load of a comment page: the message the request ended with.
 */
data class ArticleCommentModelError(val msg: String) : ArticleCommentModelController
