/*
 * Binds each footprint entry (MyFootprintBean.Data1) to a news row showing the title, author name,
 * comment count and a cover taken from the news item's fristImage field, with the library's
 * load-more paging mixed in.
 */
package com.example.personalcenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.personalcenter.R
import com.example.personalcenter.data.MyFootprintBean
import com.ruffian.library.widget.RImageView

class MyBallNewsFootAdapter : BaseQuickAdapter<MyFootprintBean.Data1, BaseViewHolder>(R.layout.item_my_ball_news_foot),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyFootprintBean.Data1) {
        holder.setText(R.id.tvTitle,item.news.title).setText(R.id.tvAuthor,item.userInfo.userName).setText(R.id.tvCommentNum,item.commentTotal.toString())
        val ivCover = holder.getView<RImageView>(R.id.ivCover)
        val fristImage = item.news.fristImage
        // Rows are recycled, so a missing image has to clear the cover. Otherwise a row with no
        // fristImage would keep the previous row's picture.
        if (fristImage.isNullOrEmpty().not()){
            ivCover.showNormalImage( item.news.fristImage)
        } else {
            ivCover.setImageDrawable(null)
        }
    }
}
