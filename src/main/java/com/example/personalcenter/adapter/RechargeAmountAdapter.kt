/*
 * Binds recharge amount options from RechargeAmountBeansItem through data binding. A selected item
 * marks flMain as selected and turns both amount texts white. An unselected item clears the
 * selection and uses green text. tvAmount shows the point value, and tvAmount1 shows the amount
 * formatted by AppCommonUtils.removeDecimalPoint followed by 元.
 */
package com.example.personalcenter.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.arouter.utils.AppCommonUtils
import com.example.personalcenter.R
import com.example.personalcenter.data.RechargeAmountBeansItem
import com.example.personalcenter.databinding.ItemRechargeAmountBinding

class RechargeAmountAdapter :
    BaseQuickAdapter<RechargeAmountBeansItem, BaseDataBindingHolder<ItemRechargeAmountBinding>>(
        R.layout.item_recharge_amount
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemRechargeAmountBinding>,
        item: RechargeAmountBeansItem
    ) {
        val binding = holder.dataBinding
        // dataBinding is nullable, so nothing is bound when the holder has no binding. Both
        // selection branches set the selected flag and both text colours, so a recycled holder
        // does not keep the other item's state.
        binding?.let {
            if (item.select) {
                it.flMain.isSelected = true
                it.tvAmount.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                it.tvAmount1.setTextColor(ContextCompat.getColor(context, android.R.color.white))
            } else {
                it.flMain.isSelected = false
                it.tvAmount.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                it.tvAmount1.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
            }
            it.tvAmount1.text = AppCommonUtils.removeDecimalPoint(item.amount) + "元"
            it.tvAmount.text = item.point.toString()
        }
    }
}
