/*
 * Fills the fan pre-order card of a group-chat message into a list row from the expert's user
 * info, ranking statistics and latest recommendation held in preorderBean. After pulling those
 * three parts out, it picks the Mine or Other view set by comparing the sender id with the current
 * user. It then writes the avatar, name, rank badge and text, scheme type, lottery name, record
 * tags, creation date, hit rate and view count. Empty text fields fall back to the placeholder 暂无,
 * and an empty hit rate hides its frame.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.ruffian.library.widget.RFrameLayout

fun getFansPreOrder(
    userInfoBean: UserInfoBean?,
    holder: BaseViewHolder,
    myData: GroupChatDetailsBean.Data
) {
    // preorderBean must be non-null or the double-bang throws. Missing ranking statistics instead
    // end the binding early, with every view left as it was.
    val preorderBean = myData.preorderBean!!
    val userRecommendStatistics =
        preorderBean.expertUserInfo.userRecommendStatistics ?: return
    val expertRecommendInfo = preorderBean.expertRecommendInfo
    val userInfo = preorderBean.expertUserInfo.userInfo
    // Same ownership rule as the other parsers; a null userInfoBean yields qmbnull and selects the
    // Other views.
    val flag = myData.userId == "qmb" + userInfoBean?.userId
    if (flag) {
        val ivHeadMine1 = holder.getView<ImageView>(R.id.ivHeadMine1)
        ivHeadMine1.showCircleImage(userInfo.userFaceUrl)
        holder.getView<TextView>(R.id.tvUserNameMine).text = userInfo.userName
        holder.getView<ImageView>(R.id.ivLevelMine)
            .showNormalImage(userRecommendStatistics.tiantiUrl)
        // The rank text is the rank name from tiantiId followed by tiantiStars as converted by
        // intToRoman, joined with no separator.
        holder.getView<TextView>(R.id.tvLevelMine).text = AppCommonUtils.getRankStr(userRecommendStatistics.tiantiId) +
                AppCommonUtils.intToRoman(userRecommendStatistics.tiantiStars)
        // Only lastSchemeType 1 reads 单场; every other value, null included, reads 串场.
        holder.getView<TextView>(R.id.tvPreTypeMine).text =
            if (userRecommendStatistics.lastSchemeType == 1) "单场" else "串场"

        val tvPreSchemeMine = holder.getView<TextView>(R.id.tvPreSchemeMine)
        // A missing lottery name and an empty one both get the 暂无 placeholder, as do the two tag
        // fields below.
        if (expertRecommendInfo.lotteryTypeName.isNullOrEmpty()) {
            tvPreSchemeMine.text ="暂无"
        }else{
            tvPreSchemeMine.text =expertRecommendInfo.lotteryTypeName
        }
        val tvRecentRecordMine = holder.getView<TextView>(R.id.tvRecentRecordMine)
        if (userRecommendStatistics.tagAchievement.isNullOrEmpty()) {
            tvRecentRecordMine.text ="暂无"
        }else{
            tvRecentRecordMine.text = userRecommendStatistics.tagAchievement
        }
        val tvRecentEvenRedMine = holder.getView<TextView>(R.id.tvRecentEvenRedMine)
        if (userRecommendStatistics.tagContinuity.isNullOrEmpty()) {
            tvRecentEvenRedMine.text ="暂无"
        }else{
            tvRecentEvenRedMine.text = userRecommendStatistics.tagContinuity
        }
        // createTime is turned into a Long and shown with a four-digit year, unlike the two-digit
        // pattern used for match start times.
        holder.getView<TextView>(R.id.tvDateMine).text =
            MyDateUtils.millis2String(
                expertRecommendInfo.createTime.toLong(),
                "yyyy-MM-dd HH:mm"
            )
        val flTotalPercentageMine = holder.getView<RFrameLayout>(R.id.flTotalPercentageMine)
        val tvHitRateMine = holder.getView<TextView>(R.id.tvHitRateMine)
        // With no winning value the whole percentage frame is removed. Otherwise the frame is made
        // visible again, which matters for recycled rows that were hidden earlier.
        if (userRecommendStatistics.winning.isNullOrEmpty()) {
            flTotalPercentageMine.gone()
        }else{
            flTotalPercentageMine.visible()
            tvHitRateMine.text = userRecommendStatistics.winning
        }
        holder.getView<TextView>(R.id.tvViewsMine).text = "${expertRecommendInfo.bugTotal}"
    }else{
        // Mirrors the own-message branch step for step on the Other-suffixed views.
        val ivHeadOther1 = holder.getView<ImageView>(R.id.ivHeadOther1)
        ivHeadOther1.showCircleImage(userInfo.userFaceUrl)
        holder.getView<TextView>(R.id.tvUserNameOther).text = userInfo.userName
        holder.getView<ImageView>(R.id.ivLevelOther)
            .showNormalImage(userRecommendStatistics.tiantiUrl)
        holder.getView<TextView>(R.id.tvLevelOther).text = AppCommonUtils.getRankStr(userRecommendStatistics.tiantiId) +
                AppCommonUtils.intToRoman(userRecommendStatistics.tiantiStars)
        holder.getView<TextView>(R.id.tvPreTypeOther).text =
            if (userRecommendStatistics.lastSchemeType == 1) "单场" else "串场"

        val tvPreSchemeOther = holder.getView<TextView>(R.id.tvPreSchemeOther)
        if (expertRecommendInfo.lotteryTypeName.isNullOrEmpty()) {
            tvPreSchemeOther.text ="暂无"
        }else{
            tvPreSchemeOther.text =expertRecommendInfo.lotteryTypeName
        }
        val tvRecentRecordOther = holder.getView<TextView>(R.id.tvRecentRecordOther)
        if (userRecommendStatistics.tagAchievement.isNullOrEmpty()) {
            tvRecentRecordOther.text ="暂无"
        }else{
            tvRecentRecordOther.text = userRecommendStatistics.tagAchievement
        }
        val tvRecentEvenRedOther = holder.getView<TextView>(R.id.tvRecentEvenRedOther)
        if (userRecommendStatistics.tagContinuity.isNullOrEmpty()) {
            tvRecentEvenRedOther.text ="暂无"
        }else{
            tvRecentEvenRedOther.text = userRecommendStatistics.tagContinuity
        }
        holder.getView<TextView>(R.id.tvDateOther).text =
            MyDateUtils.millis2String(
                expertRecommendInfo.createTime.toLong(),
                "yyyy-MM-dd HH:mm"
            )
        val flTotalPercentageOther = holder.getView<RFrameLayout>(R.id.flTotalPercentageOther)
        val tvHitRateOther = holder.getView<TextView>(R.id.tvHitRateOther)
        if (userRecommendStatistics.winning.isNullOrEmpty()) {
            flTotalPercentageOther.gone()
        }else{
            flTotalPercentageOther.visible()
            tvHitRateOther.text = userRecommendStatistics.winning
        }
        holder.getView<TextView>(R.id.tvViewsOther).text = "${expertRecommendInfo.bugTotal}"
    }


}
