/*
 * Shows betting amounts for home, draw and away in two bar groups, sell and buy, along with a
 * highlighted description line and a table of rows. setModel drives everything: upData builds the
 * description and stores the six amounts, then sellHand and buyHand size each group's bars against
 * that group's own largest value. upDataTab turns each entry of matchBifaAmountVos.list into a row
 * of six cells for the table frame. Column styling is installed once in init, so every column the
 * table builds gets the same draw format.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.example.framework.utils.JssSpannableString
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.data.column.Column
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformationModel
import com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.draw_format.BiFaDaZuQinXianDrawFormat
import com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.model.BiFaDaZuQinXianModel
import com.example.home.ui.sub_page.ball_game.information.widgets.bi_fa_da_zu_qin_xian.model.SubBiFaDaZuQinXianModel
import com.example.home.ui.sub_page.ball_game.information.widgets.info_table.InfoTableFrame
import kotlin.math.max

class BiFaDaZuQinXian @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    /**
     * Assigned in init after inflation, so it can be a non-null val.
     */
    private val mTableFrame: InfoTableFrame<BiFaDaZuQinXianModel>
    /**
     * Bar height bounds in pixels, kept as floats so the ratio math in calculateHeightLimit stays
     * fractional.
     */
    private var maxHeight = PixUtils.dp2px(context, 62) * 1.0F
    private var minHeight = PixUtils.dp2px(context, 24) * 1.0F
    private lateinit var mDes: TextView
    private lateinit var sellHomeWine: TextView
    private lateinit var sellDraw: TextView
    private lateinit var sellWayWine: TextView
    private lateinit var buyHomeWine: TextView
    private lateinit var buyDraw: TextView
    private lateinit var buyWayWine: TextView
    /**
     * Amounts from the last setModel call, stored as floats; the sell and buy groups are scaled
     * independently of each other.
     */
    private var sellHomeWineValue = 0F
    private var sellDrawValue = 0F
    private var sellWayWineValue = 0F
    private var buyHomeWineValue = 0F
    private var buyDrawValue = 0F
    private var buyWayWineValue = 0F

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        // Inflation must come first, because every findViewById below looks up views from this
        // layout.
        FrameLayout.inflate(context, R.layout.bi_fa_da_zu_qin_xian, this)
        mDes = findViewById(R.id.mDes)
        sellHomeWine = findViewById(R.id.sellHomeWine)
        sellDraw = findViewById(R.id.sellDraw)
        sellWayWine = findViewById(R.id.sellWayWine)
        buyHomeWine = findViewById(R.id.buyHomeWine)
        buyDraw = findViewById(R.id.buyDraw)
        buyWayWine = findViewById(R.id.buyWayWine)
        mTableFrame = findViewById(R.id.mTableFrame)
        // Must run after mTableFrame is assigned, since it reads the table's config.
        setInitTab()
    }

    private fun setInitTab() {
        val config = mTableFrame.getTableView().config
        config?.setVerticalPadding(0)
        config?.setHorizontalPadding(0)
        // The handler is called for each column the table builds; its second argument is ignored.
        mTableFrame.setColumnsHandler { column, _ ->
            handColumn(
                column
            )
        }
    }


    private fun handColumn(column: Column<*>?) {
        // A fresh model is created per column only to configure that column through its
        // handColumn.
        val model = BiFaDaZuQinXianModel()
        model.handColumn(column, context)
        column?.drawFormat = BiFaDaZuQinXianDrawFormat(context = context)
    }


    fun setModel(model: ShowInformationModel) {
        upData(model)
        upDataTab(model)
    }

    private fun upDataTab(model: ShowInformationModel) {
        val data = mutableListOf<BiFaDaZuQinXianModel>()
        // A null wrapper or list leaves data empty, and the table then still receives an empty
        // list; all six cells of a row share that entry's text color.
        model.matchBifaAmountVos?.list?.forEach {
            data.add(
                BiFaDaZuQinXianModel(
                    SubBiFaDaZuQinXianModel(it.roleText(), it.textColor()),
                    SubBiFaDaZuQinXianModel(it.direction(), it.textColor()),
                    SubBiFaDaZuQinXianModel(it.amount.toString(), it.textColor()),
                    SubBiFaDaZuQinXianModel(it.price, it.textColor()),
                    SubBiFaDaZuQinXianModel(
                        TimeUtils.millis2String(
                            it.time * 1000,
                            "MM-dd HH:mm"
                        ),
                        it.textColor()
                    ),
                    SubBiFaDaZuQinXianModel(it.per.toString(), it.textColor())
                )
            )
        }
        mTableFrame.upTableData(data)
    }

    private fun upData(model: ShowInformationModel) {
        val fix = suffix(model)
        // fix[0] is the verdict and fix[1] the outcome, appended in that order; first(fix[1])
        // selects the outcome text for the bold, color and size-16 styling.
        mDes.text = JssSpannableString(context, "*本场比赛必发大注" + fix[0] + fix[1]).first(fix[1])
            .bold().textColor(com.example.arouter.R.color.color_deep_red5).size(16)
        sellHomeWineValue = model.homeSellAmount * 1.0F
        sellDrawValue = model.drawSellAmount * 1.0F
        sellWayWineValue = model.awaySellAmount * 1.0F
        buyHomeWineValue = model.homeBuyAmount * 1.0F
        buyDrawValue = model.drawBuyAmount * 1.0F
        buyWayWineValue = model.awayBuyAmount * 1.0F

        // Each group computes its own maximum, so a sell bar and a buy bar of equal height can
        // stand for different amounts.
        sellHand()
        buyHand()
    }

    private fun suffix(model: ShowInformationModel): Array<String> {
        var outcome = ""
        var verdict = ""
        // A type matching no branch leaves both strings empty, so the description shows only its
        // fixed prefix.
        when (model.historyRecommendType) {
            ShowInformationModel.homeWin -> {
                outcome = "主胜"
                verdict = "看好"
            }
            ShowInformationModel.notBeHomeWin -> {
                outcome = "主胜"
                verdict = "不看好"
            }
            ShowInformationModel.beDraw -> {
                outcome = "平局"
                verdict = "看好"
            }
            ShowInformationModel.notBeDraw -> {
                outcome = "平局"
                verdict = "不看好"
            }
            ShowInformationModel.BeAwayWin -> {
                outcome = "客胜"
                verdict = "看好"
            }
            ShowInformationModel.notBeAwayWin -> {
                outcome = "客胜"
                verdict = "不看好"
            }
        }
        // The verdict comes first because upData concatenates the two strings in index order.
        return arrayOf(verdict, outcome)
    }

    private fun buyHand() {
        // This group's largest amount, at least 1, becomes the full-height reference for all three
        // bars.
        val max = calculateMax(buyHomeWineValue, buyDrawValue, buyWayWineValue)
        setViewHeight(buyHomeWine, calculateHeightLimit(buyHomeWineValue, max))
        // Text shows the amount truncated to a whole number.
        buyHomeWine.text = buyHomeWineValue.toInt().toString()
        setViewHeight(buyDraw, calculateHeightLimit(buyDrawValue, max))
        buyDraw.text = buyDrawValue.toInt().toString()
        setViewHeight(buyWayWine, calculateHeightLimit(buyWayWineValue, max))
        buyWayWine.text = buyWayWineValue.toInt().toString()
    }

    private fun sellHand() {
        val max = calculateMax(sellHomeWineValue, sellDrawValue, sellWayWineValue)
        setViewHeight(sellHomeWine, calculateHeightLimit(sellHomeWineValue, max))
        sellHomeWine.text = sellHomeWineValue.toInt().toString()
        setViewHeight(sellDraw, calculateHeightLimit(sellDrawValue, max))
        sellDraw.text = sellDrawValue.toInt().toString()
        setViewHeight(sellWayWine, calculateHeightLimit(sellWayWineValue, max))
        sellWayWine.text = sellWayWineValue.toInt().toString()
    }

    /** 最大单个值 */
    private fun calculateMax(vararg target: Float): Float {
        // The floor of 1 keeps the later division from dividing by zero when every amount is zero
        // or negative.
        return max(1F, target.maxOfOrNull {
            it
        } ?: 0F)
    }

    /** 以最大值 计算占比 * 最大值 */
    private fun calculateHeightLimit(target: Float, max: Float): Float {
        // For amounts 300, 150 and 30, max is 300: 300 gives maxHeight, 150 gives half of
        // maxHeight (31dp), and 30 gives 6.2dp, which is raised to minHeight (24dp); a zero amount
        // still draws at minHeight.
        return kotlin.math.max(kotlin.math.min(target / max * maxHeight, maxHeight), minHeight)
    }

    private fun setViewHeight(view: View, mHeight: Float) {
        // Assumes the view already has layout params from the inflated layout; assigning them back
        // makes the view lay out again at the new height.
        val layoutParams = view.layoutParams
        layoutParams.height = mHeight.toInt()
        view.layoutParams = layoutParams
    }
}
