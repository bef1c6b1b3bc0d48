/*
 * Binds one row of a paged list of followed football or basketball matches. For each
 * `MyFootprintBean.Data1` it reads `item.match`, uses `matchSportType` to pick the football or
 * basketball data, and uses that sport's `statusId` to show one of three layouts: odds before
 * kick-off, a live score with a running minute, or a final score. Football score fields are JSON
 * arrays in which each index feeds a fixed view. Basketball arrays are summed into totals.
 * `LoadMoreModule` adds the adapter's paging support, and all binding happens in `convert`.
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
import com.example.personalcenter.R
import com.example.personalcenter.data.MyFootprintBean
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView
import org.json.JSONArray

/**
 * Adapter over `MyFootprintBean.Data1` rows inflated from `item_my_ball_game_foot`. Rows are
 * recycled, so a view shows its last visibility and text until some branch of `convert` sets it
 * again.
 */
class MyBallGameFootAdapter  : BaseQuickAdapter<MyFootprintBean.Data1, BaseViewHolder>(R.layout.item_my_ball_game_foot), LoadMoreModule {
    /**
     * Called for each visible row. It looks up every view once, sets the feature flags and the
     * live badge, then sets the rest by sport and by match status.
     */
    override fun convert(holder: BaseViewHolder, item: MyFootprintBean.Data1) {
        val tvGameName=holder.getView<TextView>(R.id.tvGameName)
        val tvStartTime=holder.getView<TextView>(R.id.tvStartTime)
        val tvGameStatus=holder.getView<TextView>(R.id.tvGameStatus)
        val tvAi=holder.getView<TextView>(R.id.tvAi)
        val tvScore=holder.getView<TextView>(R.id.tvScore)
        val tvOverTime=holder.getView<TextView>(R.id.tvOverTime)
        val tvPointBall=holder.getView<TextView>(R.id.tvPointBall)
        val ivTeamA=holder.getView<RImageView>(R.id.ivTeamA)
        val tvTeamAName=holder.getView<TextView>(R.id.tvTeamAName)
        val tvTeamOdds=holder.getView<RTextView>(R.id.tvTeamOdds)
        val tvTeamOdds1=holder.getView<RTextView>(R.id.tvTeamOdds1)
        val oddsView=holder.getView<View>(R.id.oddsView)
        val tvCornerBall=holder.getView<TextView>(R.id.tvCornerBall)
        val tvHalfBall=holder.getView<TextView>(R.id.tvHalfBall)
        val tvTeamARedCardNum=holder.getView<TextView>(R.id.tvTeamARedCardNum)
        val tvTeamAYellowCardNum=holder.getView<TextView>(R.id.tvTeamAYellowCardNum)
        val ivTeamB=holder.getView<RImageView>(R.id.ivTeamB)
        val tvTeamBName=holder.getView<TextView>(R.id.tvTeamBName)
        val tvTeamBRedCardNum=holder.getView<TextView>(R.id.tvTeamBRedCardNum)
        val tvTeamBYellowCardNum=holder.getView<TextView>(R.id.tvTeamBYellowCardNum)
        val tvIntelligence=holder.getView<TextView>(R.id.tvIntelligence)
        val tvExpertPlan=holder.getView<TextView>(R.id.tvExpertPlan)
        val aivHead=holder.getView<AnimationImageView>(R.id.aivHead)
        val flAnim=holder.getView<FrameLayout>(R.id.flAnim)
        val llFootballScore:LinearLayout=holder.getView(R.id.llFootballScore)
        val tvBasketballScore:TextView=holder.getView(R.id.tvBasketballScore)
        val tvLineUp=holder.getView<TextView>(R.id.tvLineUp)
        // Inside `apply`, bare names such as `haveAi`, `football` and `statusId` resolve on
        // `item.match`, or on the sport object once one is pulled out.
        item.match.apply {
            // Each feature flag is a string, and only the exact value "1" shows its label; null,
            // empty or any other value hides it.
            tvAi.visibleOrGone(haveAi=="1")
            tvIntelligence.visibleOrGone(haveIntelligence =="1")
            tvExpertPlan.visibleOrGone(haveExpertPlan=="1")
            tvLineUp.visibleOrGone(haveLineup=="1")
            // The live badge becomes invisible rather than gone, so it keeps its space in the
            // layout when hidden.
            if(haveMlive=="1"){
                flAnim.visible()
                aivHead.imageView.showNormalImage(com.example.arouter.R.drawable.ic_anim_live_flag)
            }else{
                flAnim.invisible()
            }
            // Only 1 (football) and 2 (basketball) have branches. For any other value only the
            // flag views and the live badge above are updated.
            when(matchSportType){
                //足球
                1->{
                    tvBasketballScore.gone()
                    // The local copy of `football` plus the bare `!!` expression smart-casts it to
                    // non-null for the rest of the branch. A football match without football data
                    // throws `NullPointerException` here.
                    val football=football
                    football!!
                    // The name colour comes from `primaryColorValue()` called on the match object
                    // itself, which is why `this@apply` is used.
                    tvGameName.setTextColor(this@apply.primaryColorValue())
                    tvGameName.text = football.competitioName
                    // `matchTimeStamp` is a string parsed as epoch milliseconds and shown as
                    // hour:minute. A non-numeric value throws `NumberFormatException`.
                    tvStartTime.text = MyDateUtils.millis2String(football.matchTimeStamp.toLong(),"HH:mm")

                    // Both score arrays are parsed before the status check, so even a match that
                    // has not started needs valid JSON here, or `JSONException` is thrown.
                    val homeScores = JSONArray(football.homeScores)
                    val awayScores = JSONArray(football.awayScores)
                    // Status codes fall into three groups: not started, in progress and finished.
                    // A code outside every group leaves status, score and odds views as they were,
                    // and only the team logos and names below are set.
                    when (football.statusId) {
                        //未开场
                        0, 1, 9, 12, 13 -> {
                            // An empty or null `homePoint` means no handicap line, so its label is
                            // hidden.
                            if(football.homePoint.isNullOrEmpty()){
                                tvTeamOdds.gone()
                            }else{
                                tvTeamOdds.visible()
                                // The handicap may have two parts joined by "/". A value with more
                                // than two parts keeps only the first two.
                                val diffSplits=football.difference.split("/")
                                var difference=""
                                // One part is used unchanged, including any trailing 球.
                                if(diffSplits.size==1){
                                    difference=diffSplits[0]
                                }else{
                                    var diff1=diffSplits[0]
                                    // A trailing 球 is cut from each part. For example "0.5/1球"
                                    // splits into "0.5" and "1球" and is rebuilt as "0.5/1".
                                    if(diff1.endsWith("球")){
                                        diff1=diff1.substring(0,diff1.length-1)
                                    }
                                    var diff2=diffSplits[1]
                                    if(diff2.endsWith("球")){
                                        diff2=diff2.substring(0,diff2.length-1)
                                    }
                                    difference="${diff1}/${diff2}"
                                }
                                tvTeamOdds.text="${BigDecimalUtil.getNoMoreThanTwoDigits(football.homePoint.toDouble())}  ${difference}  ${BigDecimalUtil.getNoMoreThanTwoDigits(football.awayPoint.toDouble())}"
                            }
                            if(football.bigE.isNullOrEmpty()){
                                tvTeamOdds1.gone()
                            }else{
                                tvTeamOdds1.visible()
                                // Over/under line built the same way: `bigE`, `totalGoalE`,
                                // `smallE`. Only `bigE` is checked, so an empty `smallE` throws
                                // when parsed.
                                tvTeamOdds1.text="${BigDecimalUtil.getNoMoreThanTwoDigits(football.bigE.toDouble())}  ${football.totalGoalE}  ${BigDecimalUtil.getNoMoreThanTwoDigits(football.smallE.toDouble())}"
                            }
                            // The divider between the two odds lines appears only when both lines
                            // are shown.
                            if(football.homePoint.isNullOrEmpty() || football.bigE.isNullOrEmpty()){
                                oddsView.gone()
                            }else{
                                oddsView.visible()
                            }
                            tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                            // Before kick-off the score area shows "VS" in black, and the status
                            // text is grey.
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

                            // Card counts and the score strip are hidden because nothing has
                            // happened yet, and the live animation is stopped.
                            tvTeamARedCardNum.gone()
                            tvTeamAYellowCardNum.gone()
                            tvTeamBRedCardNum.gone()
                            tvTeamBYellowCardNum.gone()

                            aivHead.setEnablePlay(false)

                            llFootballScore.gone()
                        }
                        //比赛进行中
                        2, 3, 4, 5, 6, 7 -> {
                            // In play, status and score are green. The extra-time and penalty
                            // lines are hidden first, and only statuses 5, 6 and 7 show them again
                            // below.
                            tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                            tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                            tvOverTime.gone()
                            tvPointBall.gone()
                            when (football.statusId) {
                                2 -> {
                                    // If `firstTime` is empty, `tvGameStatus` text is not set in
                                    // this branch.
                                    if(football.firstTime.isNullOrEmpty()){

                                    }else{
                                        // The minute is shown with a trailing apostrophe, and
                                        // minutes past 45 appear as stoppage time. For example
                                        // "48" becomes "45+3'" and "45" stays "45'". A non-numeric
                                        // value throws `NumberFormatException`.
                                        val time = Integer.parseInt(football.firstTime)
                                        var txt=football.firstTime + "'"
                                        if (time > 45) {
                                            val time2 = time - 45
                                            txt="45+${time2}'"
                                        }
                                        tvGameStatus.text=txt
                                    }
                                }
                                //下半场
                                4 -> {
                                    // Second half works the same way against 90. For example "93"
                                    // becomes "90+3'". An empty `sedTime` leaves the status text
                                    // as it was.
                                    if(football.sedTime.isNullOrEmpty()){

                                    }else{
                                        val time = Integer.parseInt(football.sedTime)
                                        var txt=football.sedTime + "'"
                                        if (time > 90) {
                                            val time2 = time - 90
                                            txt="90+${time2}'"
                                        }
                                        tvGameStatus.text=txt
                                    }
                                }
                                7 -> {
                                    tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                                    tvPointBall.visible()
                                    // Penalties come from index 6 of each array and are shown as
                                    // home - away in a coloured `<font>` span, read by
                                    // `Html.fromHtml`.
                                    tvPointBall.text = Html.fromHtml("点球 <font color='#03A764'>" + homeScores[6] + " - " + awayScores[6] + "</font>" )
                                }
                                5, 6 -> {
                                    tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                                    tvOverTime.visible()
                                    // Extra-time goals are index 5 minus index 0 for each team.
                                    // For example home [5]=3 and [0]=2 with away [5]=1 and [0]=1
                                    // gives "1 - 0". Both arrays must have at least seven entries
                                    // for these reads, or `JSONException` is thrown.
                                    tvOverTime.text = Html.fromHtml("加时 <font color='#03A764'>" + (Integer.parseInt(homeScores[5].toString()) - Integer.parseInt(homeScores[0].toString())) + " - " + (Integer.parseInt(awayScores[5].toString()) - Integer.parseInt(awayScores[0].toString())) + "</font>" )
                                }
                                else -> tvGameStatus.text = AppCommonUtils.gameStatus(football.statusId)
                            }
                            // Corner, half-time and card views are shown because the in-play
                            // layout fills them from the score arrays below. The odds views from
                            // the pre-match layout are hidden.
                            tvCornerBall.visible()
                            tvHalfBall.visible()

                            tvTeamARedCardNum.visible()
                            tvTeamAYellowCardNum.visible()
                            tvTeamBRedCardNum.visible()
                            tvTeamBYellowCardNum.visible()

                            tvTeamOdds.gone()
                            tvTeamOdds1.gone()
                            oddsView.gone()

                            // Fixed array layout: index 1 is the half-time score, index 4 corners,
                            // index 2 red cards, index 3 yellow cards and index 0 the main score.
                            // The finished layout uses the same indices.
                            tvHalfBall.text = "半(" + homeScores[1] + ":" + awayScores[1] + ")"
                            tvCornerBall.text = "角(" + homeScores[4] + ":" + awayScores[4] + ")"

                            tvTeamARedCardNum.text = homeScores[2].toString()
                            tvTeamAYellowCardNum.text = homeScores[3].toString()
                            tvTeamBRedCardNum.text = awayScores[2].toString()
                            tvTeamBYellowCardNum.text = awayScores[3].toString()
                            tvScore.text = homeScores[0].toString() + " - " + awayScores[0]

                            // The head animation plays only while a football match is in progress;
                            // the other two layouts turn it off.
                            aivHead.setEnablePlay(true)

                            llFootballScore.visible()
                        }
                        //比赛完场
                        8, 10, 11 -> {
                            // Finished matches use the red colour for both status and score.
                            tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
                            tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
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

                            tvHalfBall.text = "半(" + homeScores[1] + ":" + awayScores[1] + ")"
                            tvCornerBall.text = "角(" + homeScores[4] + ":" + awayScores[4] + ")"

                            tvTeamARedCardNum.text = homeScores[2].toString()
                            tvTeamAYellowCardNum.text = homeScores[3].toString()
                            tvTeamBRedCardNum.text = awayScores[2].toString()
                            tvTeamBYellowCardNum.text = awayScores[3].toString()
                            tvScore.text = homeScores[0].toString() + " - " + awayScores[0]
                            // Extra time is shown only if index 5 is not the string "0" for both
                            // teams. The goals are then computed as in the in-play branch, as
                            // index 5 minus index 0.
                            if (homeScores[5].toString() == "0" && awayScores[5].toString() == "0") {
                                tvOverTime.gone()
                            } else {
                                tvOverTime.visible()
                                tvOverTime.text =  Html.fromHtml("加时 <font color='#03A764'>" + (Integer.parseInt(homeScores[5].toString()) - Integer.parseInt(homeScores[0].toString())) + " - " + (Integer.parseInt(awayScores[5].toString()) - Integer.parseInt(awayScores[0].toString())) + "</font>")
                            }
                            // Penalties are hidden when both index-6 values are "0". Otherwise
                            // they are shown raw, since no subtraction is needed.
                            if (homeScores[6].toString() == "0" && awayScores[6].toString() == "0") {
                                tvPointBall.gone()
                            } else {
                                tvPointBall.visible()
                                tvPointBall.text =  Html.fromHtml("点球 <font color='#03A764'>" + homeScores[6] + " - " + awayScores[6] + "</font>")
                            }
                            aivHead.setEnablePlay(false)

                            llFootballScore.visible()
                        }
                    }

                    // Logos and names are set after the status `when`, so they apply to every
                    // football status, including codes outside the three groups.
                    ivTeamA.showNormalImage(football.homeLogo)
                    tvTeamAName.text = football.homeName

                    ivTeamB.showNormalImage(football.awayLogo)
                    tvTeamBName.text =football.awayName
                }
                //篮球
                2->{
                    // Basketball has no cards and no football score strip, so those views are
                    // hidden before the basketball views are set.
                    tvTeamARedCardNum.gone()
                    tvTeamAYellowCardNum.gone()
                    tvTeamBRedCardNum.gone()
                    tvTeamBYellowCardNum.gone()
                    llFootballScore.gone()
                    // Same smart-cast pattern as football: a basketball match with null basketball
                    // data throws `NullPointerException`.
                    val basketball=basketball
                    basketball!!

                    tvGameName.setTextColor(this@apply.primaryColorValue())
                    tvGameName.text = basketball.competitioName
                    tvStartTime.text =  MyDateUtils.millis2String(basketball.matchTimeStamp.toLong(),"HH:mm")

                    ivTeamA.showNormalImage(basketball.homeLogo)
                    tvTeamAName.text = basketball.homeName

                    ivTeamB.showNormalImage(basketball.awayLogo)
                    tvTeamBName.text =basketball.awayName

                    // Basketball has its own status code groups, and its labels come from
                    // `gameBasketBallStatus` rather than `gameStatus`.
                    when (basketball.statusId) {
                        0, 1, 12, 13,15 -> {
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
                            // Before the start there is no running total, so the difference and
                            // total label is hidden.
                            tvBasketballScore.gone()
                            //主队赔率
                           if(basketball.homePoint.isNullOrEmpty()){
                               tvTeamOdds.gone()
                           }else{
                               tvTeamOdds.visible()
                               // Unlike football, the basketball handicap is shown exactly as
                               // received, with no splitting on "/" and no removal of 球.
                               tvTeamOdds.text="${BigDecimalUtil.getNoMoreThanTwoDigits(basketball.homePoint.toDouble())}  ${basketball.difference}  ${BigDecimalUtil.getNoMoreThanTwoDigits(basketball.awayPoint.toDouble())}"
                           }

                            //大小球
                            if(basketball.bigE.isNullOrEmpty()){
                                tvTeamOdds1.gone()
                            }else{
                                tvTeamOdds1.visible()
                                tvTeamOdds1.text="${BigDecimalUtil.getNoMoreThanTwoDigits(basketball.bigE.toDouble())}  ${basketball.totalGoalE}  ${BigDecimalUtil.getNoMoreThanTwoDigits(basketball.smallE.toDouble())}"
                            }

                            // As in football, the divider needs both the handicap line and the
                            // over/under line.
                            if(basketball.homePoint.isNullOrEmpty() || basketball.bigE.isNullOrEmpty()){
                                oddsView.gone()
                            }else{
                                oddsView.visible()
                            }

                            aivHead.setEnablePlay(false)
                        }
                        //比赛进行中
                        2, 3, 4, 5, 6, 7, 8, 9 -> {
                            // In play, status and score are green and all odds views are hidden.
                            tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))
                            tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_green))

                            tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(basketball.statusId)

                            tvTeamOdds.gone()
                            tvTeamOdds1.gone()
                            oddsView.gone()

                            tvBasketballScore.visible()
                            // Score arrays are parsed only for in-play and finished statuses, so a
                            // match that has not started needs no valid score JSON.
                            val homeScores = JSONArray(basketball.homeScores)
                            val awayScores = JSONArray(basketball.awayScores)
                            var sumA=0
                            // Every entry is summed regardless of the array's length, so the total
                            // includes however many periods are present. For example [25,30,20,22]
                            // gives 97. Each entry must parse as an integer.
                            for (i in 0 until homeScores.length()){
                                sumA+=Integer.parseInt(homeScores[i].toString())
                            }
                            var sumB=0
                            for (i in 0 until awayScores.length()){
                                sumB+=Integer.parseInt(awayScores[i].toString())
                            }
                            // Shows the margin as home minus away and the combined points. For
                            // example 97 and 90 give "差(7)  总(187)".
                            tvBasketballScore.text = "差(${sumA-sumB})  总(${sumA+sumB})"

                            // The basketball score has no spaces around the dash, unlike the
                            // football " - " form.
                            tvScore.text = "${sumA}-${sumB}"
                            aivHead.setEnablePlay(true)

                        }
                        //比赛完场
                        10, 11,14 -> {
                            // Finished basketball uses red. The score colour is set further down,
                            // together with its text.
                            tvGameStatus.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
                            tvGameStatus.text = AppCommonUtils.gameBasketBallStatus(basketball.statusId)

                            tvTeamOdds.gone()
                            tvTeamOdds1.gone()
                            oddsView.gone()

                            tvBasketballScore.visible()
                            val homeScores = JSONArray(basketball.homeScores)
                            val awayScores = JSONArray(basketball.awayScores)
                            // The totals are computed the same way as in the in-play branch.
                            var sumA=0
                            for (i in 0 until homeScores.length()){
                                sumA+=Integer.parseInt(homeScores[i].toString())
                            }
                            var sumB=0
                            for (i in 0 until awayScores.length()){
                                sumB+=Integer.parseInt(awayScores[i].toString())
                            }
                            tvBasketballScore.text = "差(${sumA-sumB})  总(${sumA+sumB})"

                            tvScore.setTextColor(ContextCompat.getColor(context, com.example.arouter.R.color.color_FF5959))
                            tvScore.text = "${sumA}-${sumB}"

                            // The animation is stopped for a finished basketball match.
                            aivHead.setEnablePlay(false)
                        }
                    }
                }
            }
        }
    }

}
