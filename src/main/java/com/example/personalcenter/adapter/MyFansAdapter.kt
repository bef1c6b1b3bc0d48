/*
 * Binds follower entries (MyFansBean.Data) with load-more paging. Each row shows the avatar, the
 * name, the level as LV plus the number (level 5 becomes LV5), a follow-status button and five
 * badge icons. Taps on the status button go to the library's child-click listener, which leaves
 * the follow action to the host.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.framework.extentions.visibleOrGone
import com.example.personalcenter.R
import com.example.personalcenter.data.MyFansBean
import com.ruffian.library.widget.RImageView

class MyFansAdapter : BaseQuickAdapter<MyFansBean.Data, BaseViewHolder>(R.layout.item_my_fans),LoadMoreModule {
    init {
        addChildClickViewIds(R.id.llFollowStatus)
    }
    override fun convert(holder: BaseViewHolder, item: MyFansBean.Data) {
        holder.getView<RImageView>(R.id.ivHead).showNormalImage(item.userFaceUrl)
        holder.setText(R.id.tvName,item.userName).setText(R.id.tvLevel,"LV${item.level}")
        val llFollowStatus = holder.getView<LinearLayout>(R.id.llFollowStatus)
        val tvFollowStatus = holder.getView<TextView>(R.id.tvFollowStatus)
        // 0 reads 未关注 ('not followed'), 1 reads 已关注 ('followed') and 2 reads 已互关 ('mutual'). Only
        // 1 marks the layout selected, so 2 shares the unselected look of 0.
        when(item.followStatus){
            0->{
                llFollowStatus.isSelected = false
                tvFollowStatus.text = "未关注"
            }
            1->{
                llFollowStatus.isSelected = true
                tvFollowStatus.text = "已关注"
            }
            2->{
                llFollowStatus.isSelected = false
                tvFollowStatus.text = "已互关"
            }
        }
        // Each badge is visible for any non-zero flag and gone for 0, so a recycled row cannot
        // keep another user's badges.
        holder.getView<ImageView>(R.id.ivExpertFlag).visibleOrGone(item.expertId != 0)
        holder.getView<ImageView>(R.id.ivMPlusFlag).visibleOrGone(item.isVipM2 != 0)
        holder.getView<ImageView>(R.id.ivMFlag).visibleOrGone(item.isVip != 0)
        holder.getView<ImageView>(R.id.ivJoinUsFlag).visibleOrGone(item.isAgent != 0)
        holder.getView<ImageView>(R.id.ivQiumi).visibleOrGone(item.isQiumi != 0)
    }
}
