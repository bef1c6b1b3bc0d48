/*
 * Table row model for current odds. Each property is a SmartColumn under the "now" parent column,
 * with ids from OddsModelController. The combined method attaches the matching initial home and
 * away odds to this row's odds, but not the handicap odds.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model

import com.example.framework.widget.smart_table.annotation.SmartColumn

data class NowYaPanelOddsModel(
    @SmartColumn(
        id = OddsModelController.nowHomeOddsId,
        name = "主",
        parent = OddsModelController.nowColumnName
    )
    val homeOdds: YaPanelOdds? = null,

    @SmartColumn(
        id = OddsModelController.nowWayOddsId,
        name = "客",
        parent = OddsModelController.nowColumnName
    )
    val wayOdds: YaPanelOdds? = null,

    @SmartColumn(
        id = OddsModelController.nowLetOddsId,
        name = "让球",
        parent = OddsModelController.nowColumnName
    )
    val letOdds: YaPanelOdds? = null
) {
    /**
     * 关联主、客的初始赔率
     */
    fun combined(primary: PrimaryYaPanelOddsModel?) {
        // If primary is null, primaryOdds is set to null. If this row's odds are null, that
        // assignment is skipped.
        homeOdds?.primaryOdds = primary?.homeOdds
        wayOdds?.primaryOdds = primary?.wayOdds
    }
}
