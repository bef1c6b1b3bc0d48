/*
 * Holds one forecast entry's code, type, previous rank and current rank.
 */
package com.example.arouter.my_lei_tai.model

data class UserEgoWallVo (
    val forecastCode: String,
    val forecastType: Int,
    val lastRank: Int,
    val ranks: Int
)
