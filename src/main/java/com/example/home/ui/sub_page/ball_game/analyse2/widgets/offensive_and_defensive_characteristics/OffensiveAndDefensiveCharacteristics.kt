/*
 * Shows a four-row comparison of home and away attacking and defending figures, each row drawn as
 * two tags and a SmallProgress bar inside an XGridLayout. setModel accepts only an
 * AnalyseFootBallModel and hides the view for anything else. On success, upData rebuilds the rows
 * from the controller's homeNow and awayNow match lists. Each row builder runs one per-team
 * function over at most mSpotCount matches, then turns the two results into shares of their sum
 * for the bar and one-decimal text for the tags. The builders cast modelController without
 * checking, so setModel must have stored a football model first.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.offensive_and_defensive_characteristics

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.example.framework.extentions.gone
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchLastResults
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.offensive_and_defensive_characteristics.model.OffensiveAndDefensiveCharacteristicsModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.small_progress.SmallProgress
import kotlin.math.max
import kotlin.math.min

class OffensiveAndDefensiveCharacteristics @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    private val mLs = mutableListOf<OffensiveAndDefensiveCharacteristicsModel>()
    private lateinit var mXGrid: XGridLayout
    private lateinit var mAdapter: CommAdapter<OffensiveAndDefensiveCharacteristicsModel>
    /**
     * Caps how many entries of each match list are counted: with 10, a list of 14 matches
     * contributes its first 10 and a list of 3 contributes all 3.
     */
    private var mSpotCount = 10

    init {
        if (isInEditMode) {
            this.setBackgroundColor(Color.WHITE)
        }

        // Inflation must happen before findViewById, since mXGrid only exists in the inflated
        // layout.
        inflate(context, R.layout.offensive_and_defensive_characteristics, this)
        mXGrid = findViewById(R.id.mXGrid)
        mAdapter =
            object : CommAdapter<OffensiveAndDefensiveCharacteristicsModel>(
                context,
                R.layout.offensive_and_defensive_characteristics_item
            ) {
                override fun convert(
                    holder: XQuickViewHolder?,
                    item: OffensiveAndDefensiveCharacteristicsModel?,
                    position: Int
                ) {
                    holder?.setText(R.id.mLeftTag, item?.leftTag)
                        ?.setText(R.id.mCenterTag, item?.centerTag)
                        ?.setText(R.id.mRightTag, item?.rightTag)
                    (holder?.getView(R.id.mProgress) as SmallProgress?).apply {
                        // The away share drives the way side and the home share the home side; a
                        // null item falls back to 0f for both, and invalidate asks for a redraw
                        // with the new values.
                        this?.setWayProgress(item?.rightRadio ?: 0f)
                        this?.setHomeProgress(item?.leftRadio ?: 0f)
                        this?.invalidate()
                    }
                }

            }
        mXGrid.setAdapter(mAdapter)
    }

    private var modelController: AnalyseModelController? = null

    fun setModel(controller: AnalyseModelController?) {
        // A null or non-football controller hides the view and leaves modelController unchanged,
        // so the unchecked casts in the row builders are never reached this way.
        if (controller !is AnalyseFootBallModel) {
            gone()
            return
        }
        this.modelController = controller
        upData()
    }

    private fun upData() {
        // Clearing first makes repeated calls replace the four rows rather than append to them;
        // the add order below is the display order.
        mLs.clear()
        mLs.add(launchRadio())
        mLs.add(launchTimes())
        mLs.add(beLostLaunchRadio())
        mLs.add(beLostLaunchTimes())
        mAdapter.changeAll(mLs)
        // The grid's item cap follows the row count, which is 4.
        mXGrid.setMaxItem(mLs.size)
    }

    /**
     * Row of average shots conceded per match; for example, home conceding 12 and away 8 gives
     * shares 12/20 = 0.6 and 8/20 = 0.4.
     */
    private fun beLostLaunchTimes(): OffensiveAndDefensiveCharacteristicsModel {
        val model = OffensiveAndDefensiveCharacteristicsModel(centerTag = "被射门次数")
        val matchInfo = modelController?.getMatchInfo()
        val footBallModel = modelController as AnalyseFootBallModel
        val homeCount = computerBeLostLaunchTimes(
            footBallModel.homeNow,
            matchInfo?.teamHomeId().toString()
        )
        val wayCount = computerBeLostLaunchTimes(
            footBallModel.awayNow,
            matchInfo?.teamWayId().toString()
        )
        val total = (homeCount + wayCount) * 1f
        // When both averages are 0 the divisor becomes 1, so both shares are 0 rather than NaN.
        val sum = if (total <= 0f) 1f else total
        model.apply {
            leftRadio = homeCount / sum
            rightRadio = wayCount / sum
            leftTag = "${strFormat(homeCount)}次"
            rightTag = "${strFormat(wayCount)}次"
        }
        return model

    }

    /**
     * Averages the opponent's on- plus off-target shots over the first mSpotCount matches. When
     * teamId is the match's home id the away fields count, otherwise the home fields; ids are
     * compared as strings.
     */
    private fun computerBeLostLaunchTimes(
        mNow: MutableList<FootballMatchLastResults>?,
        teamId: String
    ): Float {
        var sum = 0
        var spotCount = 0
        mNow?.forEach {
            // forEach still walks the whole list; this check only keeps entries past the cap from
            // counting.
            if (spotCount < mSpotCount) {
                spotCount += 1
                sum += if (it?.homeId.toString() == teamId) {
                    (it?.awayShorOnTarget ?: 0) + (it?.awayShorOffTarget ?: 0)
                } else {
                    (it?.homeShorOnTarget ?: 0) + (it?.homeShorOffTarget ?: 0)
                }
            }
        }
        // max(1, ...) keeps a null or empty list at 0 instead of dividing by zero; for example, 30
        // shots over 3 matches gives 10.0.
        return sum * 1f / max(1, spotCount)
    }

    private fun beLostLaunchRadio(): OffensiveAndDefensiveCharacteristicsModel {
        val model = OffensiveAndDefensiveCharacteristicsModel(centerTag = "被射门失球率")
        val matchInfo = modelController?.getMatchInfo()
        val footBallModel = modelController as AnalyseFootBallModel
        val homeCount = computerBeLostLaunchRadio(
            footBallModel.homeNow,
            matchInfo?.teamHomeId().toString()
        )
        val wayCount = computerBeLostLaunchRadio(
            footBallModel.awayNow,
            matchInfo?.teamWayId().toString()
        )
        // The divisor is the plain sum floored at 1f, so two values adding below 1, such as 0.3
        // and 0.2, keep those raw values as their shares.
        val sum = max((homeCount + wayCount), 1f)
        model.apply {
            leftRadio = homeCount / sum
            rightRadio = wayCount / sum
            leftTag = "${strFormat(homeCount)}次/球"
            rightTag = "${strFormat(wayCount)}次/球"
        }
        return model
    }

    /**
     * Averages, per counted match, the opponent's shots divided by the scoreNormal value requested
     * with the flag homeId != teamId. The opponent is the home side when teamId is not that
     * match's home id.
     */
    private fun computerBeLostLaunchRadio(
        mNow: MutableList<FootballMatchLastResults>?,
        teamId: String
    ): Float {
        var sum = 0f
        var spotCount = 0
        mNow?.forEach {
            if (spotCount < mSpotCount) {
                spotCount += 1
                val score = it?.scoreNormal(it.homeId.toString() != teamId) ?: 0
                val tempCount = if (it?.homeId.toString() != teamId) {
                    (it?.homeShorOffTarget ?: 0) + (it?.homeShorOnTarget ?: 0)
                } else {
                    (it?.awayShorOffTarget ?: 0) + (it?.awayShorOnTarget ?: 0)
                }
                // A match whose score is 0 adds nothing but still counts in spotCount, so it
                // lowers the average; for example, ratios 4 and 6 plus one zero-score match give
                // 10 / 3 ≈ 3.3.
                if (score > 0) {
                    sum += tempCount * 1f / score
                }
            }
        }
        return sum / max(1, spotCount)
    }

    /**
     * Row of average own shots per match, on- and off-target together.
     */
    private fun launchTimes(): OffensiveAndDefensiveCharacteristicsModel {
        val model = OffensiveAndDefensiveCharacteristicsModel(centerTag = "射门次数")
        val matchInfo = modelController?.getMatchInfo()
        val footBallModel = modelController as AnalyseFootBallModel
        val homeCount = computerLaunchTimes(
            footBallModel.homeNow,
            matchInfo?.teamHomeId().toString()
        )
        val wayCount = computerLaunchTimes(footBallModel.awayNow, matchInfo?.teamWayId().toString())
        val sum = max(1f, (homeCount + wayCount) * 1f)
        model.apply {
            leftRadio = homeCount / sum
            rightRadio = wayCount / sum
            leftTag = "${strFormat(homeCount)}次"
            rightTag = "${strFormat(wayCount)}次"
        }
        return model
    }

    private fun computerLaunchTimes(
        mLastResults: MutableList<FootballMatchLastResults>?,
        teamId: String
    ): Float {
        // Debug logging only: the lines bracket each call and trace the team id, each counted
        // match's home id and the shot fields used.
        LogUtils.d("computerLaunchTimes", "mLaunchTimes *******************************")
        LogUtils.d("computerLaunchTimes", "teamId $teamId")
        var mLaunchTimes = 0
        var spotCount = 0
        mLastResults?.forEach {
            if (spotCount < mSpotCount) {
                spotCount += 1
                LogUtils.d("computerLaunchTimes", "homeId ${it?.homeId}")
                // Own shots come from the home fields when teamId equals the match's home id, and
                // from the away fields otherwise.
                val tempLaunchTimes = if (teamId == it?.homeId.toString()) {
                    //主队
                    (it?.homeShorOnTarget ?: 0) + (it?.homeShorOffTarget ?: 0)
                } else {
                    (it?.awayShorOnTarget ?: 0) + (it?.awayShorOffTarget ?: 0)
                }
                mLaunchTimes += tempLaunchTimes
                if (teamId == it?.homeId.toString()) {
                    LogUtils.d("computerLaunchTimes", "homeShorOnTarget ${it?.homeShorOnTarget ?: 0}")
                    LogUtils.d(
                        "computerLaunchTimes",
                        "homeShorOffTarget ${it?.homeShorOffTarget ?: 0}"
                    )
                } else {
                    LogUtils.d(
                        "computerLaunchTimes",
                        "awayShorOnTarget ${it?.awayShorOnTarget ?: 0}"
                    )
                    LogUtils.d(
                        "computerLaunchTimes",
                        "awayShorOffTarget ${it?.awayShorOffTarget ?: 0}"
                    )
                }
            }
        }
        LogUtils.d("computerLaunchTimes", "mLaunchTimes $mLaunchTimes")
        LogUtils.d("computerLaunchTimes", "mLaunchTimes *******************************")
        return mLaunchTimes * 1f / max(1, spotCount)
    }

    /**
     * Row of own shots divided by the scoreNormal value, averaged per match and tagged per ball.
     */
    private fun launchRadio(): OffensiveAndDefensiveCharacteristicsModel {
        val model = OffensiveAndDefensiveCharacteristicsModel(centerTag = "射门进球效率")
        val matchInfo = modelController?.getMatchInfo()
        val footBallModel = modelController as AnalyseFootBallModel
        // computerLaunchRadio returns a plain sum, not an average. It is divided here by the
        // number of matches counted, at most mSpotCount. For example, three matches with
        // ratios 4, 5 and 6 give 15 / 3 = 5.0.
        val homeCount =
            computerLaunchRadio(
                footBallModel.homeNow,
                matchInfo?.teamHomeId().toString()
            ) / max(1, min(mSpotCount, footBallModel.homeNow?.size ?: 0))
        // min(mSpotCount, size) equals the number of entries computerLaunchRadio counted, so the
        // divisor matches its spotCount.
        val wayCount =
            computerLaunchRadio(footBallModel.awayNow, matchInfo?.teamWayId().toString()) / max(1, min(mSpotCount, footBallModel.awayNow?.size ?: 0))
        val sum = max(1f, (homeCount + wayCount))
        model.apply {
            leftRadio = homeCount / sum
            rightRadio = wayCount / sum
            leftTag = "${strFormat(homeCount)}次/球"
            rightTag = "${strFormat(wayCount)}次/球"
        }
        return model
    }

    /**
     * Returns the raw sum of per-match ratios, with launchRadio doing the averaging. scoreNormal
     * is asked with the flag homeId == teamId, the opposite of the one in
     * computerBeLostLaunchRadio.
     */
    private fun computerLaunchRadio(
        mLastResults: MutableList<FootballMatchLastResults>?,
        teamId: String
    ): Float {
        var mLaunchTimes = 0f
        var spotCount = 0
        mLastResults?.forEach {
            if (spotCount < mSpotCount) {
                spotCount += 1
                val score = it?.scoreNormal(it.homeId.toString() == teamId) ?: 0
                val tempLaunchTimes = if (it?.homeId.toString() == teamId) {
                    //主队
                    (it?.homeShorOnTarget ?: 0) + (it?.homeShorOffTarget ?: 0)
                } else {
                    (it?.awayShorOnTarget ?: 0) + (it?.awayShorOffTarget ?: 0)
                }
                // Zero-score matches are left out of the sum, which avoids a division by zero.
                if (score > 0) {
                    mLaunchTimes += tempLaunchTimes * 1f / score
                }
            }
        }
        return mLaunchTimes
    }

    /**
     * Formats to one decimal in the default locale, so 3.333f becomes "3.3".
     */
    private fun strFormat(f: Float) = String.format("%.1f", f)
}
