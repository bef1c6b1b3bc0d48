package com.example.personalcenter.data

/**
 * Holds no state of its own and only groups the nested types, which are referenced as
 * MyFootprintBean.Aidata and MyFootprintBean.Banner.
 */
class MyFootprintBean {

    /**
     * Every property is non-null and has no default, so each must be supplied when constructing
     * one.
     */
    data class Aidata(
        val awayLogo: String,
        val awayNameZh: String,
        val awayScores: String,
        val awayShortNameZh: String,
        val awayTeamId: String,
        val competitionId: String,
        val homeLogo: String,
        val homeNameZh: String,
        val homeScores: String,
        val homeShortNameZh: String,
        val homeTeamId: String,
        val id: String,
        val isAiGoals: Int,
        val isAiHalfRes: Int,
        val isAiRes: Int,
        val isAiScore: Int,
        val isCounts: Int,
        val level: Int,
        val matchTime: String,
        val matchTimeLong: String,
        val matchingBcount: Int,
        val numBd: String,
        val numJc: String,
        val numSf: String,
        val otherMatchId: Int,
        val primaryColor: String,
        val res: String,
        val score: String,
        val shortNameZh: String,
        val type: Int,
        val value: String,
        val matchStatusCode: Int,
        val homeRanking: String,
        val awayRanking: String,
        val userCounts: Int
    )

    /**
     * As a data class, equality and hashCode compare all ten fields, not only id.
     */
    data class Banner(
        val channel: Int,
        val createTime: String,
        val createUser: Int,
        val id: String,
        val imageUrl: String,
        val indexs: Int,
        val objectId: String,
        val objectType: Int,
        val status: Int,
        val title: String
    )

}
