/*
 * Immutable data holder for one content item: counters, images, label ids each paired with a
 * display name, and the author's UserInfo. Being a data class, it gets value-based equals,
 * hashCode, copy and component functions.
 */
package com.example.home.ui.bean

/**
 * Every property is non-null and has no default value, so callers must supply each one at
 * construction. The topics property is an untyped List<Any>.
 */
data class DynamicNew(
    val autoCutContent: String,
    val clickTotal: Int,
    val commentTotal: Int,
    val contentImages: List<ContentImage>,
    val contentObjectId: String,
    val contentType: Int,
    val contentTypeExtend:String,

    val createTime: String,
    val fristImage: String,
    val id: String,
    val isHot: Int,
    val isTop: Int,


    val labelCompetition: Int,
    val labelCompetitionName: String,
    val labelMatch: Int,
    val labelMatchName: String,
    val labelStar: Int,
    val labelStarName: String,
    val labelTeam: Int,
    val labelTeamName: String,
    val likeTotal: Int,
    val matchDynamicTimeTag: Int,
    val orderId: Int,
    val shareTotal: Int,
    val sportType: Int,
    val status: Int,
    val times: Int,
    val title: String,
    val topic: String,
    val topics: List<Any>,
    val userId: String,
    val userInfo: UserInfo
)
