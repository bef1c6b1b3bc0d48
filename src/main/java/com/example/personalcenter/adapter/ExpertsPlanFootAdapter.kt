/*
 * Binds each expert recommendation plan in a load-more list. A row shows the user name and avatar,
 * title, price label and icon, accuracy, streak badge, publish time, refund badge and the first
 * linked match. schemeType 1, 2 and 4 select the single, two or nine variant of each expert
 * statistic, and any other type falls back to "0" or empty text. Views are set both visible and
 * hidden in their branches, so a recycled row never keeps a previous item's badges or match text.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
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
import com.example.personalcenter.data.ExpertsPlanFootBean
import com.ruffian.library.widget.RImageView

/**
 * 描述: 红人方案适配器
 */
class ExpertsPlanFootAdapter : BaseQuickAdapter<ExpertsPlanFootBean.Data, BaseViewHolder>(R.layout.item_experts_plan_foot), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ExpertsPlanFootBean.Data) {
        val userInfo = item.expertUserInfo.userInfo
        val expertInfo = item.expertUserInfo.expertInfo
        val expertRecommendInfo = item.expertRecommendInfo
        // Wraps the count in brackets, e.g. sfcNum 14 gives "[14]". It is used only as the green
        // prefix of the scheme-4 title.
        val sfcNum = "[${expertRecommendInfo.sfcNum}]"
        //准确率
        val winning = when (expertRecommendInfo.schemeType) {
            // The three lookups below use the same mapping: 1 single, 2 two, 4 nine.
            1 -> expertInfo.winningSingle.toIntValue().toString()
            2 -> expertInfo.winningTwo.toIntValue().toString()
            4 -> expertInfo.winningNine.toIntValue().toString()
            else -> "0"
        }
        // The trailing elvis turns a null statistic into empty text, so the isNotEmpty checks
        // further down can run.
        val tagContinuity = when (expertRecommendInfo.schemeType) {
            1 -> expertInfo.tagContinuity
            2 -> expertInfo.tagContinuityTwo
            4 -> expertInfo.tagContinuityNine
            else -> ""
        } ?: ""
        //近期连红
        val tagContinuityHistory = when (expertRecommendInfo.schemeType) {
            1 -> expertInfo.tagContinuityHistory
            2 -> expertInfo.tagContinuityTwoHistory
            4 -> expertInfo.tagContinuityNineHistory
            else -> ""
        } ?: ""
        //最近命中
        val recentlyHitSingle = when (expertRecommendInfo.schemeType) {
            // An empty result hides mRecent through the setVisible that follows.
            1 -> expertInfo.recentlyHitSingle
            2 -> expertInfo.recentlyHitTwo
            4 -> expertInfo.recentlyHitNine
            else -> ""
        }
        // The accuracy text, e.g. winning 65, becomes "65%" above "准确率", with the number enlarged
        // to 16 and bold. match_mSpot shows only for schemeType 1 or 2.
        holder.setText(R.id.tvUserName, userInfo.userName)
            .setText(R.id.mTitle, expertRecommendInfo.recommendTitle)
            .setText(R.id.mRecent, recentlyHitSingle)
            .setVisible(R.id.mRecent, recentlyHitSingle.isNotEmpty())
            .setText(R.id.mVipFree, when (expertRecommendInfo.saleType) {
                // saleType 1 and 2 give fixed labels and 3 shows salePriceUser as the price. Any
                // other value leaves the label blank, and the icon below likewise falls back to
                // empty_v.
                1 -> "免费"
                2 -> "会员免费"
                3 -> expertRecommendInfo.salePriceUser.toString()
                else -> ""
            })
            .setImageResource(R.id.mVipFreeIcon, when (expertRecommendInfo.saleType) {
                1 -> com.example.arouter.R.drawable.ic_plan_free_icon
                2 -> com.example.arouter.R.mipmap.member_super_charge_lab_icon
                3 -> com.example.arouter.R.drawable.ic_coin
                else -> com.example.arouter.R.drawable.empty_v
            })
            .setText(R.id.correctRadio, JssSpannableString(context, "${winning}%\n准确率").first(winning).size(16).bold())
            .setVisible(R.id.match_mSpot, expertRecommendInfo.schemeType == 1 || expertRecommendInfo.schemeType == 2)
            .setText(R.id.mPushTime, AppCommonUtils.getNewsPublishTime(MyDateUtils.millis(expertRecommendInfo.createTime.toLongValue())))
        val nineText = holder.getView<TextView>(R.id.nineText)
        // Scheme 4 adds a second title line starting with the green sfcNum prefix, e.g. "[14]"
        // followed by recommendTitle. Other schemes hide it.
        if (expertRecommendInfo.schemeType == 4) {
            nineText.visible()
            val string = "$sfcNum${expertRecommendInfo.recommendTitle}"
            nineText.text = JssSpannableString(context, string).first(sfcNum).textColor(com.example.arouter.R.color.color_green)

        } else {
            nineText.gone()
        }

        holder.getView<RImageView>(R.id.mUserAvatar).showNormalImage(userInfo.userFaceUrl)
        val isFollowedView = holder.getView<ImageView>(R.id.isFollowed)
        val payForView = holder.getView<TextView>(R.id.mResults)
        // The refund badge shows only when enableRefund is 1.
        payForView.visibleOrGone(expertRecommendInfo.enableRefund == 1)
        val mLianHong = holder.getView<TextView>(R.id.mLianHong)
        val mLianHongHistory = holder.getView<TextView>(R.id.mLianHongHistory)
        // The current streak wins when it is 3 or more: "5" shows "5连红" and hides the history
        // badge. Otherwise the historical streak gets the same test. If neither passes, both
        // badges are hidden.
        if (tagContinuity.isNotEmpty() && tagContinuity.toIntValue() != 0 && tagContinuity.toIntValue() >= 3) {
            mLianHong.visible()
            mLianHongHistory.gone()
            mLianHong.text = "${tagContinuity}连红"
        } else {
            mLianHong.gone()
            if (tagContinuityHistory.isNotEmpty() && tagContinuityHistory.toIntValue() != 0 && tagContinuityHistory.toIntValue() >= 3) {
                mLianHongHistory.visible()
                mLianHongHistory.text = "${tagContinuityHistory}连红"
            } else {
                mLianHongHistory.gone()
            }
        }
        val data = item.item
        // Only the first entry of item.item is shown. A null or empty list clears the text, so a
        // recycled row loses its old match.
        if (!data.isNullOrEmpty()) {
            val dataItem = data[0].match
            var matchInfo = ""
            // Type 1 reads football data and type 2 basketball data, and any other type leaves the
            // text empty. The timestamp is formatted twice, giving "MM-dd competition | homeVSaway
            // HH:mm".
            when (dataItem.matchSportType) {
                1 -> {//足球
                    val football = dataItem.football
                    matchInfo = "${MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd")} ${football.competitioName} | ${football.homeName}VS${football.awayName} ${MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")}"
                }
                2 -> {//篮球
                    val basketball = dataItem.basketball
                    matchInfo = "${MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd")} ${basketball.competitioName} | ${basketball.homeName}VS${basketball.awayName} ${MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")}"
                }
            }
            holder.getView<TextView>(R.id.tvMatchInfo).text = matchInfo
        } else {
            holder.getView<TextView>(R.id.tvMatchInfo).text = ""
        }

    }

}
