package com.example.personalcenter.data

data class MyFootprintBean(
    val list: List<Data1>
) {
    /**
     * Plain class with no properties, so instances compare by identity. A MatchX holding one
     * equals another MatchX only when both share the same Data instance.
     */
    class Data

    data class Comment(
        val child: List<Child>,
        val commentTotal: Int,
        val content: String,
        val contentImages: List<ContentImageX>,
        val createTime: String,
        val id: String,
        val likeTotal: Int,
        val replyCommentContent: String,
        val replyCommentId: String,
        val replyCommentImages: List<ReplyCommentImageX>,
        val replyCommentUserId: String,
        val replyCommentUserInfo: ReplyCommentUserInfoX,
        val showId: String,
        val showType: Int,
        val showUserId: String,
        val status: Int,
        val topShowId: String,
        val topShowType: Int,
        val userId: String,
        val userInfo: UserInfoX
    )

    data class MatchX(
        val contentType: Int,
        val createTime: String,
        val data: Data,
        val dataGroup: List<Any>,
        val detail: String,
        val id: String,
        val isTop: Int,
        val orderId: String,
        val title: String
    )
}
