/*
 * Binds a fan-profile card in a group chat list row. It fills avatar, name, ladder badge, rank
 * with stars, tag texts, hit rate and fan count into the Mine views when the message is the
 * logged-in user's, and into the Other views otherwise. Both branches write the same fields to
 * mirrored view ids, so a change to one branch needs the matching change in the other.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.showNormalImage
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.personalcenter.R
import com.ruffian.library.widget.RTextView

fun getHighFansData(
    userInfoBean: UserInfoBean?,
    holder: BaseViewHolder,
    myData: GroupChatDetailsBean.Data
) {
    // The !! throws a NullPointerException when the row carries no fansBean, so only fan-card rows
    // may be passed here.
    val fansBean = myData.fansBean!!
    // 我的消息
    if (myData.userId == "qmb${userInfoBean?.userId}") {
        holder.getView<ImageView>(R.id.ivHeadMine1).showCircleImage(fansBean.user_face_url)
        holder.getView<TextView>(R.id.tvUserNameMine).text = fansBean.user_name
        holder.getView<ImageView>(R.id.ivLevelMine).showNormalImage(fansBean.tianti_url)
        // The two values are joined with no separator, so rank "A" and tianti_stars "3" display as
        // "A3".
        holder.getView<TextView>(R.id.tvLevelMine).text = "${fansBean.rank}${fansBean.tianti_stars}"
        holder.getView<RTextView>(R.id.tvRecentRecordMine).text = fansBean.tag_achievement
        holder.getView<RTextView>(R.id.tvEvenRedMine).text = fansBean.tag_continuity
        // The return-rate text is assigned, but gone() then hides the view, so this card shows no
        // return rate.
        holder.getView<RTextView>(R.id.tvRateReturnMine).apply {
            text = fansBean.rate_return
            gone()
        }
        holder.getView<RTextView>(R.id.tvHitRateMine).text = fansBean.winning
        // For example, count_fans 5 displays as "粉丝：5人".
        holder.getView<TextView>(R.id.tvFansMine).text = "粉丝：" + fansBean.count_fans + "人"
    }
    // 别人的消息
    else {
        holder.getView<ImageView>(R.id.ivHeadOther1).showCircleImage(fansBean.user_face_url)
        holder.getView<TextView>(R.id.tvUserNameOther).text = fansBean.user_name
        holder.getView<ImageView>(R.id.ivLevelOther).showNormalImage(fansBean.tianti_url)
        holder.getView<TextView>(R.id.tvLevelOther).text = "${fansBean.rank}${fansBean.tianti_stars}"
        holder.getView<RTextView>(R.id.tvRecentRecordOther).text = fansBean.tag_achievement
        holder.getView<RTextView>(R.id.tvEvenRedOther).text = fansBean.tag_continuity
        // As in the Mine branch, the text is set but the view is left hidden.
        holder.getView<RTextView>(R.id.tvRateReturnOther).apply {
            text = fansBean.rate_return
            gone()
        }
        holder.getView<RTextView>(R.id.tvHitRateOther).text = fansBean.winning
        holder.getView<TextView>(R.id.tvFansOther).text = "粉丝：" + fansBean.count_fans + "人"
    }
}
