/*
 * Lets a page fragment report a label string that marks it.
 */
package com.example.home.ui.sub_page.ball_game.adapter

interface MatchFragmentLab {
    /**
     * 该fragment 对应的标记
     */
    fun labStr(): String
}
