/*
 * Shared column ids and parent titles for the odds tables. Each side keeps its hundreds digit
 * across both tables (home 100/110, handicap 200/210, away 300/310), and each "now" id is 10 above
 * its initial id.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model

interface OddsModelController {
    companion object {
        const val mCompanyId = 1

        /** 指数 id */
        const val primaryId = 2
        const val nowId = 3

        const val primaryColumnName = "初始"
        const val nowColumnName = "即时"

        /** 初始列 */
        const val primaryHomeOddsId = 100
        const val primaryWayOddsId = 300
        const val primaryLetOddsId = 200

        /** 即时列 */
        const val nowHomeOddsId = 110
        const val nowWayOddsId = 310
        const val nowLetOddsId = 210
    }
}
