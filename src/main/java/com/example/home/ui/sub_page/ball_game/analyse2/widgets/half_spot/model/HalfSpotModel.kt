/*
 * Holds mutable first- and second-half values and progress figures for home and way sides; only
 * the half values get formatted text.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.half_spot.model

data class HalfSpotModel(
    var homeFirstHalf: Float = 0.0f,
    var wayFirstHalf: Float = 0.0f,
    var homeFirsProgress: Float = 0.0f,
    var wayFirstProgress: Float = 0.0f,
    var homeSecondHalf: Float = 0.0f,
    var waySecondHalf: Float = 0.0f,
    var homeSecondProgress: Float = 0.0f,
    var waySecondProgress: Float = 0.0f,
    var title: String = "",
) {

    /**
     * Rounds to one decimal in the default locale, so 2.46f gives "2.5".
     */
    fun homeFirstHalfStr() = "%.1f".format(homeFirstHalf)
    fun wayFirstHalfStr() = "%.1f".format(wayFirstHalf)
    fun homeSecondHalfStr() = "%.1f".format(homeSecondHalf)
    fun waySecondHalfStr() = "%.1f".format(waySecondHalf)
}
