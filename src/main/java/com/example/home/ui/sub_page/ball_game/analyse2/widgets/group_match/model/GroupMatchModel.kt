/*
 * Describes one group standings row for the annotated table. Each property becomes a column with a
 * Chinese header and an id from the companion constants. The rank and team columns are fixed, and
 * the team column holds a GroupMatchTeamInfo instead of a string.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.group_match.model

import com.example.framework.widget.smart_table.annotation.ColumnType
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable

@SmartTable(name = "")
data class GroupMatchModel(
    @SmartColumn(id= rankingIndexColumnId, name = "排名", fixed = true)
    val rankingIndex:String="",

    @SmartColumn(name = "球队", fixed = true, type = ColumnType.Own, id= mTeamInfoColumnId)
    val mTeamInfo: GroupMatchTeamInfo?=null,

    @SmartColumn(id= mCourtNameColumnId, name = "赛场")
    val courtName:String="",
    @SmartColumn(id= mWinOrLoseColumnId, name = "胜平负")
    val winOrLose:String="",

    @SmartColumn(id= mGainAndLossColumnId, name = "得失")
    val gainAndLoss:String="",

    @SmartColumn(id= mIntegralColumnId, name = "积分")
    val integral:String="",

) {
    companion object{
        /**
         * Annotation arguments must be compile-time constants, hence const val, and the ids run
         * from 1 to 6.
         */
        const val rankingIndexColumnId:Int=1
        const val mTeamInfoColumnId:Int=2
        const val mCourtNameColumnId:Int=3
        const val mWinOrLoseColumnId:Int=4
        const val mGainAndLossColumnId:Int=5
        const val mIntegralColumnId:Int=6
    }
}
