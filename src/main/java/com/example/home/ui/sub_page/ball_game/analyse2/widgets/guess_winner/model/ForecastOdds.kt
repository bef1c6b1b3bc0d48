/*
 * Holds a forecast odds string and lottery type name for one MatchForecastLeiTai record.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.model

data class ForecastOdds(
    val forecastOdds: String,
    val lotteryTypeName: String,
    val matchForecastLeiTai: MatchForecastLeiTai
)
