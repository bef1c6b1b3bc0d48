/*
 * Binds one expert scheme per list row, with paging through LoadMoreModule and child clicks on the
 * avatar head. Most fields come from expertInfo, and schemeType selects which family of statistics
 * is used: single, two or nine. These cover accuracy, current and historical streaks, and recent
 * hits. saleType drives the price text and its icon. A scheme of type 4 shows a green-tagged title
 * line in place of the match-spot view. Only the first item's match is summarised, and every view
 * is set or hidden on each bind so recycled rows stay consistent.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.SchemeBean
import com.example.arouter.ext.showNormalImage
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toLongValue
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleOrGone
import com.example.framework.utils.JssSpannableString
import com.example.personalcenter.R
import com.ruffian.library.widget.RImageView

class ViewSchemeAdapter : BaseQuickAdapter<SchemeBean.Data, BaseViewHolder>(R.layout.item_view_scheme), LoadMoreModule {
    init {
        // Clicks on ivHead are delivered through the adapter's child-click listener rather than
        // the item click, so the host must set that listener to react.
        addChildClickViewIds(R.id.ivHead)
    }

    override fun convert(holder: BaseViewHolder, item: SchemeBean.Data) {
        val userInfo = item.expertUserInfo.userInfo
        val expertInfo = item.expertUserInfo.expertInfo
        val expertRecommendInfo = item.expertRecommendInfo
        // The tag is only displayed in the schemeType 4 branch below.
        val sfcTag = "[${expertRecommendInfo?.sfcNum}]"
        // Types 1, 2 and 4 read the single, two and nine accuracy fields and normalise them via
        // toIntValue. Any other type, or a missing expertRecommendInfo, yields "0", which then
        // shows as "0%".
        val winning = when (expertRecommendInfo?.schemeType) {
            1 -> expertInfo.winningSingle.toIntValue().toString()
            2 -> expertInfo.winningTwo.toIntValue().toString()
            4 -> expertInfo.winningNine.toIntValue().toString()
            else -> "0"
        }
        // The trailing elvis turns a null tag field into an empty string, so the streak checks
        // below can call isNotEmpty and toIntValue without null handling.
        val winneningSeries = when (expertRecommendInfo?.schemeType) {
            1 -> expertInfo.tagContinuity
            2 -> expertInfo.tagContinuityTwo
            4 -> expertInfo.tagContinuityNine
            else -> ""
        } ?: ""
        // This is the historical counterpart of the current streak, and it is consulted only when
        // the current streak does not qualify.
        val winningSeriesHistory = when (expertRecommendInfo?.schemeType) {
            1 -> expertInfo.tagContinuityHistory
            2 -> expertInfo.tagContinuityTwoHistory
            4 -> expertInfo.tagContinuityNineHistory
            else -> ""
        } ?: ""
        // recentlyHit feeds both the text of mRecent and its visibility below.
        val recentlyHit = when (expertRecommendInfo?.schemeType) {
            1 -> expertInfo.recentlyHitSingle
            2 -> expertInfo.recentlyHitTwo
            4 -> expertInfo.recentlyHitNine
            else -> ""
        }
        // mRecent is hidden when the recent-hit text is empty. In the accuracy cell only the
        // leading number is enlarged and bold: winning 85 gives a large "85" followed by "%" and
        // the label.
        holder.setText(R.id.tvUserName, userInfo.userName)
            .setText(R.id.mTitle, expertRecommendInfo?.recommendTitle)
            .setText(R.id.mRecent, recentlyHit)
            .setVisible(R.id.mRecent, recentlyHit.length > 0)
            .setText(
                R.id.mVipFree, when (expertRecommendInfo?.saleType) {
                    1 -> "免费"
                    2 -> "会员免费"
                    3 -> "${expertRecommendInfo?.salePriceUser}"
                    else -> ""
                }
            )
            .setImageResource(
                R.id.mVipFreeIcon, when (expertRecommendInfo?.saleType) {
                    1 -> com.example.arouter.R.drawable.ic_plan_free_icon
                    2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon
                    3 -> com.example.arouter.R.drawable.ic_coin
                    else -> com.example.arouter.R.drawable.empty_v
                }
            )
            .setText(R.id.correctRadio, JssSpannableString(context, "$winning%\n准确率")
                .first(winning)
                .size(16)
                .bold())
            .setVisible(R.id.match_mSpot, expertRecommendInfo?.schemeType == 1 || expertRecommendInfo?.schemeType == 2)
            .setText(R.id.mPushTime, AppCommonUtils.getNewsPublishTime(MyDateUtils.millis(expertRecommendInfo?.createTime.toLongValue())))

        val nineText = holder.getView<TextView>(R.id.nineText)
        // For type 4 the title is prefixed with the bracketed sfcNum, and only that prefix is
        // coloured green. For example, sfcNum 14 and title "A" show "[14]A" with "[14]" green.
        if (expertRecommendInfo?.schemeType == 4) {
            nineText.visible()
            nineText.text = JssSpannableString(context, "$sfcTag${expertRecommendInfo?.recommendTitle}")
                .first(sfcTag)
                .textColor(com.example.arouter.R.color.color_green)
        } else nineText.gone()
        holder.getView<RImageView>(R.id.mUserAvatar).showNormalImage(userInfo.userFaceUrl)
        val isFollowed = holder.getView<ImageView>(R.id.isFollowed)
        // The mResults view is shown only when enableRefund is 1 and is gone in every other case.
        holder.getView<TextView>(R.id.mResults).visibleOrGone(expertRecommendInfo?.enableRefund == 1)

        val mLianHong = holder.getView<TextView>(R.id.mLianHong)
        val mLianHongHistory = holder.getView<TextView>(R.id.mLianHongHistory)
        // A streak counts only if it converts to at least 3, and the current streak wins over
        // history. Current "5" shows "5" with the streak suffix and hides history. Current "2"
        // with history "4" hides the current view and shows "4". When neither qualifies, both
        // views are gone.
        if (winneningSeries.isNotEmpty() && winneningSeries.toIntValue() != 0 && winneningSeries.toIntValue() >= 3) {
            mLianHong.visible()
            mLianHongHistory.gone()
            mLianHong.text = "${winneningSeries}连红"
        } else {
            mLianHong.gone()
            if (winningSeriesHistory.isNotEmpty() && winningSeriesHistory.toIntValue() != 0 && winningSeriesHistory.toIntValue() >= 3) {
                mLianHongHistory.visible()
                mLianHongHistory.text = "${winningSeriesHistory}连红"
            } else {
                mLianHongHistory.gone()
            }
        }
        val items = item.item
        // Only items[0] is summarised, using the same date, competition, teams and time layout as
        // the pre-order list. Sport types other than 1 and 2 give an empty string.
        if (!items.isNullOrEmpty()) {
            val match = items[0].match
            val matchInfo = when (match.matchSportType) {
                1 -> {
                    val football = match.football
                    "${MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd")} ${football.competitioName} | ${football.homeName}VS${football.awayName} ${MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")}"
                }
                2 -> {
                    val basketball = match.basketball
                    "${MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd")} ${basketball.competitioName} | ${basketball.homeName}VS${basketball.awayName} ${MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")}"
                }
                else -> ""
            }
            holder.getView<TextView>(R.id.tvMatchInfo).text = matchInfo
        } else {
            // Clearing the text keeps a recycled row from showing the previous scheme's match.
            holder.getView<TextView>(R.id.tvMatchInfo).text = ""
        }
    }
}
