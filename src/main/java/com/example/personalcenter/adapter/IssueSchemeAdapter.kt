/*
 * Fills one row per expert scheme in a paged list, where LoadMoreModule lets the host append
 * pages. Each convert call reads the expert's user info for the avatar and name, the expert info
 * for two tag lines, and the recommend info for the title, buyers, return rate, sale badge and hit
 * status. Match text and status come only from the first entry of the item's list. The sale type
 * picks one of three badge backgrounds and labels.
 */
package com.example.personalcenter.adapter

import android.text.Html
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showCircleImage
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.IssueSchemeBean

/**
 * @description: 方案adapter
 */
class IssueSchemeAdapter : BaseQuickAdapter<IssueSchemeBean.Data, BaseViewHolder>(R.layout.item_issue_scheme),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: IssueSchemeBean.Data) {
        val userInfo = item.expertUserInfo.userInfo
        val expertInfo = item.expertUserInfo.expertInfo
        val expertRecommendInfo = item.expertRecommendInfo
        holder.getView<ImageView>(R.id.ivHead).showCircleImage(userInfo.userFaceUrl)
        val ivHitStatus = holder.getView<ImageView>(R.id.ivHitStatus)

        // The title is built as HTML with a coloured tag in front and rendered by Html.fromHtml,
        // so any markup inside recommendTitle is interpreted too. createTime is converted to a
        // Long before MyDateUtils.getMistimingStr turns it into relative-time text.
        holder.setText(R.id.tvEventRed, expertInfo.tagContinuity)
            .setText(R.id.tvRecentRecord, expertInfo.tagAchievement)
            .setText(R.id.tvName, userInfo.userName)
            .setText(R.id.tvPrecision, expertRecommendInfo.expertWinning.toString())
            .setText(R.id.tvTitle, Html.fromHtml("<font color='#E2441D'>[情报]</font>" + expertRecommendInfo.recommendTitle))
            .setText(R.id.tvAddTime, MyDateUtils.getMistimingStr(expertRecommendInfo.createTime.toLong()))
        // Only the number sits inside the font tag, so only the count and percentage are coloured
        // and the trailing words keep the default colour.
        holder.getView<TextView>(R.id.tvBuyPerson).setText(Html.fromHtml("<font color='#E2441D'>" + expertRecommendInfo.bugTotal + "</font>人购买"))
        holder.getView<TextView>(R.id.tvRateReturn).setText(Html.fromHtml("<font color='#E2441D'>" + expertRecommendInfo.rateReturn + "%</font>回报率"))
        // A schemeType of 1 gives the first label, and every other value, including 0, gives the
        // second.
        holder.getView<TextView>(R.id.tvSolutionType).setText(if (expertRecommendInfo.schemeType == 1) "单场" else "串场")

        val llType = holder.getView<LinearLayout>(R.id.llType)
        val ivType = holder.getView<ImageView>(R.id.ivType)
        val tvType = holder.getView<TextView>(R.id.tvType)
        // A saleType outside 1 to 3 matches no branch, so llType, ivType and tvType keep whatever
        // they held before.
        when (expertRecommendInfo.saleType) {
            1 -> {
                //免费
                llType.background = ContextCompat.getDrawable(context, com.example.arouter.R.drawable.shape_senior_expert_type_bg2)
                ivType.gone()
                tvType.text = "免费"
            }
            2 -> {
                //会员免费
                llType.background = ContextCompat.getDrawable(context, com.example.arouter.R.drawable.shape_senior_expert_type_bg)
                ivType.gone()
                tvType.text = "M+会员免费"
            }
            3 -> {
                //付费
                llType.background = ContextCompat.getDrawable(context, com.example.arouter.R.drawable.shape_senior_expert_type_bg1)
                ivType.visible()
                // Only the paid case shows the price icon, next to salePriceUser rendered with
                // toString.
                tvType.text = expertRecommendInfo.salePriceUser.toString()
            }
        }
        //比赛信息
        val items = item.item
        if (!items.isNullOrEmpty()) {
            // Only the first element is used, even when the list holds several matches.
            val match = items[0].match
            val recommendRes = items[0].recommendRes
            // When recommendRes is null, tvFlat is left as it was.
            if (recommendRes != null) {
                holder.getView<TextView>(R.id.tvFlat).text = recommendRes.lotteryTypeName
            }

            val matchSportType = match.matchSportType
            var matchInfo = ""
            // Both sport types build the same pattern: date as MM-dd, competition, home VS away,
            // then time as HH:mm. For example, a timestamp of 5 March 19:30 gives "03-05
            // <competition> <home>VS<away> 19:30". Any other sport type leaves matchInfo empty.
            if (matchSportType == 1) {
                val football = match.football

                matchInfo = MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "MM-dd") +
                        " " + football.competitioName + " " + football.homeName +
                        "VS" + football.awayName + " " + MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")
            } else if (matchSportType == 2) {
                val basketball = match.basketball
                matchInfo = MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "MM-dd") +
                        " " + basketball.competitioName + " " + basketball.homeName +
                        "VS" + basketball.awayName + " " + MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")
            }
            val matchStatus = match.matchStatus
            // Any code outside 1 to 3 falls to the catch-all label.
            val gameStatus = when (matchStatus) {
                1 -> "未开始"
                2 -> "进行中"
                3 -> "完场"
                else -> "其他"
            }
            //状态为3时显示命中或未命中图标
            if (expertRecommendInfo.status == 3) {
                ivHitStatus.visible()
                // An isRed of 1 picks the hit image, and any other value picks the miss image.
                if (expertRecommendInfo.isRed == 1) {
                    ivHitStatus.showNormalImage(com.example.arouter.R.drawable.ic_forecast_hit)
                } else {
                    ivHitStatus.showNormalImage(com.example.arouter.R.drawable.ic_forecast_miss)
                }
            } else {
                ivHitStatus.gone()
            }
            holder.setText(R.id.tvMatchInfo, matchInfo)
                .setText(R.id.tvGameStatus, gameStatus)
        } else {
            // With no match items, only the match text is cleared. tvGameStatus, tvFlat and
            // ivHitStatus are not set in this branch.
            holder.setText(R.id.tvMatchInfo, "")
        }
    }
}
