package com.example.personalcenter.data

data class MyFootprintBean(
    val list: List<Data1>
) {
    /**
     * Declares no properties, so entries of Child.child carry no fields of their own.
     */
    class ChildX

    /**
     * followStatus is the only var, so it can change after construction. As a constructor property
     * it feeds equals and hashCode, so changing it breaks lookup while the object is a hash set
     * element or map key.
     */
    data class Video(
        val createTime: String,
        val id: String,
        val status: Int,
        val userId: String,
        val vFrontCover: String,
        val vNo: String,
        val vProfile: String,
        val vShowType: Int,
        val vSize: Int,
        val vTimes: String,
        val vTitle: String,
        val vTxyfileid: String,
        val vTxyurl: String,
        val vType: Int,
        val vUrl: String,
        val userFaceUrl: String,
        val userName: String,
        var followStatus: Int // 关注状态
    )

    data class Child(
        val child: List<ChildX>,
        val commentTotal: Int,
        val content: String,
        val contentImages: List<ContentImage>,
        val createTime: String,
        val id: String,
        val likeTotal: Int,
        val replyCommentContent: String,
        val replyCommentId: String,
        val replyCommentImages: List<ReplyCommentImage>,
        val replyCommentUserId: String,
        val replyCommentUserInfo: ReplyCommentUserInfo,
        val showId: String,
        val showType: Int,
        val showUserId: String,
        val status: Int,
        val topShowId: String,
        val topShowType: Int,
        val userId: String,
        val userInfo: UserInfo
    )
}
