/*
 * Holds one page of an expert list: paging flags and counts, plus a list of Data entries. Each
 * entry combines expert info, a sale count, user details and recommendation statistics. Each Data
 * entry implements Concerned, so follow-state code can read its user id and follow status as
 * strings and write a new status back. The write updates followStatus on the nested UserInfo in
 * place, so every holder of that entry sees the change.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert

import com.example.arouter.ext.toIntValue
import com.example.arouter.model.Concerned
import com.example.arouter.model.commone.ExpertInfo

data class MoreExpertBean(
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
    val total: Int,
) {
    companion object {
        const val schemeNine = 4
        const val schemeSingle = 1
        const val schemeTwo = 2
    }

    data class Data(
        val expertInfo: ExpertInfo,
        val saleCount: Int,
        val userInfo: UserInfo,
        val userRecommendStatistics: UserRecommendStatistics,
    ) : Concerned {
        /**
         * Turns the Int followStatus into its decimal string, for example 1 becomes "1", so
         * callers work with string states.
         */
        override fun onStatus(): String {
            return userInfo.followStatus.toString()
        }

        override fun onUserId(): String {
            return userInfo.userId ?: ""
        }

        /**
         * Parses the string with toIntValue and stores it on userInfo. Because Data's equals and
         * hashCode include userInfo, they change after this call.
         */
        override fun onSetStatus(status: String) {
            userInfo.followStatus = status.toIntValue()
        }

        /**
         * followStatus is a var so onSetStatus can update it. isFollow is a separate field that
         * onSetStatus leaves unchanged.
         */
        data class UserInfo(
            val expertId: Int,
            var followStatus: Int,
            val isFollow: Int,
            val isQiumi: Int,
            val isVip: Int,
            val isVipM2: Int,
            val level: Int,
            val sign: String,
            val userFaceUrl: String,
            val userId: String,
            val userName: String,
        )

        data class UserRecommendStatistics(
            val actiontime: Int,
            val bugTotal: Int,
            val competitionIds: String,
            val createTime: Int,
            val id: String,
            val isHot: Int,
            val lastLotteryType: Int,
            val lastLotteryTypeName: String,
            val lastRecommendId: Int,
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
            val userId: Int,
            val winning: String,
        )
    }
}
