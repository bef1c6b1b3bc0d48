/*
 * Defines one row of the upcoming-matches table, whose annotated fields map to four columns by id.
 * with fills the row in place from a MatchFuture and returns the same instance, so a fresh
 * instance is created for each row.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.coming_spot.model

import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.CalendarUtil
import com.example.framework.utils.LogUtils
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TeamName
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchFuture

@SmartTable(name = "")
data class ComingSpotModel(
        @SmartColumn(id = courtNameColumnId, name = "日期赛事", fixed = true)
        var courtName: String = "",

        @SmartColumn(id = homeNameColumnId, name = "主队")
        var homeName: TeamName? = null,

        @SmartColumn(id = wayNameColumnId, name = "客队")
        var wayName: TeamName? = null,

        @SmartColumn(id = intervalColumnId, name = "间隔")
        var interval: String = ""
) {

    /**
     * These ids link the annotations to the column handler in ComingSpot; changing one means
     * changing that handler as well.
     */
    companion object {
        /**
         * 日期赛事
         */
        const val courtNameColumnId = 1

        /**
         * 主队
         */
        const val homeNameColumnId = 2
        /**
         * 客队
         */
        const val wayNameColumnId = 3

        /**
         * 间隔
         */
        const val intervalColumnId = 4
    }

    fun with(mFuture: MatchFuture?, model: AnalyseModelController?, targetTeamId: String): ComingSpotModel {
        val competitions = model?.searchCompetitionModelInfo(mFuture?.competitionId.toString())
        val toLongValue = mFuture?.matchTime.toLongValue()
        LogUtils.d("ComingSpotModel", "matchTime $toLongValue")
        // matchTime is read as seconds and multiplied by 1000 for milliseconds; the cell shows the
        // date, then the competition name on a second line, which reads "null" when no competition
        // is found.
        this.courtName = "${CalendarUtil.format(
                CalendarUtil.formatYYYYMMdd(toLongValue * 1000)
        )}\n${competitions?.nameZh}"

        this.homeName = name(mFuture?.homeId.toString(), mFuture?.homeName ?: "", targetTeamId)
        this.wayName = name(mFuture?.awayId.toString(), mFuture?.awayName ?: "", targetTeamId)
        this.interval = mFuture?.span ?: ""

        return this
    }

    /**
     * Marks a team as the target when its id text equals targetTeamId, for example "12" == "12"
     * gives true.
     */
    private fun name(mTeamId: String, name: String, targetTeamId: String): TeamName = TeamName(name, mTeamId == targetTeamId)

}
