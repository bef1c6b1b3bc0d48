/*
 * Binds one footprint entry per row of a list of football or basketball matches, showing teams,
 * start time, status, score and odds. convert reads item.match and first sets the AI,
 * intelligence, expert-plan, lineup and live-animation badges from string flags. It then branches
 * on matchSportType, and within each sport on statusId, to pick a pre-match, live or finished
 * layout. Scores arrive as JSON array strings, which are parsed with org.json and read by index.
 * BaseQuickAdapter reuses view holders, so the branches set the visibility and colour of the views
 * they use instead of relying on layout defaults.
 */
package com.example.personalcenter.adapter

import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.BigDecimalUtil
import com.example.arouter.utils.MyDateUtils
import com.example.arouter.widget.AnimationImageView
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleOrGone
import com.example.personalcenter.R
import com.example.personalcenter.data.MyFootprintBean
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.json.JSONArray

/**
 * Adapter over MyFootprintBean.Data1 rows inflated from item_my_ball_game_share; it holds no
 * fields, and LoadMoreModule lets the BaseQuickAdapter attach its load-more paging support.
 */
class MyBallGameShareAdapter :
    BaseQuickAdapter<MyFootprintBean.Data1, BaseViewHolder>(R.layout.item_my_ball_game_share),
    LoadMoreModule {
    /**
     * Called by BaseQuickAdapter for each bound position; it looks up every view by id and then
     * writes text, colour and visibility from the item, so a recycled holder gets a fresh binding
     * each time.
     */
    override fun convert(holder: BaseViewHolder, item: MyFootprintBean.Data1) {
        holder.apply {
            val tvGameName = getView<TextView>(R.id.tvGameName)
            val tvStartTime = getView<TextView>(R.id.tvStartTime)
            val tvGameStatus = getView<TextView>(R.id.tvGameStatus)
            val tvAi = getView<TextView>(R.id.tvAi)
            val tvScore = getView<TextView>(R.id.tvScore)
            val tvOverTime = getView<TextView>(R.id.tvOverTime)
            val tvPointBall = getView<TextView>(R.id.tvPointBall)
            val ivTeamA = getView<RImageView>(R.id.ivTeamA)
            val tvTeamAName = getView<TextView>(R.id.tvTeamAName)
            val tvTeamOdds = getView<RTextView>(R.id.tvTeamOdds)
            val tvTeamOdds1 = getView<RTextView>(R.id.tvTeamOdds1)
            val oddsView = getView<View>(R.id.oddsView)
            val tvCornerBall = getView<TextView>(R.id.tvCornerBall)
            val tvHalfBall = getView<TextView>(R.id.tvHalfBall)
            val tvTeamARedCardNum = getView<TextView>(R.id.tvTeamARedCardNum)
            val tvTeamAYellowCardNum = getView<TextView>(R.id.tvTeamAYellowCardNum)
            val ivTeamB = getView<RImageView>(R.id.ivTeamB)
            val tvTeamBName = getView<TextView>(R.id.tvTeamBName)
            val tvTeamBRedCardNum = getView<TextView>(R.id.tvTeamBRedCardNum)
            val tvTeamBYellowCardNum = getView<TextView>(R.id.tvTeamBYellowCardNum)
            val tvIntelligence = getView<TextView>(R.id.tvIntelligence)
            val tvExpertPlan = getView<TextView>(R.id.tvExpertPlan)
            val aivHead = getView<AnimationImageView>(R.id.aivHead)
            val flAnim = getView<FrameLayout>(R.id.flAnim)
            val llFootballScore = getView<LinearLayout>(R.id.llFootballScore)
            val tvBasketballScore = getView<TextView>(R.id.tvBasketballScore)
            val tvLineUp = getView<TextView>(R.id.tvLineUp)
            val matchInfo = item.match
            // Each badge is shown only when its flag equals the string "1"; "0", null or any other
            // value hides it with gone().
            tvAi.visibleOrGone(matchInfo.haveAi == "1")
            tvIntelligence.visibleOrGone(matchInfo.haveIntelligence == "1")
            tvExpertPlan.visibleOrGone(matchInfo.haveExpertPlan == "1")
            tvLineUp.visibleOrGone(matchInfo.haveLineup == "1")
            // The live-animation frame follows the same "1" rule; when shown, its image is set to
            // the shared placeholder drawable before any playback is enabled further down.
            if (matchInfo.haveMlive == "1") {
                flAnim.visible()
                aivHead.imageView.showNormalImage(com.example.arouter.R.drawable.ic_anim_live_flag)//动画占位图
            } else {
                flAnim.invisible()
            }
            //处理不同比赛类型
            when (matchInfo.matchSportType) {
                // Football path; tvBasketballScore is always hidden here, and match!! throws
                // NullPointerException if the football object is null.
                1 -> {//足球
                    tvBasketballScore.gone()
                    val match = matchInfo.football
                    tvGameName.setTextColor(matchInfo.primaryColorValue())
                    tvGameName.text = match!!.competitioName
                    // The timestamp string is turned into a Long, so a non-numeric value throws
                    // NumberFormatException, and it is formatted as hour:minute.
                    tvStartTime.text = MyDateUtils.millis2String(match.matchTimeStamp.toLong(), "HH:mm")

                    // Both arrays are parsed before the status switch even though the first branch
                    // never reads them, so an invalid JSON string throws JSONException for any
                    // football status. Index use below: 0 main score, 1 the 半 value, 2 and 3 the
                    // red and yellow card counts, 4 the 角 value, 5 the 加时 base, 6 the 点球 value.
                    val aHomeScores = JSONArray(match.homeScores)
                    val aAwayScores = JSONArray(match.awayScores)
                    // There is no else branch, so a statusId outside the listed values changes
                    // none of the views in this switch; only the header, badges, logos and names
                    // get updated.
                    when (match.statusId) {

                        // These statuses show the odds lines and "VS" in black, and hide the card
                        // counts and the football score row.
                        0, 1, 9, 12, 13 -> {

                            if (match.homePoint.isNullOrEmpty()) {
                                tvTeamOdds.gone()
                            } else {
                                tvTeamOdds.visible()
                                // A difference without "/" is shown unchanged, e.g. "0.5" gives
                                // "<home>  0.5  <away>", with both points passed through
                                // getNoMoreThanTwoDigits.
                                if (match.difference.split("/").size == 1) {
                                    tvTeamOdds.text =
                                        BigDecimalUtil.getNoMoreThanTwoDigits(match.homePoint.toDouble()) + "  " + match.difference.split("/")[0] + "  " + BigDecimalUtil.getNoMoreThanTwoDigits(
                                            match.awayPoint.toDouble()
                                        )
                                } else {
                                    // With a "/" only the first two segments are used; e.g.
                                    // "0.5球/1球" becomes "0.5/1" after the trailing 球 is stripped
                                    // from each part.
                                    var pan_zero = match.difference.split("/")[0]
                                    var pan_one = match.difference.split("/")[1]
                                    // Only one trailing 球 is removed, and only when it is the last
                                    // character of the segment.
                                    if (pan_zero.endsWith("球")) {
                                        pan_zero = pan_zero.substring(0, pan_zero.length - 1)
                                    }
                                    if (pan_one.endsWith("球")) {
                                        pan_one = pan_one.substring(0, pan_one.length - 1)
                                    }
                                    tvTeamOdds.text =
                                        BigDecimalUtil.getNoMoreThanTwoDigits(match.homePoint.toDouble()) + "  " + "$pan_zero/$pan_one" + "  " + BigDecimalUtil.getNoMoreThanTwoDigits(
                                            match.awayPoint.toDouble()
                                        )
                                }
                            }

                            // The second odds line uses bigE, totalGoalE and smallE in the same
                            // three-column format, hidden when bigE is null or empty.
                            if (match.bigE.isNullOrEmpty()) {
                                tvTeamOdds1.gone()
                            } else {
                                tvTeamOdds1.visible()
                                tvTeamOdds1.text =
                                    BigDecimalUtil.getNoMoreThanTwoDigits(match.bigE.toDouble()) + "  " + match.totalGoalE + "  " + BigDecimalUtil.getNoMoreThanTwoDigits(
                                        match.smallE.toDouble()
                                    )
                            }

                            //盘口字段有一个为空时不显示分割线
                            if (!match.homePoint.isNullOrEmpty() && !match.bigE.isNullOrEmpty()) {
                                // The divider between the two odds lines shows only when both
                                // lines are visible, using the same two emptiness checks as above.
                                oddsView.visible()
                            } else {
                                oddsView.gone()
                            }
                            // Status text comes from AppCommonUtils.gameStatus for these statuses,
                            // and its grey colour replaces any green or red left by a recycled
                            // holder.
                            tvGameStatus.text = AppCommonUtils.gameStatus(match.statusId)
                            tvScore.text = "VS"
                            tvScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    android.R.color.black
                                )
                            )
                            tvGameStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_666666
                                )
                            )
                            // Card counters and the football score row are hidden, and the head
                            // animation is switched off.
                            tvTeamARedCardNum.gone()
                            tvTeamAYellowCardNum.gone()
                            tvTeamBRedCardNum.gone()
                            tvTeamBYellowCardNum.gone()
                            aivHead.setEnablePlay(false)
                            llFootballScore.gone()
                        }

                        //进行中的比赛
                        2, 3, 4, 5, 6, 7 -> {
                            // Live matches colour both the status and the score green.
                            tvGameStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_green
                                )
                            )
                            tvScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_green
                                )
                            )
                            // Both extra-time rows are hidden first, so only statuses 5, 6 or 7
                            // below show them again, which clears what a recycled holder may have
                            // displayed.
                            tvOverTime.gone()
                            tvPointBall.gone()
                            when (match.statusId) {
                                // Status 2 shows a minute from firstTime, capped at 45 with the
                                // excess appended, e.g. "30" gives "30'" and "47" gives "45+2'".
                                // If firstTime is null or empty, the status text is not set in
                                // this branch.
                                2 -> {
                                    if (!match.firstTime.isNullOrEmpty()) {
                                        val text = match.firstTime.toInt()
                                        var startText = match.firstTime + "'"
                                        if (text > 45) {
                                            startText =
                                                "45+" + (match.firstTime.toInt() - 45).toString() + "'"
                                        }
                                        tvGameStatus.text = startText
                                    }
                                }

                                // Status 4 works the same way with sedTime and a 90 cap, e.g. "93"
                                // gives "90+3'" and "70" gives "70'".
                                4 -> {
                                    if (!match.sedTime.isNullOrEmpty()) {
                                        val text = match.sedTime.toInt()
                                        var startText = match.sedTime + "'"
                                        if (text > 90) {
                                            startText =
                                                "90+" + (match.sedTime.toInt() - 90).toString() + "'"
                                        }
                                        tvGameStatus.text = startText
                                    }
                                }

                                // Shows 加时 as index 5 minus index 0 for each side, e.g. home
                                // [2,..,3] and away [2,..,2] give "加时 1 - 0" with the numbers in
                                // green; a non-numeric entry throws NumberFormatException.
                                5, 6 -> {
                                    tvGameStatus.text = AppCommonUtils.gameStatus(match.statusId)
                                    tvOverTime.visible()
                                    tvOverTime.text =
                                        Html.fromHtml("加时 <font color='#03A764'>" + (aHomeScores.get(5).toString()
                                            .toInt() - aHomeScores.get(0).toString()
                                            .toInt()) + " - " + (aAwayScores.get(5).toString()
                                            .toInt() - aAwayScores.get(0).toString()
                                            .toInt()) + "</font>")

                                }

                                // Shows the raw index-6 values as 点球, e.g. "点球 4 - 3", without
                                // subtracting anything.
                                7 -> {
                                    tvGameStatus.text = AppCommonUtils.gameStatus(match.statusId)
                                    tvPointBall.visible()
                                    tvPointBall.text =
                                        Html.fromHtml("点球 <font color='#03A764'>" + aHomeScores.get(
                                            6
                                        ) + " - " + aAwayScores.get(6) + "</font>")
                                }

                                else -> {
                                    // Among the live statuses, only 3 reaches this else, which
                                    // shows the gameStatus text.
                                    tvGameStatus.text = AppCommonUtils.gameStatus(match.statusId)
                                }
                            }

                            // Live and finished football both show the stat row and hide the odds,
                            // since odds only appear before the match.
                            tvCornerBall.visible()
                            tvHalfBall.visible()
                            tvTeamARedCardNum.visible()
                            tvTeamAYellowCardNum.visible()
                            tvTeamBRedCardNum.visible()
                            tvTeamBYellowCardNum.visible()
                            tvTeamOdds.gone()
                            tvTeamOdds1.gone()
                            oddsView.gone()

                            // Half and corner values are joined as "home:away", e.g. index 1
                            // values 1 and 0 give "半(1:0)".
                            tvHalfBall.text = "半(" + aHomeScores.get(1) + ":" + aAwayScores.get(1) + ")"
                            tvCornerBall.text = "角(" + aHomeScores.get(4) + ":" + aAwayScores.get(4) + ")"
                            tvTeamARedCardNum.text = aHomeScores.get(2).toString()
                            tvTeamAYellowCardNum.text = aHomeScores.get(3).toString()
                            tvTeamBRedCardNum.text = aAwayScores.get(2).toString()
                            tvTeamBYellowCardNum.text = aAwayScores.get(3).toString()

                            // The main score uses index 0 with spaced dashes, e.g. "2 - 1".
                            tvScore.text = aHomeScores.get(0).toString() + " - " + aAwayScores.get(0)
                            // Head animation playback is enabled only for live statuses, in both
                            // sports.
                            aivHead.setEnablePlay(true)
                            llFootballScore.visible()
                        }
                        //完场
                        8, 10, 11 -> {
                            // Finished matches colour the status and the score red.
                            tvGameStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_FF5959
                                )
                            )
                            tvScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_FF5959
                                )
                            )
                            tvGameStatus.text = AppCommonUtils.gameStatus(match.statusId)

                            tvCornerBall.visible()
                            tvHalfBall.visible()
                            tvTeamARedCardNum.visible()
                            tvTeamAYellowCardNum.visible()
                            tvTeamBRedCardNum.visible()
                            tvTeamBYellowCardNum.visible()
                            tvTeamOdds.gone()
                            tvTeamOdds1.gone()
                            oddsView.gone()

                            // These stat and score lines repeat the live branch's index layout
                            // exactly.
                            tvHalfBall.text = "半(" + aHomeScores.get(1) + ":" + aAwayScores.get(1) + ")"
                            tvCornerBall.text = "角(" + aHomeScores.get(4) + ":" + aAwayScores.get(4) + ")"
                            tvTeamARedCardNum.text = aHomeScores.get(2).toString()
                            tvTeamAYellowCardNum.text = aHomeScores.get(3).toString()
                            tvTeamBRedCardNum.text = aAwayScores.get(2).toString()
                            tvTeamBYellowCardNum.text = aAwayScores.get(3).toString()

                            tvScore.text = aHomeScores.get(0).toString() + " - " + aAwayScores.get(0)

                            // The comparison is on the string form, so the 加时 row is hidden only
                            // when both index-5 entries print as "0"; otherwise it shows index 5
                            // minus index 0, as in the live branch.
                            if (aHomeScores.get(5).toString().equals("0") && aAwayScores.get(5)
                                    .toString().equals("0")
                            ) {
                                tvOverTime.gone()
                            } else {
                                tvOverTime.visible()
                                tvOverTime.text =
                                    Html.fromHtml("加时 <font color='#03A764'>" + (aHomeScores.get(5).toString()
                                        .toInt() - aHomeScores.get(0).toString()
                                        .toInt()) + " - " + (aAwayScores.get(5).toString()
                                        .toInt() - aAwayScores.get(0).toString()
                                        .toInt()) + "</font>")
                            }
                            // The 点球 row is hidden only when both index-6 entries print as "0";
                            // otherwise it shows them raw, e.g. "点球 5 - 4".
                            if (aHomeScores.get(6).toString().equals("0") && aAwayScores.get(6)
                                    .toString().equals("0")
                            ) {
                                tvPointBall.gone()
                            } else {
                                tvPointBall.visible()
                                tvPointBall.text =
                                    Html.fromHtml("点球 <font color='#03A764'>" + aHomeScores.get(
                                        6
                                    ) + " - " + aAwayScores.get(6) + "</font>")
                            }
                            // Playback is turned off because the match is finished, even when the
                            // live frame is visible.
                            aivHead.setEnablePlay(false)
                            llFootballScore.visible()
                        }

                    }
                    // Logos and names are set after the status switch, so they update even for
                    // statuses that match no branch.
                    ivTeamA.showNormalImage(match.homeLogo)
                    tvTeamAName.text = match.homeName
                    ivTeamB.showNormalImage(match.awayLogo)
                    tvTeamBName.text = match.awayName
                }

                // Basketball path; it hides the football-only card counters and score row before
                // filling the shared views.
                2 -> {//篮球
                    tvTeamARedCardNum.gone()
                    tvTeamAYellowCardNum.gone()
                    tvTeamBRedCardNum.gone()
                    tvTeamBYellowCardNum.gone()
                    llFootballScore.gone()
                    tvGameName.setTextColor(matchInfo.primaryColorValue())

                    // match!! throws NullPointerException when the basketball object is null.
                    val match = matchInfo.basketball
                    tvGameName.text = match!!.competitioName
                    tvStartTime.text = MyDateUtils.millis2String(match.matchTimeStamp.toLong(), "HH:mm")
                    ivTeamA.showNormalImage(match.homeLogo)
                    tvTeamAName.text = match.homeName
                    ivTeamB.showNormalImage(match.awayLogo)
                    tvTeamBName.text = match.awayName
                    // Both totals start at zero on every bind and are only summed in the live and
                    // finished branches; the pre-match branch leaves them unused.
                    var aTeamATotalScore = 0
                    var aTeamBTotalScore = 0
                    when (match.statusId) {
                        //未开赛
                        0, 1, 12, 13, 15 -> {
                            // Basketball uses gameBasketBallStatus and a different set of status
                            // values from the football switch.
                            tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(match.statusId)
                            tvScore.text = "VS"
                            tvScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    android.R.color.black
                                )
                            )
                            tvGameStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_666666
                                )
                            )
                            tvBasketballScore.gone()

                            if (match.homePoint.isNullOrEmpty()) {
                                tvTeamOdds.gone()
                            } else {
                                tvTeamOdds.visible()
                                // Unlike football, the basketball difference is shown as-is, with
                                // no "/" split and no 球 stripping.
                                tvTeamOdds.text =
                                    BigDecimalUtil.getNoMoreThanTwoDigits(match.homePoint.toDouble()) + "  " + match.difference + "  " + BigDecimalUtil.getNoMoreThanTwoDigits(
                                        match.awayPoint.toDouble()
                                    )
                            }
                            if (match.bigE.isNullOrEmpty()) {
                                tvTeamOdds1.gone()
                            } else {
                                tvTeamOdds1.visible()
                                tvTeamOdds1.text =
                                    BigDecimalUtil.getNoMoreThanTwoDigits(match.bigE.toDouble()) + "  " + match.totalGoalE + "  " + BigDecimalUtil.getNoMoreThanTwoDigits(
                                        match.smallE.toDouble()
                                    )
                            }
                            // The divider shows only when both odds lines are present, matching
                            // the two checks above.
                            if (!match.homePoint.isNullOrEmpty() && !match.bigE.isNullOrEmpty()) {
                                oddsView.visible()
                            } else {
                                oddsView.gone()
                            }
                            aivHead.setEnablePlay(false)
                        }
                        //进行中的比赛
                        2, 3, 4, 5, 6, 7, 8, 9 -> {
                            // Live basketball colours the status and the score green and hides the
                            // odds and divider.
                            tvGameStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_green
                                )
                            )
                            tvScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_green
                                )
                            )
                            tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(match.statusId)

                            tvTeamOdds.gone()
                            tvTeamOdds1.gone()
                            oddsView.gone()
                            tvBasketballScore.visible()
                            // Basketball parses the score arrays only inside the live and finished
                            // branches, so pre-match rows never read them.
                            val aHomeScores = JSONArray(match.homeScores)
                            val aAwayScores = JSONArray(match.awayScores)

                            // Every entry of each array is summed as an integer, e.g. home
                            // [20,25,18,22] gives 85 and away [19,21,24,20] gives 84.
                            for (i in 0 until aHomeScores.length()) {
                                aTeamATotalScore += aHomeScores.get(i).toString().toInt()
                            }

                            for (i in 0 until aAwayScores.length()) {
                                aTeamBTotalScore += aAwayScores.get(i).toString().toInt()
                            }

                            // Difference is home minus away and can be negative, e.g. 80 and 85
                            // give "差(-5)  总(165)"; with 85 and 84 it is "差(1)  总(169)".
                            var difference = aTeamATotalScore - aTeamBTotalScore
                            var totalScore = aTeamATotalScore + aTeamBTotalScore

                            tvBasketballScore.text = "差($difference)  总($totalScore)"
                            // The basketball score uses an unspaced dash, e.g. "85-84", unlike the
                            // football " - ".
                            tvScore.text = aTeamATotalScore.toString() + "-" + aTeamBTotalScore
                            aivHead.setEnablePlay(true)
                        }

                        //完场
                        10, 11, 14 -> {
                            // The finished branch sets the status colour here and the score colour
                            // further down, both red.
                            tvGameStatus.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_FF5959
                                )
                            )
                            tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(match.statusId)
                            tvTeamOdds.gone()
                            tvTeamOdds1.gone()
                            oddsView.gone()
                            tvBasketballScore.visible()
                            // Parsing and summing repeat the live branch, so a non-numeric entry
                            // throws NumberFormatException in both.
                            val aHomeScores = JSONArray(match.homeScores)
                            val aAwayScores = JSONArray(match.awayScores)

                            for (i in 0 until aHomeScores.length()) {
                                aTeamATotalScore += aHomeScores.get(i).toString().toInt()
                            }

                            for (i in 0 until aAwayScores.length()) {
                                aTeamBTotalScore += aAwayScores.get(i).toString().toInt()
                            }

                            var difference = aTeamATotalScore - aTeamBTotalScore
                            var totalScore = aTeamATotalScore + aTeamBTotalScore

                            tvBasketballScore.text = "差($difference)  总($totalScore)"

                            tvScore.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    com.example.arouter.R.color.color_FF5959
                                )
                            )
                            tvScore.text = aTeamATotalScore.toString() + "-" + aTeamBTotalScore
                            // Playback is off for finished games, the same as for pre-match ones.
                            aivHead.setEnablePlay(false)
                        }
                    }
                }
            }


        }

    }
}
