package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model

import com.example.home.ui.sub_page.ball_game.squads.football_squads.model.InjuryItem

/**
 * One injured or suspended player of a basketball team (homeInjury / awayInjury of the line-up
 * answer). type: 1 injury, 2 suspension; the icon follows the football injury list's.
 */
data class BasketBallInjuryItem(
    val player: Player,
    val reason: String,
    val type: Int
) {
    fun mTypeFlag(): Int = when (type) {
        1 -> InjuryItem.injuryImg
        2 -> InjuryItem.stopMatch
        else -> InjuryItem.unknow
    }

    data class Player(val nameZh: String, val shirtNumber: Int, val logo: String = "")
}
