/*
 * Fills one chat row that carries a news item. It picks the sender-side or receiver-side set of
 * views by comparing the message's userId with "qmb" plus the logged-in user's id. Both branches
 * write the same data into differently named views: author avatar and name, the quality-author
 * badge, title, hot count and relative time. A change to one branch normally needs the mirror
 * change in the other.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showCircleImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.ruffian.library.widget.RTextView

/**
 * 获取<资讯>布局数据
 */
fun getNewsData(userInfoBean: UserInfoBean?, holder: BaseViewHolder, myData: GroupChatDetailsBean.Data) {
    // newsBean must be set for this row, or the !! throws. If userInfo or contentDetails is null,
    // the function returns before writing any view, so a reused holder keeps whatever the previous
    // row put there.
    val detail = myData.newsBean!!
    val userInfo = detail.userInfo ?: return
    val contentDetails = detail.contentDetails ?: return
    //自己
    if (myData.userId == "qmb${userInfoBean?.userId}") {
        holder.getView<ImageView>(R.id.ivHeadMine1).showCircleImage(userInfo.userFaceUrl)
        holder.getView<TextView>(R.id.tvUserNameMine).text = userInfo.userName
        holder.getView<RTextView>(R.id.tvFlagMine).apply {
            //判断是否为优质作者
            if (userInfo.isQualityAuthor == 1 && !userInfo.qualityAuthorText.isNullOrEmpty()) {
                visible()
                text = userInfo.qualityAuthorText
            } else {
                // The badge is hidden explicitly so that a recycled holder that showed a badge for
                // an earlier author does not keep it.
                gone()
            }
        }
        holder.getView<TextView>(R.id.tvDescribeMine).text = contentDetails.manageTitle

        holder.getView<TextView>(R.id.tvHotMine).text = "${detail.hot}"
        holder.getView<TextView>(R.id.tvDateMine).text = MyDateUtils.getMistimingStr(detail.createTime.toLong())
    } else {
        holder.getView<ImageView>(R.id.ivHeadOther1).showCircleImage(userInfo.userFaceUrl)
        holder.getView<TextView>(R.id.tvUserNameOther).text = userInfo.userName
        holder.getView<RTextView>(R.id.tvFlagOther).apply {
            //判断是否为优质作者
            if (userInfo.isQualityAuthor == 1 && !userInfo.qualityAuthorText.isNullOrEmpty()) {
                visible()
                text =  userInfo.qualityAuthorText
            } else {
                gone()
            }
        }
        holder.getView<TextView>(R.id.tvDescribeOther).text = contentDetails.manageTitle

        holder.getView<TextView>(R.id.tvHotOther).text = "${detail.hot}"
        holder.getView<TextView>(R.id.tvDateOther).text = MyDateUtils.getMistimingStr(detail.createTime.toLong())
    }
}
