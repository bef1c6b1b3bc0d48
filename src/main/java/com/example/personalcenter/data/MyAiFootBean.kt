/*
 * Holds one immutable record of home and away side details, scores, match time and integer flags,
 * with value-based equals, hashCode, copy and toString generated by the data class.
 */
package com.example.personalcenter.data

/**
 * Every field is a required non-null constructor parameter with no default, so a caller or
 * deserializer must supply each one; scores and rankings are stored as strings.
 */
data class MyAiFootBean(
    val awayLogo: String,
    val awayNameZh: String,
    val awayRanking: String,
    val awayScores: String,
    val awayShortNameZh: String,
    val awayTeamId: String,
    val competitionId: String,
    val homeLogo: String,
    val homeNameZh: String,
    val homeRanking: String,
    val homeScores: String,
    val homeShortNameZh: String,
    val homeTeamId: String,
    val id: String,
    val isAiGoals: Int,
    val isAiHalfRes: Int,
    val isAiRes: Int,
    val isAiScore: Int,
    val isCounts: Int,
    val matchStatusCode: Int,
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
    val userCounts: Int
)
