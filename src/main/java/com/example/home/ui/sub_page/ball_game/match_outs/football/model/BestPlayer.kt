/*
 * Immutable record for one best player, holding display strings, numeric fields and optional
 * nested player info and statistics.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

/**
 * The player and playerStatsDetail fields may be null, so readers must null-check them.
 */
data class BestPlayer(
    val nationalLogo: String,
    val name: String,
    val x: Int,
    val rating: String,
    val logo: String,
    val y: Int,
    val id: Long,
    val teamId: Long,
    val position: String,
    val shirtNumber: Int,
    val first: Int,
    val player: PlayerInfo?,
    val playerStatsDetail: PlayerStatsDetail?
)
