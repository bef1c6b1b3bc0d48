/*
 * Binds each group-setting person bean to one row of item_group_setting_people: a circular avatar,
 * two badge icons driven by integer flags, and the user name with a fallback. Every view is set on
 * each convert call.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showCircleImage
import com.example.framework.extentions.visibleOrGone
import com.example.personalcenter.R
import com.example.personalcenter.data.GroupSettingPeopleBean

/**
 * @description:人员adapter
 */
class GroupSettingPeopleAdapter : BaseQuickAdapter<GroupSettingPeopleBean, BaseViewHolder>(R.layout.item_group_setting_people) {
    /**
     * A badge shows only when its flag is exactly 1, and 0 or any other value hides it. The
     * fallback name appears only for an empty string.
     */
    override fun convert(holder: BaseViewHolder, item: GroupSettingPeopleBean) {
        //头像
        holder.getView<ImageView>(R.id.ivHead).showCircleImage(item.avatarUrl)
        //球迷的标志
        holder.getView<ImageView>(R.id.ivQiumi).visibleOrGone(item.isQiumi == 1)
        //是否大咖
        holder.getView<ImageView>(R.id.ivExpert).visibleOrGone(item.isExpert == 1)
        //用户名为空时显示默认名称
        holder.setText(R.id.tvUserName, item.userName.ifEmpty { "球迷帮" })
    }
}
