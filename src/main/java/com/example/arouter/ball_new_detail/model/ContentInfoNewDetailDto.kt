/*
 * Holds one content item's text, labels, images, author info and counters as a mutable value
 * object, with no behaviour beyond what a Kotlin data class generates. Every property is a var
 * with a default, so an instance can be created empty and filled in any order.
 */
package com.example.arouter.ball_new_detail.model

import com.example.arouter.globle_data.UserInfoModel
import com.example.arouter.model.commone.news.ContentDetails
import com.example.arouter.model.commone.news.ContentImage

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor on the JVM.
 * Lists and nested objects default to null, so readers must null-check them. The generated equals
 * and hashCode cover every property, so changing one changes the hash of an instance already
 * stored in a hash-based collection.
 */
data class ContentInfoNewDetailDto(
    var id: String = "",
    var title: String = "",
    var contentType: Int = 0,
    var contentTypeExtend: String = "",
    var contentObjectId: Int = 0,
    var userId: String = "",
    var topic: String = "",
    var createTime: String = "",
    var status: Int = 0,
    var isTop: Int = 0,
    var isHot: Int = 0,
    var autoCutContent: String = "",
    var times: Int = 0,
    var labelStar: Int = 0,
    var labelMatch: Int = 0,
    var labelTeam: Int = 0,
    var labelCompetition: Int = 0,
    var sportType: Int = 0,
    var orderId: String = "",
    var matchDynamicTimeTag: Int = 0,
    var matchDynamicTimeTagText: String = "",
    var extensionUrl: String = "",
    var mockLikeTotal: Int = 0,
    var mockShareTotal: Int = 0,
    var mockReadTotal: Int = 0,
    var updateTime: Int = 0,
    var topics: List<String>? = null,
    var topicsV2: List<String>? = null,
    var labelsV2: List<LabelsV2>? = null,
    var contentImages: List<ContentImage>? = null,
    var likeTotal: Int = 0,
    var commentTotal: Int = 0,
    var clickTotal: Int = 0,
    var shareTotal: Int = 0,
    var userInfo: UserInfoModel? = null,
    var labelStarName: String = "",
    var labelMatchName: String = "",
    var labelTeamName: String = "",
    var labelCompetitionName: String = "",
    var fristImage: String = "",
    var contentDetails: ContentDetails? = null,
    var contentDetailsText: String = "",
    var likesCount: Int = 0,
    var clickCount: Int = 0,
    var isLike: Int = 0
)
