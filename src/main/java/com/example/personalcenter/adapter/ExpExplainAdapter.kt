/*
 * Lists experience explanation entries, binding each item's title and content to two text views
 * with no further logic.
 */
package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.personalcenter.R
import com.example.personalcenter.data.ExpExplainBean

/**
 * 描述: 经验说明
 */
class ExpExplainAdapter : BaseQuickAdapter<ExpExplainBean, BaseViewHolder>(R.layout.item_exp_explain) {
    override fun convert(holder: BaseViewHolder, item: ExpExplainBean) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvContent, item.content)
    }
}
