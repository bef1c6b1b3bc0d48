/*
 * Builds one row of the head-to-head history table from a MatchHistory and chooses how each column
 * is drawn. The SmartColumn ids in the companion link the annotated fields to the branches of
 * handle, so changing an id means changing both. with fills every field in place and returns the
 * same instance. It hands the score cell to HistoryVersRadioModel and reads competition and
 * current-match data from the AnalyseModelController.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.model

import android.content.Context

import com.example.arouter.R
import com.example.framework.widget.smart_table.annotation.ColumnType
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable
import com.example.framework.widget.smart_table.data.column.Column
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TeamName
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TextColumnDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchHistory

/**
 * 历史交锋
 */
@SmartTable(name = "")
data class HistoryVersModel(
    @SmartColumn(id = gameTimeColumnId, fixed = true, name = "日期赛事")
    var gameTime: String = "",

    @SmartColumn(id = homeNameColumnId, name = "主队")
    var homeName: TeamName? = null,

    @SmartColumn(id = radioColumnId, name = "比分", type = ColumnType.Own)
    var radio: HistoryVersRadioModel? = null,

    @SmartColumn(id = wayNameColumnId, name = "客队")
    var wayName: TeamName? = null
){
    /**
     * Column ids used by both the SmartColumn annotations and handle; each value must be distinct.
     */
    companion object {
        const val gameTimeColumnId = 1
        const val homeNameColumnId = 2
        const val radioColumnId = 3
        const val wayNameColumnId = 4
    }

    /**
     * Picks a draw format by column id: the score column gets bold green text, team names are
     * capped by maxEmText = 4, and every other column gets the default text format. A null column
     * falls to the else branch, where the safe call does nothing.
     */
    fun handle(column: Column<Any>?, context: Context){
        when (column?.id) {
            radioColumnId -> {
                column.setDrawFormat(TextColumnDrawFormat(context = context, textColor = R.color.color_green, textBold = true))
            }

            homeNameColumnId, wayNameColumnId -> {
                column?.setDrawFormat(TextColumnDrawFormat(context = context, maxEmText = 4))
            }

            else -> {
                column?.setDrawFormat(TextColumnDrawFormat(context = context))
            }
        }
    }

    /**
     * Overwrites all four fields from item. A null item gives empty names, and its team ids become
     * the text "null" through toString.
     */
    fun with(item: MatchHistory?, model: AnalyseModelController): HistoryVersModel {
        gameTime = footBallGameTime(item, model)
        homeName = name(item?.homeId.toString(), item?.homeName ?: "", model)
        wayName = name(item?.awayId.toString(), item?.awayName ?: "", model)
        radio = HistoryVersRadioModel().with(item,model)
        return this
    }

    /**
     * Gives the formatted match time and the competition name on two lines joined by a newline.
     * With no formatted time it gives only the competition name, which is empty when no
     * competition matches the id.
     */
    private fun footBallGameTime(mHistory: MatchHistory?, model: AnalyseModelController): String {
        val info = model.searchCompetitionModelInfo(mHistory?.competitionId.toString())
        val excludeTimeName = info?.nameZh ?: ""
        val content: String = if((mHistory?.matchTimeFormat() ?: "").isEmpty()) {excludeTimeName} else {
            "${mHistory?.matchTimeFormat()}\n${excludeTimeName}"}
        return content
    }

    /**
     * The TeamName flag is true when this team's id text equals the id text of the current match's
     * home team.
     */
    private fun name(mTeamId: String, name: String, model: AnalyseModelController): TeamName {
        val mDetail = model.getMatchInfo()
        return TeamName(name, mTeamId == mDetail?.teamHomeId().toString())
    }
}
