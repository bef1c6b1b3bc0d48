/*
 * Binds one group-chat preorder row from a PreorderBean.Data: play type, lottery name, hit badge,
 * publish time, viewer count, a nested match list and the selection tick. convert reads the expert
 * recommendation and expert user sub-objects. It then gives the inner RecyclerView a new
 * PreOrderMatchAdapter on every bind and fills it with one formatted line for each run of entries
 * that share a match. The selection tick only mirrors item.select.
 */
package com.example.personalcenter.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.init
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R

class GroupChatPreorderAdapter :
    BaseQuickAdapter<PreorderBean.Data, BaseViewHolder>(R.layout.item_adapter_group_chat_preorder) {
    override fun convert(holder: BaseViewHolder, item: PreorderBean.Data) {
        val expertRecommendInfoBean = item.expertRecommendInfo
        val expertUserInfoBean = item.expertUserInfo
        val userRecommendStatistics = expertUserInfoBean.userRecommendStatistics
        // lastSchemeType 1 shows 单场; every other value, 0 included, shows 串场.
        holder.getView<TextView>(R.id.tvPreType).text = if (userRecommendStatistics.lastSchemeType==1)"单场" else "串场"
        holder.getView<TextView>(R.id.tvPReScheme).apply {
            text = if (expertRecommendInfoBean.lotteryTypeName
                    .isNullOrEmpty()
            ) "暂无" else expertRecommendInfoBean.lotteryTypeName
        }
        //显示命中状态
        holder.getView<ImageView>(R.id.ivHitStatus).apply {
            // The hit badge appears only when status is 3; within that, isRed 1 picks the hit
            // drawable and any other isRed picks the miss drawable.
            if (expertRecommendInfoBean.status == 3) {
                visible()
                if (expertRecommendInfoBean.isRed == 1) {
                    showNormalImage(com.example.arouter.R.drawable.ic_forecast_hit)
                } else {
                    showNormalImage(com.example.arouter.R.drawable.ic_forecast_miss)
                }
            } else {
                gone()
            }
        }
        //发布时间
        holder.getView<TextView>(R.id.tvDate).text =
            MyDateUtils.millis2String(expertRecommendInfoBean.createTime.toLong(), "yyyy-MM-dd HH:mm")
        //观看人数
        holder.getView<TextView>(R.id.tvViews).text =
            Html.fromHtml("<font color='#D4205D'>${expertRecommendInfoBean.bugTotal}</font>人观看")
        //列表数据加载
        val preOrderMatchList = item.item
        if (!preOrderMatchList.isNullOrEmpty()) {
            holder.getView<RecyclerView>(R.id.rvMatch).apply {
                val layoutManager = LinearLayoutManager(this@GroupChatPreorderAdapter.context)
                val matchAdapter = PreOrderMatchAdapter()
                init(layoutManager, matchAdapter)
                // Touches on the nested list are passed to the row's itemView and its result is
                // returned, so a tap on the match lines acts like a tap on the row instead of
                // being taken by the inner RecyclerView.
                setOnTouchListener { _, event -> holder.itemView.onTouchEvent(event) }
                val dataList = ArrayList<String>()
                // id holds the previous entry's match id, and a line is added only when the id
                // changes, so consecutive picks on one match collapse to one line: ids 5, 5, 7, 5
                // give three lines.
                var id: Int? = null
                preOrderMatchList.asSequence().forEach {
                    if (id != it.match.id) {
                        id = it.match.id
                        // Football (1) and basketball (2) share the format "MM-dd competition |
                        // homeVSaway HH:mm"; any other sport type still adds an empty line.
                        val text = when (it.match.matchSportType) {
                            1 -> {
                                val football = it.match.football
                                val date = MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd")
                                val time = MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")
                                "$date ${football.competitioName} | ${football.homeName}VS${football.awayName} $time"
                            }
                            2 -> {
                                val basketball = it.match.basketball
                                val date = MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd")
                                val time = MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")
                                "$date ${basketball.competitioName} | ${basketball.homeName}VS${basketball.awayName} $time"
                            }
                            else -> ""
                        }
                        dataList.add(text)
                    }
                }
                matchAdapter.setList(dataList)
            }
        } else {
            // With no matches the inner adapter is cleared, so a recycled row does not keep the
            // previous item's lines.
            holder.getView<RecyclerView>(R.id.rvMatch).adapter = null
        }
        holder.getView<ImageView>(R.id.ivSelect).isSelected = item.select
    }
}
