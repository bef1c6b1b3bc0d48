/*
 * Fills each row with a user's avatar loaded by Glide from the item's img field.
 */
package com.example.home.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.home.R
import com.example.home.ui.bean.LivePeopleBean
import com.xuexiang.xui.widget.imageview.RadiusImageView

class LivePeopleAdapter : BaseQuickAdapter<LivePeopleBean, BaseViewHolder>(R.layout.item_live_people){


    override fun convert(
        holder: BaseViewHolder,
        item: LivePeopleBean
    ) {
         val ivHead = holder.getView<RadiusImageView>(R.id.ivHead)

        // The placeholder stays in ivHead while the image loads, so a reused row does not briefly
        // show the previous user's avatar.
        Glide.with(context)
            .load(item.img)
            .placeholder(com.example.arouter.R.mipmap.user_icon_deflault_unsigned)
            .into(ivHead)
    }
}
