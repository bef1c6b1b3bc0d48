/*
 * Wraps a numeric card code and turns it into a card image or a "no card" check for the player
 * cell.
 */
package com.example.home.ui.sub_page.ball_game.widgets.battle_array

import com.example.arouter.R

data class CardFlagModel(val flag:Int){

    companion object{
        const val card_None      = 100
        const val yellow         = 60
        const val red            = 10
        const val yellow_red     = 80

    }

    fun onCardFlagImg():Int{
        // Any code other than red, yellow or yellow_red, card_None included, maps to the empty
        // drawable.
        return when(this.flag){
            red->{
                R.mipmap.red_card
            }
            yellow->{
                R.mipmap.yellow_card
            }
            yellow_red->{
                R.mipmap.red_yellow_card
            }else->{
                com.example.arouter.R.drawable.empty_v
            }
        }
    }

    fun isCardNone():Boolean{
        return this.flag== card_None
    }

}
