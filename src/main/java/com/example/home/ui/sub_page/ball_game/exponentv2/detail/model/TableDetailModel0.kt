/*
 * Fills one row of an odds-change detail table, drawn by the smart_table widget, from an
 * ExponentDetailController record: three odds cells plus an update time. with() picks the football
 * or basketball branch by matchType. A type check on the record then picks one handler per panel
 * kind. That handler rebuilds big, all and small from the current record and from the previous
 * record cast to the same type, and formats changeTime into time. The row is changed in place and
 * the same instance is returned, not a copy; a matchType or record type that matches no branch
 * leaves the row unchanged.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

import com.example.framework.widget.smart_table.annotation.SmartColumn
import com.example.framework.widget.smart_table.annotation.SmartTable

/**
 * The column ids come from TableDetailModel0Controller constants, which must stay compile-time
 * constants because annotation arguments require them.
 */
@SmartTable(name = "")
data class TableDetailModel0(
    @SmartColumn(id = TableDetailModel0Controller.bigColumnId, name = "大球")
    var big: TableDetailSubModel0? = null,
    @SmartColumn(id = TableDetailModel0Controller.allColumnId, name = "总进球")
    var all: TableDetailSubModel0? = null,
    @SmartColumn(id = TableDetailModel0Controller.smallColumnId, name = "小球")
    var small: TableDetailSubModel0? = null,
    @SmartColumn(id = TableDetailModel0Controller.timeColumnId, name = "更新时间")
    var time: String = "",
    val matchType: Int?
) {
    // matchType: 1 = football, 2 = basketball
    fun with(it: ExponentDetailController, last: ExponentDetailController?): TableDetailModel0 {
        // Any matchType other than 1 or 2, including null, skips filling, so big, all and small
        // keep what they held (null for a new row) and time is not touched.
        return when (matchType) {
            1 -> {
                combineFootball(it, last)
            }
            2 -> {
                combineBasketball(it, last)
            }
            else -> {
                this
            }
        }
    }

    private fun combineBasketball(it: ExponentDetailController, last: ExponentDetailController?): TableDetailModel0 {
        // A record of any other type leaves the row as it was; last is cast with as?, so a
        // previous record of a different panel type becomes null and the new cells get no previous
        // value.
        when (it) {
            is BasketBallExponentDetailBig -> {
                handBasketBallExponentDetailBig(it, last as? BasketBallExponentDetailBig)
            }
            is BasketBallExponentDetailYaPanel -> {
                handBasketBallExponentDetailYaPanel(it, last as? BasketBallExponentDetailYaPanel)
            }
            is BasketBallExponentDetailLOuPanel -> {
                handBasketBallExponentDetailLOuPanel(it, last as? BasketBallExponentDetailLOuPanel)
            }
        }

        return this
    }

    /**
     * In this panel the middle column has no data: both the current and the previous cell get an
     * empty oddsStr, while wOdds and lOdds fill the outer columns.
     */
    private fun handBasketBallExponentDetailLOuPanel(current: BasketBallExponentDetailLOuPanel, last: BasketBallExponentDetailLOuPanel?) {
        // Inside run the receiver is last, so the label this@TableDetailModel0 takes matchType
        // from the row, giving the previous and current cells the same type; when last is null,
        // lastSubModel is null.
        big = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = wOdds, matchType = this@TableDetailModel0.matchType)
        }, odds = current.wOdds, matchType = matchType)

        all = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(oddsStr = "", matchType = this@TableDetailModel0.matchType)
        }, oddsStr = "", matchType = matchType)

        small = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = lOdds, matchType = this@TableDetailModel0.matchType)
        }, odds = current.lOdds, matchType = matchType)

        // changeTime may be null; orEmpty hands timeFormat an empty string instead.
        time = ExponentDetailController.timeFormat(current.changeTime.orEmpty())
    }

    /**
     * wOdds and lOdds go to the outer columns through odds, and score goes to the middle column as
     * text through oddsStr.
     */
    private fun handBasketBallExponentDetailYaPanel(current: BasketBallExponentDetailYaPanel, last: BasketBallExponentDetailYaPanel?) {
        big = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = wOdds, matchType = this@TableDetailModel0.matchType)
        }, odds = current.wOdds, matchType = matchType)

        all = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(oddsStr = score, matchType = this@TableDetailModel0.matchType)
        }, oddsStr = current.score, matchType = matchType)

        small = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = lOdds, matchType = this@TableDetailModel0.matchType)
        }, odds = current.lOdds, matchType = matchType)

        time = ExponentDetailController.timeFormat(current.changeTime.orEmpty())
    }

    /**
     * Both properties and receiver fields here are named big and small; inside last?.run the bare
     * big and small read last's fields, not the row's.
     */
    private fun handBasketBallExponentDetailBig(current: BasketBallExponentDetailBig, last: BasketBallExponentDetailBig?) {
        big = TableDetailSubModel0(
            lastSubModel = last?.run {
                TableDetailSubModel0(odds = big, matchType = this@TableDetailModel0.matchType)
            }, odds = current.big, matchType = matchType
        )

        all = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(oddsStr = totalGoal, matchType = this@TableDetailModel0.matchType)
        }, oddsStr = current.totalGoal, matchType = matchType)

        small = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = small, matchType = this@TableDetailModel0.matchType)
        }, odds = current.small, matchType = matchType)

        time = ExponentDetailController.timeFormat(current.changeTime.orEmpty())
    }


    /**
     * Same dispatch as combineBasketball, over the football record types; a previous record of
     * another type again yields no previous cell.
     */
    private fun combineFootball(it: ExponentDetailController, last: ExponentDetailController?): TableDetailModel0 {
        when (it) {
            is FootBallExponentDetailBig -> {
                handFootBallExponentDetailBig(it, last as? FootBallExponentDetailBig)
            }

            is FootBallExponentDetailYaPanel -> {
                handFootBallExponentDetailYaPanel(it, last as? FootBallExponentDetailYaPanel)
            }

            is FootBallExponentDetailOuPanel -> {
                handFootBallExponentDetailOuPanel(it, last as? FootBallExponentDetailOuPanel)
            }
        }
        return this
    }

    /**
     * All three columns use numeric odds here (wOdds, tOdds, lOdds); unlike the basketball
     * variant, the middle column is filled.
     */
    private fun handFootBallExponentDetailOuPanel(
        current: FootBallExponentDetailOuPanel,
        last: FootBallExponentDetailOuPanel?
    ) {
        big = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = wOdds, matchType = this@TableDetailModel0.matchType)
        }, odds = current.wOdds, matchType = this@TableDetailModel0.matchType)

        all = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = tOdds, matchType = this@TableDetailModel0.matchType)
        }, odds = current.tOdds, matchType = this@TableDetailModel0.matchType)

        small = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = lOdds, matchType = this@TableDetailModel0.matchType)
        }, odds = current.lOdds, matchType = this@TableDetailModel0.matchType)

        time = ExponentDetailController.timeFormat(current.changeTime.orEmpty())
    }

    /**
     * homePoint goes to the big column, difference goes as text to the all column, and guestPoint
     * goes to the small column.
     */
    private fun handFootBallExponentDetailYaPanel(
        current: FootBallExponentDetailYaPanel,
        last: FootBallExponentDetailYaPanel?
    ) {
        big = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = homePoint, matchType = this@TableDetailModel0.matchType)
        }, odds = current.homePoint, matchType = this@TableDetailModel0.matchType)

        all = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(oddsStr = difference, matchType = this@TableDetailModel0.matchType)
        }, oddsStr = current.difference, matchType = this@TableDetailModel0.matchType)

        small = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = guestPoint, matchType = this@TableDetailModel0.matchType)
        }, odds = current.guestPoint, matchType = this@TableDetailModel0.matchType)

        time = ExponentDetailController.timeFormat(current.changeTime.orEmpty())
    }

    /**
     * The bare big and small inside last?.run read the previous record's fields; current.big and
     * current.small supply the new values.
     */
    private fun handFootBallExponentDetailBig(
        current: FootBallExponentDetailBig,
        last: FootBallExponentDetailBig?
    ) {
        big = TableDetailSubModel0(
            lastSubModel = last?.run {
                TableDetailSubModel0(odds = big, matchType = this@TableDetailModel0.matchType)
            }, odds = current.big, matchType = this@TableDetailModel0.matchType
        )

        all = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(oddsStr = totalGoal, matchType = this@TableDetailModel0.matchType)
        }, oddsStr = current.totalGoal, matchType = this@TableDetailModel0.matchType)

        small = TableDetailSubModel0(lastSubModel = last?.run {
            TableDetailSubModel0(odds = small, matchType = this@TableDetailModel0.matchType)
        }, odds = current.small, matchType = this@TableDetailModel0.matchType)

        // Every football handler sets time last, after all three cells, from the current record
        // only.
        time = ExponentDetailController.timeFormat(current.changeTime.orEmpty())
    }
}
