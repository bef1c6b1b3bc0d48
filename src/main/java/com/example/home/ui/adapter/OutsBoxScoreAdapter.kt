/*
 * Renders one box-score statistic row comparing home and away values. The label comes from
 * AppCommonUtils.getFootballBoxScore for the stat type. Each side's raw value is shown as text,
 * and each progress bar is filled with that side's share of the combined total, as a whole
 * percentage.
 */
package com.example.home.ui.adapter

import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.BigDecimalUtil
import com.example.home.R
import com.example.home.ui.bean.OutsBean

import kotlin.math.roundToInt

class OutsBoxScoreAdapter : BaseQuickAdapter<OutsBean.MatchOuts.Stat, BaseViewHolder>(R.layout.item_outs_box_score) {

    override fun convert(holder: BaseViewHolder, item: OutsBean.MatchOuts.Stat) {

        val tvName=holder.getView<TextView>(R.id.tvName)
        val tvHomeProgress=holder.getView<TextView>(R.id.tvHomeProgress)
        val pbHome=holder.getView<ProgressBar>(R.id.pbHome)
        val tvAwayProgress=holder.getView<TextView>(R.id.tvAwayProgress)
        val pbAway=holder.getView<ProgressBar>(R.id.pbAway)

        // The stat type is passed straight to the shared utility to get the row label.
        tvName.text= AppCommonUtils.getFootballBoxScore(item.type)

        // This sum is the denominator for both shares. For example, home 3 and away 1 give a total
        // of 4.
        val totalValue=item.home+item.away

        // 总和为 0 时不计算比例，避免除零
        if (totalValue == 0) {
            // Both bars are reset to 0 here, so a recycled row does not keep the previous stat's
            // fill.
            tvHomeProgress.text= item.home.toString()
            tvAwayProgress.text= item.away.toString()
            pbHome.progress=0
            pbAway.progress=0
            return
        }

        // Each side's fraction of the total comes from BigDecimalUtil.div; with 3 and 1 the
        // fractions are 0.75 and 0.25.
        val homeValue=BigDecimalUtil.div(item.home.toDouble(), totalValue.toDouble())
        val awayValue=BigDecimalUtil.div(item.away.toDouble(), totalValue.toDouble())

        tvHomeProgress.text= item.home.toString()

        // The fraction is scaled by 100 and rounded, so 0.75 becomes a progress value of 75. Each
        // bar is rounded on its own.
        pbHome.progress=BigDecimalUtil.mul(homeValue, 100.0).toDouble().roundToInt()

        tvAwayProgress.text= item.away.toString()
        pbAway.progress= BigDecimalUtil.mul(awayValue, 100.0).toDouble().roundToInt()

    }
}
