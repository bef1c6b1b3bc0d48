/*
 * Holds one season's football statistics as integer counters that default to zero, plus optional
 * team and player references; only team and player are var, so they alone can be reassigned after
 * construction.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

/**
 * As a data class, equality, hashCode, toString and copy cover every constructor field; changing
 * any counter needs copy().
 */
data class FootballMatchSeasonStats(
    var team: MatchFootballSeasonStatsTeam? = null,
    var player: MatchFootballSeasonStatsPlayer? = null,
    val assists: Int = 0,
    val ballPossession: Int = 0,
    val blockedShots: Int = 0,
    val clearances: Int = 0,
    val cornerKicks: Int = 0,
    val crosses: Int = 0,
    val crossesAccuracy: Int = 0,
    val dribble: Int = 0,
    val dribbleSucc: Int = 0,
    val duels: Int = 0,
    val duelsWon: Int = 0,
    val fouls: Int = 0,
    val goals: Int = 0,
    val goalsAgainst: Int = 0,
    val interceptions: Int = 0,
    val keyPasses: Int = 0,
    val longBalls: Int = 0,
    val longBallsAccuracy: Int = 0,
    val matches: Int = 0,
    val offsides: Int = 0,
    val passes: Int = 0,
    val passesAccuracy: Int = 0,
    val penalty: Int = 0,
    val redCards: Int = 0,
    val shots: Int = 0,
    val shotsOnTarget: Int = 0,
    val tackles: Int = 0,
    val wasFouled: Int = 0,
    val yellow2redCards: Int = 0,
    val yellowCards: Int = 0,
)
