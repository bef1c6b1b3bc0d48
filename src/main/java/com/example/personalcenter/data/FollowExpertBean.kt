/*
 * Holds one page of followed experts: paging counts and flags wrap a list of entries, each pairing
 * an expert's profile and tag strings with that user's account details and follow state. These are
 * data classes only, with no logic.
 */
package com.example.personalcenter.data

/**
 * No code ties the paging fields together, so nothing checks pageNum against pages or list size
 * against pageSize.
 */
data class FollowExpertBean(
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val isNextPage: Boolean,
    val isPreviousPage: Boolean,
    val list: List<Data>,
    val navigatePageNumbers: List<Any>,
    val navigatePages: Int,
    val pageNum: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
) {
    data class Data(
        val expertInfo: ExpertInfo,
        val userInfo: UserInfo
    ) {
        data class ExpertInfo(
            val competitionIds: String,
            val id: Int,
            val isHot: Int,
            val resume: String,
            val sportType: Int,
            val status: Int,
            val tagAchievement: String,
            val tagAchievement10: String,
            val tagAchievementMultiple: String,
            val tagAchievementSingle: String,
            val tagContinuity: String,
            val tagContinuityHistory: String,
            val tagWinningMultiple10: String,
            val tagWinningMultiple2: String,
            val tagWinningMultiple5: String,
            val tagWinningMultiple7: String,
            val tagWinningSingle10: String,
            val tagWinningSingle2: String,
            val tagWinningSingle5: String,
            val tagWinningSingle7: String,
            val userId: String,
            val winningSingle: String,
            val recentlyHitSingle: String
        )

        /**
         * followStatus is the only var, so it can change in place; since data-class equality and
         * hashCode include it, changing it also changes equality of this UserInfo and its
         * enclosing Data. No code links it to isFollow.
         */
        data class UserInfo(
            var followStatus: Int,
            val isFollow: Int,
            val level: Int,
            val sign: String,
            val userFaceUrl: String,
            val userId: String,
            val userName: String
        )
    }
}
