/*
 * Binds one match-prediction row from a GroupChatRingBean.Data: competition, predicted result,
 * team logos, hit badge, score, start time, team names, return rate, heat and selection tick.
 * statusId sets the status label and also sorts the match into one of three groups. The group
 * picks the colour of the status and score views and decides whether tvScore shows "vs" or the
 * first entries of the home and away score arrays. The selection tick mirrors item.select.
 */
package com.example.personalcenter.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.ruffian.library.widget.RImageView
import org.json.JSONArray

class GroupChatRingAdapter : BaseQuickAdapter<GroupChatRingBean.Data, BaseViewHolder>(R.layout.item_adapter_group_chat_ring) {

    override fun convert(holder: BaseViewHolder, item: GroupChatRingBean.Data) {
        //联赛名称
        holder.getView<TextView>(R.id.tvGameName).apply {
            text = item.competitionName
            setTextColor(item.primaryColorValue())
        }
        //预测
        holder.getView<TextView>(R.id.tvPrediction).apply {
            // forecastRes 1 shows 平, 3 shows 胜, and every other value, 0 included, shows 负.
            text = when (item.forecastRes) {
                1 -> "平"
                3 -> "胜"
                else -> "负"
            }
        }
        //比赛状态
        val tvGameStatus = holder.getView<TextView>(R.id.tvGameStatus)
        //分数
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        // AppCommonUtils.gameStatus turns statusId into the label text; the colour is set further
        // down by the status group.
        tvGameStatus.text = AppCommonUtils.gameStatus(item.statusId)
        //主队UI
        holder.getView<RImageView>(R.id.ivTeamA).showNormalImage(item.homeTeamUrl)
        //客队UI
        holder.getView<RImageView>(R.id.ivTeamB).showNormalImage(item.awayTeamUrl)
        //命中状态UI
        val ivHitStatus = holder.getView<ImageView>(R.id.ivHitStatus)
        // isRed 2 hides the badge; 1 shows the hit drawable and any other value shows the miss
        // drawable.
        if (item.isRed != 2) {
            ivHitStatus.visible()
            if (item.isRed == 1) {
                ivHitStatus.showNormalImage(com.example.arouter.R.drawable.ic_forecast_hit)
            } else {
                ivHitStatus.showNormalImage(com.example.arouter.R.drawable.ic_forecast_miss)
            }
        } else {
            ivHitStatus.gone()
        }
        // Each group gives the status view and the score view the same colour, so within these
        // groups the two always match.
        when (item.statusId) {
            0, 1, 9, 12, 13 -> {  //未开赛
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))
                tvScore.text = "vs"
            }
            2, 3, 4, 5, 6, 7 -> { // 比赛中
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                // homeScores and awayScores are parsed as JSON array strings and only element 0 of
                // each is shown, so "[2,0]" and "[1,1]" give "2 - 1". A string that is not a JSON
                // array, or an empty array, makes JSONArray or get(0) throw JSONException out of
                // convert.
                val homeScores = JSONArray(item.homeScores)
                val awayScores = JSONArray(item.awayScores)
                tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
            8, 10, 11 -> {  // 已完场 8    腰斩  10  推迟 11    取消
                tvGameStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.example.arouter.R.color.color_deep_red
                    )
                )
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                // Finished, halted, postponed and cancelled matches read the scores the same way
                // as live ones; only the colour differs.
                val homeScores = JSONArray(item.homeScores)
                val awayScores = JSONArray(item.awayScores)
                tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
            else -> {}
        }
        //竞彩编号
        holder.setText(R.id.tvLotteryQuiz, item.numJc)
            //开赛时间
            .setText(R.id.tvStartTime, MyDateUtils.millis2String(item.matchTime.toLong(), "MM-dd HH:mm"))
            //主队名称
            .setText(R.id.tvTeamAName, item.homeTeamName)
            //客队名称
            .setText(R.id.tvTeamBName, item.awayTeamName)
            //回报率
            .setText(R.id.tvRateReturn, "${item.points / 100}%")
            //热度
            .setText(R.id.tvViews, item.hotIndex.toString())
        //条目是否选中
        holder.getView<ImageView>(R.id.ivSelect).isSelected = item.select
    }

}
