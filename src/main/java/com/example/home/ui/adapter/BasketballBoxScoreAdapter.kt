/*
 * Binds one box-score statistic row: the stat name, each team's raw value, and two progress bars
 * showing each side's share of the combined total. Shares come from BigDecimalUtil division, are
 * scaled by 100 and rounded to whole numbers. When both values are zero, the bars are set to 0
 * instead of dividing.
 */
package com.example.home.ui.adapter

import android.widget.ProgressBar
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.utils.BigDecimalUtil
import com.example.home.R
import com.example.home.ui.bean.BasketballBoxScoreBean

import kotlin.math.roundToInt

class BasketballBoxScoreAdapter : BaseQuickAdapter<BasketballBoxScoreBean, BaseViewHolder>(R.layout.item_basketball_box_score) {
    override fun convert(holder: BaseViewHolder, item: BasketballBoxScoreBean) {
        holder.getView<TextView>(R.id.tvName).text = item.type
        val tvHomeProgress = holder.getView<TextView>(R.id.tvHomeProgress)
        val pbHome = holder.getView<ProgressBar>(R.id.pbHome)
        val tvAwayProgress = holder.getView<TextView>(R.id.tvAwayProgress)
        val pbAway = holder.getView<ProgressBar>(R.id.pbAway)
        // For example, home 3 and away 1 give a total of 4. Home is then 0.75 × 100 = 75 and away
        // is 0.25 × 100 = 25.
        val totalScore = item.home + item.away
        if (totalScore != 0) {
            //主队百分比
            val homePercent = BigDecimalUtil.div(item.home.toDouble(), totalScore.toDouble())
            val awayPercent = BigDecimalUtil.div(item.away.toDouble(), totalScore.toDouble())
            tvHomeProgress.text = item.home.toString()
            pbHome.progress = BigDecimalUtil.mul(homePercent, 100.0).roundToInt()
            tvAwayProgress.text = item.away.toString()
            pbAway.progress = BigDecimalUtil.mul(awayPercent, 100.0).roundToInt()
        } else {
            tvHomeProgress.text = item.home.toString()
            pbHome.progress = 0
            tvAwayProgress.text = item.away.toString()
            pbAway.progress = 0
        }
    }
}
