/*
 * Holds a match list along with the current, last and next season ids.
 */
package com.example.home.ui.bean

data class AppointMatchListBean(
    val currentSeasonId: Int,
    val lastSeasonId: Int,
    val matchList: MatchList,
    val nextSeasonId: Int
)
