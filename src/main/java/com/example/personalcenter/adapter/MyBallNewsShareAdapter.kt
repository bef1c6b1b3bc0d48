/*
 * Binds footprint entries (MyFootprintBean.Data1) to shared-news rows with load-more paging. The
 * binding is the same as MyBallNewsFootAdapter except for the layout and where the cover comes
 * from.
 */
package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.personalcenter.R
import com.example.personalcenter.data.MyFootprintBean
import com.ruffian.library.widget.RImageView

class MyBallNewsShareAdapter : BaseQuickAdapter<MyFootprintBean.Data1, BaseViewHolder>(R.layout.item_my_ball_news_share),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyFootprintBean.Data1) {
        holder.setText(R.id.tvTitle,item.news.title).setText(R.id.tvAuthor,item.userInfo.userName).setText(R.id.tvCommentNum,item.commentTotal.toString())
        val ivCover = holder.getView<RImageView>(R.id.ivCover)
        val contentImages = item.news.contentImages
        // The cover is the first entry of news.contentImages. The emptiness check guards the [0]
        // index, and the else branch clears an image left over from a recycled row.
        if (contentImages.isNullOrEmpty().not()){
            ivCover.showNormalImage( item.news.contentImages[0].imagesUrl)
        } else {
            ivCover.setImageDrawable(null)
        }
    }
}
