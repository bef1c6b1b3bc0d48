package com.example.home.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.home.R
import com.example.home.ui.bean.EventDescBean

/**
 * Binds each event description row by loading imgDrawable into the cover image through
 * showNormalImage and setting the title text.
 */
class EventDescAdapter : BaseQuickAdapter<EventDescBean, BaseViewHolder>(R.layout.item_event_desc) {
    override fun convert(holder: BaseViewHolder, item: EventDescBean) {
        holder.getView<ImageView>(R.id.ivCover).showNormalImage(item.imgDrawable)
        holder.setText(R.id.tvTitle, item.title)
    }
}
