/*
 * Fills each row of item_level_explain with the bean's level, experience and privilege text,
 * unchanged.
 */
package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.personalcenter.R
import com.example.personalcenter.data.LevelExplainBean

/**
 * @description:等级说明adapter
 */
class LevelExplainAdapter : BaseQuickAdapter<LevelExplainBean, BaseViewHolder>(R.layout.item_level_explain) {
    override fun convert(holder: BaseViewHolder, item: LevelExplainBean) {
        // setText returns the holder, so the three calls chain on one row.
        holder.setText(R.id.tvLevel, item.level)
            .setText(R.id.tvExp, item.experience)
            .setText(R.id.tvPrivilege, item.privilege)
    }
}
