/*
 * The parsed shape of the user's comment list. A comment's target carries both a nullable news and
 * a nullable video, so readers choose one by objectType and must handle either being null.
 */
package com.example.personalcenter.data

/**
 * 我的评论列表：每条评论及其评论对象（0 新闻，1 视频）
 */
data class MyCommentBean(
    val list: List<Data1>,
) {
    data class Data1(
        val content: String,
        val createTime: String,
        val contentObject: ContentObject,
    )

    data class ContentObject(
        val objectType: Int,
        val news: News?,
        val video: Video?,
    )

    data class News(
        val id: String,
        val title: String,
        val contentImages: List<ContentImage>?,
    )

    data class ContentImage(
        val imagesUrl: String,
    )

    data class Video(
        val id: String,
        val vTitle: String,
        val vFrontCover: String?,
    )
}
