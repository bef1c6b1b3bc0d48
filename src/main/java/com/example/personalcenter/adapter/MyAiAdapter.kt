/*
 * Binds one MyFootprintBean.Data1 row per list item of the item_my_ai layout. The binding is the
 * same as in MyAIShareAdapter; only the layout passed to the base constructor differs.
 * BaseQuickAdapter calls convert for each position and reuses holders, so each view is set
 * explicitly to avoid stale state from a prior row. Data flows from aidata into texts, logos,
 * round labels, the type tag, then the status and score styling and the hit badge. LoadMoreModule
 * lets the list request more pages, while convert stays a pure data-to-view mapping.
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

class MyAiAdapter :
    BaseQuickAdapter<MyFootprintBean.Data1, BaseViewHolder>(R.layout.item_my_ai),
    LoadMoreModule {

    /**
     * Runs for each bound row. Every view id is looked up in item_my_ai, so the layout must define
     * all of them.
     */
    override fun convert(holder: BaseViewHolder, item: MyFootprintBean.Data1) {

        // 联赛名称
        val tvGameName = holder.getView<TextView>(R.id.tvGameName)
        val tvStatus = holder.getView<TextView>(R.id.tvGameStatus)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        val ivTeamA = holder.getView<RImageView>(R.id.ivTeamA)
        val ivTeamB = holder.getView<RImageView>(R.id.ivTeamB)
        val tvSingleField = holder.getView<TextView>(R.id.tvSingleField)
        val tvLotteryQuiz = holder.getView<TextView>(R.id.tvLotteryQuiz)
        val tvOutcomeField = holder.getView<TextView>(R.id.tvOutcomeField)
        val llGameRound = holder.getView<FrameLayout>(R.id.flGameRound)

        // Unqualified names inside apply (shortNameZh, type, homeScores, awayScores,
        // matchStatusCode) are members of aidata; context is the adapter's.
        item.aidata.apply {

            holder.getView<TextView>(R.id.tvViews).text = item.aidata.userCounts.toString()
            ivTeamA.showNormalImage(item.aidata.homeLogo)
            ivTeamB.showNormalImage(item.aidata.awayLogo)

            // 标签
            val ivType = holder.getView<ImageView>(R.id.ivType)

            // Each setText returns the holder for chaining. matchTimeLong becomes a Long in
            // milliseconds, formatted with the pattern yyyy/MM/dd HH:mm.
            holder.setText(R.id.tvGameName, shortNameZh)
                .setText(
                    R.id.tvStartTime,
                    MyDateUtils.millis2String(
                        matchTimeLong.toLong(),
                        "yyyy/MM/dd HH:mm"
                    )
                )
                .setText(R.id.tvMatchRounds, "匹配场次：$matchingBcount")
                .setText(R.id.tvTeamAName, homeNameZh)
                .setText(R.id.tvTeamBName, awayNameZh)
            // The text color is taken from primaryColorValue(), not from a resource id.
            tvGameName.setTextColor(primaryColorValue())
            // The frame is set to gone only when numBd, numJc and numSf are all empty. Otherwise
            // it is visible, and a label whose string is empty is hidden with invisible().
            if (item.aidata.numBd.isEmpty() && item.aidata.numJc.isEmpty() && item.aidata.numSf.isEmpty()) {
                llGameRound.gone()
            } else {
                llGameRound.visible()
                if (!item.aidata.numBd.isNullOrEmpty()) {
                    tvSingleField.visible()
                    // The replacement swaps only the 北单 prefix text for 单场; for example 北单105 is
                    // shown as 单场105.
                    tvSingleField.text = item.aidata.numBd.replace("北单", "单场")
                } else {
                    tvSingleField.invisible()
                }
                if (!item.aidata.numJc.isNullOrEmpty()) {
                    tvLotteryQuiz.visible()
                    tvLotteryQuiz.text = item.aidata.numJc
                } else {
                    tvLotteryQuiz.invisible()
                }
                if (!item.aidata.numSf.isNullOrEmpty()) {
                    tvOutcomeField.visible()
                    // The label prepends 胜负场 to numSf, so 033 shows as 胜负场033.
                    tvOutcomeField.text = "胜负场${item.aidata.numSf}"
                } else {
                    tvOutcomeField.invisible()
                }
            }

            // A type of 1 selects ic_limited_free; any other type selects ic_m_free.
            if (type == 1) {
                ivType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.ic_limited_free
                    )
                )
            } else {
                ivType.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.ic_m_free
                    )
                )
            }

            // Both arrays are built for every row, regardless of status. A row with homeScores
            // "[3,1]" and awayScores "[2,0]" shows "3 - 2" once live or finished.
            val humeScore: JSONArray = JSONArray(homeScores)
            val awayScore: JSONArray = JSONArray(awayScores)
            // Unlisted codes fall through with no branch, so status text, score text and colors
            // stay as set for whatever item the holder bound before.
            when (matchStatusCode) {
                // Here the score is not read: the text is VS in black, and the status label from
                // gameStatus is in color_707070.
                0, 1, 9, 12, 13 -> {
                    tvStatus.text = AppCommonUtils.gameStatus(matchStatusCode)
                    tvScore.text = "VS"
                    tvScore.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                    tvStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_707070))
                }

                // These codes all show the fixed 进行中 label, with status and score both colored
                // color_green.
                2, 3, 4, 5, 6, 7 -> {
                    tvStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                    tvScore.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.example.arouter.R.color.color_green
                        )
                    )
                    tvStatus.text = "进行中"
                    tvScore.text = "${humeScore[0]} - ${awayScore[0]}"

                }

                // This group uses color_deep_red for both views, with the gameStatus label and the
                // element-0 scores.
                8, 10, 11 -> {
                    tvStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                    tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                    tvStatus.text = AppCommonUtils.gameStatus(matchStatusCode)
                    tvScore.text = "${humeScore[0]} - ${awayScore[0]}"

                }

            }

            val ivPreResult = holder.getView<ImageView>(R.id.ivPreResult)
            // number of AI predictions that hit
            val count =
                (if (item.aidata.isAiRes == 1) 1 else 0) + (if (item.aidata.isAiHalfRes == 1) 1 else 0) +
                    (if (item.aidata.isAiScore == 1) 1 else 0) + (if (item.aidata.isAiGoals == 1) 1 else 0)
            // A flag adds 1 only when it is exactly 1, e.g. isAiHalfRes 1 and isAiGoals 1 with the
            // rest 0 give 2 and ic_ai_double_hit. A count of 0 clears the drawable of ivPreResult.
            when (count) {
                1 -> ivPreResult.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.ic_ai_hit
                    )
                )

                2 -> ivPreResult.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.ic_ai_double_hit
                    )
                )

                3 -> ivPreResult.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.ic_ai_god_predict
                    )
                )

                // Only a count of 4 reaches this branch, meaning isAiRes, isAiHalfRes, isAiScore
                // and isAiGoals are all 1.
                4 -> ivPreResult.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        com.example.arouter.R.drawable.ic_ai_grand_slam
                    )
                )

                else -> ivPreResult.setImageDrawable(null)
            }
        }
    }
}
