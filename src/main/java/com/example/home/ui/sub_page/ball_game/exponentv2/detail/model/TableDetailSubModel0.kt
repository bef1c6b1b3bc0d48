/*
 * Holds one odds value for a table cell and derives its display color and text, comparing against
 * the earlier snapshot kept in lastSubModel.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

import com.example.arouter.R
import com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model.SizeBallOdds

/**
 *走地玩法子数据
 */
data class TableDetailSubModel0(
    // 比较赔率的容器
    var lastSubModel: TableDetailSubModel0? = null,
    var odds: Float = 0.0f,
    var oddsStr: String = "",
    val matchType: Int?,
) {
    companion object {
        val textColorDel = R.color.color_333333;
    }

    /**
     * Without a previous snapshot the default color is used. Otherwise del = last.odds - odds, so
     * going from 1.9 to 1.8 (del 0.1) gives green, a rise gives deep red and equal values give
     * SizeBallOdds.textColorDel.
     */
    fun textColor(): Int {
        val last = lastSubModel ?: return textColorDel;
        val del = last.odds - odds
        if (del == 0f) {
            return SizeBallOdds.textColorDel
        } else if (del > 0f) {
            return R.color.color_green;
        }
        return R.color.color_deep_red;
    }

    /**
     * Prefers a non-empty oddsStr, then a positive odds as text (1.85f gives "1.85"), and
     * otherwise falls back to "-".
     */
    fun textStr(): String {
        if (oddsStr.isNotEmpty()) {
            return oddsStr
        }
        if (odds > 0) {
            return odds.toString()
        }
        return when {
            odds > 0 -> odds.toString()
            odds <= 0 && oddsStr.isNotEmpty() -> oddsStr
            else -> "-"
        };
    }

}
