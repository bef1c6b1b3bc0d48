package com.example.personalcenter.data

/**
 * Every property has a non-null type, so callers read code, data, msg and totalPage without null
 * checks.
 */
class MyFootprintBean(

    val code: Int,
    val data: Data,
    val msg: String,
    val totalPage: Int

) {
    class Data

    data class UserInfo(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    data class ReplyCommentUserInfo(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    /**
     * As a data class, two images with equal height, URL and width compare equal and collapse into
     * one entry in sets or map keys.
     */
    data class ReplyCommentImage(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    data class ContentImage(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )
    class ChildX

    /**
     * Same fields as UserInfo but a separate type, so neither can be passed where the other is
     * expected.
     */
    data class UserInfoX(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    data class ReplyCommentUserInfoX(
        val isFollow: Int,
        val sign: String,
        val userFaceUrl: String,
        val userId: String,
        val userName: String
    )

    data class ReplyCommentImageX(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

    data class ContentImageX(
        val height: Int,
        val imagesUrl: String,
        val width: Int
    )

}
