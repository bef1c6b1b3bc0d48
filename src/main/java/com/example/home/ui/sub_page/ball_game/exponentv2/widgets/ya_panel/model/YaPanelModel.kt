/*
 * Builds one table row for the handicap panel from either a football or a basketball source
 * record. Each use method copies the dealer into the fixed company column, fills the initial odds
 * from the B-suffixed fields and the current odds from the E-suffixed ones, then calls combined to
 * link the two. Both methods change this same instance and return it, so calls can be chained.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ya_panel.model

import com.example.framework.widget.smart_table.annotation.ColumnType
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable

@SmartTable(
    name = ""
)
data class YaPanelModel(
    @SmartColumn(
        id = OddsModelController.mCompanyId, name = "公司", fixed = true, autoMerge = true
    )
    var mCompany: String = "",
    @SmartColumn(
        id = OddsModelController.primaryId, name = "初始", type = ColumnType.Child
    )
    var primaryOddsModel: PrimaryYaPanelOddsModel? = null,
    @SmartColumn(
        id = OddsModelController.nowId, name = "即时", type = ColumnType.Child
    )
    var nowOddsModel: NowYaPanelOddsModel? = null,
    var mFootBallModel: YaPanelFootBallModel? = null,
    var mBasketBall: YaPanelBasketBallModel? = null
) {

    public fun useBasketBallModel(mBasketBall: YaPanelBasketBallModel): YaPanelModel {
        this.mBasketBall = mBasketBall
        this.mCompany = mBasketBall.dealer
        // Win and loss values become numeric odds, while the line is kept as oddsStr so that
        // textStr shows it unchanged.
        primaryOddsModel = PrimaryYaPanelOddsModel(
            homeOdds = YaPanelOdds(odds = mBasketBall.wOddsB),
            wayOdds = YaPanelOdds(odds = mBasketBall.lOddsB),
            letOdds = YaPanelOdds(oddsStr = mBasketBall.scoreB)
        )
        nowOddsModel = NowYaPanelOddsModel(
            homeOdds = YaPanelOdds(odds = mBasketBall.wOddsE),
            wayOdds = YaPanelOdds(odds = mBasketBall.lOddsE),
            letOdds = YaPanelOdds(oddsStr = mBasketBall.scoreE)
        )
        return combined()
    }

    /**
     * Same mapping as the basketball path: home points go to homeOdds, guest points to wayOdds and
     * the difference to letOdds.
     */
    public fun useFootBallModel(mFootBallModel: YaPanelFootBallModel): YaPanelModel {
        this.mFootBallModel = mFootBallModel
        this.mCompany = mFootBallModel.dealer
        primaryOddsModel = PrimaryYaPanelOddsModel(
            homeOdds = YaPanelOdds(odds = mFootBallModel.homePointB),
            wayOdds = YaPanelOdds(odds = mFootBallModel.guestPointB),
            letOdds = YaPanelOdds(oddsStr = mFootBallModel.differenceB)
        )
        nowOddsModel = NowYaPanelOddsModel(
            homeOdds = YaPanelOdds(odds = mFootBallModel.homePointE),
            wayOdds = YaPanelOdds(odds = mFootBallModel.guestPointE),
            letOdds = YaPanelOdds(oddsStr = mFootBallModel.differenceE)
        )
        return combined()
    }

    /**
     * Hands the initial model to the current model's combined; this does nothing while
     * nowOddsModel is null, so it must run after both models are assigned.
     */
    fun combined(): YaPanelModel {
        nowOddsModel?.combined(primaryOddsModel)
        return this
    }
}
