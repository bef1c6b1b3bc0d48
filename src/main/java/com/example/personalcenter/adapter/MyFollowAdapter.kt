/*
 * Binds MyFollowBean.Data entries, the accounts being followed, with load-more paging. The row
 * binding matches MyFansAdapter: avatar, name, LV-prefixed level, follow-status button and badges.
 * Only llFollowStatus is registered for child clicks, so the host's child-click listener receives
 * follow taps together with the row position.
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
import com.example.personalcenter.data.MyFollowBean
import com.ruffian.library.widget.RImageView

class MyFollowAdapter : BaseQuickAdapter<MyFollowBean.Data, BaseViewHolder>(R.layout.item_my_follow),LoadMoreModule {

    init {
        addChildClickViewIds(R.id.llFollowStatus)
    }
    override fun convert(holder: BaseViewHolder, item: MyFollowBean.Data) {

        holder.getView<RImageView>(R.id.ivHead).showNormalImage(item.userFaceUrl)
        holder.setText(R.id.tvName,item.userName).setText(R.id.tvLevel,"LV${item.level}")
        val llFollowStatus = holder.getView<LinearLayout>(R.id.llFollowStatus)
        val tvFollowStatus = holder.getView<TextView>(R.id.tvFollowStatus)
        // followStatus 1 is the only value that selects llFollowStatus (已关注, 'followed'). 0 shows
        // 未关注 ('not followed') and 2 shows 已互关 ('mutual'), and both stay unselected.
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
        // A badge is visible for a non-zero value and gone for 0. For example, an expertId of 0
        // hides the expert badge and any other id shows it.
        holder.getView<ImageView>(R.id.ivExpertFlag).visibleOrGone(item.expertId != 0)
        holder.getView<ImageView>(R.id.ivMPlusFlag).visibleOrGone(item.isVipM2 != 0)
        holder.getView<ImageView>(R.id.ivMFlag).visibleOrGone(item.isVip != 0)
        holder.getView<ImageView>(R.id.ivJoinUsFlag).visibleOrGone(item.isAgent != 0)
        holder.getView<ImageView>(R.id.ivQiumi).visibleOrGone(item.isQiumi != 0)
    }
}
