/*
 * Binds a MatchNew item into a score-news row with its title, its comment count as text and an
 * optional cover image.
 */
package com.example.home.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.home.R
import com.example.home.ui.bean.MatchNew
import com.ruffian.library.widget.RImageView

class OutsBasketballScoreAdapter : BaseQuickAdapter<MatchNew, BaseViewHolder>(R.layout.item_outs_score) {
    override fun convert(holder: BaseViewHolder, item: MatchNew) {
        holder.setText(R.id.tvTitle, item.title)
            .setText(R.id.tvCommentNum, item.commentTotal.toString())

        val ivCover=holder.getView<RImageView>(R.id.ivCover)

        // Only the first entry of contentImages is used. A null or empty list skips the image
        // load.
        if (!item.contentImages.isNullOrEmpty()) {
            ivCover.showNormalImage(item.contentImages.get(0).imagesUrl)
        }
    }
}
