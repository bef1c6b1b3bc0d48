package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.personalcenter.R

/**
 * One line per recommended result of a pre-order match, built by PreOrderDetailsAdapter.
 */
class PreOrderDetailsTxtAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pre_order_details_txt) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvContent, item)
    }
}
