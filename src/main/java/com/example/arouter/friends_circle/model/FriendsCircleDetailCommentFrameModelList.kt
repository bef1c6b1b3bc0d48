/*
 * Holds the detail comment models carried by the frame model.
 */
package com.example.arouter.friends_circle.model

data class FriendsCircleDetailCommentFrameModelList(
    val list: List<FriendsCircleDetailCommentModel>
)
