/*
 * Holds one page of paged results as a tree of Kotlin data classes with no behaviour of its own.
 * The outer class carries page flags and counters beside a list of Data rows. Each Data pairs one
 * ExpertRecommendInfo and one ExpertUserInfo with a list of Item records, and each Item joins a
 * Match to a RecommendMatch and a RecommendRes. Every property is a non-nullable val, so the
 * generated equals, hashCode, toString, copy and component functions cover all fields, and
 * changing a value means building a new instance with copy.
 */
package com.example.personalcenter.data

/**
 * Equality compares all eleven constructor properties, including both lists element by element, so
 * two pages with the same rows but a different pageNum are unequal. No check ties the counters
 * together: total 25 with pageSize 10 would be accepted beside any pages value.
 * navigatePageNumbers is List<Any>, so its elements need a cast before they can be used as
 * numbers.
 */
data class ExpertsPlanShareBean(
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
     * One row of the page. The item list may be empty or hold several entries, and nothing here
     * limits its size or links its entries to expertRecommendInfo.
     */
    data class Data(
        val expertRecommendInfo: ExpertRecommendInfo,
        val expertUserInfo: ExpertUserInfo,
        val item: List<Item>
    ) {
        /**
         * Fields named like yes/no markers, such as isRed, isPreview and isTwoMatch, are typed
         * Int, so callers compare them against specific values themselves. id and specialId are
         * Strings while expertId is an Int, so these identifiers cannot be compared without a
         * conversion.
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
            val sfcNum : String
        )

        /**
         * Groups ExpertInfo and UserInfo as two required non-null properties, so an instance
         * cannot be built with only one of them.
         */
        data class ExpertUserInfo(
            val expertInfo: ExpertInfo,
            val userInfo: UserInfo
        ) {
            /**
             * Apart from id, isHot, sportType and status, every property is a String, so any
             * numeric-looking values stay as text and must be parsed by the caller. userId is a
             * String here while id is an Int.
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
             * followStatus and isFollow are separate Int fields, and nothing here keeps them
             * consistent. userId is a String, the same type as ExpertInfo.userId.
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
         * Bundles a Match with a RecommendMatch and a RecommendRes, and all three are required.
         * The matchId values inside the latter two are not checked against Match.id.
         */
        data class Item(
            val match: Match,
            val recommendMatch: RecommendMatch,
            val recommendRes: RecommendRes
        ) {
            /**
             * basketball and football are both non-null, so an instance needs a value for each
             * regardless of matchSportType. buyTime and matchTimeStamp also appear inside both
             * nested types, and nothing keeps those copies in step.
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
            ) {
                /**
                 * Scores and positions are Strings, while team, competition and venue identifiers
                 * are Int. pointObj is List<Any>, so its elements need a cast. competitioName is
                 * used as spelled, and renaming it changes the named copy parameter that callers
                 * pass.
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
                 * Shares most of its fields with Basketball but has no common supertype, so code
                 * that handles both sports must read each type separately. The pairs
                 * datesBd/numBd, datesJc/numJc and datesSf/numSf are all Strings.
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
             * id and recommendId are Strings while matchId is an Int. RecommendRes uses the same
             * types for its fields of the same names.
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
             * res and realRes are held as two separate Strings, and no comparison between them is
             * made here. isRed stays a raw Int. lotteryType and lotteryTypeName repeat the fields
             * of RecommendMatch, with no check that they agree.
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
                val lotteryTypeName : String
            )
        }
    }
}
