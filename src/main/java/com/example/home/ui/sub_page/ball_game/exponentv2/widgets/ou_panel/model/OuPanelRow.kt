/*
 * Holds the three odds cells of one row, which the SmartColumn annotations place under the 欧盘
 * parent column as home win, away win and draw.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

import com.example.framework.widget.smart_table.annotation.SmartColumn

/**
 * The constructor order is home, away, draw, so positional calls fill ouWayWinner second and
 * ouDrawWinner third.
 */
data class OuPanelRow(
    @SmartColumn(id = OuPanelController.ouHomeWinnerId, name = "主胜", parent = "欧盘")
    var ouHomeWinner: OuPanelSubModel? = null,
    @SmartColumn(id = OuPanelController.ouWayWinnerId, name = "客胜", parent = "欧盘")
    var ouWayWinner: OuPanelSubModel? = null,
    @SmartColumn(id = OuPanelController.ouDrawId, name = "平局", parent = "欧盘")
    var ouDrawWinner: OuPanelSubModel? = null
)
