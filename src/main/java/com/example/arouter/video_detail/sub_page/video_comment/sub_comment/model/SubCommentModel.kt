package com.example.arouter.video_detail.sub_page.video_comment.sub_comment.model

import com.example.arouter.model.commone.CommentModel

/**
 * One reply of a comment, as getChildComment lists them: a comment with its user, text, images,
 * likes, time and own replies.
 */
class SubCommentModel : CommentModel()
