/*
 * Holds one player's injury entry with reason, type, timing and missed matches.
 */
package com.example.home.ui.bean

data class AwayInjury(
    val competitionId: Int,
    val endTime: Int,
    val missedMatches: Int,
    val player: Player,
    val playerId: Int,
    val reason: String,
    val startTime: Int,
    val type: Int
)
