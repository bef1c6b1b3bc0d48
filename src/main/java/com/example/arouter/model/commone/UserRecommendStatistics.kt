/*
 * Holds a group of statistics values as an immutable data class, so equality, hashing, toString
 * and copy come from its fields.
 */
package com.example.arouter.model.commone

/**
 * Every parameter defaults to zero or an empty string, so an instance can be built with no
 * arguments or only some fields.
 */
data class UserRecommendStatistics(
    val bugTotal: Int = 0,
    val competitionIds: String = "",
    val createTime: Long = 0,
    val id: Int = 0,
    val isHot: Int = 0,
    val lastLotteryType: Int = 0,
    val lastLotteryTypeName: String = "",
    val lastRecommendId: Int = 0,
    val lastRecommendRes: String = "",
    val lastSchemeType: Int = 0,
    val sportType: Int = 0,
    val stars: Int = 0,
    val status: Int = 0,
    val tagAchievement: String = "",
    val tagAchievementMultiple: String = "",
    val tagAchievementSingle: String = "",
    val tagContinuity: String = "",
    val tagWinningNear10: String = "",
    val tagWinningNear2: String = "",
    val tagWinningNear5: String = "",
    val tagWinningNear7: String = "",
    val tiantiId: Int = 0,
    val tiantiStars: Int = 0,
    val tiantiUrl: String = "",
    val userId: Int = 0,
    val winning: String = ""
)
