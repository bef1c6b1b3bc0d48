/*
 * Builds one football row of the recent-results table, with the same date and competition, team
 * and score columns as the basketball row plus a handicap column. with() fills every column from a
 * MatchLastResults in one pass. The handicap cell takes its text colour from the score cell built
 * just before it.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model

import androidx.core.content.ContextCompat
import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.CalendarUtil
import com.example.framework.global.AppGlobals
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TeamName
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchLastResults

/**
 *@describe：足球
 */
@SmartTable(name = "足球")
data class NearlyResultsFootBallModel(
    @SmartColumn(
        id = NearlyResultsController.courtNameColumnId,
        name = "日期赛事",
        fixed = true
    ) var courtName: String = "",
    @SmartColumn(id = NearlyResultsController.homeNameColumnId, name = "主队")
    var homeName:TeamName? = null,
    @SmartColumn(id = NearlyResultsController.wayNameColumnId, name = "客队")
    var wayName: TeamName? = null,
    @SmartColumn(id = NearlyResultsController.radioColumnId, name = "比分")
    var radio: NearlyResultsRadio? = null,
    var homeId: String = "",
    var wayId: String = "",
    @SmartColumn(id = NearlyResultsController.letTheBallColumnId, name = "让球")
    var letTheBall: NearlyResultsLanBallModel? = null

) : NearlyResultsController {

    override fun mRadio(): NearlyResultsRadio? = radio

    /**
     * Mutates this instance and returns it. Null results still produce a row, with the ids set to
     * the text "null" and the names and competition left empty.
     */
    fun with(
        mResults: MatchLastResults?,
        targetTeamId: String,
        mController: AnalyseModelController?
    ): NearlyResultsFootBallModel {
        val matchTime = mResults?.matchTime?.toLongValue() ?: 0L
        courtName = CalendarUtil.format(CalendarUtil.formatYYYYMMdd(matchTime)) + "\n" +
                mController?.searchCompetitionModelInfo(mResults?.competitionId.toString())?.nameZh.orEmpty()
        homeId = mResults?.homeId.toString()
        wayId = mResults?.awayId.toString()
        homeName = name(mResults?.homeId.toString(), mResults?.homeName.orEmpty(), targetTeamId)
        wayName = name(mResults?.awayId.toString(), mResults?.awayName.orEmpty(), targetTeamId)
        // This must run before the handicap line below, which reads radio for its text colour.
        radio = NearlyResultsRadio().with(mResults, targetTeamId)
        // If radio yields no colour, the text falls back to the platform black colour, resolved
        // through the application context. The chained with() then fills mTag only for football
        // results.
        letTheBall = NearlyResultsLanBallModel(textColor = radio?.textBackgroundColor() ?: ContextCompat.getColor(
            AppGlobals.getApplication(), android.R.color.black)).with(mResults)
        return this
    }

    private fun name(mTeamId: String, name: String, targetTeamId: String): TeamName {
        return TeamName(name, mTeamId == targetTeamId)
    }

}
