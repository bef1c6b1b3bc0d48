/*
 * Fills one chat row that shares a match prediction, writing into either the sender-side or
 * receiver-side views depending on whether the message's userId equals "qmb" plus the logged-in
 * user's id. Each branch sets the competition name in its primary color, the quiz number, the
 * kickoff time, the teams, the predicted outcome, the return rate and the view count. It then sets
 * the hit marker and the score. The score's text and color come from statusId: one group shows
 * "vs", and two others parse the home and away score arrays and show their first entries. The two
 * branches mirror each other and must be kept in step.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import org.json.JSONArray

/**
 * 获取<赛圈>布局数据
 */
fun getRingData(context: Context, userInfoBean: UserInfoBean?, holder: BaseViewHolder, myData: GroupChatDetailsBean.Data) {
    // ringBean must be non-null for this row, or the !! throws.
    val ring: GroupChatRingBean.Data = myData.ringBean!!
    //自己
    if (myData.userId == "qmb${userInfoBean?.userId}") {
        holder.getView<TextView>(R.id.tvGameNameMine).apply {
            text = ring.competitionName
            setTextColor(ring.primaryColorValue())
        }
        holder.getView<TextView>(R.id.tvLotteryQuizMine).text = ring.numJc
        // matchTime is converted to a Long and passed to millis2String, so it is read as epoch
        // milliseconds and shown as two-digit year, month, day and 24-hour time.
        holder.getView<TextView>(R.id.tvStartTimeMine).text = MyDateUtils.millis2String(ring.matchTime.toLong(), "yy-MM-dd HH:mm")
        val tvScoreMine: TextView = holder.getView(R.id.tvScoreMine)
        holder.getView<TextView>(R.id.tvTeamANameMine).text = ring.homeTeamName
        holder.getView<TextView>(R.id.tvTeamBNameMine).text = ring.awayTeamName
        // forecastRes 1 shows "平" and 3 shows "主胜". Every other value, including unexpected ones,
        // falls through to "客胜".
        holder.getView<TextView>(R.id.tvPredictionMine).text = when (ring.forecastRes) {
            1 -> "平"
            3 -> "主胜"
            else -> "客胜"
        }

        // points is divided by 100 before the percent sign is added. If the field is an integer,
        // the division drops the remainder, so 1250 shows "12%".
        holder.getView<TextView>(R.id.tvRateReturnMine).text =  "${ring.points / 100}%"
        holder.getView<TextView>(R.id.tvViewsMine).text =  "${ring.hotIndex}"
        holder.getView<ImageView>(R.id.ivHitStatusMine).apply {
            when {
                //为2时隐藏命中标记,为1时显示命中,否则显示未中
                ring.isRed != 2 -> {
                    // visible() must run before the image is set, because a reused holder may have
                    // been hidden by an earlier row with isRed == 2.
                    visible()
                    if (ring.isRed == 1) showNormalImage(com.example.arouter.R.drawable.ic_forecast_hit)
                    else showNormalImage(com.example.arouter.R.drawable.ic_forecast_miss)
                }
                else -> gone()
            }
        }

        //根据赛事状态显示比分
        when (ring.statusId) {
            // statusId values 0, 1, 9, 12 and 13 show the grey "vs" placeholder instead of a
            // score.
            0, 1, 9, 12, 13 -> {
                tvScoreMine.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))
                tvScoreMine.text = "vs"
            }
            // For these statuses the score is shown in green. homeScores and awayScores are JSON
            // array strings and only index 0 of each is used, so "[2,1]" and "[0,0]" give "2 - 0".
            // The JSONArray constructor throws JSONException if a string is not a valid array, and
            // get(0) throws if the array is empty.
            2, 3, 4, 5, 6, 7 -> {
                tvScoreMine.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                val homeScores = JSONArray(ring.homeScores)
                val awayScores = JSONArray(ring.awayScores)
                tvScoreMine.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
            // Uses the same score text as above but in deep red, for statusId 8, 10 and 11. Any
            // statusId outside the three groups leaves the score view's text and color unchanged,
            // so a recycled holder keeps the previous row's score.
            8, 10, 11 -> {
                tvScoreMine.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                val homeScores = JSONArray(ring.homeScores)
                val awayScores = JSONArray(ring.awayScores)
                tvScoreMine.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
            else -> {}
        }
    } else {
        holder.getView<TextView>(R.id.tvGameNameOther).apply {
            text = ring.competitionName
            setTextColor(ring.primaryColorValue())
        }
        holder.getView<TextView>(R.id.tvLotteryQuizOther).text = ring.numJc
        holder.getView<TextView>(R.id.tvStartTimeOther).text = MyDateUtils.millis2String(ring.matchTime.toLong(), "yy-MM-dd HH:mm")
        val tvScoreOther: TextView = holder.getView(R.id.tvScoreOther)
        holder.getView<TextView>(R.id.tvTeamANameOther).text = ring.homeTeamName
        holder.getView<TextView>(R.id.tvTeamBNameOther).text = ring.awayTeamName
        holder.getView<TextView>(R.id.tvPredictionOther).text = when (ring.forecastRes) {
            1 -> "平"
            3 -> "主胜"
            else -> "客胜"
        }
        holder.getView<TextView>(R.id.tvRateReturnOther).text =  "${ring.points / 100}%"
        holder.getView<TextView>(R.id.tvViewsOther).text =  "${ring.hotIndex}"
        holder.getView<ImageView>(R.id.ivHitStatusOther).apply {
            when {
                //为2时隐藏命中标记,为1时显示命中,否则显示未中
                ring.isRed != 2 -> {
                    // Same ordering as in the sender branch: the view is made visible before its
                    // image is chosen.
                    visible()
                    if (ring.isRed == 1) showNormalImage(com.example.arouter.R.drawable.ic_forecast_hit)
                    else showNormalImage(com.example.arouter.R.drawable.ic_forecast_miss)
                }
                else -> gone()
            }
        }

        //根据赛事状态显示比分
        when (ring.statusId) {
            // Mirrors the sender branch, with the same status groups, colors and score parsing,
            // applied to tvScoreOther.
            0, 1, 9, 12, 13 -> {
                tvScoreOther.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))
                tvScoreOther.text = "vs"
            }
            2, 3, 4, 5, 6, 7 -> {
                tvScoreOther.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                val homeScores = JSONArray(ring.homeScores)
                val awayScores = JSONArray(ring.awayScores)
                tvScoreOther.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
            8, 10, 11 -> {
                tvScoreOther.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                val homeScores = JSONArray(ring.homeScores)
                val awayScores = JSONArray(ring.awayScores)
                tvScoreOther.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
            }
            else -> {}
        }
    }
}
