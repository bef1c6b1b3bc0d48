/*
 * Shows each group member's avatar by loading item.img with Glide into the round RadiusImageView
 * ivHead.
 */
package com.example.personalcenter.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.personalcenter.R
import com.example.personalcenter.data.GroupPeopleBean
import com.xuexiang.xui.widget.imageview.RadiusImageView

class GroupPeopleAdapter: BaseQuickAdapter<GroupPeopleBean, BaseViewHolder> (R.layout.item_group_people) {
    override fun convert(holder: BaseViewHolder, item: GroupPeopleBean) {
        val ivHead = holder.getView<RadiusImageView>(R.id.ivHead)
        // The request is tied to the adapter's context, and the default unsigned-user icon is
        // shown while the image loads.
        Glide.with(context)
            .load(item.img)
            .placeholder(com.example.arouter.R.mipmap.user_icon_deflault_unsigned)
            .into(ivHead)
    }
}
