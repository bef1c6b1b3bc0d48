/*
 * Holds the opening size-ball odds (big, total, small) as three smart-table columns grouped under
 * the opening header. NowSizeBall.combined reads these fields to fill each live cell's
 * primaryOdds.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model

import com.example.framework.widget.smart_table.annotation.SmartColumn

data class PrimarySizeBall (

    /**
     * 【初始】大球
     */
    @SmartColumn(id = SizeBallController.mPrimaryBigColumnId, name="大球", parent= SizeBallController.mPrimaryColName) var big: SizeBallOdds? = null,

    /**
     * 【初始】总球
     */
    @SmartColumn(id = SizeBallController.mPrimaryTotalColumnId, name="总进球", parent= SizeBallController.mPrimaryColName) var total: SizeBallOdds? = null,

    /**
     * 【初始】小球
     */
    @SmartColumn(id = SizeBallController.mPrimarySmallColumnId, name="小球", parent= SizeBallController.mPrimaryColName) var small: SizeBallOdds? = null
)
