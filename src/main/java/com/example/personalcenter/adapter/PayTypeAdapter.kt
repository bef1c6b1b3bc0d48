/*
 * Renders payment-method choices through data binding: an icon, a title, and a marker view shown
 * only for the item whose select flag is true.
 */
package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.example.arouter.ext.showNormalImage
import com.example.framework.extentions.visibleOrGone
import com.example.personalcenter.R
import com.example.personalcenter.data.PayTypeBean
import com.example.personalcenter.databinding.ItemPayTypeBinding

class PayTypeAdapter : BaseQuickAdapter<PayTypeBean, BaseDataBindingHolder<ItemPayTypeBinding>>(R.layout.item_pay_type) {
    override fun convert(holder: BaseDataBindingHolder<ItemPayTypeBinding>, item: PayTypeBean) {
        val binding = holder.dataBinding
        // run executes only when the holder produced a binding. If the binding is null, the row is
        // left unbound.
        binding?.run {
            ivCover.visibleOrGone(item.select)
            ivImg.showNormalImage(item.icon)
            tvName.text = item.title
        }
    }
}
