/*
 * Defines one table row of three nullable OuPanelSubModel cells, each tied by SmartColumn to a
 * column under the kaiColName parent header.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

import com.example.framework.widget.smart_table.annotation.SmartColumn

/**
 * Cells default to null, so a row can be built with only some of its columns filled.
 */
data class KaiPanelRow(
    @SmartColumn(
        id = OuPanelController.kaiHomeWinnerId,
        name = "主胜",
        parent = OuPanelController.kaiColName
    )
    var kaiHomeWinner: OuPanelSubModel? = null,
    @SmartColumn(
        id = OuPanelController.kaiWayWinnerId,
        name = "客胜",
        parent = OuPanelController.kaiColName
    )
    var kaiWayWinner: OuPanelSubModel? = null,
    @SmartColumn(
        id = OuPanelController.kaiDrawId,
        name = "平局",
        parent = OuPanelController.kaiColName
    )
    var kaiDrawWinner: OuPanelSubModel? = null
)
