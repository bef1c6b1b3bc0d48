/*
 * Carries a list entry's title, an optional ForecastResponseController and a showType, which
 * default to empty, null and 0.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.guess_winner.model

import com.example.home.ui.sub_page.ball_game.analyse2.model.ForecastResponseController

class ListGuessModel(
    val title: String="",
    val modelController: ForecastResponseController?=null,
    val showType: Int=0
) {
    /**
     * Named showType values: normal equals the constructor default of 0.
     */
    companion object{
        const val normal=0
        const val Left=1
    }
}
