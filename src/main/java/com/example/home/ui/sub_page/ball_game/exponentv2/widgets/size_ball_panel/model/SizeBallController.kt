/*
 * Shared column ids and group header names that the SmartColumn annotations on the size-ball
 * models refer to.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model

interface SizeBallController {

    companion object {
        const val mCompanyColumnId = 1

        const val mPrimaryColumnId = 2
        const val mPrimaryColName = "初始"

        const val mPrimaryBigColumnId = 100
        const val mPrimaryTotalColumnId = 200
        const val mPrimarySmallColumnId = 300

        const val mNowColumnId = 3
        const val mNowColName = "即时"

        /**
         * Each live id is its opening id plus 10, for example big 100 becomes 110, so every child
         * id stays distinct.
         */
        const val mNowBigColumnId = 110
        const val mNowTotalColumnId = 210
        const val mNowSmallColumnId = 310
    }
}
