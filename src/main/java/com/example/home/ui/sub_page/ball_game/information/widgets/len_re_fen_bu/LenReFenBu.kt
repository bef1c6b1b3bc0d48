/*
 * Frame showing a styled description line above a table. Construction inflates the layout and
 * registers a column handler that gives every column the same text draw format. setModel feeds the
 * model through upData. upData builds the sentence from suffix's pair, then upDataTable turns each
 * response entry with non-zero content into a six-cell row. If the summed absolute values across
 * all entries are not positive, the whole view is hidden.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.example.framework.extentions.gone
import com.example.framework.utils.JssSpannableString
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.data.column.Column
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformationModel
import com.example.home.ui.sub_page.ball_game.information.widgets.info_table.InfoTableFrame
import com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.draw_format.LenReFenBuTxtDrawFormat
import com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.model.LenReFenBuModel
import com.example.home.ui.sub_page.ball_game.information.widgets.len_re_fen_bu.model.SubLenReFenBuModel

class LenReFenBu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    /**
     * Declared lateinit but always assigned in init.
     */
    private lateinit var mDes: TextView

    private val mTableFrame: InfoTableFrame<LenReFenBuModel>

    init {
        inflate(context, R.layout.len_re_fen_bu, this)
        mDes = findViewById(R.id.mDes)
        mTableFrame = findViewById(R.id.mTableFrame)
        setInitTab()
    }

    private fun setInitTab() {
        // Every column the table hands over gets a fresh LenReFenBuTxtDrawFormat. The handler
        // ignores the second argument.
        mTableFrame.setColumnsHandler { columns, _ ->
            handColumn(columns)
        }
    }

    private fun handColumn(columns: Column<*>?) {
        columns?.apply {
            setDrawFormat(LenReFenBuTxtDrawFormat(context = context))
        }
    }

    fun setModel(mModel: ShowInformationModel) {
        upData(mModel)
    }

    private fun upData(mModel: ShowInformationModel) {
        val s1 = suffix(mModel)
        // For realTimeRecommendType 2, s1 is ["倾向","客胜"], so the sentence ends "…相比倾向客胜".
        val s = "*本场比赛必发交易量适中，与百家欧赔相比${s1[0]}${s1[1]}"
        // The label s1[1] is the text passed to first(), and it is then styled bold, deep red and
        // size 16.
        mDes.setText(JssSpannableString(context, s).first(s1[1]).bold()
            .textColor(com.example.arouter.R.color.color_deep_red5).size(16))

        upDataTable(mModel)
    }

    private fun upDataTable(mModel: ShowInformationModel) {
        val lits = mutableListOf<LenReFenBuModel>();
        var total = 0f
        // A null response leaves the list empty and total at 0, which hides the view below.
        mModel.mResponse?.forEach {
            // Absolute values stop signs from cancelling. For example, odds -1.5 and payout 1.5
            // with the rest at 0 give lt 3, so the row is kept. An entry whose fields are all zero
            // gives 0 and is skipped.
            val lt =
                StrictMath.abs(it.odds) + StrictMath.abs(it.amount) + StrictMath.abs(
                    it.per
                ) + StrictMath.abs(it.payout) + StrictMath.abs(it.hot)
            total += lt
            if (lt > 0f) {
                // Only the last cell, hot, carries the entry's text color. The other cells use the
                // default.
                lits.add(
                    LenReFenBuModel(
                        SubLenReFenBuModel(it.text()),
                        SubLenReFenBuModel(it.odds.toString()),
                        SubLenReFenBuModel(it.amount.toString()),
                        SubLenReFenBuModel(it.per.toString()),
                        SubLenReFenBuModel(it.payout.toString()),
                        SubLenReFenBuModel(it.hot.toString(), it.textColor())
                    )
                )
            }
        }
        // The table is updated even when the list is empty, before any hiding happens.
        mTableFrame.upTableData(lits)
        // This method only ever hides the view. Nothing here makes it visible again when a later
        // model has data.
        if (total <= 0) {
            gone()
        }
    }

    /**
     * Returns a two-element array holding the prefix and the tendency label.
     */
    private fun suffix(mModel: ShowInformationModel): Array<String> {
        //0主胜 1平局 2客胜 3主平 4主客 5平客 6主客平
        var s = ""
        var s1 = ""
        // Any type outside 0–6 leaves both strings empty, so the sentence ends at "相比".
        when (mModel.realTimeRecommendType) {
            0 -> {
                s = "倾向"; s1 = "主胜"
            }
            1 -> {
                s = "倾向"; s1 = "平局"
            }
            2 -> {
                s = "倾向"; s1 = "客胜"
            }
            3 -> {
                s = "倾向"; s1 = "主平"
            }
            4 -> {
                s = "倾向"; s1 = "主客"
            }
            5 -> {
                s = "倾向"; s1 = "平客"
            }
            6 -> {
                s = "倾向"; s1 = "主客平"
            }
        }
        return arrayOf(s, s1)
    }
}
