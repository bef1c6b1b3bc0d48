/*
 * One row of a standings table drawn by the smart-table widget, with every column held as display
 * text. Each annotated property is tied by its numeric id to a column, and handle uses those ids
 * to give individual columns their own draw format.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.table_dictates.model

import android.content.Context
import com.example.arouter.R
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable
import com.example.framework.widget.smart_table.data.column.Column
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TextColumnDrawFormat

@SmartTable(name = "")
data class TableDictatesModel(
    @SmartColumn(id = rankingId, name = "排名")
    val ranking: String = "",
    @SmartColumn(id = courtNameId, name = "赛场", fixed = true)
    val courtName: String = "",
    @SmartColumn(id = winOrLoseId, name = "胜平负")
    val winOrLose: String = "",
    @SmartColumn(id = gainAndLossId, name = "得失")
    val gainAndLoss: String = "",
    @SmartColumn(id = integralId, name = "积分")
    val integral: String = "",
    @SmartColumn(id = winningProbabilityId, name = "胜率")
    val winningProbability: String = ""

) {
    /**
     * Column ids referenced both by the SmartColumn annotations and by the branches in handle, so
     * a renumbered id must stay unique across all six.
     */
    companion object {
        const val rankingId = 5
        const val courtNameId = 1
        const val winOrLoseId = 2
        const val gainAndLossId = 3
        const val integralId = 4
        const val winningProbabilityId = 6
    }

    /**
     * Only the integral column gets a green TextColumnDrawFormat assigned to its drawFormat.
     */
    fun handle(column: Column<Any>?, context: Context) {
        // A null column yields a null id, which matches no constant and falls to the else branch.
        when (column?.id) {
            integralId -> {
                column.drawFormat =
                    TextColumnDrawFormat(R.color.color_green, true, context)
            }
            else -> {
                TextColumnDrawFormat(context = context)
            }
        }
    }
}
