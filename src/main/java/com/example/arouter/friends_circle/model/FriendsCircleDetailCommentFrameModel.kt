/*
 * Wraps the comment list holder in one commentList field.
 */
package com.example.arouter.friends_circle.model

data class FriendsCircleDetailCommentFrameModel(
    val commentList: FriendsCircleDetailCommentFrameModelList
)
