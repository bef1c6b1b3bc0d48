/*
 * Binds a high-author card in a group chat list row. It fills avatar, name, fan count and
 * description into either the local user's own views or the other-member views. The choice depends
 * on whether the message's userId belongs to the logged-in user.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showCircleImage
import com.example.framework.bean.UserInfoBean
import com.example.personalcenter.R

fun getHighAuthorData(
    userInfoBean: UserInfoBean?,
    holder: BaseViewHolder,
    myData: GroupChatDetailsBean.Data
) {
    // The !! throws a NullPointerException when the row has no highAuthorBean, so only high-author
    // rows may be passed here.
    val highAuthorBean = myData.highAuthorBean!!
    // 我的消息
    if (myData.userId == "qmb${userInfoBean?.userId}") {
        holder.getView<ImageView>(R.id.ivHeadMine1).showCircleImage(highAuthorBean.user_face_url)
        holder.getView<TextView>(R.id.tvUserNameMine).text = highAuthorBean.user_name
        // For example, count_fans 120 displays as "粉丝：120人".
        holder.getView<TextView>(R.id.tvFansMine).text = "粉丝：" + highAuthorBean.count_fans + "人"
        holder.getView<TextView>(R.id.tvDescribeMine).text = highAuthorBean.quality_author_text
    }
    // 别人的消息
    else {
        holder.getView<ImageView>(R.id.ivHeadOther1).showCircleImage(highAuthorBean.user_face_url)
        holder.getView<TextView>(R.id.tvUserNameOther).text = highAuthorBean.user_name
        holder.getView<TextView>(R.id.tvFansOther).text = "粉丝：" + highAuthorBean.count_fans + "人"
        holder.getView<TextView>(R.id.tvDescribeOther).text = highAuthorBean.quality_author_text
    }
}
