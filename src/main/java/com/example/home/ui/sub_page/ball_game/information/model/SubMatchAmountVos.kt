/*
 * Describes one recorded trade on a match: amount, a price kept as a string, per-outcome
 * percentages and a time, plus two codes, where typeSpf picks the outcome and type picks the
 * direction. The helper methods turn those codes into Chinese display text and a color resource.
 * Unknown codes give empty text or the neutral color_333333.
 */
package com.example.home.ui.sub_page.ball_game.information.model

import com.example.arouter.R
import com.example.arouter.ext.toFloatValue

data class SubMatchAmountVos(
    var amount: Int,
    var awayPer: Float,
    var drawPer: Float,
    var homePer: Float,
    var matchId: Int,
    var per: Float,
    var price: String,
    var time: Long,
    var typeSpf: Int,
    var type: Int
){
    companion object{
        const val non = 0
        const val buy = 1
        const val sell = 2

        /**
         * The outcome codes skip 2, so HomeWin is 3.
         */
        const val AwayWin = 0
        const val Draw = 1
        const val HomeWin = 3
    }
    fun onPrice(): Float{
        return  price.toFloatValue()
    }

    fun roleText(): String {
        return when(typeSpf){
            HomeWin -> "主胜"
            AwayWin -> "客胜"
            Draw -> "平局"
            else -> ""
        }
    }
    fun direction(): String{
        return when(type){
            buy -> "买"
            sell -> "卖"
            non -> "非买卖"
            else -> ""
        }
    }
    fun textColor(): Int {
        return when(typeSpf){
            HomeWin -> R.color.color_deep_red5
            AwayWin -> R.color.color_deep_blued0
            Draw -> R.color.color_green
            else -> R.color.color_333333
        }
    }
}
