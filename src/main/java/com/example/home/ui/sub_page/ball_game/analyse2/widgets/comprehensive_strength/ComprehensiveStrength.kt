/*
 * Shows a side-by-side strength comparison of a football match's home and away teams: two avatars
 * and names, an overall strength bar, and a grid of six comparison rows. setModel is the only
 * entry point: it stores the controller, hides the view unless it is an AnalyseFootBallModel,
 * resets the two strength totals, fills avatars and names, then calls upData. upData calls six row
 * builders in a fixed order. Five of them also add a share of up to 20 points per team into the
 * shared strength totals, which are applied to the bar only after every row is built.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.comprehensive_strength

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.gone
import com.example.framework.glidmodule.GlideApp
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchSeasonStats
import com.example.home.ui.sub_page.ball_game.analyse2.model.MatchLastResults
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.comprehensive_strength.model.ComprehensiveModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.small_progress.SmallProgress
import java.math.BigDecimal
import kotlin.math.pow

/**
 * Custom frame view that inflates its own layout and binds each comparison row through an
 * XGridLayout adapter.
 */
class ComprehensiveStrength @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    private val mStrengthProgress: ComprehensiveStrengthProgress
    private val homeAvatar: ImageView
    private val wayAvatar: ImageView
    private val wayName: TextView
    private val homeName: TextView
    private val mXGrid: XGridLayout
    private var mAdapter: CommAdapter<ComprehensiveModel>
    /**
     * Backing list for the grid; upData clears and refills it, so repeated setModel calls never
     * pile up rows.
     */
    private var mLs: MutableList<ComprehensiveModel> = mutableListOf()
    /**
     * Running strength totals, reset in setModel and summed by the row builders. Five categories
     * each add at most mStrengthOffset per team, so each total stays within 0..100.
     */
    private var mHomeStrength: Float = 0f
    private var mWayStrength: Float = 0f
    /**
     * Points each scored category splits between the two teams. When either team has a non-zero
     * value, the home and away shares add up to exactly this value.
     */
    private var mStrengthOffset = 20f
    /**
     * Row builders cast this to AnalyseFootBallModel without a check, which is only valid because
     * setModel returns early for any other type.
     */
    private var modelController: AnalyseModelController? = null

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        FrameLayout.inflate(context, R.layout.comprehensive_strength, this)
        mStrengthProgress = findViewById(R.id.mStrengthProgress)
        homeAvatar = findViewById(R.id.homeAvatar)
        wayAvatar = findViewById(R.id.wayAvatar)
        wayName = findViewById(R.id.wayName)
        homeName = findViewById(R.id.homeName)
        mXGrid = findViewById(R.id.mXGrid)
        // Binds one row: the home text goes on the left, the label in the centre and the away text
        // on the right, with a SmallProgress comparing the two ratios.
        mAdapter = object : CommAdapter<ComprehensiveModel>(context, R.layout.comprehensive_strength_item) {
            override fun convert(holder: XQuickViewHolder?, item: ComprehensiveModel?, position: Int) {
                // The bar container is shown only when at least one ratio is positive, so a row
                // where both teams are zero shows text only.
                var mProgress = (item?.wayTeamRadio ?: 0f) + (item?.homeTeamRadio ?: 0f)
                holder?.setText(R.id.mLeftTag, item?.homeTeamDes)
                        ?.setText(R.id.mCenterTag, item?.centerTag)
                        ?.setText(R.id.mRightTag, item?.wayTeamDes)
                        ?.setVisible(R.id.mLayout, mProgress > 0)
                var progress = holder?.getView<SmallProgress>(R.id.mProgress)
                progress?.setWayProgress(item?.wayTeamRadio ?: 0f)
                progress?.setHomeProgress(item?.homeTeamRadio ?: 0f)
                progress?.invalidate()
            }
        }
        mXGrid.adapter = mAdapter
    }

    fun setModel(model: AnalyseModelController?) {
        modelController = model
        // A null or non-football controller hides the whole view and skips every computation.
        if (model !is AnalyseFootBallModel) {
            this.gone()
            return
        }
        // The totals must be zeroed before upData, because every builder only adds to them.
        mHomeStrength = 0f
        mWayStrength = 0f
        setBasic()
        upData()
    }


    /**
     * Loads both team logos through Glide, tied to this view's lifecycle, with the default group
     * avatar as placeholder, and sets both team names.
     */
    private fun setBasic() {
        homeAvatar.run {
            GlideApp.with(this@ComprehensiveStrength)
                    .load(modelController?.getMatchInfo()?.teamHomeLog())
                    .placeholder(UserInfoManger.matchGroupAvatarDefault())
                    .into(this)
        }
        wayAvatar.run {
            GlideApp.with(this@ComprehensiveStrength)
                    .load(modelController?.getMatchInfo()?.teamWayLog())
                    .placeholder(UserInfoManger.matchGroupAvatarDefault())
                    .into(this)
        }
        wayName.text = modelController?.getMatchInfo()?.teamWayName()
        homeName.text = modelController?.getMatchInfo()?.teamHomeName()
    }

    /**
     * Row order here is the display order. The strength totals are read only after all six
     * builders have run, since each adds its share while building.
     */
    private fun upData() {
        mLs.clear()
        mLs.add(computerSixSpot())
        mLs.add(computerTenArchive())
        mLs.add(computerSameRole())
        mLs.add(targetOn())
        mLs.add(targetOff())
        mLs.add(computerOwnPrice())
        mAdapter.changeAll(mLs)
        // Limits the grid to the number of rows just built, which is six.
        mXGrid.setMaxItem(mLs.size)
        // The float totals are truncated by toInt, so 59.9 becomes 59 on the bar.
        mStrengthProgress.setHomeProgress(mHomeStrength.toInt())
        mStrengthProgress.setWayProgress(mWayStrength.toInt())
        mStrengthProgress.invalidate()
    }

    /**
     * 场均失球
     */
    private fun targetOff(): ComprehensiveModel {
        var model = ComprehensiveModel(centerTag = "场均失球")
        var mMatchDetail = modelController?.getMatchInfo()
        // This builder computes display ratios only and, unlike the other builders, adds nothing
        // to the strength totals.
        val mModel = modelController as AnalyseFootBallModel
        var homeTargetOff = computerTargetOff(mModel.seasonStats, mMatchDetail?.teamHomeId().toString())
        var wayTargetOff = computerTargetOff(mModel.seasonStats, mMatchDetail?.teamWayId().toString())
        model.homeTeamDes = "${stringFormat(homeTargetOff)}球"
        model.wayTeamDes = "${stringFormat(wayTargetOff)}球"
        // The divisor is at least 1, so small averages are not stretched to fill the bar. For
        // example, home 1.2 and away 0.8 give 0.6 and 0.4, but 0.3 and 0.2 stay 0.3 and 0.2.
        var sum = Math.max(1f, homeTargetOff + wayTargetOff)
        model.homeTeamRadio = 1f * homeTargetOff / sum
        model.wayTeamRadio = 1f * wayTargetOff / sum
        return model
    }


    /**
     * Average goals conceded per match for one team, taken from the season stats row whose team id
     * string equals teamId.
     */
    private fun computerTargetOff(seasonStats: List<FootballMatchSeasonStats?>?, teamId: String): Float {
        var mMatch = 0
        var mGoals = 0
        // Every row is checked and a later match overwrites an earlier one, so the last matching
        // row wins. With no match, the result is 0.
        seasonStats?.forEach() {
            if (it?.team?.id.toString() == teamId) {
                mGoals = it?.goalsAgainst ?: 0
                mMatch = it?.matches ?: 0
            }
        }
        // Matches are clamped to at least 1, so zero matches gives goals/1 instead of a division
        // by zero; 12 conceded in 10 matches gives 1.2.
        return 1f * mGoals / Math.max(1, mMatch)
    }

    /**
     * 场均进球模型
     */
    private fun targetOn(): ComprehensiveModel {
        var model = ComprehensiveModel(centerTag = "场均进球")
        var mMatchDetail = modelController?.getMatchInfo()
        val mModel = modelController as AnalyseFootBallModel
        mModel.awayFuture
        var homeTargetOn = computerTargetOn(mMatchDetail?.teamHomeId().toString(), mModel.seasonStats)
        var wayTargetOn = computerTargetOn(mMatchDetail?.teamWayId().toString(), mModel.seasonStats)
        model.homeTeamDes = "${stringFormat(homeTargetOn)}球"
        model.wayTeamDes = "${stringFormat(wayTargetOn)}球"
        var sum = Math.max(1f, homeTargetOn + wayTargetOn)
        model.homeTeamRadio = 1f * homeTargetOn / sum
        model.wayTeamRadio = 1f * wayTargetOn / sum
        // Each team adds its normalised share times 20. With averages 1.5 and 0.5, the home team
        // gains 15 and the away team 5.
        mHomeStrength += model.homeTeamRadio * mStrengthOffset
        mWayStrength += model.wayTeamRadio * mStrengthOffset
        LogUtils.d("mHomeStrength", "场均进球 $mHomeStrength")
        return model
    }

    /**
     * Same lookup as computerTargetOff, but it reads goals scored instead of goals conceded.
     */
    private fun computerTargetOn(teamId: String, seasonStats: List<FootballMatchSeasonStats?>?): Float {
        var mMatch = 0
        var mGoals = 0
        LogUtils.d("computerTargetOn", "***************")
        LogUtils.d("computerTargetOn", "teamId ${teamId}")
        seasonStats?.forEach() {
            if (it?.team?.id.toString() == teamId) {
                mGoals = it?.goals ?: 0
                mMatch = it?.matches ?: 0
            }
        }
        LogUtils.d("computerTargetOn", "mGoals ${mGoals}")
        LogUtils.d("computerTargetOn", "mMatch ${mMatch}")
        LogUtils.d("computerTargetOn", "***************")
        return 1f * mGoals / Math.max(1, mMatch)
    }

    /**
     * 身价对比模型
     */
    private fun computerOwnPrice(): ComprehensiveModel {
        var model = ComprehensiveModel(centerTag = "身价")
        val mModel = modelController as AnalyseFootBallModel
        var homeOwnPrice = mModel.homeMarketValue.toDouble()
        var wayOwnPrice = mModel.awayMarketValue.toDouble()
        model.homeTeamDes = "${ownPrice(homeOwnPrice)}${mModel.homeMarketValueCurrency}"
        model.wayTeamDes = "${ownPrice(wayOwnPrice)}${mModel.awayMarketValueCurrency}"
        // A combined value of zero or less falls back to a divisor of 1, so both ratios become the
        // raw values rather than NaN.
        var sum = if (homeOwnPrice + wayOwnPrice <= 0.0) 1.0 else homeOwnPrice + wayOwnPrice
        model.homeTeamRadio = (homeOwnPrice / sum).toFloat()
        LogUtils.d("ownPrice", " model.homeTeamRadio ${model.homeTeamRadio}")
        model.wayTeamRadio = (wayOwnPrice / sum).toFloat()
        LogUtils.d("ownPrice", " model.wayTeamRadio ${model.wayTeamRadio}")
        // Market value shares always add up to 20 points when the combined value is positive.
        mHomeStrength += model.homeTeamRadio * mStrengthOffset
        mWayStrength += model.wayTeamRadio * mStrengthOffset
        LogUtils.d("mHomeStrength", "身价 $mHomeStrength")
        return model
    }

    /**
     * 身价低于一万或不低于万亿时 显示原始整数值
     * 其余按单位换算显示 [数值][单位]
     */
    private fun ownPrice(ownPrice: Double): String {
        // Fallback text: the value truncated to a whole number, used below the smallest unit or at
        // the largest unit and above.
        var mDefault = ownPrice.toInt().toString()
        var mTags: MutableList<Pair<String, Double>> = mutableListOf(
                "万" to 10.0.pow(4),
                "百万" to 10.0.pow(6),
                "千万" to 10.0.pow(7),
                "亿" to 10.0.pow(8),
                "百亿" to 10.0.pow(10),
                "千亿" to 10.0.pow(11),
                "万亿" to 10.0.pow(12)
        )
        LogUtils.d("ownPrice", "ownPrice ${BigDecimal.valueOf(ownPrice)}")
        var mTag: Pair<String, Double>? = null
        var mIndex = 0
        // Scans the units in ascending order and stops at the first unit larger than the value,
        // then uses the unit before it. For example, 3.5e7 stops at 1e8 (index 3) and uses the 1e7
        // unit, giving 3.5 of that unit.
        for (unit in mTags) {
            // A value under 1e4 breaks at index 0 and leaves mTag null. A value of 1e12 or more
            // never breaks, so mTag also stays null.
            if (ownPrice < unit.second) {
                if (mIndex > 0) {
                    mTag = mTags[mIndex - 1]
                }
                break
            }
            mIndex += 1
        }
        // The scaled value gets one decimal place, and the unit text follows it; 5e9 falls under
        // the 1e8 unit as 50.0.
        return if (mTag != null) "${stringFormat((ownPrice / mTag.second).toFloat())}${mTag.first}" else mDefault
    }

    /**
     * 格式化 float 显示
     */
    private fun stringFormat(num: Float): String {
        // One decimal place, using the default locale's number format.
        return String.format("%.1f", num)
    }

    /**
     * 近10场同主客
     */
    private fun computerSameRole(): ComprehensiveModel {
        var model = ComprehensiveModel(centerTag = "近10场同主客")
        var mHomeId = modelController?.getMatchInfo()?.teamHomeId()
        var mWayId = modelController?.getMatchInfo()?.teamWayId()
        // Keeps only the recent matches where the home team played at home, and the recent matches
        // where the away team played away.
        var homes = modelController?.homeNow()?.filter { it?.homeId.toString() == mHomeId.toString() }
        var ways = modelController?.wayNow()?.filter { it?.awayId.toString() == mWayId.toString() }
        var homeCount = computerSameRoleTarget(homes, true)
        var wayCount = computerSameRoleTarget(ways, false)
        model.homeTeamDes = "${homeCount[0]}胜${homeCount[1]}平${homeCount[2]}负"
        // The denominator is always the fixed 10 from computerSameRoleTarget, so 6 wins out of
        // only 8 filtered matches still gives 0.6.
        model.homeTeamRadio = homeCount[0] * 1f / homeCount[3]
        model.wayTeamDes = "${wayCount[0]}胜${wayCount[1]}平${wayCount[2]}负"
        model.wayTeamRadio = wayCount[0] * 1f / wayCount[3]
        // Strength is split by each side's share of the combined wins. With 6 and 2 wins, home
        // gains 15 and away 5; with no wins at all, neither gains.
        var sum = Math.max(1, homeCount[0] + wayCount[0])
        mHomeStrength += (homeCount[0] * 1f / sum) * mStrengthOffset
        mWayStrength += (wayCount[0] * 1f / sum) * mStrengthOffset
        LogUtils.d("mHomeStrength", "近10场同主客 $mHomeStrength")
        return model
    }

    /**
     * Counts wins, draws and losses over the first 10 entries. isHomeTeam says whether the list
     * holds home games, which sets whose score counts as the team's.
     */
    private fun computerSameRoleTarget(mLs: List<MatchLastResults?>?, isHomeTeam: Boolean): IntArray {
        var mWinCount = 0
        var mEqualCount = 0
        var mFailCount = 0
        var mIndex = 0
        mLs?.forEach {
            if (mIndex < 10) {
                mIndex++
                var homeScore = (it?.scoreExtra(true) ?: 0) + (it?.scorePenalty(true) ?: 0)
                var wayScore = (it?.scoreExtra(false) ?: 0) + (it?.scorePenalty(false) ?: 0)
                homeScore += it?.scoreNormal(true) ?: 0
                wayScore += it?.scoreNormal(false) ?: 0
                var dif = homeScore - wayScore
                // A positive difference means the home side of that match scored more. That is a
                // win for a home-games list and a loss for an away-games list.
                if (dif > 0) {
                    if (!isHomeTeam) {
                        mFailCount++
                    } else {
                        mWinCount++
                    }
                } else if (dif == 0) {
                    mEqualCount++
                } else {
                    if (isHomeTeam) {
                        mFailCount++
                    } else {
                        mWinCount++
                    }
                }
            }
        }
        // Returns [wins, draws, losses, 10]. The last slot is a fixed divisor, not the number of
        // matches counted.
        return intArrayOf(mWinCount, mEqualCount, mFailCount, 10)
    }

    /**
     * 近10场战绩
     */
    private fun computerTenArchive(): ComprehensiveModel {
        var model = ComprehensiveModel(centerTag = "近10场战绩")
        var mHomeId = modelController?.getMatchInfo()?.teamHomeId()
        // Each team's own recent list is counted from that team's point of view, whichever side it
        // played on.
        var homeCount = computerTenArchive(modelController?.homeNow(), mHomeId.toString())
        var wayId = modelController?.getMatchInfo()?.teamWayId()
        var wayCount = computerTenArchive(modelController?.wayNow(), wayId.toString())
        model.homeTeamDes = "${homeCount[0]}胜${homeCount[1]}平${homeCount[2]}负"
        model.homeTeamRadio = homeCount[0] * 1f / homeCount[3]
        model.wayTeamDes = "${wayCount[0]}胜${wayCount[1]}平${wayCount[2]}负"
        model.wayTeamRadio = wayCount[0] * 1f / wayCount[3]
        var sum = Math.max(1, homeCount[0] + wayCount[0])
        mHomeStrength += (homeCount[0] * 1f / sum) * mStrengthOffset
        mWayStrength += (wayCount[0] * 1f / sum) * mStrengthOffset
        LogUtils.d("mHomeStrength", "近10场战绩 $mHomeStrength")
        return model
    }

    /**
     * Like computerSameRoleTarget, but the team's side is found per match by comparing homeId with
     * teamId.
     */
    private fun computerTenArchive(mLs: List<MatchLastResults?>?, teamId: String): IntArray {
        var mWinCount = 0
        var mEqualCount = 0
        var mFailCount = 0
        var mIndex = 0
        var isHomeTeam: Boolean
        mLs?.forEach {
            if (mIndex < 10) {
                mIndex++
                isHomeTeam = teamId == it?.homeId.toString()
                var homeScore = (it?.scoreExtra(true) ?: 0) + (it?.scorePenalty(true) ?: 0)
                var wayScore = (it?.scoreExtra(false) ?: 0) + (it?.scorePenalty(false) ?: 0)
                homeScore += it?.scoreNormal(true) ?: 0
                wayScore += it?.scoreNormal(false) ?: 0
                if (!isHomeTeam) {
                    var removeHome = wayScore
                    wayScore = homeScore
                    homeScore = removeHome
                }
                var dif = homeScore - wayScore
                if (dif > 0) {
                    mWinCount++
                } else if (dif == 0) {
                    mEqualCount++
                } else {
                    mFailCount++
                }
            }
        }
        return intArrayOf(mWinCount, mEqualCount, mFailCount, 10)
    }

    /**
     * 近6场交锋
     */
    private fun computerSixSpot(): ComprehensiveModel {
        var model = ComprehensiveModel(centerTag = "近6场交锋")
        val mModel = modelController as AnalyseFootBallModel
        val mDetail = modelController?.getMatchInfo()
        var homeId = mDetail?.teamHomeId().toString()
        var mWinCount = 0
        var mEqualCount = 0
        var mFailCount = 0
        var mIndex = 0
        var isHomeTeam: Boolean
        // Head-to-head record over the first 6 history entries, always seen from the current home
        // team.
        mModel.matchHistory?.forEach {
            if (mIndex < 6) {
                // A history entry where the current home team played away has its scores swapped,
                // so a win always means the current home team scored more.
                isHomeTeam = it?.homeId.toString() == homeId
                var homeScore = (it?.scoreExtra(true) ?: 0) + (it?.scorePenalty(true) ?: 0)
                var wayScore = (it?.scoreExtra(false) ?: 0) + (it?.scorePenalty(false) ?: 0)
                homeScore += it?.scoreNormal(true) ?: 0
                wayScore += it?.scoreNormal(false) ?: 0
                if (!isHomeTeam) {
                    var removeHome = wayScore
                    wayScore = homeScore
                    homeScore = removeHome
                }
                var dif = homeScore - wayScore
                if (dif > 0) {
                    mWinCount++
                } else if (dif == 0) {
                    mEqualCount++
                } else {
                    mFailCount++
                }
                mIndex++
            }
        }
        model.homeTeamDes = "${mWinCount}胜${mEqualCount}平${mFailCount}负"
        // The away team's record mirrors the home team's, so home wins are away losses and draws
        // are shared.
        model.wayTeamDes = "${mFailCount}胜${mEqualCount}平${mWinCount}负"
        // Both ratios divide by a fixed 6 even when fewer meetings exist. Two wins from three
        // meetings gives about 0.33.
        model.homeTeamRadio = mWinCount * 1f / 6
        model.wayTeamRadio = mFailCount * 1f / 6
        // Draws are left out of the strength split. A 3-win, 2-draw, 1-loss record gives home 15
        // and away 5, and an all-draw history gives neither team any points.
        var sum = Math.max(1, mWinCount + mFailCount)
        mHomeStrength += (mWinCount * 1f / sum) * mStrengthOffset
        mWayStrength += (mFailCount * 1f / sum) * mStrengthOffset
        LogUtils.d("mHomeStrength", "近6场交锋 $mHomeStrength")
        return model
    }

}
