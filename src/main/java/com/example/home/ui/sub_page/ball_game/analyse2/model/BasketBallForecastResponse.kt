package com.example.home.ui.sub_page.ball_game.analyse2.model

data class BasketBallForecastResponse(
    var isVote: Boolean,
    var win: Int,
    var draw: Int,
    var lose: Int,
    var result: Int
) : ForecastResponseController {

    /**
     * The result parameter shadows the result property, so only the interface default runs here.
     */
    override fun setOnForecastRes(result: Int) {
        super.setOnForecastRes(result)
    }
}
