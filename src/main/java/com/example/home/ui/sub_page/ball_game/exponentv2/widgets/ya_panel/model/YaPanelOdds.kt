/*
 * Holds one odds cell that picks its own display text and color, and it gets the color by
 * comparing this value with primaryOdds.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model

import com.example.arouter.R
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallOdds

data class YaPanelOdds(
    var primaryOdds: YaPanelOdds? = null,
    val odds: Float = 0F,
    val oddsStr: String = ""
) {
    public fun textColor(): Int {
        val primaryOdds = this.primaryOdds ?: return textColorDel
        // Example: primary 0.90 and current 0.85 give a subtract of 0.05, so the cell is green; a
        // rise gives deep red, and with no primaryOdds the cell uses textColorDel.
        val subtract = primaryOdds.odds - odds
        return if (subtract == 0F) {
            SizeBallOdds.textColorDel
        } else if (subtract > 0) {
            R.color.color_green
        } else {
            R.color.color_deep_red
        }
    }

    /**
     * oddsStr wins when it is set; otherwise a positive odds value prints as, say, 0.85, and a
     * zero or negative value prints as "-".
     */
    public fun textStr(): String {
        return if (oddsStr.isNotEmpty()) {
            oddsStr
        } else if (odds > 0) {
            odds.toString()
        } else if (odds <= 0 || oddsStr.isEmpty()) {
            "-"
        } else {
            oddsStr
        }
    }

    companion object {
        public val textColorDel = R.color.color_333333
    }
}
