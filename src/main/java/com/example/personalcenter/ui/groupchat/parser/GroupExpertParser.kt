/*
 * Fills the expert profile card of a group-chat message into a list row. It uses the Mine-suffixed
 * views when the message was sent by the current user and the Other-suffixed views otherwise.
 * Avatar, name, record tags, return and hit rates, fan count and specialties are copied straight
 * from expertBean without formatting.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showCircleImage
import com.example.framework.bean.UserInfoBean
import com.example.personalcenter.R
import com.ruffian.library.widget.RTextView

fun getExpertData(
    context: Context,
    userInfoBean: UserInfoBean?,
    holder: BaseViewHolder,
    myData: GroupChatDetailsBean.Data
) {
    // expertBean must be present; the double-bang throws a NullPointerException if the message
    // carries none.
    val expertBean = myData.expertBean!!
    // Ownership test as in the other parsers: the qmb prefix plus the account id, which reads
    // qmbnull when userInfoBean is null.
    val flag = myData.userId == "qmb" + userInfoBean?.userId
    if (flag) {
        val ivHeadMine1 = holder.getView<ImageView>(R.id.ivHeadMine1)
        ivHeadMine1.showCircleImage(expertBean.user_face_url)
        holder.getView<TextView>(R.id.tvUserNameMine).text = expertBean.user_name
        holder.getView<RTextView>(R.id.tvRecentRecordMine).text = expertBean.zhongStr
        holder.getView<RTextView>(R.id.tvEvenRedMine).text = expertBean.tag_continuity
        holder.getView<RTextView>(R.id.tvRateReturnMine).text = expertBean.rate_return
        holder.getView<RTextView>(R.id.tvHitRateMine).text = expertBean.winning_single
        // Fan count and specialties are wrapped in fixed label text; a null field would print as
        // null.
        holder.getView<TextView>(R.id.tvFansMine).text = "粉丝：${expertBean.count_fans}人"
        holder.getView<TextView>(R.id.tvGoodMine).text = "擅长：${expertBean.competition_ids}"
    }else{
        val ivHeadOther1 = holder.getView<ImageView>(R.id.ivHeadOther1)
        ivHeadOther1.showCircleImage(expertBean.user_face_url)
        holder.getView<TextView>(R.id.tvUserNameOther).text = expertBean.user_name
        holder.getView<RTextView>(R.id.tvRecentRecordOther).text = expertBean.zhongStr
        holder.getView<RTextView>(R.id.tvEvenRedOther).text = expertBean.tag_continuity
        holder.getView<RTextView>(R.id.tvRateReturnOther).text = expertBean.rate_return
        holder.getView<RTextView>(R.id.tvHitRateOther).text = expertBean.winning_single
        holder.getView<TextView>(R.id.tvFansOther).text = "粉丝：${expertBean.count_fans}人"
        holder.getView<TextView>(R.id.tvGoodOther).text = "擅长：${expertBean.competition_ids}"
    }

}
