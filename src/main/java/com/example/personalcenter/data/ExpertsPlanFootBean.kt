/*
 * Holds one page of expert plan data as immutable nested Kotlin data classes with no logic of
 * their own. The outer class carries paging flags and counts beside a list of Data entries. Each
 * entry pairs an ExpertRecommendInfo and an ExpertUserInfo with a list of Item values, and each
 * Item joins a Match to a RecommendMatch and a RecommendRes. Every class is nested rather than
 * inner, so an instance holds no reference to an enclosing object and can be built on its own. All
 * properties are read-only and non-nullable, so changing a value means calling copy.
 */
package com.example.personalcenter.data

/**
 *
 *专家计划数据
 *
 * */
data class ExpertsPlanFootBean(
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
){
    /**
     * One plan entry in the page list. Equality, hashCode and toString are generated over all
     * three properties, so two separate objects with equal recommendation, expert and item values
     * compare equal. Item order counts in that comparison because List equality is ordered, so [a,
     * b] and [b, a] differ.
     */
    data class Data(
        val expertRecommendInfo: ExpertRecommendInfo,
        val expertUserInfo: ExpertUserInfo,
        val item: List<Item>
    ){
        /**
         * Recommendation record for one entry. Flags such as isRed, isPreview and enableRefund are
         * typed Int rather than Boolean, so readers must compare them against numbers, and this
         * class does not fix which values are allowed. Ids are mixed: id and specialId are String
         * while expertId is Int.
         */
        data class ExpertRecommendInfo(
            val bugTotal: Int,
            val createTime: String,
            val enableRefund: Int,
            val expertId: Int,
            val expertWinning: Int,
            val id: String,
            val isPreview: Int,
            val isRed: Int,
            val isTwoMatch: Int,
            val rateReturn: Int,
            val recommendDetails: String,
            val recommendTitle: String,
            val salePriceM: Int,
            val salePriceM2: Int,
            val salePriceUser: Int,
            val saleType: Int,
            val schemeType: Int,
            val specialId: String,
            val sportType: Int,
            val status: Int,
            val sfcNum: String
        )

        /**
         * Groups the expert profile with the account data of the same person. Each half holds its
         * own String userId, and nothing here checks that the two match.
         */
        data class ExpertUserInfo(
            val expertInfo: ExpertInfo,
            val userInfo: UserInfo
        ){
            /**
             * Expert profile text. Apart from id, isHot, sportType and status, every property is a
             * String, including the winning and recently-hit values, so any numeric use needs
             * parsing by the caller.
             */
            data class ExpertInfo(
                val competitionIds: String,
                val id: Int,
                val isHot: Int,
                val recentAchievement: String,
                val resume: String,
                val sportType: Int,
                val status: Int,
                val tagAchievement: String,
                val tagAchievementMultiple: String,
                val tagAchievementSingle: String,
                val tagContinuity: String,
                val tagContinuityTwo: String,
                val tagContinuityMultiple: String,
                val tagContinuityNine: String,
                val tagWinningMultiple10: String,
                val tagWinningMultiple5: String,
                val tagWinningSingle10: String,
                val tagWinningSingle5: String,
                val userId: String,
                val winningMultiple: String,
                val winningSingle: String,
                val winningTwo: String,
                val winningNine: String,
                val tagContinuityHistory: String,
                val tagContinuityTwoHistory: String,
                val tagContinuityNineHistory: String,
                val recentlyHitSingle: String,
                val recentlyHitTwo: String,
                val recentlyHitMultiple: String,
                val recentlyHitNine: String
            )

            /**
             * Account view of the expert. followStatus and isFollow are separate Int properties,
             * and this class does not keep them in step.
             */
            data class UserInfo(
                val followStatus: Int,
                val isFollow: Int,
                val level: Int,
                val sign: String,
                val userFaceUrl: String,
                val userId: String,
                val userName: String
            )
        }

        /**
         * One match within a plan entry: the match itself, the link that ties it to the
         * recommendation, and the recorded result of that recommendation.
         */
        data class Item(
            val match: Match,
            val recommendMatch: RecommendMatch,
            val recommendRes: RecommendRes
        ){
            /**
             * Holds both a Basketball and a Football block as non-nullable properties next to
             * matchSportType. Which block applies is left to the code that reads this class.
             * buyTime and matchTimeStamp appear here and again inside each block.
             */
            data class Match(
                val basketball: Basketball,
                val buyTime: String,
                val football: Football,
                val haveAi: Int,
                val haveFollow: Int,
                val haveIntelligence: Int,
                val haveLineup: Int,
                val haveLive: Int,
                val haveMlive: Int,
                val id: Int,
                val locationStatus: Int,
                val matchSportType: Int,
                val matchStatus: Int,
                val matchTimeStamp: String
            ){
                /**
                 * Basketball match details. Scores and points are Strings while team, competition
                 * and venue ids are Int. pointObj is a List<Any>, so its elements carry no static
                 * type and must be cast when read.
                 */
                data class Basketball(
                    val awayLogo: String,
                    val awayName: String,
                    val awayPoint: String,
                    val awayPosition: String,
                    val awayScores: String,
                    val awayTeamId: Int,
                    val bigE: String,
                    val buyTime: String,
                    val competitioName: String,
                    val competitionId: Int,
                    val coverage: String,
                    val difference: String,
                    val homeLogo: String,
                    val homeName: String,
                    val homePoint: String,
                    val homePosition: String,
                    val homeScores: String,
                    val homeTeamId: Int,
                    val hotType: Int,
                    val id: Int,
                    val kind: Int,
                    val lotteryDates: String,
                    val lotteryNumber: String,
                    val lotteryStatus: String,
                    val matchTime: Int,
                    val matchTimeStamp: String,
                    val matchTimeStr: String,
                    val otherMatchId: Int,
                    val overTimeScores: String,
                    val periodCount: Int,
                    val pointObj: List<Any>,
                    val position: String,
                    val primaryColor: String,
                    val realScore: String,
                    val resultScores: String,
                    val round: String,
                    val smallE: String,
                    val statusId: Int,
                    val totalGoalE: String,
                    val venueId: Int,
                    val venueName: String
                )

                /**
                 * Football match details. It shares most property names with Basketball but adds
                 * the datesBd, datesJc, datesSf, numBd, numJc, numSf, firstTime, sedTime and note
                 * strings. The two classes have no common supertype, so code that handles both
                 * needs a separate branch for each.
                 */
                data class Football(
                    val awayLogo: String,
                    val awayName: String,
                    val awayPoint: String,
                    val awayPosition: String,
                    val awayScores: String,
                    val awayTeamId: Int,
                    val bigE: String,
                    val buyTime: String,
                    val competitioName: String,
                    val competitionId: Int,
                    val coverage: String,
                    val datesBd: String,
                    val datesJc: String,
                    val datesSf: String,
                    val difference: String,
                    val firstTime: String,
                    val homeLogo: String,
                    val homeName: String,
                    val homePoint: String,
                    val homePosition: String,
                    val homeScores: String,
                    val homeTeamId: Int,
                    val id: Int,
                    val matchSportType: Int,
                    val matchTime: Int,
                    val matchTimeStamp: String,
                    val matchTimeStr: String,
                    val note: String,
                    val numBd: String,
                    val numJc: String,
                    val numSf: String,
                    val otherMatchId: Int,
                    val primaryColor: String,
                    val realScore: String,
                    val resultScores: String,
                    val round: String,
                    val sedTime: String,
                    val smallE: String,
                    val statusId: Int,
                    val totalGoalE: String,
                    val venueId: Int,
                    val venueName: String
                )
            }

            /**
             * Links a recommendation to a match. recommendId is a String and matchId an Int, the
             * same types RecommendRes uses, so the two records can be matched on these fields
             * without conversion.
             */
            data class RecommendMatch(
                val id: String,
                val lotteryType: Int,
                val lotteryTypeName: String,
                val matchId: Int,
                val recommendId: String,
                val recommendType: Int,
                val sportType: Int
            )

            /**
             * Result record of a recommendation for one match, carrying both matchId and
             * otherMatchId as Int. realRes and res are both Strings, and this class does not
             * compare them.
             */
            data class RecommendRes(
                val id: String,
                val isRed: Int,
                val lotteryType: Int,
                val matchId: Int,
                val otherMatchId: Int,
                val rateReturn: Int,
                val realRes: String,
                val recommendId: String,
                val recommendType: Int,
                val res: String,
                val sportType: Int,
                val lotteryTypeName: String
            )
        }
    }
}
