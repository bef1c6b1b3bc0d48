/*
 * Table row model for initial odds. It mirrors NowYaPanelOddsModel but uses the initial parent
 * column and the initial ids. NowYaPanelOddsModel.combined links its home and away odds to the
 * current row as primaryOdds.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model

import com.example.framework.widget.smart_table.annotation.SmartColumn

data class PrimaryYaPanelOddsModel(
    @SmartColumn(
        id = OddsModelController.primaryHomeOddsId,
        name = "主",
        parent = OddsModelController.primaryColumnName)
    val homeOdds: YaPanelOdds? = null,

    @SmartColumn(
        id = OddsModelController.primaryWayOddsId,
        name = "客",
        parent = OddsModelController.primaryColumnName)
    val wayOdds: YaPanelOdds? = null,

    @SmartColumn(
        id = OddsModelController.primaryLetOddsId,
        name = "让球",
        parent = OddsModelController.primaryColumnName)
    val letOdds: YaPanelOdds? = null
)
