/*
 * Binds each OutsBean.MatchNew item to an item_outs_score row, showing its title and comment
 * count, and uses the first content image as the cover when there is at least one.
 */
package com.example.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.home.R
import com.example.home.ui.bean.OutsBean
import com.ruffian.library.widget.RImageView

class OutsScoreAdapter : BaseQuickAdapter<OutsBean.MatchNew, BaseViewHolder>(R.layout.item_outs_score) {

    override fun convert(holder: BaseViewHolder, item: OutsBean.MatchNew) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvCommentNum, item.commentTotal.toString())
        val ivCover = holder.getView<RImageView>(R.id.ivCover)
        // Both branches set the cover's visibility, so a reused row never keeps the previous
        // item's visibility.
        if (!item.contentImages.isNullOrEmpty()) {
            ivCover.visible()
            ivCover.showNormalImage(item.contentImages[0].imagesUrl)
        } else {
            ivCover.gone()
        }
    }
}
