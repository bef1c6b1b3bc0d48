/*
 * Binds one expert scheme card from a SchemeBean.Data: author name and avatar, title, sale label
 * and icon, accuracy, streak badge, recent record, refund mark, publish time, first-match summary
 * and selection tick. The recommendation's schemeType chooses which of the expert's per-play
 * statistics are shown, with 1, 2 and 4 each mapping to their own accuracy, current-streak,
 * best-streak and recent-hit fields. expertRecommendInfo may be null. In that case the statistics
 * fall back to "0" or empty text and the type-dependent views are hidden. Only the first entry of
 * item.item feeds the match summary.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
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

class GroupChatSchemeAdapter : BaseQuickAdapter<SchemeBean.Data, BaseViewHolder>
    (R.layout.item_adapter_group_chat_scheme) {
    override fun convert(holder: BaseViewHolder, item: SchemeBean.Data) {
        // userInfo and expertInfo are read without null checks, while expertRecommendInfo is
        // reached only through safe calls.
        val userInfo = item.expertUserInfo.userInfo
        val expertInfo = item.expertUserInfo.expertInfo
        val expertRecommendInfo = item.expertRecommendInfo
        // 九场标题前缀
        val numStr = "[${expertRecommendInfo?.sfcNum}]"
        //获取对应玩法的准确率
        val winningStr = when(expertRecommendInfo?.schemeType){
            // The chosen accuracy value is passed through toIntValue before it becomes text; an
            // unknown or null schemeType gives "0".
            1 -> {
                expertInfo.winningSingle.toIntValue().toString()
            }
            4 -> {
                expertInfo.winningNine.toIntValue().toString()
            }
            2 -> {
                expertInfo.winningTwo.toIntValue().toString()
            }
            else -> { "0" }
        }
        // 获取连红
        val lianHongStr = when(expertRecommendInfo?.schemeType){
            // Streak fields may be null; the trailing ?: turns null into an empty string, so the
            // isNotEmpty and toIntValue checks below always get a String.
            1 -> {
                expertInfo.tagContinuity
            }
            4 -> {
                expertInfo.tagContinuityNine
            }
            2 -> {
                expertInfo.tagContinuityTwo
            }
            else -> {""}
        }?:""
        // 获取历史最高连红
        val lianHongHistoryStr = when(expertRecommendInfo?.schemeType){
            1 -> {
                expertInfo.tagContinuityHistory
            }
            4 -> {
                expertInfo.tagContinuityNineHistory
            }
            2 -> {
                expertInfo.tagContinuityTwoHistory
            }
            else -> {""}
        }?:""
        // 获取近期战绩
        val recentStr = when(expertRecommendInfo?.schemeType){
            1 -> {
                expertInfo.recentlyHitSingle
            }
            4 -> {
                expertInfo.recentlyHitNine
            }
            2 -> {
                expertInfo.recentlyHitTwo
            }
            else -> {""}
        }
        // recentStr controls both the text and the visibility of mRecent, so a missing schemeType
        // hides it. The chain also builds the accuracy label "<n>%\n准确率" with the winningStr part
        // at size 16 and bold, for example 72 over 准确率, and shows match_mSpot only for types 1 and
        // 2.
        holder.setText(R.id.tvUserName, userInfo.userName)
            .setText(R.id.mTitle, expertRecommendInfo?.recommendTitle)
            .setText(R.id.mRecent, recentStr)
            .setVisible(R.id.mRecent, recentStr.isNotEmpty())
            .setText(R.id.mVipFree,
                when (expertRecommendInfo?.saleType) {
                    // saleType 1 and 2 show fixed labels and 3 shows the coin price. Any other
                    // value, a null recommendation included, leaves the label empty, and the icon
                    // call below follows the same mapping with empty_v as its fallback.
                    1 -> {
                        "免费"// 免费
                    }
                    2 -> {
                        "会员免费"// 会员免费
                    }
                    3 -> {
                        expertRecommendInfo.salePriceUser.toString() // 金币售价
                    }
                    else -> {
                        ""
                    }})
            .setImageResource(R.id.mVipFreeIcon,
                when (expertRecommendInfo?.saleType) {
                    1 -> {
                        com.example.arouter.R.drawable.ic_plan_free_icon// 免费
                    }
                    2 -> {
                        com.example.arouter.R.mipmap.member_super_charge_lab_icon// 会员免费
                    }
                    3 -> {
                        com.example.arouter.R.drawable.ic_coin // 金币售价
                    }
                    else -> {
                        com.example.arouter.R.drawable.empty_v
                    }
                })
            .setText(R.id.correctRadio,
                JssSpannableString(
                    context,
                         "$winningStr%\n准确率"
                        )
                    .first(winningStr)
                    .size(16)
                    .bold()
            )
            .setVisible(
                R.id.match_mSpot, expertRecommendInfo?.schemeType == 1 ||
                        expertRecommendInfo?.schemeType == 2)
            .setText(R.id.mPushTime,
                AppCommonUtils.getNewsPublishTime(
                    MyDateUtils.millis(expertRecommendInfo?.createTime.toLongValue())
            ))
        //判断是否是9场格式
        holder.getView<TextView>(R.id.nineText).apply {
            // Nine-match schemes (type 4) show nineText as "[sfcNum]title" with the bracketed
            // prefix coloured green; other types hide it.
            if (expertRecommendInfo?.schemeType == 4){
                visible()
                text = JssSpannableString(this@GroupChatSchemeAdapter.context,"$numStr${expertRecommendInfo?.recommendTitle}")
                    .first(numStr)
                    .textColor(com.example.arouter.R.color.color_green)
            }else {
                gone()
            }
        }
        holder.getView<RImageView>(R.id.mUserAvatar).showNormalImage(userInfo.userFaceUrl)
        //是否关注专家
        holder.getView<ImageView>(R.id.isFollowed)
        //是否可以退款
        holder.getView<TextView>(R.id.mResults).visibleOrGone(expertRecommendInfo?.enableRefund == 1)
        // 当前连红以及历史最大连红
        holder.getView<TextView>(R.id.mLianHong).also { main->
            holder.getView<TextView>(R.id.mLianHongHistory).also { history->
                if (lianHongStr.isNotEmpty() && lianHongStr.toIntValue() != 0
                    && lianHongStr.toIntValue() >= 3
                ){
                    // At most one streak badge is shown. The current streak wins when it is 3 or
                    // more; otherwise the best historical streak is shown if it is 3 or more. For
                    // example, current 2 with best 5 shows only "5连红" in mLianHongHistory.
                    main.visible()
                    history.gone()
                    main.text = "${lianHongStr}连红"
                }else{
                    main.gone()
                    if (lianHongHistoryStr.isNotEmpty()
                        && lianHongHistoryStr.toIntValue() != 0
                        && lianHongHistoryStr.toIntValue() >= 3
                    ){
                        history.visible()
                        history.text = "${lianHongHistoryStr}连红"
                    }else{
                        history.gone()
                    }
                }
            }
        }
        val preOrderMatchList = item.item
        // Only the first match is used for the card. A null or empty list clears tvMatchInfo.
        if (!preOrderMatchList.isNullOrEmpty()){
            var cardContent:String = ""
            // Football (1) and basketball (2) both format as "MM-dd competition | homeVSaway
            // HH:mm"; other sport types leave cardContent empty.
            when (preOrderMatchList[0].match.matchSportType) {
                1 -> {
                    val football = preOrderMatchList[0].match.football
                    val time = MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd")
                    val matchTime = MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")
                    cardContent = "$time ${football.competitioName} | ${football.homeName}VS${football.awayName} $matchTime"
                }
                2 -> {
                    val basketball = preOrderMatchList[0].match.basketball
                    val time = MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd")
                    val matchTime = MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")
                    cardContent = "$time ${basketball.competitioName} | ${basketball.homeName}VS${basketball.awayName} $matchTime"
                }
                else -> {}
            }
            holder.getView<TextView>(R.id.tvMatchInfo).apply {  //加载显示对应卡片的赛程信息
                text = cardContent
            }
        } else {
            holder.getView<TextView>(R.id.tvMatchInfo).text = ""
        }
        // ivSelect only reflects item.select; this adapter never changes it.
        holder.getView<ImageView>(R.id.ivSelect).isSelected = item.select
    }
}
