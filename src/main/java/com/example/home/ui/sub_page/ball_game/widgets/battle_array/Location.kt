package com.example.home.ui.sub_page.ball_game.widgets.battle_array

/**
 * Where a player stands on the pitch, in the line-up feed's grid (0..onXAllSize across,
 * 0..onYAllSize from the own goal line to the centre line). ZLineView scales it to its own size.
 */
class Location(private val x: Float, private val y: Float) {
    fun onX(): Float = x

    fun onY(): Float = y

    companion object {
        fun onXAllSize(): Float = 100f

        fun onYAllSize(): Float = 100f
    }
}
