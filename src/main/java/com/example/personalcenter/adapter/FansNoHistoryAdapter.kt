/*
 * Binds one past-recommendation row of a paged list from the item's expertRecommendInfo, showing
 * the scheme label, lottery name, a hit or miss badge, the publish time and the view count.
 */
package com.example.personalcenter.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R

class FansNoHistoryAdapter : BaseQuickAdapter<
        PreorderBean.Data,
        BaseViewHolder>(R.layout.item_fans_no_history), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: PreorderBean.Data) {
        val expertRecommendInfo = item.expertRecommendInfo
        holder.getView<TextView>(R.id.tvPreType).text =
            if (expertRecommendInfo.schemeType == 1) "单场" else "串场"
        holder.getView<TextView>(R.id.tvPReScheme).text = expertRecommendInfo.lotteryTypeName
        val ivHitStatus = holder.getView<ImageView>(R.id.ivHitStatus)
        // The badge appears only for status 3. In that case isRed 1 picks the hit icon, and any
        // other value picks the miss icon.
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

        // createTime must hold numeric text, because toLong throws otherwise; it is formatted as
        // yyyy-MM-dd HH:mm.
        holder.getView<TextView>(R.id.tvDate).text = //发布时间
            MyDateUtils.millis2String(
                expertRecommendInfo.createTime.toLong(),
                "yyyy-MM-dd HH:mm"
            )

        // The font tag colors only the bugTotal number in #D4205D.
        holder.getView<TextView>(R.id.tvViews).text = Html.fromHtml(
            "<font color='#D4205D'>${expertRecommendInfo.bugTotal}</font>人观看"
        )
    }
}
