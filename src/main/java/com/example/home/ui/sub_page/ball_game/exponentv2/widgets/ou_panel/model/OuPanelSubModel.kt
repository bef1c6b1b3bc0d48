/*
 * Holds one odds value, its display string and an optional primary entry to compare against, and
 * derives the cell text and color resource from them.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

import com.example.arouter.R
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallOdds

data class OuPanelSubModel(var primaryOdds: OuPanelSubModel? = null, val odds: Float = 0F, val oddsStr: String = "") {
    companion object {
        val textColorDel = R.color.color_333333
    }


    // Green when the odds fell below the primary odds, red when they rose
    fun textColor(): Int {

        if (primaryOdds == null) return textColorDel

        // With primary 1.90 and current 1.80, del is 0.10, which picks green.
        val del = (primaryOdds?.odds ?: 0F) - odds

        if (del == 0F) return SizeBallOdds.textColorDel

        return if (del > 0F) R.color.color_green else R.color.color_deep_red

    }

    fun textStr(): String {
        // The given string wins; otherwise positive odds print as a number and others as a dash.
        if (oddsStr.isNotEmpty()) return oddsStr
        if (odds > 0F) return odds.toString()
        if (odds <= 0F) return "-"
        if (oddsStr.isNotEmpty()) return oddsStr
        return "-"

    }
}
