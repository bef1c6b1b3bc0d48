/*
 * Binds one expert-plan row of a paged list: convert reads the expert's user info, expert
 * statistics and recommendation from each item and fills the item_experts_plan_share layout. Most
 * figures depend on the recommendation's schemeType. For types 1, 2 and 4, convert first picks the
 * matching accuracy, current streak, past streak and recent-hit values, then writes everything to
 * the views in one chained run of holder setters. saleType drives both a price label and its icon,
 * and scheme type 4 adds a bracketed prefix line. The first attached match, if there is one,
 * supplies a line with the date, teams and start time. Implementing LoadMoreModule lets the list
 * page in more rows.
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
import com.example.personalcenter.data.ExpertsPlanShareBean
import com.ruffian.library.widget.RImageView

class ExpertsPlanShareAdapter : BaseQuickAdapter<ExpertsPlanShareBean.Data, BaseViewHolder>(
    R.layout.item_experts_plan_share
), LoadMoreModule {
    /**
     * Runs on every bind, including for recycled holders, so each view it touches is set on every
     * call; for example, tvMatchInfo is blanked before the match branch runs.
     */
    override fun convert(holder: BaseViewHolder, item: ExpertsPlanShareBean.Data) {
        item.apply {
            // Defaults apply when schemeType is not 1, 2 or 4: accuracy then shows as "0%", and
            // the streak and recent-hit views stay empty or hidden.
            var correctRadio = "0"
            val mUerInfo = expertUserInfo.userInfo
            val mExpertInfo = expertUserInfo.expertInfo
            val mRecommendInfo = expertRecommendInfo
            // Built for every row but shown only for schemeType 4; with sfcNum 14 the prefix is
            // "[14]".
            val nineType = "[${mRecommendInfo.sfcNum}]"
            when (expertRecommendInfo.schemeType) {
                1 -> {
                    // Each scheme type has its own rate field, which is passed through toIntValue
                    // and then turned back into text.
                    correctRadio = mExpertInfo.winningSingle.toIntValue().toString()
                }
                2 -> {
                    correctRadio = mExpertInfo.winningTwo.toIntValue().toString()
                }
                4 -> {
                    correctRadio = mExpertInfo.winningNine.toIntValue().toString()
                }
            }

            var continuity = ""
            when (expertRecommendInfo.schemeType) {
                1 -> {
                    // Null and empty both become "", so the single isEmpty check further down
                    // covers both cases.
                    continuity = if (mExpertInfo.tagContinuity.isNullOrEmpty()) {
                        ""
                    } else {
                        mExpertInfo.tagContinuity ?: ""
                    }
                }
                2 -> {
                    continuity = if (mExpertInfo.tagContinuityTwo.isNullOrEmpty()) {
                        ""
                    } else {
                        mExpertInfo.tagContinuityTwo ?: ""
                    }
                }
                4 -> {
                    continuity = if (mExpertInfo.tagContinuityNine.isNullOrEmpty()) {
                        ""
                    } else {
                        mExpertInfo.tagContinuityNine ?: ""
                    }
                }
            }

            var continuityHistory = ""
            when (expertRecommendInfo.schemeType) {
                1 -> {
                    // The history streak is read only when the current streak is not shown; see
                    // the lianHong block below.
                    continuityHistory = if (mExpertInfo.tagContinuityHistory.isNullOrEmpty()) {
                        ""
                    } else {
                        mExpertInfo.tagContinuityHistory ?: ""
                    }
                }
                2 -> {
                    continuityHistory = if (mExpertInfo.tagContinuityTwoHistory.isNullOrEmpty()) {
                        ""
                    } else {
                        mExpertInfo.tagContinuityTwoHistory ?: ""
                    }
                }
                4 -> {
                    continuityHistory = if (mExpertInfo.tagContinuityNineHistory.isNullOrEmpty()) {
                        ""
                    } else {
                        mExpertInfo.tagContinuityNineHistory ?: ""
                    }
                }
            }
            var mRecent = ""
            when (expertRecommendInfo.schemeType) {
                1 -> {
                    // The recent-hit text is only made visible when it is non-empty, through the
                    // setVisible call in the chain below.
                    mRecent = mExpertInfo.recentlyHitSingle
                }
                2 -> {
                    mRecent = mExpertInfo.recentlyHitTwo
                }
                4 -> {
                    mRecent = mExpertInfo.recentlyHitNine
                }
            }
            // Each setter returns the holder, so all texts, icons and visibility flags are applied
            // in a single chain.
            holder.setText(R.id.tvUserName, mUerInfo.userName)
                .setText(R.id.mTitle, expertRecommendInfo.recommendTitle)
                .setText(R.id.mRecent, mRecent)
                .setVisible(R.id.mRecent, mRecent.isNotEmpty())
                .setText(
                    R.id.mVipFree,
                    when (expertRecommendInfo.saleType) {
                        1 -> {
                            "免费"
                        }
                        2 -> {
                            "会员免费"
                        }
                        3 -> {
                            "${expertRecommendInfo.salePriceUser}"
                        }
                        else -> {
                            ""
                        }
                    }
                )
                .setImageResource(
                    R.id.mVipFreeIcon,
                    when (expertRecommendInfo.saleType) {
                        1 -> {
                            com.example.arouter.R.drawable.ic_plan_free_icon
                        }
                        2 -> {
                            com.example.arouter.R.mipmap.member_super_charge_lab_icon
                        }
                        3 -> {
                            com.example.arouter.R.drawable.ic_coin
                        }
                        else -> {
                            com.example.arouter.R.drawable.empty_v
                        }
                    }
                )
                .setText(
                    R.id.correctRadio,
                    JssSpannableString(context, "${correctRadio}%\n准确率")
                        .first(correctRadio)
                        .size(16)
                        .bold()
                )
                .setVisible(
                    R.id.match_mSpot,
                    expertRecommendInfo.schemeType == 1 || expertRecommendInfo.schemeType == 2
                )
                .setText(
                    R.id.mPushTime,
                    AppCommonUtils.getNewsPublishTime(
                        MyDateUtils.millis(expertRecommendInfo.createTime.toLongValue())
                    )
                )
            val nineText = holder.getView<TextView>(R.id.nineText)
            // Scheme 4 rows show an extra title line whose nineType prefix is colored color_green,
            // for example "[14]" followed by recommendTitle. Other rows remove this line with
            // gone().
            if (expertRecommendInfo.schemeType == 4) {
                nineText.visible()
                nineText.text = JssSpannableString(
                    context,
                    nineType + expertRecommendInfo.recommendTitle
                ).first(nineType).textColor(com.example.arouter.R.color.color_green)
            } else {
                nineText.gone()
            }
            holder.getView<RImageView>(R.id.mUserAvatar).showNormalImage(mUerInfo.userFaceUrl)

            val isFollowed = holder.getView<ImageView>(R.id.isFollowed)
            // mResults appears only when enableRefund is 1; otherwise visibleOrGone takes it out
            // of the layout.
            holder.getView<TextView>(R.id.mResults).visibleOrGone(expertRecommendInfo.enableRefund == 1)

            val lianHong = holder.getView<TextView>(R.id.mLianHong)
            val lianHongHistory = holder.getView<TextView>(R.id.mLianHongHistory)
            // A streak is shown only when its value is 3 or more. The current streak is tried
            // first, and the history streak only if the current one fails. For example, continuity
            // "2" with history "5" shows "5连红" in mLianHongHistory, while continuity "4" shows
            // "4连红" and hides the history view.
            if (continuity.isEmpty() || continuity.toIntValue() == 0 || continuity.toIntValue() < 3) {
                lianHong.gone()
                if (continuityHistory.isEmpty() || continuityHistory.toIntValue() == 0 || continuityHistory.toIntValue() < 3) {
                    lianHongHistory.gone()
                } else {
                    lianHongHistory.visible()
                    lianHongHistory.text = "${continuityHistory}连红"
                }
            } else {
                lianHong.visible()
                lianHongHistory.gone()
                lianHong.text = "${continuity}连红"
            }
            // Inside apply, this is the row item, so items is the row's own list of matches; only
            // its first entry is read.
            val items = this.item
            // Cleared first so a recycled holder does not keep the previous row's match line when
            // the list is null or empty.
            holder.getView<TextView>(R.id.tvMatchInfo).text = ""
            if (!items.isNullOrEmpty()) {
                val mSchemeMatchBean = items[0].match
                // matchSportType 1 reads the football object and 2 reads the basketball object.
                // Both build the same "MM-dd competition | homeVSaway HH:mm" line from
                // matchTimeStamp, which is converted with toLong; any other type leaves the line
                // empty.
                when (mSchemeMatchBean.matchSportType) {
                    1 -> {
                        val mFootBallBean = mSchemeMatchBean.football
                        val mMatchInfo = MyDateUtils.millis2String(
                            mFootBallBean.matchTimeStamp.toLong(),
                            "MM-dd"
                        ) + " ${mFootBallBean.competitioName} | ${mFootBallBean.homeName}VS${mFootBallBean.awayName} " + MyDateUtils.millis2String(
                            mFootBallBean.matchTimeStamp.toLong(),
                            "HH:mm"
                        )
                        holder.getView<TextView>(R.id.tvMatchInfo).text = mMatchInfo
                    }
                    2 -> {
                        val mBasketballBean = mSchemeMatchBean.basketball
                        val mMatchInfo = MyDateUtils.millis2String(
                            mBasketballBean.matchTimeStamp.toLong(),
                            "MM-dd"
                        ) + " ${mBasketballBean.competitioName} | ${mBasketballBean.homeName}VS${mBasketballBean.awayName} " + MyDateUtils.millis2String(
                            mBasketballBean.matchTimeStamp.toLong(),
                            "HH:mm"
                        )
                        holder.getView<TextView>(R.id.tvMatchInfo).text = mMatchInfo
                    }
                    else -> {
                        holder.getView<TextView>(R.id.tvMatchInfo).text = ""
                    }
                }
            }
        }
    }
}
