/*
 * Models a paged result as nested data classes with no logic of their own. The outer type holds a
 * few integer flags and one page object. The page holds paging counters and a list of entries, and
 * each entry bundles expert info, user info and recommendation statistics. Equality, hashing and
 * copy come from the data-class declarations and cover every constructor field, nested objects
 * included.
 */
package com.example.personalcenter.data

/**
 * Every property is non-null, so an instance cannot be built without a page object.
 */
data class FanSquareFootBean(
    val isLogin: Int,
    val leftClicks: Int,
    val qiumilist: Qiumilist,
    val userLevel: Int
) {
    /**
     * Nothing here checks that pageNum, pageSize, pages, total and the size of list agree.
     * navigatePageNumbers is typed List<Any>, so its elements need a cast before use.
     */
    data class Qiumilist(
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
        /**
         * Each of the three records carries its own userId, and nothing here keeps those values
         * equal.
         */
        data class Data(
            val expertInfo: ExpertInfo,
            val userInfo: UserInfo,
            val userRecommendStatistics: UserRecommendStatistics
        ) {
            /**
             * createTime is an Int here but a String in UserRecommendStatistics, so comparing the
             * two needs a conversion first.
             */
            data class ExpertInfo(
                val bugTotal: Int,
                val competitionIds: String,
                val competitionIdsV2: String,
                val createTime: Int,
                val id: String,
                val isHot: Int,
                val rateReturn: Int,
                val resume: String,
                val sportType: Int,
                val status: Int,
                val tagAchievement: String,
                val tagAchievement10: String,
                val tagAchievementMultiple: String,
                val tagAchievementSingle: String,
                val tagContinuity: String,
                val tagWinningMultiple10: String,
                val tagWinningMultiple2: String,
                val tagWinningMultiple5: String,
                val tagWinningMultiple7: String,
                val tagWinningSingle10: String,
                val tagWinningSingle2: String,
                val tagWinningSingle5: String,
                val tagWinningSingle7: String,
                val userId: String,
                val winningSingle: String
            )

            /**
             * followStatus is the only var in the file, and isFollow does not change with it.
             * Because followStatus is a constructor property, changing it also changes equals and
             * hashCode, which breaks lookups if the object is already a key in a hashed set or
             * map.
             */
            data class UserInfo(
                val expertId: Int,
                var followStatus: Int,
                val isFollow: Int,
                val isVip: Int,
                val isVipM2: Int,
                val level: Int,
                val sign: String,
                val userFaceUrl: String,
                val userId: String,
                val userName: String
            )

            data class UserRecommendStatistics(
                val bugTotal: Int,
                val competitionIds: String,
                val createTime: String,
                val id: String,
                val isHot: Int,
                val lastLotteryType: Int,
                val lastLotteryTypeName: String,
                val lastRecommendId: String,
                val lastRecommendRes: Int,
                val lastSchemeType: Int,
                val sportType: Int,
                val stars: Int,
                val status: Int,
                val tagAchievement: String,
                val tagAchievementMultiple: String,
                val tagAchievementSingle: String,
                val tagContinuity: String,
                val tagWinningNear10: String,
                val tagWinningNear2: String,
                val tagWinningNear5: String,
                val tagWinningNear7: String,
                val tiantiId: Int,
                val tiantiStars: Int,
                val tiantiUrl: String,
                val userId: String,
                val winning: String
            )
        }
    }
}
