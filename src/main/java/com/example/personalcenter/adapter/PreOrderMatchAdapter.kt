package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.personalcenter.R

/**
 * One line per match of a pre-order ("MM-dd competition | homeVSaway HH:mm"), built by its caller.
 */
class PreOrderMatchAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pre_order_match) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvContent, item)
    }
}
