/*
 * Immutable snapshot of a fan account's counts, ratios and ladder standing.
 */
package com.example.personalcenter.data

/**
 * Every field defaults to zero or an empty string, so an instance can be built from partial data
 * or with no arguments.
 */
data class FansNoInfoBean(
    val nums: Int = 0,
    val qmFans: Int = 0,
    val qmResult: String = "",
    val qmTimes: Int = 0,
    val stars: Int = 0,
    val tagContinuity: String = "",
    val tiantiId: Int = 0,
    val tiantiStars: Int = 0,
    val tiantiUrl: String = "",
    val userId: Int = 0,
    val winning: String = "",
    val ygNums: Int = 0,
    val ygReds: String = "",
    // the fan account's ladder and record, as FansNoFragment reads them from /user-recommend/info
    val maxLadder: Int = 0,
    val ladderid: Int = 0,
    val preNum: Int = 0,
    val hitNum: Int = 0,
    val hitRatio: String = "",
    val evenRed: Int = 0,
    val reduceDays: Int = 0
)
