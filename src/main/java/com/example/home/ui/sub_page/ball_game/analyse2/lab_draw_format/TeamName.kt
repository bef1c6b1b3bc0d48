/*
 * Holds a team name and whether it is emphasised. textColor returns the dark colour resource when
 * textBod is set and the grey one otherwise.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format

import androidx.annotation.ColorRes

import com.example.arouter.R

/**
 * 球队名称
 */
data class TeamName(val name: String, val textBod: Boolean = false) {
    @ColorRes
    fun textColor(): Int {
        return if (textBod) {
            R.color.color_333333
        } else {
            R.color.color_929292
        }
    }
}
