/*
 * Holds one rank entry with its star counts; only isCur is reassignable.
 */
package com.example.personalcenter.data

data class FansNoLevelBeansItem(
    val id: Int,
    val rank: String,
    val stars: Int,
    val upgradeStars: Int,
    var isCur: Int
)
