/*
 * Does the same video-row binding as MyBallShowFootAdapter, but on the share layout, with
 * load-more paging. Only the follow button is registered for child clicks, so taps on the avatar
 * or the comment count raise no child-click event from this adapter.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.personalcenter.R
import com.example.personalcenter.data.MyFootprintBean

class MyBallShowShareAdapter : BaseQuickAdapter<MyFootprintBean.Data1, BaseViewHolder>(R.layout.item_my_ball_show_share),LoadMoreModule {

    init {
        addChildClickViewIds(R.id.tvFollow)
    }
    override fun convert(holder: BaseViewHolder, item: MyFootprintBean.Data1) {
        holder.getView<ImageView>(R.id.ivHead).showCircleImage(item.video.userFaceUrl)
        holder.getView<ImageView>(R.id.ivCover).showNormalImage(item.video.vFrontCover)
        val tvFollow = holder.getView<TextView>(R.id.tvFollow)
        // Any followStatus other than 1 is shown as not followed. Each branch sets both the
        // background and the text, so a recycled row never shows a previous item's follow state.
        if (item.video.followStatus == 1) {
            tvFollow.background = ContextCompat.getDrawable(context, R.drawable.shape_ball_show_foot_bg1)
            tvFollow.text = "已关注"
        } else {
            tvFollow.background = ContextCompat.getDrawable(context, R.drawable.shape_ball_show_foot_bg)
            tvFollow.text = "关注"
        }
        // Every count is turned into a string before setText. createTime becomes a Long for
        // MyDateUtils.millis2String.
        holder.setText(R.id.tvName,item.video.userName).setText(R.id.tvTime,MyDateUtils.millis2String(item.video.createTime.toLong()) ).setText(R.id.tvTitle,item.video.vTitle)
            .setText(R.id.tvShareNum,item.shareTotal.toString()).setText(R.id.tvCommentNum,item.commentTotal.toString()).setText(R.id.tvLikeNum,item.likeTotal.toString())

    }
}
