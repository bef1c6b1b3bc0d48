/*
 * Binds a sticky-header list of ball matches. Each entry is either a date header, whose headerName
 * holds epoch milliseconds, or a match row for football (matchSportType 1) or basketball
 * (matchSportType 2). convert dispatches on the holder's view type, then on the sport, then on
 * statusId. It chooses between a pre-match look with odds and "VS", a live look with green score
 * text, and a stopped look with red score text. Football scores come as JSON arrays whose fixed
 * positions feed the score, half-time, card, corner, overtime and penalty views; newer pushed
 * arrays can override the stored ones while a match is live. Basketball scores are arrays of
 * per-period points that are summed. The only adapter state is mMatchType, set through setType,
 * which picks the round label on football rows.
 */
package com.example.home.ui.adapter

import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.BallGameBean
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.BigDecimalUtil
import com.example.arouter.utils.MyDateUtils
import com.example.arouter.widget.AnimationImageView
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleOrGone
import com.example.home.R
import com.example.home.ui.bean.StickyHeaderBean
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import org.json.JSONArray

/**
 * convert reads only headerName for header entries and only data for match entries, and the view
 * type registered in init decides which of the two it touches.
 */
class BallGameAdapter :
    BaseHeaderAdapter<StickyHeaderBean<BallGameBean.Data>, BaseViewHolder>() {
    /**
     * Picks the round label on football rows: 0 hides it, while 1, 2 and 3 pick numJc, the Bd pair
     * or the Sf pair. It is written only by setType and read on every football bind.
     */
    private var mMatchType = 0

    /**
     * holder.itemViewType in convert is matched against these same values: TYPE_HEADER for the
     * date header, TYPE_DATA for the match row.
     */
    init {
        addItemType(TYPE_HEADER, R.layout.item_pinned_header)
        addItemType(TYPE_DATA, R.layout.item_ball_game_follow)
        // Taps on flRemind go to the adapter's child click listener, separate from the row click;
        // convert only draws the remind icon and does not handle the tap itself.
        addChildClickViewIds(R.id.flRemind)
    }

    /**
     * Runs on every bind, including when a recycled holder is reused for a different entry. So
     * every view whose visibility, text or colour depends on the entry must be set here instead of
     * being left to the layout defaults.
     */
    override fun convert(holder: BaseViewHolder, item: StickyHeaderBean<BallGameBean.Data>) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                // headerName must parse as a Long of epoch milliseconds or toLong throws. The same
                // value gives both the formatted date and the weekday text, which is placed inside
                // the pattern string before formatting.
                holder.getView<TextView>(R.id.tvTitle).text =
                    MyDateUtils.millis2String(
                        item.headerName.toLong(),
                        "yyyy年MM月dd日  ${MyDateUtils.getWeekDay(item.headerName.toLong())}"
                    )
            }
            TYPE_DATA -> {
                // All views are looked up on each bind. Which of them are changed depends on the
                // sport and status branch taken below.
                val tvGameName = holder.getView<TextView>(R.id.tvGameName)
                val tvStartTime = holder.getView<TextView>(R.id.tvStartTime)
                val tvGameStatus = holder.getView<TextView>(R.id.tvGameStatus)
                val tvAi = holder.getView<TextView>(R.id.tvAi)
                val ivRemind = holder.getView<ImageView>(R.id.ivRemind)
                val tvScore = holder.getView<TextView>(R.id.tvScore)
                val tvOverTime = holder.getView<TextView>(R.id.tvOverTime)
                val tvPointBall = holder.getView<TextView>(R.id.tvPointBall)
                val ivTeamA = holder.getView<RImageView>(R.id.ivTeamA)
                val tvTeamAName = holder.getView<TextView>(R.id.tvTeamAName)
                val tvTeamOdds = holder.getView<RTextView>(R.id.tvTeamOdds)
                val tvTeamOdds1 = holder.getView<RTextView>(R.id.tvTeamOdds1)
                val oddsView = holder.getView<View>(R.id.oddsView)
                val tvCornerBall = holder.getView<TextView>(R.id.tvCornerBall)
                val tvHalfBall = holder.getView<TextView>(R.id.tvHalfBall)
                val tvTeamARedCardNum = holder.getView<TextView>(R.id.tvTeamARedCardNum)
                val tvTeamAYellowCardNum = holder.getView<TextView>(R.id.tvTeamAYellowCardNum)
                val ivTeamB = holder.getView<RImageView>(R.id.ivTeamB)
                val tvTeamBName = holder.getView<TextView>(R.id.tvTeamBName)
                val tvTeamBRedCardNum = holder.getView<TextView>(R.id.tvTeamBRedCardNum)
                val tvTeamBYellowCardNum = holder.getView<TextView>(R.id.tvTeamBYellowCardNum)
                val tvGameRound = holder.getView<TextView>(R.id.tvGameRound)
                val tvIntelligence = holder.getView<TextView>(R.id.tvIntelligence)
                val tvExpertPlan = holder.getView<TextView>(R.id.tvExpertPlan)
                val aivHead = holder.getView<AnimationImageView>(R.id.aivHead)
                val flAnim = holder.getView<FrameLayout>(R.id.flAnim)
                val llFootballScore = holder.getView<LinearLayout>(R.id.llFootballScore)
                val tvBasketballScore = holder.getView<TextView>(R.id.tvBasketballScore)
                val tvLineUp = holder.getView<TextView>(R.id.tvLineUp)
                val data = item.data
                // The four feature flags are strings compared with "1". Any other value, including
                // null or "0", hides the tag with gone, so it takes no space.
                tvAi.visibleOrGone(data.haveAi == "1")
                tvIntelligence.visibleOrGone(data.haveIntelligence == "1")
                tvExpertPlan.visibleOrGone(data.haveExpertPlan == "1")
                tvLineUp.visibleOrGone(data.haveLineup == "1")

                // haveFollow is compared as an Int, unlike the string flags above. The value 1
                // picks the first remind drawable and every other value picks the second.
                if (data.haveFollow == 1) {
                    ivRemind.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind)
                } else {
                    ivRemind.showNormalImage(com.example.arouter.R.drawable.ic_foot_game_remind1)
                }
                // Using invisible instead of gone keeps flAnim's space in the layout, so rows with
                // and without the live flag keep the same arrangement.
                if (data.haveMlive == "1") {
                    flAnim.visible()
                    // The inner imageView of aivHead gets the live flag drawable each time flAnim
                    // is shown.
                    aivHead.imageView.showNormalImage(com.example.arouter.R.drawable.ic_anim_live_flag)
                } else {
                    flAnim.invisible()
                }

                // Sport type 1 is drawn from data.football and 2 from data.basketball. Any other
                // value leaves the sport-specific views as the recycled holder last had them.
                when (data.matchSportType) {
                    1 -> {
                        // tvBasketballScore is used only by basketball rows, so a holder last
                        // bound to one must have it hidden here.
                        tvBasketballScore.gone()
                        // The football payload must be non-null when matchSportType is 1, or the
                        // !! throws.
                        val football = data.football!!
                        val matchTimeMqtt = football.matchTimeMqtt
                        // The colour comes from data, not from the football payload; the
                        // basketball branch makes the same call.
                        tvGameName.setTextColor(data.primaryColorValue())
                        tvGameName.text = football.competitioName
                        // matchTimeStamp must parse as a Long of milliseconds; only the hour and
                        // minute are shown.
                        tvStartTime.text =
                            MyDateUtils.millis2String(football.matchTimeStamp.toLong(), "HH:mm")
                        // For example, mMatchType 2 with datesBd "240" and numBd "012" shows
                        // "240期012". A value outside 0 to 3 matches no branch and leaves
                        // tvGameRound as it was.
                        when (mMatchType) {
                            0 -> tvGameRound.gone()
                            1 -> {
                                tvGameRound.visible()
                                tvGameRound.text = football.numJc
                            }
                            2 -> {
                                tvGameRound.visible()
                                tvGameRound.text = "${football.datesBd}期${football.numBd}"
                            }
                            3 -> {
                                tvGameRound.visible()
                                tvGameRound.text = "${football.datesSf}期${football.numSf}"
                            }
                        }


                        // Both stored arrays are parsed for every football status, including the
                        // pre-match branch that never reads them, so homeScores and awayScores
                        // must always be valid JSON arrays.
                        val homeScoreArray = JSONArray(football.homeScores)
                        val awayScoreArray = JSONArray(football.awayScores)

                        // The pushed arrays are used only if both sides arrived. If either string
                        // is null or empty, both stay null, and every later override checks for
                        // null before reading them.
                        var homeScoreArrayMqtt: JSONArray?
                        var awayScoreArrayMqtt: JSONArray?

                        if (football.homeScoresMqtt.isNullOrEmpty() || football.awayScoreMqtt.isNullOrEmpty()) {
                            homeScoreArrayMqtt = null
                            awayScoreArrayMqtt = null
                        } else {
                            // JSONArray throws if a pushed string is non-empty but not a valid
                            // JSON array.
                            homeScoreArrayMqtt = JSONArray(football.homeScoresMqtt)
                            awayScoreArrayMqtt = JSONArray(football.awayScoreMqtt)
                        }

                        when (football.statusId) {
                            0, 1, 12, 13, 9 -> {
                                // Statuses showing odds and "VS"
                                if (football.homePoint.isNullOrEmpty()) {
                                    tvTeamOdds.gone()
                                } else {
                                    tvTeamOdds.visible()
                                    // difference is split on "/" into handicap parts. One part is
                                    // shown unchanged; with two or more, only the first two are
                                    // kept. For example "0.5/1球" becomes "0.5/1", while a lone
                                    // "1球" is kept whole.
                                    val dif = football.difference.split("/")
                                    // Drop a trailing "球" from each part of a two-part handicap
                                    val di = when {
                                        dif.size == 1 -> dif[0]
                                        else -> {
                                            val dif0 =
                                                if (dif[0].endsWith("球")) dif[0].substring(
                                                    0,
                                                    dif[0].length - 1
                                                ) else dif[0]
                                            val dif1 =
                                                if (dif[1].endsWith("球")) dif[1].substring(
                                                    0,
                                                    dif[1].length - 1
                                                ) else dif[1]
                                            "$dif0/$dif1"
                                        }
                                    }
                                    // The text is homePoint, the trimmed handicap and awayPoint,
                                    // with two spaces on each side of the handicap, and each price
                                    // passed through BigDecimalUtil.getNoMoreThanTwoDigits. An
                                    // empty awayPoint leaves the home price and handicap followed
                                    // by the trailing spaces.
                                    tvTeamOdds.text =
                                        if (football.homePoint.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                                            football.homePoint.toDouble()
                                        )
                                            .plus("  $di  ") +
                                            if (football.awayPoint.isNullOrEmpty()) "" else
                                                BigDecimalUtil.getNoMoreThanTwoDigits(football.awayPoint.toDouble())
                                }
                                if (football.bigE.isNullOrEmpty()) {
                                    tvTeamOdds1.gone()
                                } else {
                                    tvTeamOdds1.visible()
                                    // Same layout for the goal line: bigE, totalGoalE exactly as
                                    // stored, then smallE.
                                    tvTeamOdds1.text =
                                        if (football.bigE.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                                            football.bigE.toDouble()
                                        )
                                            .plus("  ${football.totalGoalE}  ") +
                                            if (football.smallE.isNullOrEmpty()) "" else
                                                BigDecimalUtil.getNoMoreThanTwoDigits(football.smallE.toDouble())
                                }
                                // The divider between the two odds lines appears only when both
                                // lines are shown.
                                if (football.homePoint.isNullOrEmpty() || football.bigE.isNullOrEmpty()) {
                                    oddsView.gone()
                                } else {
                                    oddsView.visible()
                                }
                                // No score exists yet in these statuses, so the status text comes
                                // from AppCommonUtils.gameStatus and the score slot shows VS in
                                // black, with grey status text.
                                tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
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
                                // Cards, the half-time and corner block and the animation are
                                // switched off here because a recycled holder may come from a live
                                // or stopped row that turned them on.
                                tvTeamARedCardNum.gone()
                                tvTeamAYellowCardNum.gone()
                                tvTeamBRedCardNum.gone()
                                tvTeamBYellowCardNum.gone()
                                aivHead.setEnablePlay(false)
                                llFootballScore.gone()
                            }
                            2, 3, 4, 5, 6, 7 -> {
                                // Live statuses: prefer the pushed scores once they are newer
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
                                // Both lines start hidden, and only the 5/6 branch or the 7 branch
                                // below shows one of them. A live row in any other status
                                // therefore never keeps a line from its previous bind.
                                tvOverTime.gone()
                                tvPointBall.gone()
                                when (football.statusId) {
                                    2 -> {
                                        // firstTime holds the elapsed minute and must be numeric
                                        // when non-empty. Past 45 it is shown as added time, e.g.
                                        // 50 becomes 45+5' while 38 stays 38'. An empty value
                                        // leaves the status text as the previous bind set it.
                                        if (!football.firstTime.isNullOrEmpty()) {
                                            val minute = football.firstTime.toInt()
                                            tvGameStatus.text =
                                                if (minute > 45) "45+${minute - 45}'" else "${football.firstTime}'"
                                        }
                                    }
                                    4 -> {
                                        // Same rule for the second half with 90 as the limit: 93
                                        // shows 90+3', 70 shows 70'.
                                        if (!football.sedTime.isNullOrEmpty()) {
                                            val minute = football.sedTime.toInt()
                                            tvGameStatus.text =
                                                if (minute > 90) "90+${minute - 90}'" else "${football.sedTime}'"
                                        }
                                    }
                                    6, 5 -> {
                                        tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                                        tvOverTime.visible()
                                        // The overtime goals shown are position 5 minus position 0
                                        // of each side's array. For example, home 3 and 2 give 1,
                                        // and away 2 and 2 give 0, so the line reads "1 - 0".
                                        var homeOvertime =
                                            homeScoreArray.get(5).toString().toInt() - homeScoreArray.get(0).toString()
                                                .toInt()
                                        var awayOvertime =
                                            awayScoreArray.get(5).toString().toInt() - awayScoreArray.get(0).toString()
                                                .toInt()
                                        // In this branch the pushed arrays replace the stored ones
                                        // only when the pushed minute is later than sedTime. The
                                        // check calls sedTime.toInt() directly, so sedTime must be
                                        // numeric whenever push data is present.
                                        if (!matchTimeMqtt.isNullOrEmpty() && homeScoreArrayMqtt != null && awayScoreArrayMqtt != null) {
                                            if (matchTimeMqtt.toInt() > football.sedTime.toInt()) {
                                                homeOvertime =
                                                    homeScoreArrayMqtt.get(5)
                                                        .toString().toInt() - homeScoreArrayMqtt.get(0)
                                                        .toString().toInt()
                                                awayOvertime =
                                                    awayScoreArrayMqtt.get(5)
                                                        .toString().toInt() - awayScoreArrayMqtt.get(0)
                                                        .toString().toInt()
                                            }
                                        }
                                        // Html.fromHtml lets only the score pair take the green
                                        // font colour, while the 加时 label keeps the view's own
                                        // colour.
                                        tvOverTime.text =
                                            Html.fromHtml("加时 <font color='#03A764'>$homeOvertime - $awayOvertime</font>")
                                    }
                                    7 -> {
                                        tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                                        tvPointBall.visible()
                                        // Position 6 holds the penalty values, shown as strings
                                        // exactly as stored, without arithmetic.
                                        var h = homeScoreArray.get(6).toString()
                                        var a = awayScoreArray.get(6).toString()
                                        if (!matchTimeMqtt.isNullOrEmpty() && homeScoreArrayMqtt != null && awayScoreArrayMqtt != null) {
                                            // The same sedTime rule as the overtime branch decides
                                            // whether the pushed penalty values win.
                                            if (matchTimeMqtt.toInt() > football.sedTime.toInt()) {
                                                h = homeScoreArrayMqtt.get(6).toString()
                                                a = awayScoreArrayMqtt.get(6).toString()
                                            }
                                        }
                                        tvPointBall.text =
                                            Html.fromHtml("点球 <font color='#03A764'>$h - $a</font>")
                                    }
                                    else -> tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                                }
                                // These views are shown for every live status, reversing what the
                                // pre-match branch hides. The odds views are hidden because odds
                                // are drawn only in the pre-match branch.
                                tvCornerBall.visible()
                                tvHalfBall.visible()
                                tvTeamARedCardNum.visible()
                                tvTeamAYellowCardNum.visible()
                                tvTeamBRedCardNum.visible()
                                tvTeamBYellowCardNum.visible()
                                tvTeamOdds.gone()
                                tvTeamOdds1.gone()
                                oddsView.gone()

                                // The array positions feed the views as follows: 0 the score, 1
                                // half-time, 2 the red-card view, 3 the yellow-card view, 4
                                // corners. Values are taken as strings, so they are shown as
                                // stored.
                                var homeHalfScore = homeScoreArray.get(1).toString()
                                var awayHalfScore = awayScoreArray.get(1).toString()
                                var homeCornerScore = homeScoreArray.get(4).toString()
                                var awayCornerScore = awayScoreArray.get(4).toString()
                                var homeCard = homeScoreArray.get(2).toString()
                                var homeYellow = homeScoreArray.get(3).toString()
                                var awayCard = awayScoreArray.get(2).toString()
                                var awayYellow = awayScoreArray.get(3).toString()

                                var homeScore = homeScoreArray.get(0).toString()
                                var awayScore = awayScoreArray.get(0).toString()

                                if (!matchTimeMqtt.isNullOrEmpty() && homeScoreArrayMqtt != null && awayScoreArrayMqtt != null) {
                                    // The pushed arrays replace every stored value at once, so
                                    // score, half-time, corners and cards always come from the
                                    // same source. They win when the pushed minute is later than
                                    // either stored half minute. An empty or non-numeric half
                                    // minute is left out of the comparison.
                                    if (matchTimeMqtt.toInt() > (football.firstTime.toIntOrNull() ?: Int.MAX_VALUE) || matchTimeMqtt.toInt() > (football.sedTime.toIntOrNull() ?: Int.MAX_VALUE)) {
                                        // For example, with firstTime 30, sedTime empty and a
                                        // pushed minute of 31, 31 beats 30, so all ten values
                                        // below switch to the pushed arrays. With firstTime 45 and
                                        // sedTime 60, a pushed minute of 50 also wins because it
                                        // beats 45.
                                        homeScore = homeScoreArrayMqtt.get(0).toString()
                                        awayScore = awayScoreArrayMqtt.get(0).toString()

                                        homeHalfScore = homeScoreArrayMqtt.get(1).toString()
                                        awayHalfScore = awayScoreArrayMqtt.get(1).toString()
                                        homeCornerScore = homeScoreArrayMqtt.get(4).toString()
                                        awayCornerScore = awayScoreArrayMqtt.get(4).toString()
                                        homeCard = homeScoreArrayMqtt.get(2).toString()
                                        homeYellow = homeScoreArrayMqtt.get(3).toString()
                                        awayCard = awayScoreArrayMqtt.get(2).toString()
                                        awayYellow = awayScoreArrayMqtt.get(3).toString()
                                    }
                                }
                                // These are written after the override, so they show whichever
                                // source won the comparison above.
                                tvScore.text = "$homeScore - $awayScore"
                                tvHalfBall.text = "半($homeHalfScore:$awayHalfScore)"
                                tvCornerBall.text = "角($homeCornerScore:$awayCornerScore)"

                                tvTeamARedCardNum.text = homeCard
                                tvTeamAYellowCardNum.text = homeYellow
                                tvTeamBRedCardNum.text = awayCard
                                tvTeamBYellowCardNum.text = awayYellow

                                // The head animation plays only in live football statuses; the
                                // pre-match and stopped branches disable it.
                                aivHead.setEnablePlay(true)
                                llFootballScore.visible()
                            }
                            8, 10, 11 -> {
                                // Stopped statuses: scores, overtime and penalties from the stored arrays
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
                                // Stopped rows read only the stored arrays; any pushed arrays
                                // parsed above are ignored in this branch.
                                tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                                tvCornerBall.visible()
                                tvHalfBall.visible()
                                tvTeamARedCardNum.visible()
                                tvTeamAYellowCardNum.visible()
                                tvTeamBRedCardNum.visible()
                                tvTeamBYellowCardNum.visible()
                                tvTeamOdds.gone()
                                tvTeamOdds1.gone()
                                oddsView.gone()
                                tvScore.text =
                                    "${homeScoreArray.get(0)} - ${awayScoreArray.get(0)}"
                                tvHalfBall.text =
                                    "半(${homeScoreArray.get(1)}:${awayScoreArray.get(1)})"
                                tvCornerBall.text =
                                    "角(${homeScoreArray.get(4)}:${awayScoreArray.get(4)})"

                                tvTeamARedCardNum.text = homeScoreArray.get(2).toString()
                                tvTeamAYellowCardNum.text = homeScoreArray.get(3).toString()
                                tvTeamBRedCardNum.text = awayScoreArray.get(2).toString()
                                tvTeamBYellowCardNum.text = awayScoreArray.get(3).toString()
                                // The overtime line appears only when at least one side has
                                // something other than "0" at position 5. It then shows position 5
                                // minus position 0 per side, computed as in the live branch.
                                if (homeScoreArray.get(5).toString() == "0" && awayScoreArray.get(5)
                                        .toString() == "0"
                                ) {
                                    tvOverTime.gone()
                                } else {
                                    tvOverTime.visible()
                                    tvOverTime.text = Html.fromHtml(
                                        "加时 <font color='#03A764'>${homeScoreArray.get(5).toString()
                                            .toInt() - homeScoreArray.get(0).toString()
                                            .toInt()} - ${awayScoreArray.get(5).toString()
                                            .toInt() - awayScoreArray.get(0).toString()
                                            .toInt()}</font>"
                                    )
                                }
                                // The penalty line follows the same rule with position 6, but
                                // shows the stored values directly instead of a difference.
                                if (homeScoreArray.get(6).toString() == "0" && awayScoreArray.get(6)
                                        .toString() == "0"
                                ) {
                                    tvPointBall.gone()
                                } else {
                                    tvPointBall.visible()
                                    tvPointBall.text = Html.fromHtml(
                                        "点球 <font color='#03A764'>${homeScoreArray.get(6)} - ${awayScoreArray.get(6)}</font>"
                                    )
                                }
                                aivHead.setEnablePlay(false)
                                llFootballScore.visible()
                            }
                        }
                        // Logos and names are set after the status branch, for every football
                        // status, including ones that no branch matches.
                        ivTeamA.showNormalImage(football.homeLogo)
                        tvTeamAName.text = football.homeName
                        ivTeamB.showNormalImage(football.awayLogo)
                        tvTeamBName.text = football.awayName
                    }
                    2 -> {
                        // A holder reused from a football row may still show these football-only
                        // views, so they are hidden before the basketball content is drawn.
                        tvTeamARedCardNum.gone()
                        tvTeamAYellowCardNum.gone()
                        tvTeamBRedCardNum.gone()
                        tvTeamBYellowCardNum.gone()
                        tvGameRound.gone()
                        llFootballScore.gone()

                        tvGameName.setTextColor(data.primaryColorValue())
                        // The basketball payload must be non-null for sport type 2, or the !!
                        // throws.
                        val basketball = data.basketball!!
                        tvGameName.text = basketball.competitioName
                        tvStartTime.text = MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(), "HH:mm")
                        ivTeamA.showNormalImage(basketball.homeLogo)
                        tvTeamAName.text = basketball.homeName
                        ivTeamB.showNormalImage(basketball.awayLogo)
                        tvTeamBName.text = basketball.awayName
                        // A status outside the three lists below matches no branch, so the score,
                        // odds and status views keep what the recycled holder last showed.
                        when (basketball.statusId) {
                            1, 0, 12, 13, 15 -> {
                                // Statuses showing odds and "VS"
                                tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(basketball.statusId)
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
                                // The summed score line belongs only to live and stopped rows.
                                tvBasketballScore.gone()
                                if (basketball.homePoint.isNullOrEmpty()) {
                                    tvTeamOdds.gone()
                                } else {
                                    tvTeamOdds.visible()
                                    // Unlike football, difference is shown exactly as stored, with
                                    // no splitting or 球 trimming. Each price still goes through
                                    // BigDecimalUtil.getNoMoreThanTwoDigits.
                                    tvTeamOdds.text =
                                        if (basketball.homePoint.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                                            basketball.homePoint.toDouble()
                                        )
                                            .plus("  ${basketball.difference}  ") +
                                            if (basketball.awayPoint.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                                                basketball.awayPoint.toDouble()
                                            )
                                }
                                if (basketball.bigE.isNullOrEmpty()) {
                                    tvTeamOdds1.gone()
                                } else {
                                    tvTeamOdds1.visible()
                                    tvTeamOdds1.text =
                                        if (basketball.bigE.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                                            basketball.bigE.toDouble()
                                        )
                                            .plus("  ${basketball.totalGoalE}  ") +
                                            if (basketball.smallE.isNullOrEmpty()) "" else BigDecimalUtil.getNoMoreThanTwoDigits(
                                                basketball.smallE.toDouble()
                                            )
                                }

                                // As in football, the divider shows only when both the handicap
                                // line and the total line are visible.
                                if (basketball.homePoint.isNullOrEmpty() || basketball.bigE.isNullOrEmpty()) {
                                    oddsView.gone()
                                } else {
                                    oddsView.visible()
                                }
                                aivHead.setEnablePlay(false)
                            }
                            2, 3, 4, 5, 6, 7, 8, 9 -> {
                                // Live statuses: sum the per-period scores
                                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                                tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(basketball.statusId)
                                tvTeamOdds.gone()
                                tvTeamOdds1.gone()
                                oddsView.gone()
                                tvBasketballScore.visible()
                                // Each array holds per-period points, and every element goes
                                // through toString().toInt(), so a non-numeric element throws. For
                                // example, home [20,25,18,22] sums to 85 and away [22,19,24,15]
                                // sums to 80, giving "85-80", 差(5) and 总(165).
                                val homeTotalScore = JSONArray(basketball.homeScores)
                                val awayTotalScore = JSONArray(basketball.awayScores)
                                var hSum = 0
                                for (i in 0 until homeTotalScore.length()) {
                                    hSum += homeTotalScore[i].toString().toInt()
                                }
                                var aSum = 0
                                for (i in 0 until awayTotalScore.length()) {
                                    aSum += awayTotalScore[i].toString().toInt()
                                }
                                // 差 is home minus away and can be negative; for example, 78 and 80
                                // give 差(-2).
                                tvBasketballScore.text = "差(${hSum-aSum})  总(${hSum+aSum})"
                                tvScore.text = "$hSum-$aSum"
                                aivHead.setEnablePlay(true)
                            }
                            // This branch computes the same sums from the same fields as the live
                            // branch; only the red colours and the disabled animation differ.
                            10, 11, 14 -> {
                                // Stopped statuses: sum the per-period scores
                                tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
                                tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(basketball.statusId)
                                tvTeamOdds.gone()
                                tvTeamOdds1.gone()
                                oddsView.gone()
                                tvBasketballScore.visible()
                                val homeTotalScore = JSONArray(basketball.homeScores)
                                val awayTotalScore = JSONArray(basketball.awayScores)
                                var hSum = 0
                                for (i in 0 until homeTotalScore.length()) {
                                    hSum += homeTotalScore[i].toString().toInt()
                                }
                                var aSum = 0
                                for (i in 0 until awayTotalScore.length()) {
                                    aSum += awayTotalScore[i].toString().toInt()
                                }
                                tvBasketballScore.text = "差(${hSum-aSum})  总(${hSum+aSum})"
                                tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
                                tvScore.text = "$hSum-$aSum"
                                aivHead.setEnablePlay(false)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Only the stored value changes. Rows already bound keep their round text until the adapter
     * binds them again, so a caller that changes the type must refresh the list for it to show.
     */
    fun setType(type: Int) {
        mMatchType = type
    }
}
