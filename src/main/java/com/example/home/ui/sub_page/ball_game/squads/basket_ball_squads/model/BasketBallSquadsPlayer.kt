/*
 * Represents one basketball player with stat totals and a typed headline stat, and exposes a label
 * for that type and fixed colour resources for the home and away sides.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model

import com.example.arouter.R

data class BasketBallSquadsPlayer(
    val id:Int,
    val logo:String,
    val name:String,
    val numbers:String,
    val statsAssists:Int,
    val statsBackboard:Int,
    val statsPoint:Int,
    val statsType:Int,
    val statsValue:String
){
    // Label for the stat type: points, assists or rebounds
    fun onScoredType(): String {
        // Any statsType outside 1 to 3 gives an empty label.
        return when(statsType){
            1 -> "得分"
            2 -> "助攻"
            3 -> "篮板"
            else -> ""
        }
    }
    fun homeTeamColor():Int{
        return R.color.color_deep_red
    }
    fun wayTeamColor():Int{
        return R.color.color_deep_blued
    }
}
