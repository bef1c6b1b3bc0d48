/*
 * One odds cell holds a number or preset text, and may be linked to its initial value to pick a
 * text colour and a display string.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model

data class SizeBallOdds(
    var primaryOdds: SizeBallOdds? = null,
    val odds: Float = 0.0f,
    val oddsStr: String = "",
) {

    companion object {
        val textColorDel: Int = com.example.arouter.R.color.color_333333
    }

    fun textColor(): Int {
        if (primaryOdds == null) return textColorDel
        // Positive when the odds fell from the initial value: 0.95 before and 0.90 now gives 0.05,
        // so green. A rise gives deep red.
        val divU = primaryOdds!!.odds - odds
        return when {
            divU == 0.0f -> {
                textColorDel
            }
            divU > 0.0f -> {
                com.example.arouter.R.color.color_green
            }
            else -> {
                com.example.arouter.R.color.color_deep_red
            }
        }
    }

    /**
     * Text takes priority over the number. 1.5f shows as "1.5", and zero or negative odds show
     * "-".
     */
    fun textStr(): String {
        if (oddsStr.isNotEmpty()) return oddsStr
        if (odds > 0.0f) return odds.toString()
        if (odds <= 0.0f) return "-"
        if (oddsStr.isEmpty()) return "-"
        return ""
    }
}
