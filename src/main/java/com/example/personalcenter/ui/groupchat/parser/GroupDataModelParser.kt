/*
 * Binds a group-chat message that carries match data into a recycled list row. It fills either the
 * sender's own set of views (ids ending in Mine) or everyone else's set (ids ending in Other). The
 * one function reads the message's dataModelBean and decides ownership by comparing user ids. It
 * then writes the match name, start time, teams, matching count, the recommendation or a shade,
 * the view count and up to three round labels. Nothing is returned and no state is kept; all
 * output goes into views found through the holder.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.content.Context
import android.text.Html
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.utils.MyDateUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.ruffian.library.widget.RTextView

fun getDataModelData(
    context: Context, userInfoBean: UserInfoBean?,
    holder: BaseViewHolder, myData: GroupChatDetailsBean.Data
) {
    // A message without dataModelBean leaves the row untouched, so its views keep whatever a
    // previous binding wrote.
    myData.dataModelBean?.let { dataModelBean ->
        val flag = myData.userId == "qmb" + userInfoBean?.userId
        if (flag) {
            holder.getView<TextView>(R.id.tvGameNameMine).text = dataModelBean.shortNameZh
            val tvStartTime = holder.getView<TextView>(R.id.tvStartTimeMine)
            // The start time is written only when a value exists. That value must be a whole
            // number of milliseconds, because toLong throws on anything else, and it is shown with
            // a two-digit year.
            if (!dataModelBean.matchTimeLong.isNullOrEmpty()) {
                val date = MyDateUtils.millis2String(
                    dataModelBean.matchTimeLong.toLong(),
                    "yy-MM-dd HH:mm",
                )
                tvStartTime.text = date
            }
            holder.getView<TextView>(R.id.tvTeamANameMine).text = dataModelBean.homeShortNameZh
            holder.getView<TextView>(R.id.tvTeamBNameMine).text = dataModelBean.awayShortNameZh

            // The count is wrapped in a font tag so that only the number is colored; Html.fromHtml
            // turns the markup into a styled span.
            holder.getView<RTextView>(R.id.tvMatchSessionMine).text =
                Html.fromHtml("匹配场次 <font color='#03A764'>" + dataModelBean.matchingBcount + "</font>")
            val tvRecommendMine = holder.getView<TextView>(R.id.tvRecommendMine)
            val ivShadeMine = holder.getView<ImageView>(R.id.ivShadeMine)
            // The shade covers the recommendation unless the user has either VIP flag equal to 1
            // or the item's type is 1. For example, isVip 0 with isVipM2 1 unlocks it, and a null
            // userInfoBean counts as not VIP. When the shade is shown, the recommendation text is
            // not written.
            if((userInfoBean?.isVip != 1 && userInfoBean?.isVipM2 != 1) && dataModelBean.type != 1) {
                ivShadeMine.visible()
            } else {
                // resultStr wins when it has text; otherwise resultWithoutWord is shown.
                tvRecommendMine.text = if (dataModelBean.resultStr.isNullOrEmpty()) {
                    dataModelBean.resultWithoutWord
                } else {
                    dataModelBean.resultStr
                }
                ivShadeMine.gone()
            }

            val flGameRoundMine = holder.getView<FrameLayout>(R.id.flGameRoundMine)
            val tvSingleFieldMine = holder.getView<TextView>(R.id.tvSingleFieldMine)
            val tvLotteryQuizMine = holder.getView<TextView>(R.id.tvLotteryQuizMine)
            val tvOutcomeFieldMine = holder.getView<TextView>(R.id.tvOutcomeFieldMine)
            holder.getView<TextView>(R.id.tvViewsMine).text = dataModelBean.userCounts.toString()

            // The whole round frame is removed only when all three counts are empty. Otherwise
            // each label that lacks a value is made invisible rather than gone, so the remaining
            // labels keep their positions. For example, numBd 3 with the rest empty shows 单场3 and
            // two blank slots.
            if (dataModelBean.numBd.isNullOrEmpty() && dataModelBean.numJc.isNullOrEmpty() && dataModelBean.numSf.isNullOrEmpty()) {
                flGameRoundMine.gone()
            } else {
                flGameRoundMine.visible()
                if (dataModelBean.numBd.isNullOrEmpty()) {
                    tvSingleFieldMine.invisible()
                } else {
                    tvSingleFieldMine.visible()
                    tvSingleFieldMine.text = "单场" + dataModelBean.numBd
                }
                if (dataModelBean.numJc.isNullOrEmpty()) {
                    tvLotteryQuizMine.invisible()
                } else {
                    tvLotteryQuizMine.visible()
                    // Unlike the other two labels, the numJc value is shown without a prefix.
                    tvLotteryQuizMine.text = dataModelBean.numJc
                }
                if (dataModelBean.numSf.isNullOrEmpty()) {
                    tvOutcomeFieldMine.invisible()
                } else {
                    tvOutcomeFieldMine.visible()
                    tvOutcomeFieldMine.text = "胜负场" + dataModelBean.numSf
                }
            }
        } else {
            // Same steps as the own-message branch, applied to the views whose ids end in Other.
            holder.getView<TextView>(R.id.tvGameNameOther).text = dataModelBean.shortNameZh
            val tvStartTime = holder.getView<TextView>(R.id.tvStartTimeOther)
            if (!dataModelBean.matchTimeLong.isNullOrEmpty()) {
                val date = MyDateUtils.millis2String(
                    dataModelBean.matchTimeLong.toLong(),
                    "yy-MM-dd HH:mm",
                )
                tvStartTime.text = date
            }
            holder.getView<TextView>(R.id.tvTeamANameOther).text = dataModelBean.homeShortNameZh
            holder.getView<TextView>(R.id.tvTeamBNameOther).text = dataModelBean.awayShortNameZh

            holder.getView<RTextView>(R.id.tvMatchSessionOther).text =
                Html.fromHtml("匹配场次 <font color='#03A764'>" + dataModelBean.matchingBcount + "</font>")
            val tvRecommendOther = holder.getView<TextView>(R.id.tvRecommendOther)
            val ivShadeOther = holder.getView<ImageView>(R.id.ivShadeOther)
            if ((userInfoBean?.isVip != 1 && userInfoBean?.isVipM2 != 1) && dataModelBean.type != 1) {
                ivShadeOther.visible()
            } else {
                tvRecommendOther.text = if (dataModelBean.resultStr.isNullOrEmpty()) {
                    dataModelBean.resultWithoutWord
                } else {
                    dataModelBean.resultStr
                }
                ivShadeOther.gone()
            }

            val flGameRoundOther = holder.getView<FrameLayout>(R.id.flGameRoundOther)
            val tvSingleFieldOther = holder.getView<TextView>(R.id.tvSingleFieldOther)
            val tvLotteryQuizOther = holder.getView<TextView>(R.id.tvLotteryQuizOther)
            val tvOutcomeFieldOther = holder.getView<TextView>(R.id.tvOutcomeFieldOther)
            holder.getView<TextView>(R.id.tvViewsOther).text = dataModelBean.userCounts.toString()

            if (dataModelBean.numBd.isNullOrEmpty() && dataModelBean.numJc.isNullOrEmpty() && dataModelBean.numSf.isNullOrEmpty()) {
                flGameRoundOther.gone()
            } else {
                flGameRoundOther.visible()
                if (dataModelBean.numBd.isNullOrEmpty()) {
                    tvSingleFieldOther.invisible()
                } else {
                    tvSingleFieldOther.visible()
                    tvSingleFieldOther.text = "单场" + dataModelBean.numBd
                }
                if (dataModelBean.numJc.isNullOrEmpty()) {
                    tvLotteryQuizOther.invisible()
                } else {
                    tvLotteryQuizOther.visible()
                    tvLotteryQuizOther.text = dataModelBean.numJc
                }
                if (dataModelBean.numSf.isNullOrEmpty()) {
                    tvOutcomeFieldOther.invisible()
                } else {
                    tvOutcomeFieldOther.visible()
                    tvOutcomeFieldOther.text = "胜负场" + dataModelBean.numSf
                }
            }
        }
    }
}
