/*
 * Shows consumption records in a load-more list, one row per record with its action name, the fee
 * as a deduction, the trade time and the remaining balance.
 */
package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.utils.MyDateUtils
import com.example.personalcenter.R
import com.example.personalcenter.data.ConsumerDetailsBean

class ConsumerDetailsAdapter : BaseQuickAdapter<ConsumerDetailsBean.Data, BaseViewHolder>(R.layout.item_consumer_details), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ConsumerDetailsBean.Data) {
        // The fee is prefixed with a minus, so a fee of 5 shows "-5". tradeTime is passed to
        // millis2String as milliseconds with a year-month-day hour:minute:second pattern.
        holder.setText(R.id.tvTitle, item.actionTypeName)
            .setText(R.id.tvAmount, "-${item.fee}")
            .setText(R.id.tvDate, MyDateUtils.millis2String(item.tradeTime.toLong(), "yyyy年MM月dd日 HH:mm:ss"))
            .setText(R.id.tvBalance, "剩余余额${item.disposeAccount}")

    }

}
