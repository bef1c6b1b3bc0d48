/*
 * Holds the live size-ball odds (big, total, small) as three smart-table columns grouped under the
 * live header. After parsing, combined attaches the matching opening odds to each live cell.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model

import com.example.framework.widget.smart_table.annotation.SmartColumn

data class NowSizeBall(

    /**
     * 【即时】大球
     */
    @SmartColumn(id = SizeBallController.mNowBigColumnId, name="大球", parent= SizeBallController.mNowColName) var big: SizeBallOdds? = null,

    /**
     * 【即时】总球
     */
    @SmartColumn(id = SizeBallController.mNowTotalColumnId, name="总进球", parent= SizeBallController.mNowColName) var total: SizeBallOdds? = null,

    /**
     * 【即时】小球
     */
    @SmartColumn(id = SizeBallController.mNowSmallColumnId, name="小球", parent= SizeBallController.mNowColName) var small: SizeBallOdds? = null
){

    /**
     * 将即时数据和大小球初始化
     */
    fun combined(primary: PrimarySizeBall?){
        // Cells that are null are skipped; a null primary sets each existing cell's primaryOdds to
        // null.
        big?.primaryOdds = primary?.big
        total?.primaryOdds = primary?.total
        small?.primaryOdds = primary?.small
    }
}
