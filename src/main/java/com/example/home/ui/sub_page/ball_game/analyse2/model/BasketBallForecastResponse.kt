package com.example.home.ui.sub_page.ball_game.analyse2.model

data class BasketBallForecastResponse(
    var isVote: Boolean,
    var win: Int,
    var draw: Int,
    var lose: Int,
    var result: Int
) : ForecastResponseController {

    /**
     * Stores the vote just cast, so the guess row shows it as chosen.
     */
    override fun setOnForecastRes(result: Int) {
        this.result = result
    }
}
