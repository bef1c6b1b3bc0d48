/*
 * Binds a match-card chat message into a list row by filling one of two parallel view sets held by
 * the same BaseViewHolder. The "Mine" set is used when the message's sender id equals the current
 * user's id with a "qmb" prefix, and the "Other" set for every other sender. Within the chosen set
 * it fills the feature badges, start time, competition name, teams and rankings. It then reads the
 * football payload when matchSportType is 1 and the basketball payload otherwise. Odds lines and
 * the score colour are written only for a fixed set of statusId values per sport, and the row
 * layout must contain every id requested on both sides.
 */
package com.example.personalcenter.ui.groupchat.parser

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.ext.showNormalImage
import com.example.arouter.utils.MyDateUtils
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.gone
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.framework.extentions.visibleOrGone
import com.example.personalcenter.R
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

/**
 * Top-level binder that mutates the holder's views and returns nothing. context is used only to
 * resolve the black score colour, userInfo only to pick the sender side, and myData must carry a
 * non-null matchBean.
 */
fun getMatchData(
    context: Context,
    userInfo: UserInfoBean?,
    holder: BaseViewHolder,
    myData: GroupChatDetailsBean.Data
) {
    // The !! makes a message without matchBean throw a NullPointerException before any view is
    // touched, so only match messages may be routed to this binder.
    val matchBean: BallGameBean.Data = myData.matchBean!!
    // Messages sent by the current user are bound to the "Mine" views, all others to the "Other" views
    if (myData.userId == "qmb${userInfo?.userId}") {
        // Views are looked up once per bind into locals. The Mine and Other blocks use the same
        // local names, so the two halves stay line-for-line parallel and any change to one must be
        // mirrored in the other.
        val startTime = holder.getView<TextView>(R.id.tvStartTimeMine)
        val gameName = holder.getView<TextView>(R.id.tvGameNameMine)
        val intelligence = holder.getView<TextView>(R.id.tvIntelligenceMine)
        val expertPlan = holder.getView<TextView>(R.id.tvExpertPlanMine)
        val ai = holder.getView<TextView>(R.id.tvAiMine)
        val lineUp = holder.getView<TextView>(R.id.tvLineUpMine)
        val score = holder.getView<TextView>(R.id.tvScoreMine)
        val teamALogo = holder.getView<RImageView>(R.id.ivTeamAMine)
        val teamARanking = holder.getView<TextView>(R.id.tvTeamARankingMine)
        val teamAName = holder.getView<TextView>(R.id.tvTeamANameMine)
        val teamBLogo = holder.getView<RImageView>(R.id.ivTeamBMine)
        val teamBName = holder.getView<TextView>(R.id.tvTeamBNameMine)
        val teamBRanking = holder.getView<TextView>(R.id.tvTeamBRankingMine)
        val teamOdds = holder.getView<RTextView>(R.id.tvTeamOddsMine)
        val teamOdds1 = holder.getView<RTextView>(R.id.tvTeamOdds1Mine)
        val oddsView = holder.getView<View>(R.id.oddsViewMine)
        val singleField = holder.getView<TextView>(R.id.tvSingleFieldMine)
        val lotteryQuiz = holder.getView<TextView>(R.id.tvLotteryQuizMine)
        val outcomeField = holder.getView<TextView>(R.id.tvOutcomeFieldMine)
        val gameRound = holder.getView<FrameLayout>(R.id.flGameRoundMine)
        // Each badge is made visible only when its flag is exactly the string "1"; "0", an empty
        // string or null all pass false to visibleOrGone.
        ai.visibleOrGone(matchBean.haveAi == "1")
        intelligence.visibleOrGone(matchBean.haveIntelligence == "1")
        expertPlan.visibleOrGone(matchBean.haveExpertPlan == "1")
        lineUp.visibleOrGone(matchBean.haveLineup == "1")
        // matchTimeStamp is parsed with toLong, so a non-numeric value throws
        // NumberFormatException. The number is passed as milliseconds and shown with a two-digit
        // year, month, day, hour and minute.
        startTime.text = MyDateUtils.millis2String(matchBean.matchTimeStamp.toLong(), "yy-MM-dd HH:mm")
        // Sport type 1 selects the football payload and every other value falls through to
        // basketball. The chosen payload is dereferenced with !!, so it must be non-null for the
        // matching type.
        if (matchBean.matchSportType == 1) {
            matchBean.football!!.let {
                gameName.setTextColor(matchBean.primaryColorValue())
                gameName.text = it.competitioName
                // The round frame is hidden only when all three numbers are empty. If any one is
                // present the frame is shown and each of the three labels is then set on its own.
                if (it.numBd.isEmpty() && it.numJc.isEmpty() && it.numSf.isEmpty()) {
                    gameRound.gone()
                } else {
                    gameRound.visible()
                    // A label with no value is made invisible rather than gone inside the frame.
                    // With numBd "12" the first label reads its fixed prefix followed by 12.
                    if (it.numBd.isNullOrEmpty()) {
                        singleField.invisible()
                    } else {
                        singleField.visible()
                        singleField.text = "单场${it.numBd}"
                    }
                    if (it.numJc.isNullOrEmpty()) {
                        lotteryQuiz.invisible()
                    } else {
                        lotteryQuiz.visible()
                        // The lottery number is shown as is, with no prefix, unlike the labels on
                        // either side of it.
                        lotteryQuiz.text = it.numJc
                    }
                    if (it.numSf.isNullOrEmpty()) {
                        outcomeField.invisible()
                    } else {
                        outcomeField.visible()
                        outcomeField.text = "胜负场${it.numSf}"
                    }
                }
                // The home side always maps to the team A views and the away side to the team B
                // views.
                teamALogo.showNormalImage(it.homeLogo)
                teamAName.text = it.homeName
                // Rankings are wrapped in brackets, so a homePosition of "5" displays as "[5]". A
                // null or empty position hides the view with gone.
                if (it.homePosition.isNullOrEmpty()) {
                    teamARanking.gone()
                } else {
                    teamARanking.visible()
                    teamARanking.text = "[${it.homePosition}]"
                }
                teamBLogo.showNormalImage(it.awayLogo)
                teamBName.text = it.awayName
                if (it.awayPosition.isNullOrEmpty()) {
                    teamBRanking.gone()
                } else {
                    teamBRanking.visible()
                    teamBRanking.text = "[${it.awayPosition}]"
                }
                // Odds and the score colour are written only for these five football status ids.
                // For any other status this block is skipped, so those views keep whatever
                // visibility, text and colour they already had.
                if (it.statusId == 0 || it.statusId == 1 || it.statusId == 9
                    || it.statusId == 12 || it.statusId == 13
                ) {
                    // teamOdds joins homePoint, difference and awayPoint with two spaces: "0.9",
                    // "0.5" and "0.95" give "0.9  0.5  0.95". Only homePoint decides whether the
                    // line is shown.
                    if (it.homePoint.isNullOrEmpty()) {
                        teamOdds.gone()
                    } else {
                        teamOdds.visible()
                        teamOdds.text = "${it.homePoint}  ${it.difference}  ${it.awayPoint}"
                    }
                    // The second odds line joins bigE, totalGoalE and smallE the same way, and
                    // only bigE decides whether it is shown.
                    if (it.bigE.isNullOrEmpty()) {
                        teamOdds1.gone()
                    } else {
                        teamOdds1.visible()
                        teamOdds1.text = "${it.bigE}  ${it.totalGoalE}  ${it.smallE}"
                    }
                    // oddsView is shown only when both odds lines have values. If either homePoint
                    // or bigE is missing it is hidden, even while the other line stays visible.
                    if (it.homePoint.isNullOrEmpty() || it.bigE.isNullOrEmpty()) {
                        oddsView.gone()
                    } else {
                        oddsView.visible()
                    }
                    // The score is set to the platform black colour resolved through
                    // ContextCompat; context has no other use in this binder.
                    score.setTextColor(
                        ContextCompat.getColor(
                            context, android.R.color.black
                        )
                    )
                }
            }
        } else {
            // The basketball path never fills the round labels, so the frame is hidden before the
            // payload is read.
            gameRound.gone()
            // Apart from the round frame, this path fills the same team, ranking and odds views as
            // the football path.
            matchBean.basketball!!.let {
                gameName.setTextColor(matchBean.primaryColorValue())
                gameName.text = it.competitioName
                teamALogo.showNormalImage(it.homeLogo)
                teamAName.text = it.homeName
                if (it.homePosition.isNullOrEmpty()) {
                    teamARanking.gone()
                } else {
                    teamARanking.visible()
                    teamARanking.text = "[${it.homePosition}]"
                }
                teamBLogo.showNormalImage(it.awayLogo)
                teamBName.text = it.awayName
                if (it.awayPosition.isNullOrEmpty()) {
                    teamBRanking.gone()
                } else {
                    teamBRanking.visible()
                    teamBRanking.text = "[${it.awayPosition}]"
                }
                // Basketball uses its own status set, which includes 15 and leaves out 9. The
                // score colour is set before the odds lines here, and that order has no effect on
                // the result.
                if (it.statusId == 0 || it.statusId == 1 || it.statusId == 12
                    || it.statusId == 13 || it.statusId == 15
                ) {
                    score.setTextColor(
                        ContextCompat.getColor(
                            context, android.R.color.black
                        )
                    )
                    if (it.homePoint.isNullOrEmpty()) {
                        teamOdds.gone()
                    } else {
                        teamOdds.visible()
                        teamOdds.text = "${it.homePoint}  ${it.difference}  ${it.awayPoint}"
                    }
                    if (it.bigE.isNullOrEmpty()) {
                        teamOdds1.gone()
                    } else {
                        teamOdds1.visible()
                        teamOdds1.text = "${it.bigE}  ${it.totalGoalE}  ${it.smallE}"
                    }
                    // Same rule as football: the oddsView needs both homePoint and bigE to be
                    // non-empty.
                    if (it.homePoint.isNullOrEmpty() || it.bigE.isNullOrEmpty()) {
                        oddsView.gone()
                    } else {
                        oddsView.visible()
                    }
                }
            }
        }
    } else {
        // Same lookups as the Mine block but with the Other-suffixed ids. The rest of this branch
        // repeats the Mine logic step for step.
        val startTime = holder.getView<TextView>(R.id.tvStartTimeOther)
        val gameName = holder.getView<TextView>(R.id.tvGameNameOther)
        val intelligence = holder.getView<TextView>(R.id.tvIntelligenceOther)
        val expertPlan = holder.getView<TextView>(R.id.tvExpertPlanOther)
        val ai = holder.getView<TextView>(R.id.tvAiOther)
        val lineUp = holder.getView<TextView>(R.id.tvLineUpOther)
        val score = holder.getView<TextView>(R.id.tvScoreOther)
        val teamALogo = holder.getView<RImageView>(R.id.ivTeamAOther)
        val teamARanking = holder.getView<TextView>(R.id.tvTeamARankingOther)
        val teamAName = holder.getView<TextView>(R.id.tvTeamANameOther)
        val teamBLogo = holder.getView<RImageView>(R.id.ivTeamBOther)
        val teamBName = holder.getView<TextView>(R.id.tvTeamBNameOther)
        val teamBRanking = holder.getView<TextView>(R.id.tvTeamBRankingOther)
        val teamOdds = holder.getView<RTextView>(R.id.tvTeamOddsOther)
        val teamOdds1 = holder.getView<RTextView>(R.id.tvTeamOdds1Other)
        val oddsView = holder.getView<View>(R.id.oddsViewOther)
        val singleField = holder.getView<TextView>(R.id.tvSingleFieldOther)
        val lotteryQuiz = holder.getView<TextView>(R.id.tvLotteryQuizOther)
        val outcomeField = holder.getView<TextView>(R.id.tvOutcomeFieldOther)
        val gameRound = holder.getView<FrameLayout>(R.id.flGameRoundOther)
        // Badge flags follow the same exact-"1" rule as on the Mine side.
        ai.visibleOrGone(matchBean.haveAi == "1")
        intelligence.visibleOrGone(matchBean.haveIntelligence == "1")
        expertPlan.visibleOrGone(matchBean.haveExpertPlan == "1")
        lineUp.visibleOrGone(matchBean.haveLineup == "1")
        startTime.text = MyDateUtils.millis2String(matchBean.matchTimeStamp.toLong(), "yy-MM-dd HH:mm")
        if (matchBean.matchSportType == 1) {
            matchBean.football!!.let {
                gameName.setTextColor(matchBean.primaryColorValue())
                gameName.text = it.competitioName
                // The frame is hidden only when all three round numbers are null or empty;
                // otherwise each label is resolved on its own below.
                if (it.numBd.isNullOrEmpty() && it.numJc.isNullOrEmpty() && it.numSf.isNullOrEmpty()) {
                    gameRound.gone()
                } else {
                    gameRound.visible()
                    if (it.numBd.isNullOrEmpty()) {
                        singleField.invisible()
                    } else {
                        singleField.visible()
                        singleField.text = "单场${it.numBd}"
                    }
                    if (it.numJc.isNullOrEmpty()) {
                        lotteryQuiz.invisible()
                    } else {
                        lotteryQuiz.visible()
                        lotteryQuiz.text = it.numJc
                    }
                    if (it.numSf.isNullOrEmpty()) {
                        outcomeField.invisible()
                    } else {
                        outcomeField.visible()
                        outcomeField.text = "胜负场${it.numSf}"
                    }
                }
                teamALogo.showNormalImage(it.homeLogo)
                teamAName.text = it.homeName
                if (it.homePosition.isNullOrEmpty()) {
                    teamARanking.gone()
                } else {
                    teamARanking.visible()
                    teamARanking.text = "[${it.homePosition}]"
                }
                teamBLogo.showNormalImage(it.awayLogo)
                teamBName.text = it.awayName
                if (it.awayPosition.isNullOrEmpty()) {
                    teamBRanking.gone()
                } else {
                    teamBRanking.visible()
                    teamBRanking.text = "[${it.awayPosition}]"
                }
                // Same football status set as the Mine side; keep both lists in step when changing
                // either.
                if (it.statusId == 0 || it.statusId == 1 || it.statusId == 9
                    || it.statusId == 12 || it.statusId == 13
                ) {
                    if (it.homePoint.isNullOrEmpty()) {
                        teamOdds.gone()
                    } else {
                        teamOdds.visible()
                        teamOdds.text = "${it.homePoint}  ${it.difference}  ${it.awayPoint}"
                    }
                    if (it.bigE.isNullOrEmpty()) {
                        teamOdds1.gone()
                    } else {
                        teamOdds1.visible()
                        teamOdds1.text = "${it.bigE}  ${it.totalGoalE}  ${it.smallE}"
                    }
                    // The oddsView again requires both odds lines to have values.
                    if (it.homePoint.isNullOrEmpty() || it.bigE.isNullOrEmpty()) {
                        oddsView.gone()
                    } else {
                        oddsView.visible()
                    }
                    score.setTextColor(
                        ContextCompat.getColor(
                            context, android.R.color.black
                        )
                    )
                }
            }
        } else {
            // The round frame is always hidden for basketball, matching the Mine side.
            gameRound.gone()
            matchBean.basketball!!.let {
                gameName.setTextColor(matchBean.primaryColorValue())
                gameName.text = it.competitioName
                teamALogo.showNormalImage(it.homeLogo)
                teamAName.text = it.homeName
                if (it.homePosition.isNullOrEmpty()) {
                    teamARanking.gone()
                } else {
                    teamARanking.visible()
                    teamARanking.text = "[${it.homePosition}]"
                }
                teamBLogo.showNormalImage(it.awayLogo)
                teamBName.text = it.awayName
                if (it.awayPosition.isNullOrEmpty()) {
                    teamBRanking.gone()
                } else {
                    teamBRanking.visible()
                    teamBRanking.text = "[${it.awayPosition}]"
                }
                // Same basketball status set as the Mine side. Statuses outside it leave the odds
                // views and score colour untouched.
                if (it.statusId == 0 || it.statusId == 1 || it.statusId == 12
                    || it.statusId == 13 || it.statusId == 15
                ) {
                    score.setTextColor(
                        ContextCompat.getColor(
                            context, android.R.color.black
                        )
                    )
                    if (it.homePoint.isNullOrEmpty()) {
                        teamOdds.gone()
                    } else {
                        teamOdds.visible()
                        teamOdds.text = "${it.homePoint}  ${it.difference}  ${it.awayPoint}"
                    }
                    if (it.bigE.isNullOrEmpty()) {
                        teamOdds1.gone()
                    } else {
                        teamOdds1.visible()
                        teamOdds1.text = "${it.bigE}  ${it.totalGoalE}  ${it.smallE}"
                    }
                    // The oddsView is hidden unless both homePoint and bigE are non-empty.
                    if (it.homePoint.isNullOrEmpty() || it.bigE.isNullOrEmpty()) {
                        oddsView.gone()
                    } else {
                        oddsView.visible()
                    }
                }
            }
        }
    }
}
