/*
 * Binds an OutsBean.DynamicNew item into a dynamic-news row. It shows the title, the comment count
 * as a string and the time tag followed by an apostrophe, so 60 becomes 60'.
 */
package com.example.home.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.home.R
import com.example.home.ui.bean.OutsBean

class OutsDynamicAdapter : BaseQuickAdapter<OutsBean.DynamicNew,BaseViewHolder>(R.layout.item_outs_dynamic) {
    override fun convert(holder: BaseViewHolder, item: OutsBean.DynamicNew) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvCommentNum, item.commentTotal.toString())
            .setText(R.id.tvMatchTime, "${item.matchDynamicTimeTag}'")

        val ivCover=holder.getView<ImageView>(R.id.ivCover)

        // The cover shows only the first content image. A null or empty list leaves ivCover
        // without a load call.
        if (!item.contentImages.isNullOrEmpty()) {
            ivCover.showNormalImage(item.contentImages.get(0).imagesUrl)
        }
    }
}
