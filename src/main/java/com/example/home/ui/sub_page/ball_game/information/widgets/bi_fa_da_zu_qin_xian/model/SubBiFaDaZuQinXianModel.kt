/*
 * Holds one cell's text and the color resource used to draw it.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.model

import com.example.arouter.R

data class SubBiFaDaZuQinXianModel constructor(
    var name: String = "",
    val textColor: Int = R.color.color_333333,
)
