/*
 * Supplies a default no-op setter for a chosen forecast result and the integer outcome codes it
 * takes.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

interface ForecastResponseController {
    fun setOnForecastRes(forecastRes: Int) {}

    companion object{
        const val Win= 3
        const val Draw= 1
        const val Loss = 0

        /**
         * Handicap codes are the plain codes plus ten.
         */
        const val RWin= 13
        const val RDraw= 11
        const val RLoss = 10


        const val BWin= 3
        const val BDraw= 1
        const val BLoss = 0
    }
}
