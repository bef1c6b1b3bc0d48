/*
 * Holds one cell's text and its color resource id, defaulting to R.color.color_333333.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.model

import com.example.arouter.R

data class SubLenReFenBuModel(val text: String, val textColor: Int = R.color.color_333333)
