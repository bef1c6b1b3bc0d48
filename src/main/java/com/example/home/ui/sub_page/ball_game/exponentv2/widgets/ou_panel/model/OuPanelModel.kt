/*
 * Builds table rows for an odds panel from a football or basketball sub-model, always two rows per
 * source: one from the fields ending in B and one from those ending in E, whose Company also gets
 * Company.mNowTime. The second row is linked to the first through combined, which sets primaryOdds
 * on each of its odds cells. Both rows take the background colour of the instance the builder is
 * called on. The SmartTable and SmartColumn annotations map a fixed, auto-merging company column
 * and two child column groups onto the fields.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.widgets.ou_panel.model

import com.example.framework.widget.smart_table.annotation.ColumnType
import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable

/**
 * backgroundColor defaults to 0, and the row builders copy the receiver's value onto each row, so
 * a template whose colour was never set yields rows with colour 0.
 */
@SmartTable(name = "")
data class OuPanelModel(

    @SmartColumn(id = OuPanelController.mCompanyId, name = "公司", fixed = true, autoMerge = true)
    var mCompany: Company? = null,

    @SmartColumn(id = OuPanelController.ouColId, name = "欧盘", type = ColumnType.Child)
    var mOu: OuPanelRow? = null,

    @SmartColumn(id = OuPanelController.kaiColId, name = "凯利指数", type = ColumnType.Child)
    var mKai: KaiPanelRow? = null,

    var mFootBallModel: OuPanelFootBallSubModel? = null,

    var mBasketBall: OuPanelBasketBallSubModel? = null,

    var backgroundColor: Int = 0
) {

    // Links each odds cell to the matching cell of the primary model
    fun combined(primary: OuPanelModel?): OuPanelModel {
        // A null primary, or a primary lacking a cell, sets the matching primaryOdds to null; if a
        // cell is absent on this model, the safe calls skip it and nothing is set.
        mOu?.ouHomeWinner?.primaryOdds = primary?.mOu?.ouHomeWinner
        mOu?.ouDrawWinner?.primaryOdds = primary?.mOu?.ouDrawWinner
        mOu?.ouWayWinner?.primaryOdds = primary?.mOu?.ouWayWinner

        mKai?.kaiHomeWinner?.primaryOdds = primary?.mKai?.kaiHomeWinner
        mKai?.kaiDrawWinner?.primaryOdds = primary?.mKai?.kaiDrawWinner
        mKai?.kaiWayWinner?.primaryOdds = primary?.mKai?.kaiWayWinner

        // Returns this same mutated instance rather than a copy, so it chains with backgroundColor
        // as the row builders do.
        return this
    }

    /**
     * Mutates in place and returns this for chaining.
     */
    fun backgroundColor(backgroundColor: Int): OuPanelModel {
        this.backgroundColor = backgroundColor
        return this
    }

    /**
     * The parameter shadows the mFootBallModel field, so only the receiver's backgroundColor is
     * read. A null argument still yields two rows: every odds value falls back to 0F, jcrq falls
     * back to an empty string, and the dealer becomes the text "null" because toString is called
     * on a nullable value.
     */
    fun useFootBallModel(mFootBallModel: OuPanelFootBallSubModel?): List<OuPanelModel> {
        val mRealData = OuPanelModel(
            Company(mFootBallModel?.dealer.toString(), mFootBallModel?.jcrq ?: ""),
            OuPanelRow(
                OuPanelSubModel(odds = mFootBallModel?.woddsB ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.loddsB ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.toddsB ?: 0F)
            ),
            KaiPanelRow(
                OuPanelSubModel(odds = mFootBallModel?.kellyWinB ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.kellyLossB ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.kellyTieB ?: 0F)
            ),
            mFootBallModel
        )

        // Same layout as the first row. The only difference in its Company is the extra
        // Company.mNowTime argument. The model is passed positionally because mFootBallModel is the
        // fourth parameter.
        val mVirtualData = OuPanelModel(
            Company(mFootBallModel?.dealer.toString(), mFootBallModel?.jcrq ?: "", Company.mNowTime),
            OuPanelRow(
                OuPanelSubModel(odds = mFootBallModel?.woddsE ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.loddsE ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.toddsE ?: 0F)
            ),
            KaiPanelRow(
                OuPanelSubModel(odds = mFootBallModel?.kellyWinE ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.kellyLossE ?: 0F),
                OuPanelSubModel(odds = mFootBallModel?.kellyTieE ?: 0F)
            ),
            mFootBallModel
        )

        // The B-valued row is always first and the E-valued row, already linked to it, is second.
        val list: MutableList<OuPanelModel> = mutableListOf()

        list.add(mRealData.backgroundColor(backgroundColor))
        // combined runs before backgroundColor, and both return the same object, so the list holds
        // the linked row itself.
        list.add(mVirtualData.combined(primary = mRealData).backgroundColor(backgroundColor))

        return list
    }

    /**
     * Mirrors useFootBallModel. The sub-model is passed by name because mBasketBall is the fifth
     * parameter, which leaves mFootBallModel null on both rows.
     */
    fun useBasketBall(mBasketBall: OuPanelBasketBallSubModel?): List<OuPanelModel> {
        val mRealData = OuPanelModel(
            Company(mBasketBall?.dealer.toString(), mBasketBall?.jcrq ?: ""),
            OuPanelRow(
                OuPanelSubModel(odds = mBasketBall?.woddsB ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.loddsB ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.toddsB ?: 0F)
            ),
            KaiPanelRow(
                OuPanelSubModel(odds = mBasketBall?.kellyWinB ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.kellyLossB ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.kellyTieB ?: 0F)
            ),
            mBasketBall = mBasketBall
        )

        // E-valued row, linked to mRealData below just as in the football path.
        val mVirtualData = OuPanelModel(
            Company(mBasketBall?.dealer.toString(), mBasketBall?.jcrq ?: "", Company.mNowTime),
            OuPanelRow(
                OuPanelSubModel(odds = mBasketBall?.woddsE ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.loddsE ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.toddsE ?: 0F)
            ),
            KaiPanelRow(
                OuPanelSubModel(odds = mBasketBall?.kellyWinE ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.kellyLossE ?: 0F),
                OuPanelSubModel(odds = mBasketBall?.kellyTieE ?: 0F)
            ),
            mBasketBall = mBasketBall
        )

        val list: MutableList<OuPanelModel> = mutableListOf()

        list.add(mRealData.backgroundColor(backgroundColor))
        list.add(mVirtualData.combined(primary = mRealData).backgroundColor(backgroundColor))

        return list
    }
}
