/*
 * Binds one pre-order detail row. For sport type 1 it fills the match header from the item's
 * football data: competition, kick-off time, team names and logos, status and score, and the
 * round-number tags. For any other sport type it blanks that header. Whatever the sport type, it
 * shows the handicap tag from recommendRes and builds one text line per lottery type. Those lines
 * go to a nested PreOrderDetailsTxtAdapter inside the row's rvResult list. Each call to convert
 * creates a fresh nested adapter, so no list state is carried from one bind to the next.
 */
package com.example.personalcenter.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.init
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.LabShapeText
import com.example.arouter.utils.MyDateUtils
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.ruffian.library.widget.RImageView
import org.json.JSONArray

/**
 * Rows use the item_pre_order_details layout, and each one is a PreorderBean.Data.Item taken from
 * BaseQuickAdapter's data list.
 */
class PreOrderDetailsAdapter :
    BaseQuickAdapter<PreorderBean.Data.Item, BaseViewHolder>(R.layout.item_pre_order_details) {
    override fun convert(holder: BaseViewHolder, item: PreorderBean.Data.Item) {
        val tvGameName = holder.getView<LabShapeText>(R.id.tvGameName)
        val tvGameStatus = holder.getView<TextView>(R.id.tvGameStatus)
        val tvScore = holder.getView<TextView>(R.id.tvScore)
        val ivTeamA = holder.getView<RImageView>(R.id.ivTeamA)
        val ivTeamB = holder.getView<RImageView>(R.id.ivTeamB)
        val tvRq = holder.getView<TextView>(R.id.tvRq)
        val tvStartTime = holder.getView<TextView>(R.id.tvStartTime)
        val tvTeamAName = holder.getView<TextView>(R.id.tvTeamAName)
        val tvTeamBName = holder.getView<TextView>(R.id.tvTeamBName)
        val singleField = holder.getView<TextView>(R.id.tvSingleField)
        val lotteryQuiz = holder.getView<TextView>(R.id.tvLotteryQuiz)
        val outcomeField = holder.getView<TextView>(R.id.tvOutcomeField)
        val mFlGameRound = holder.getView<View>(R.id.flGameRound)
        val match = item.match
        val recommendRes = item.recommendRes
        // Only sport type 1 fills the match header from `match.football`. For other types, these
        // header views are cleared.
        if (match.matchSportType == 1) {
            val football = match.football
            //标记游戏class
            tvGameName.text = football.competitioName
            //开赛时间
            tvStartTime.text =
                MyDateUtils.millis2String(football.matchTime, "yyyy/MM/dd HH:mm")
            tvTeamAName.text = football.homeName
            tvTeamBName.text = football.awayName
            // `ivTeamA` gets the home logo and `ivTeamB` the away logo, matching the order of the
            // name rows above.
            ivTeamA.showNormalImage(football.homeLogo)
            ivTeamB.showNormalImage(football.awayLogo)
            // 比分
            val homeScores = JSONArray(football.homeScores)
            val awayScores = JSONArray(football.awayScores)
            // Status codes fall into three groups, each with its own colour. Codes 2 to 7 get
            // green text, a fixed label and the live score. Codes 0, 1, 9, 12 and 13 get grey
            // status text from AppCommonUtils.gameStatus and a black "VS". Codes 8, 10 and 11 get
            // deep red status text and the score. For any other code no branch runs, so the status
            // and score views keep their previous text and colour.
            when (football.statusId) {
                2, 3, 4, 5, 6, 7 -> {
                    tvGameStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.example.arouter.R.color.color_green
                        )
                    )
                    tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                    tvGameStatus.text = "进行中"
                    tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
                }
                0, 1, 9, 12, 13 -> {
                    tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                    tvScore.text = "VS"
                    tvScore.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                    tvGameStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.example.arouter.R.color.color_707070
                        )
                    )
                }
                8, 10, 11 -> {
                    tvGameStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.example.arouter.R.color.color_deep_red
                        )
                    )
                    tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_deep_red))
                    tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                    tvScore.text = "${homeScores.get(0)} - ${awayScores.get(0)}"
                }
            }

            // The round frame is hidden only when all three numbers are empty. If any one of them
            // is present, the frame shows and each tag without a value is set invisible.
            if (football.numBd.isEmpty() && football.numJc.isEmpty() && football.numSf.isEmpty()) {
                mFlGameRound.gone()
            } else {
                mFlGameRound.visible()
                if (football.numBd.isNullOrEmpty()) {
                    singleField.invisible()
                } else {
                    singleField.visible()
                    // numBd gets a 单场 prefix and numSf gets a 胜负场 prefix, while numJc is shown as
                    // it is.
                    singleField.text = "单场${football.numBd}"
                }
                if (football.numJc.isNullOrEmpty()) {
                    lotteryQuiz.invisible()
                } else {
                    lotteryQuiz.visible()
                    lotteryQuiz.text = football.numJc
                }
                if (football.numSf.isNullOrEmpty()) {
                    outcomeField.invisible()
                } else {
                    outcomeField.visible()
                    outcomeField.text = "胜负场${football.numSf}"
                }
            }
        } else {
            // The holder may be reused from a sport-type-1 row, so each header view is reset here.
            // Otherwise that row's names, logos, score and round tags would stay on screen.
            tvGameName.text = ""
            tvStartTime.text = ""
            tvTeamAName.text = ""
            tvTeamBName.text = ""
            ivTeamA.setImageDrawable(null)
            ivTeamB.setImageDrawable(null)
            tvGameStatus.text = ""
            tvScore.text = ""
            mFlGameRound.gone()
        }
        //让球
        if (recommendRes.bdRq.isEmpty()) {
            tvRq.gone()
        } else {
            tvRq.visible()
            // bdRq is shown in parentheses after 北单, so a value of -1 shows 北单(-1).
            tvRq.text = "北单(${recommendRes.bdRq})"
        }
        val lotteryTypeSr = recommendRes.lotteryTypeNameList
        val resList = recommendRes.resList
        val oddsDataList = recommendRes.oddsDataList
        val rvResult = holder.getView<RecyclerView>(R.id.rvResult)
        // A new PreOrderDetailsTxtAdapter and LinearLayoutManager are attached to rvResult on
        // every bind. They replace whatever a recycled holder had attached.
        val adapter = PreOrderDetailsTxtAdapter()
        rvResult.init(LinearLayoutManager(context), adapter)
        var recommendStr:String
        val recommendStrList = arrayListOf<String>()
        // One line is built per entry of lotteryTypeNameList. resList and oddsDataList are read at
        // the same index i, so each must have an entry for every type name.
        if (!lotteryTypeSr.isNullOrEmpty()) {
            for (i in lotteryTypeSr.indices) {
                val stringBuilder = StringBuilder()
                stringBuilder.append(lotteryTypeSr[i])
                if (!resList.isNullOrEmpty()) {
                    stringBuilder.append(" ")
                    val result = resList[i]
                    // Without odds, the result string is appended unchanged. With odds, each
                    // comma-separated result is paired with the odds value at the same position.
                    if (oddsDataList.isNullOrEmpty()) {
                        stringBuilder.append(result)
                    } else {
                        val resultSplit = result.split(",")
                        val oddsSplit = oddsDataList[i].split(",")
                        var resultWithOddsData = ""
                        for (j in resultSplit.indices) {
                            resultWithOddsData += resultSplit[j] + "@" + oddsSplit[j] + ","
                        }
                        resultWithOddsData =
                            resultWithOddsData.substring(0, resultWithOddsData.length - 1)
                        stringBuilder.append(resultWithOddsData)
                    }
                }
                recommendStr = stringBuilder.toString()
                recommendStrList.add(recommendStr)
            }
        }
        // setList runs even when no line was built, so a null or empty type list leaves the nested
        // list empty.
        adapter.setList(recommendStrList)
    }
}
