package com.example.home.ui.sub_page.ball_game.match_outs.football.model

/**
 * Every stat is a non-null Int with no default, so each must be supplied. Equality compares all
 * fields, so two entries sharing id but differing in any count are unequal.
 */
data class PlayerStatsDetail(
    val assists: Int,
    val blockedShots: Int,
    val clearances: Int,
    val crosses: Int,
    val crossesAccuracy: Int,
    val dispossessed: Int,
    val dribble: Int,
    val dribbleSucc: Int,
    val duels: Int,
    val duelsWon: Int,
    val first: Int,
    val fouls: Int,
    val goals: Int,
    val goodHighClaim: Int,
    val id: Int,
    val interceptions: Int,
    val keyPasses: Int,
    val longBalls: Int,
    val longBallsAccuracy: Int,
    val matchId: Int,
    val minutesPlayed: Int,
    val offsides: Int,
    val passes: Int,
    val passesAccuracy: Int,
    val penalty: Int,
    val playerId: Int,
    val punches: Int,
    val rating: Int,
    val redCards: Int,
    val runsOut: Int,
    val runsOutSucc: Int,
    val saves: Int,
    val shots: Int,
    val shotsOnTarget: Int,
    val tackles: Int,
    val teamId: Int,
    val wasFouled: Int,
    val yellow2redCards: Int,
    val yellowCards: Int
)
