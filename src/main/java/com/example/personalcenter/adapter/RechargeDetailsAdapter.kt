/*
 * Binds one recharge-details record to each list row, with paging through BaseQuickAdapter's
 * LoadMoreModule. Each bind fills the title, the formatted trade time, the amount, the remaining
 * balance and an icon, and the icon and wording depend on the record's action type.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.personalcenter.R
import com.example.personalcenter.data.RechargeDetailsBean

class RechargeDetailsAdapter : BaseQuickAdapter<RechargeDetailsBean.Data, BaseViewHolder>(R.layout.item_recharge_details), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RechargeDetailsBean.Data) {
        // tradeTime is converted to epoch milliseconds and formatted as a full date with seconds.
        holder.setText(R.id.tvTitle, item.actionTypeName)
            .setText(R.id.tvDate, MyDateUtils.millis2String(item.tradeTime.toLong(), "yyyy年MM月dd日 HH:mm:ss"))
        val tvAmount = holder.getView<TextView>(R.id.tvAmount)
        val tvBalance = holder.getView<TextView>(R.id.tvBalance)
        val ivCoin = holder.getView<ImageView>(R.id.ivCoin)
        // Both branches set the text of all three views and the icon, so a recycled row never
        // keeps the previous record's day-style or coin-style display.
        if (item.actionType == 8) {
            tvAmount.text = "+${item.fee}天"
            // disposeAccount is the remaining figure after this record, shown as days in this
            // branch and as balance in the other.
            tvBalance.text = "剩余天数${item.disposeAccount}"
            ivCoin.showNormalImage(com.example.arouter.R.drawable.ic_vip_flag1)
        } else {
            tvAmount.text = "+${item.fee}"
            tvBalance.text = "剩余余额${item.disposeAccount}"
            ivCoin.showNormalImage(com.example.arouter.R.drawable.ic_coin)
        }
    }

}
