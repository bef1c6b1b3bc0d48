/*
 * Declares an empty marker type that the comment page list implements.
 */
package com.example.arouter.ball_new_detail.comment_list.model

interface ArticleCommentModelController {

}
