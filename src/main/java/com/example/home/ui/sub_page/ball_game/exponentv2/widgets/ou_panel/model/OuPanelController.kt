/*
 * Collects the column ids and header names that SmartColumn annotations reference, as KaiPanelRow
 * does for the kai group.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

interface OuPanelController {
    companion object {

        const val ouDrawId: Int = 205
        const val ouWayWinnerId: Int = 305
        const val ouHomeWinnerId: Int = 105

        const val mCompanyId: Int = 1

        const val ouColName: String = "欧盘"
        //Ou盘
        const val ouColId: Int = 2


        /**
         * Each kai id differs from its ou counterpart, such as kaiDrawId 210 against ouDrawId 205.
         */
        const val kaiDrawId: Int = 210
        const val kaiWayWinnerId: Int = 310
        const val kaiHomeWinnerId: Int = 110
        const val kaiColName: String = "凯利指数"
        const val kaiColId: Int = 3

    }
}
