/*
 * Holds one match's teams, scores, positions, timing, result counts and status, and reports
 * whether an arena forecast exists.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.model

/**
 * Scores, positions and times are strings and need parsing before any arithmetic, while counts and
 * ids are already Int.
 */
data class MatchForecastLeiTai(
    val awayPosition: String,
    val letCount: Int,
    val awayScores: String,
    val awayTeamName: String,
    val awayTeamUrl: String,
    val buyTime: String,
    val competitionName: String,
    val forecastRes: Int,
    val hasArenaForecast: Int,
    val homePosition: String,
    val homeScores: String,
    val homeTeamName: String,
    val homeTeamUrl: String,
    val lossCounts: Int,
    val lossrCounts: Int,
    val matchId: Int,
    val matchTime: String,
    val numJc: String,
    val otherMatchId: Int,
    val showChooseItem: Int,
    val statusId: Int,
    val tieCounts: Int,
    val tierCounts: Int,
    val winCounts: Int,
    val winrCounts: Int
) {
    /**
     * Only a hasArenaForecast of exactly 1 gives true, so 0, 2 or any other value gives false.
     */
    fun haveLei(): Boolean {
        return hasArenaForecast==1
    }
}
