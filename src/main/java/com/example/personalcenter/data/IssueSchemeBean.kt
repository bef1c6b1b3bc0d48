/*
 * Holds one page of expert recommendation records as immutable data classes with no behaviour of
 * their own. The outer class carries paging counters and a list of entries. Each entry joins a
 * recommendation's sale and result fields, the expert and user profile behind it, and the matches
 * it covers. Each match is paired with a recommendation-match record and a result record. Every
 * property is non-null and has no default, so building any level needs every field.
 */
package com.example.personalcenter.data

/**
 * The paging flags and counters are stored exactly as supplied; nothing here derives isLastPage or
 * isNextPage from pageNum and pages, so they can disagree. For example, pageNum 3 with pages 3 and
 * isLastPage false is accepted. navigatePageNumbers is List<Any>, so its elements must be cast
 * before they are used as numbers. Data class equality compares every field, including the whole
 * nested list.
 */
data class IssueSchemeBean(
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
     * One entry of the page. item may be empty, and nothing here ties its size to any count held
     * in expertRecommendInfo, so callers must not assume at least one match.
     */
    data class Data(
        val expertRecommendInfo: ExpertRecommendInfo,
        val expertUserInfo: ExpertUserInfo,
        val item: List<Item>
    ) {
        /**
         * Flag-like fields such as isPreview, isRed and enableRefund are Int rather than Boolean,
         * so callers compare numbers and the allowed values are not defined here. id and specialId
         * are Strings while expertId is Int, and createTime is kept as unparsed text.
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
            val status: Int
        )

        /**
         * Groups the expert profile with the user account; expertInfo.userId and userInfo.userId
         * are separate Strings and nothing enforces that they match.
         */
        data class ExpertUserInfo(
            val expertInfo: ExpertInfo,
            val userInfo: UserInfo
        ) {
            /**
             * The achievement tags and winning figures are all Strings, so any numeric use needs
             * parsing, and that can fail on non-numeric text. Only id, isHot, sportType and status
             * are typed as Int.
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
                val tagWinningMultiple10: String,
                val tagWinningMultiple5: String,
                val tagWinningSingle10: String,
                val tagWinningSingle5: String,
                val userId: String,
                val winningMultiple: String,
                val winningSingle: String
            )

            /**
             * followStatus and isFollow are stored independently as Ints; changing one with copy
             * does not update the other.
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
         * Links one match to its recommendation records; recommendMatch.matchId and
         * recommendRes.matchId are plain Ints, and no check ties them to match.id.
         */
        data class Item(
            val match: Match,
            val recommendMatch: RecommendMatch,
            val recommendRes: RecommendRes
        ) {
            /**
             * Both basketball and football are required here even though only one sport's block
             * may be relevant. Here matchTimeStamp is a String, while the nested types declare it
             * as Long (milliseconds).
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
                 * pointObj is List<Any>, so its elements need a cast before use.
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
                    val matchTimeStamp: Long,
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
                 * Shares many fields with Basketball but adds the dates, num, firstTime, sedTime
                 * and note fields and lacks pointObj and periodCount. The two types have no common
                 * supertype, so code reading a team name or score from either must branch on which
                 * block it uses.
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
                    val matchTimeStamp: Long,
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
             * recommendId is a String like ExpertRecommendInfo.id, but the link between them is
             * only by value and is not enforced.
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
             * res and realRes are both free text kept side by side, so any comparison between them
             * is left to callers. lotteryTypeName is declared last here but third in
             * RecommendMatch, so positional constructor calls for the two types differ; named
             * arguments avoid mixing them up.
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
