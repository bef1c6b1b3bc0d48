/*
 * Binds one released pre-order per list row, with paging through LoadMoreModule. Each bind sets
 * the scheme labels, shows a hit or miss badge for settled orders, and fills a nested RecyclerView
 * with one summary line per distinct consecutive match. It also writes the creation time and a
 * coloured view count. The nested list gets a fresh PreOrderMatchAdapter on every bind, so nothing
 * from a recycled row's earlier item survives.
 */
package com.example.personalcenter.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.init
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R

class ReleasedPreOrderAdapter : BaseQuickAdapter<PreorderBean.Data, BaseViewHolder>(R.layout.item_released_pre_order), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PreorderBean.Data) {
        val expertRecommendInfo = item.expertRecommendInfo
        // Only schemeType 1 gets the first label, and every other value, including unexpected
        // ones, gets the second.
        holder.getView<TextView>(R.id.tvPreType).text = if (expertRecommendInfo.schemeType == 1) "单场" else "串场"
        holder.getView<TextView>(R.id.tvPReScheme).text = expertRecommendInfo.lotteryTypeName

        val ivHitStatus = holder.getView<ImageView>(R.id.ivHitStatus)
        // The badge appears only when status is 3, and isRed == 1 picks the hit image over the
        // miss image. Otherwise the badge is gone, so a recycled row never shows a stale result.
        if (expertRecommendInfo.status == 3) {
            ivHitStatus.visible()
            if (expertRecommendInfo.isRed == 1) {
                ivHitStatus.showNormalImage(com.example.arouter.R.drawable.ic_forecast_hit)
            } else {
                ivHitStatus.showNormalImage(com.example.arouter.R.drawable.ic_forecast_miss)
            }
        } else {
            ivHitStatus.gone()
        }

        val items = item.item
        if (!items.isNullOrEmpty()) {
            val rvMatch = holder.getView<RecyclerView>(R.id.rvMatch)
            // A new adapter is built and attached on each bind, which replaces whatever a recycled
            // row's nested list held before.
            val mMatchAdapter = PreOrderMatchAdapter()
            rvMatch.init(LinearLayoutManager(context), mMatchAdapter)
            // Hand touches on the nested list to the item view
            rvMatch.setOnTouchListener { v, event -> holder.itemView.onTouchEvent(event) }
            val matchStrList = ArrayList<String>()
            // tempId remembers the previous item's match id, so only back-to-back repeats are
            // dropped. Items with match ids 5, 5, 7, 5 yield three lines: 5, 7, 5.
            var tempId: Int? = null
            items.forEach {
                val match = it.match
                // Skip an item that belongs to the same match as the previous one
                if (tempId == match.id) return@forEach
                tempId = match.id
                // Sport type 1 reads the football block and 2 reads the basketball block. Both
                // produce "MM-dd competition | homeVSaway HH:mm" from the same timestamp. Any
                // other type still adds an empty line to the list.
                val matchStr = when (match.matchSportType) {
                    1 -> {
                        val football = match.football
                        "${MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd")} ${football.competitioName} | ${football.homeName}VS${football.awayName} ${MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")}"
                    }
                    2 -> {
                        val basketball = match.basketball
                        "${MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd")} ${basketball.competitioName} | ${basketball.homeName}VS${basketball.awayName} ${MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")}"
                    }
                    else -> ""
                }
                matchStrList.add(matchStr)
            }
            mMatchAdapter.setList(matchStrList)
        } else {
            // Detaching the adapter clears the matches a recycled row may still show from its
            // previous item.
            holder.getView<RecyclerView>(R.id.rvMatch).adapter = null
        }
        holder.getView<TextView>(R.id.tvDate).text = MyDateUtils.millis2String(expertRecommendInfo.createTime.toLong(),"yyyy-MM-dd HH:mm")
        holder.getView<TextView>(R.id.tvViews).apply {
            // Html.fromHtml renders bugTotal in the font colour, followed by the plain suffix
            // text.
            text = Html.fromHtml("<font color='#D4205D'>${expertRecommendInfo.bugTotal}</font>人观看")
        }
    }
}
