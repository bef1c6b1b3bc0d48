/*
 * Binds activity entries: a background picture, the rule text and a status label derived from
 * userId.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.personalcenter.R
import com.example.personalcenter.data.PersonalActivitiesBeansItem

class PersonalActivitiesAdapter : BaseQuickAdapter<PersonalActivitiesBeansItem, BaseViewHolder>(R.layout.item_personal_activities) {
    override fun convert(holder: BaseViewHolder, item: PersonalActivitiesBeansItem) {
        holder.getView<ImageView>(R.id.ivBg).showNormalImage( item.activityPicture)
        holder.getView<TextView>(R.id.tvContent).text = item.activityRule
        val tvStatus = holder.getView<TextView>(R.id.tvStatus)
        // userId is compared as a string. Exactly "0" shows 领取礼包 ('claim gift pack'), and any
        // other value, such as "123", shows 已领取 ('claimed').
        if (item.userId == "0"){
            tvStatus.text = "领取礼包"
        }else{
            tvStatus.text = "已领取"
        }
    }
}
