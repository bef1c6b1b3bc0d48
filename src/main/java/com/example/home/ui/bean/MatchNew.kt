/*
 * Holds one content item as immutable values: title and text, click, comment, like and share
 * totals, images, paired id-and-name labels for competition, match, star and team, and author
 * info.
 */
package com.example.home.ui.bean

/**
 * As a data class, equality, hashCode and copy cover every constructor property; no type is
 * nullable, so each needs a value.
 */
data class MatchNew(
    val autoCutContent: String,
    val clickTotal: Int,
    val commentTotal: Int,
    val contentImages: List<ContentImageX>,
    val contentObjectId: String,
    val contentType: Int,
    val contentTypeExtend: String,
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
    val userInfo: UserInfoX
)
