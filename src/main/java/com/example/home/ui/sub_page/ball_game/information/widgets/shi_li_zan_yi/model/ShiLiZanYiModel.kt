/*
 * Holds one name string, empty by default, which the grids' adapters never read.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.shi_li_zan_yi.model

data class ShiLiZanYiModel(
    var name: String = ""
)
