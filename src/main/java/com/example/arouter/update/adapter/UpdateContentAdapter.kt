/*
 * Fills each item_update_content row with one change-log line, while the list and row recycling
 * are left to BaseQuickAdapter.
 */
package com.example.arouter.update.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.R
import com.example.arouter.update.bean.UpdateContentBean

/**
 * The change-log lines of the update dialog.
 */
class UpdateContentAdapter :
    BaseQuickAdapter<UpdateContentBean, BaseViewHolder>(R.layout.item_update_content) {

    /**
     * Runs as each row binds, and only the text view is set.
     */
    override fun convert(holder: BaseViewHolder, item: UpdateContentBean) {
        holder.setText(R.id.tvContent, item.content)
    }
}
