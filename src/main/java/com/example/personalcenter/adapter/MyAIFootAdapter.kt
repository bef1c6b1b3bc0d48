/*
 * Binds each footprint entry's aidata to a match card in a paged list that uses LoadMoreModule.
 * convert sets team logos and names, the start time, the matching count, the lottery-round labels,
 * a type badge, a status-dependent score line and a result icon. Scores arrive as JSON array
 * strings, and only their first elements are shown. The result icon depends on how many of four
 * hit flags equal 1.
 */
package com.example.personalcenter.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.example.personalcenter.data.MyFootprintBean
import com.ruffian.library.widget.RImageView
import org.json.JSONArray

class MyAIFootAdapter : BaseQuickAdapter<MyFootprintBean.Data1, BaseViewHolder>(R.layout.item_my_ai_foot), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyFootprintBean.Data1) {
        val tvGameName = holder.getView<TextView>(R.id.tvGameName)
        val tvGameStatus = holder.getView<TextView>(R.id.tvGameStatus)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        val ivTeamA = holder.getView<RImageView>(R.id.ivTeamA)
        val ivTeamB = holder.getView<RImageView>(R.id.ivTeamB)
        val tvSingleField = holder.getView<TextView>(R.id.tvSingleField)
        val tvLotteryQuiz = holder.getView<TextView>(R.id.tvLotteryQuiz)
        val tvOutcomeField = holder.getView<TextView>(R.id.tvOutcomeField)
        val flGameRound = holder.getView<FrameLayout>(R.id.flGameRound)
        val aidata = item.aidata
        holder.getView<TextView>(R.id.tvViews).text = aidata.userCounts.toString()
        ivTeamA.showNormalImage(aidata.homeLogo)
        ivTeamB.showNormalImage(aidata.awayLogo)
        val ivType = holder.getView<ImageView>(R.id.ivType)
        holder.setText(R.id.tvGameName, aidata.shortNameZh)
            .setText(R.id.tvStartTime, MyDateUtils.millis2String(aidata.matchTimeLong.toLong(), "yyyy/MM/dd HH:mm"))
            .setText(R.id.tvMatchRounds, "匹配场次：" + aidata.matchingBcount)
            .setText(R.id.tvTeamAName, aidata.homeNameZh)
            .setText(R.id.tvTeamBName, aidata.awayNameZh)
        tvGameName.setTextColor(aidata.primaryColorValue())
        //比赛轮次
        if (aidata.numBd.isEmpty() && aidata.numJc.isEmpty() && aidata.numSf.isEmpty()) {
            flGameRound.gone()
        } else {
            flGameRound.visible()
            //北单轮次
            if (aidata.numBd.isNullOrEmpty()) {
                // invisible, unlike gone, keeps the label's space in the layout.
                tvSingleField.invisible()
            } else {
                tvSingleField.visible()
                // Every occurrence of 北单 is replaced by 单场, so "北单123" becomes "单场123".
                tvSingleField.text = aidata.numBd.replace("北单", "单场")
            }
            //竞彩轮次
            if (aidata.numJc.isNullOrEmpty()) {
                tvLotteryQuiz.invisible()
            } else {
                tvLotteryQuiz.visible()
                tvLotteryQuiz.text = aidata.numJc
            }
            //胜负彩轮次
            if (aidata.numSf.isNullOrEmpty()) {
                tvOutcomeField.invisible()
            } else {
                tvOutcomeField.visible()
                // The numSf value gets a prefix, so "14" shows as "胜负场14".
                tvOutcomeField.text = "胜负场" + aidata.numSf
            }
        }
        //1=M限免，其他=M专享
        if (aidata.type == 1) {
            ivType.setImageDrawable(ContextCompat.getDrawable(context, com.example.arouter.R.drawable.ic_limited_free))
        } else {
            ivType.setImageDrawable(ContextCompat.getDrawable(context, com.example.arouter.R.drawable.ic_m_free))
        }
        // Both strings must parse as JSON arrays, or JSONArray throws JSONException. The parsing
        // runs before the status check, even for codes that never show a score.
        val homeScoreArray = JSONArray(aidata.homeScores)
        val awayScoreArray = JSONArray(aidata.awayScores)

        //按比赛状态码设置状态文字、比分及颜色
        when (aidata.matchStatusCode) {
            // These codes show the label from AppCommonUtils.gameStatus and a black "VS" instead
            // of a score.
            0, 1, 9, 12, 13 -> {
                tvGameStatus.text = AppCommonUtils.gameStatus(aidata.matchStatusCode)
                tvScore.text = "VS"
                tvScore.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))
            }
            // This group uses a fixed in-progress label in green and shows the first home and away
            // elements. For example, [2,1] and [0] give "2 - 0".
            2, 3, 4, 5, 6, 7 -> {
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                tvGameStatus.text = "进行中"
                // Reading element 0 of an empty array throws JSONException.
                tvScore.text = "${homeScoreArray[0]} - ${awayScoreArray[0]}"
            }

            // These codes use deep red with the label from AppCommonUtils.gameStatus. A code in
            // none of the three groups leaves the status and score views unchanged.
            10, 11, 8 -> {
                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                tvGameStatus.text = AppCommonUtils.gameStatus(aidata.matchStatusCode)
                tvScore.text = "${homeScoreArray[0]} - ${awayScoreArray[0]}"
            }
        }
        //按命中项数量显示预测结果图标
        val ivPreResult = holder.getView<ImageView>(R.id.ivPreResult)
        // star counts how many of the four flags equal exactly 1, from 0 to 4. For example,
        // isAiRes and isAiScore at 1 with the others at 0 gives 2, which selects ic_ai_double_hit.
        var star = 0
        if (aidata.isAiRes == 1) {
            star += 1
        }
        if (aidata.isAiHalfRes == 1) {
            star += 1
        }
        if (aidata.isAiScore == 1) {
            star += 1
        }
        if (aidata.isAiGoals == 1) {
            star += 1
        }
        // A count of 0 falls to else, which clears the image with null.
        when (star) {
            1 -> ivPreResult.setImageDrawable(ContextCompat.getDrawable(context, com.example.arouter.R.drawable.ic_ai_hit))
            2 -> ivPreResult.setImageDrawable(ContextCompat.getDrawable(context, com.example.arouter.R.drawable.ic_ai_double_hit))
            3 -> ivPreResult.setImageDrawable(ContextCompat.getDrawable(context, com.example.arouter.R.drawable.ic_ai_god_predict))
            4 -> ivPreResult.setImageDrawable(ContextCompat.getDrawable(context, com.example.arouter.R.drawable.ic_ai_grand_slam))
            else -> ivPreResult.setImageDrawable(null)
        }
    }
}
