/*
 * Builds one basketball row of the recent-results table from a MatchLastResults, with annotated
 * fields for the date and competition, home team, away team and score columns. A caller creates
 * the model and calls with() to fill every column. The score object is then read through mRadio(),
 * which the interface shares with the football row.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model

import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.CalendarUtil
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TeamName
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchLastResults

@SmartTable(name = "篮球")
data class NearlyResultsBasketballModel(
    @SmartColumn(
        id = NearlyResultsController.courtNameColumnId,
        name = "日期赛事",
        fixed = true
    ) var courtName: String = "",
    @SmartColumn(id = NearlyResultsController.homeNameColumnId, name = "主队")
    var homeName: TeamName? = null,
    @SmartColumn(id = NearlyResultsController.wayNameColumnId, name = "客队")
    var wayName: TeamName? = null,
    @SmartColumn(id = NearlyResultsController.radioColumnId, name = "比分")
    var radio: NearlyResultsRadio? = null,
    var homeId: String = "",
    var wayId: String = "",
) : NearlyResultsController {

    override fun mRadio(): NearlyResultsRadio? = radio

    /**
     * Fills the row in place and returns the same instance for chaining. A null mResults still
     * fills every field, and the ids become the text "null" because toString() on a null value
     * yields that.
     */
    fun with(mResults: MatchLastResults?, targetTeamId: String, mController: AnalyseModelController?): NearlyResultsBasketballModel {
        // A missing time falls back to 0L, so a date is still formatted and the column is never
        // skipped.
        val matchTime = mResults?.matchTime?.toLongValue() ?: 0L
        courtName = CalendarUtil.format(CalendarUtil.formatYYYYMMdd(matchTime)) + "\n" +
            mController?.searchCompetitionModelInfo(mResults?.competitionId.toString())?.nameZh.orEmpty()
        homeId = mResults?.homeId.toString()
        wayId = mResults?.awayId.toString()
        homeName = name(mResults?.homeId.toString(), mResults?.homeName.orEmpty(), targetTeamId)
        wayName = name(mResults?.awayId.toString(), mResults?.awayName.orEmpty(), targetTeamId)
        radio = NearlyResultsRadio().with(mResults, targetTeamId)
        return this
    }

    /**
     * The flag is true only when the two id strings are equal, which lets the row tell the team
     * under analysis apart from its opponent.
     */
    private fun name(mTeamId: String, name: String, targetTeamId: String): TeamName {
        return TeamName(name, mTeamId == targetTeamId)
    }

}
