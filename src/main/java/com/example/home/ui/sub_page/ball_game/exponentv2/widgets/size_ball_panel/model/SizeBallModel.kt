/*
 * Builds one over/under table row from either a football or a basketball source record. Each use
 * method stores the source and copies the dealer into the fixed company column. It wraps the B
 * fields as the initial group and the E fields as the live group, each ordered big, total line,
 * small. It then links the live group to the initial one and returns the same instance so calls
 * can be chained.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.size_ball_panel.model

import com.example.framework.widget.smart_table.annotation.ColumnType
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable

/**
 * The three annotated properties become table columns. The company column is fixed, and the
 * initial and live columns are Child columns holding nested odds groups.
 */
@SmartTable(name = "")
data class SizeBallModel(
    @SmartColumn(
        id = SizeBallController.mCompanyColumnId,
        name = "公司",
        fixed = true
    ) var mCompany: String = "",
    @SmartColumn(
        id = SizeBallController.mPrimaryColumnId,
        name = "初始",
        type = ColumnType.Child
    ) var mPrimary: PrimarySizeBall? = null,
    @SmartColumn(
        id = SizeBallController.mNowColumnId,
        name = "即时",
        type = ColumnType.Child
    ) var mNow: NowSizeBall? = null,
    var mFootBallModel: SizeBallFootBallModel? = null,
    var mBasketBall: SizeBallBasketBallModel? = null,
) {

    /**
     * Overwrites every display field, so calling it on a reused row replaces earlier
     * football-derived values, while mFootBallModel keeps whatever it held.
     */
    fun useBasketBallModel(mBasketBall: SizeBallBasketBallModel): SizeBallModel {
        this.mBasketBall = mBasketBall
        mCompany = mBasketBall.dealer
        // The total line is passed only as text, so its odds stays 0.0f, and big and small carry
        // only numbers.
        mPrimary = PrimarySizeBall(
            SizeBallOdds(odds = mBasketBall.bigB),
            SizeBallOdds(oddsStr = mBasketBall.totalGoalB),
            SizeBallOdds(odds = mBasketBall.smallB)
        )
        mNow = NowSizeBall(
            SizeBallOdds(odds = mBasketBall.bigE),
            SizeBallOdds(oddsStr = mBasketBall.totalGoalE),
            SizeBallOdds(odds = mBasketBall.smallE)
        )
        return combined()
    }

    /**
     * Must run after both groups are built, because it hands the current mPrimary to mNow. If mNow
     * is null, nothing happens.
     */
    private fun combined(): SizeBallModel {
        mNow?.combined(mPrimary)
        return this
    }

    /**
     * Mirrors useBasketBallModel for football data, and any earlier mBasketBall stays set.
     */
    fun useFootBallModel(mFootBallModel: SizeBallFootBallModel): SizeBallModel {
        this.mFootBallModel = mFootBallModel
        mCompany = mFootBallModel.dealer
        mPrimary = PrimarySizeBall(
            SizeBallOdds(odds = mFootBallModel.bigB),
            SizeBallOdds(oddsStr = mFootBallModel.totalGoalB),
            SizeBallOdds(odds = mFootBallModel.smallB)
        )
        mNow = NowSizeBall(
            SizeBallOdds(odds = mFootBallModel.bigE),
            SizeBallOdds(oddsStr = mFootBallModel.totalGoalE),
            SizeBallOdds(odds = mFootBallModel.smallE)
        )
        return combined()
    }

}
