/*
 * Binds a DynamicNew item into a news row. The row shows the title, the comment count as text and
 * the match time tag with an apostrophe appended, so tag 35 shows as 35'.
 */
package com.example.home.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.home.R
import com.example.home.ui.bean.DynamicNew

class OutsBasketballDynamicAdapter : BaseQuickAdapter<DynamicNew, BaseViewHolder>(R.layout.item_outs_basketball_dynamic) {

    override fun convert(holder: BaseViewHolder, item: DynamicNew) {

        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvCommentNum, item.commentTotal.toString())
            .setText(R.id.tvMatchTime, "${item.matchDynamicTimeTag}'")

        val ivCover=holder.getView<ImageView>(R.id.ivCover)

        // Only the first content image becomes the cover. When the list is null or empty, no load
        // call is made for ivCover.
        if (!item.contentImages.isNullOrEmpty()) {
            ivCover.showNormalImage(item.contentImages.get(0).imagesUrl)
        }

    }
}
