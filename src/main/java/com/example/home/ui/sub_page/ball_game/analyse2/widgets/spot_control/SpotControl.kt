/*
 * A frame view that compares two teams' recent form: average ball possession on two circle
 * progress bars, and average dangerous attacks and attacks as two grid rows of paired
 * SmallProgress bars. setModel stores the controller and hides the view unless it is an
 * AnalyseFootBallModel. Otherwise upData averages at most mSpotCount entries from homeNow and
 * awayNow, choosing each result's home or away figures by matching a result team id against the
 * match's team id. The two row models are placed in mLs and bound by the adapter built in init.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.spot_control

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.example.framework.extentions.gone
import com.example.framework.widget.CircleProgressBar
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.model.FootballMatchLastResults
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.small_progress.SmallProgress
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.spot_control.model.SpotControlItemModel
import kotlin.math.max

/**
 *
 *   desc   : 地位控球
 */

class SpotControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    JsViewFrame(context, attrs, defStyle) {
    private lateinit var homeCircleProgressBar: CircleProgressBar
    private lateinit var wayCircleProgressBar: CircleProgressBar
    private lateinit var mAdapter: CommAdapter<SpotControlItemModel>
    private lateinit var mXGrid: XGridLayout
    private var mLs = ArrayList<SpotControlItemModel>()
    /**
     * Caps how many leading results each average uses; later entries in a list are skipped but
     * still iterated.
     */
    private var mSpotCount = 10
    private var modelController: AnalyseModelController? = null

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        // The layout must be inflated before the findViewById lookups below, or they would find
        // nothing.
        inflate(context, R.layout.spot_control, this)
        homeCircleProgressBar = findViewById(R.id.homeCircleProgressBar)
        wayCircleProgressBar = findViewById(R.id.wayCircleProgressBar)
        mXGrid = findViewById(R.id.mXGrid)

        mAdapter = object : CommAdapter<SpotControlItemModel>(context, R.layout.spot_control_item) {
            override fun convert(
                holder: XQuickViewHolder?,
                item: SpotControlItemModel?,
                position: Int
            ) {
                holder?.setText(R.id.mHomeDes, item?.leftTag)?.setText(
                    R.id.mCenterTag,
                    item?.centerTag
                )?.setText(R.id.mWayTeamDes, item?.rightTag)
                val progress = holder?.getView<SmallProgress>(R.id.mProgress)
                // A null item draws both sides at 0.
                progress?.setWayProgress(item?.rightRadio ?: 0f)
                progress?.setHomeProgress(item?.leftRadio ?: 0f)
                progress?.invalidate()
            }

        }
        mXGrid.setAdapter(mAdapter)
    }

    fun setModel(model: AnalyseModelController?) {
        modelController = model
        // A null controller also fails this check, so it is stored, gone() is called and upData
        // never runs.
        if (model !is AnalyseFootBallModel) {
            gone()
            return
        }
        upData()
    }

    private fun upData() {
        // This cast holds only because setModel checked the type before calling upData.
        val model = modelController as AnalyseFootBallModel
        val matchInfo = modelController?.getMatchInfo()
        // If matchInfo is null, the id becomes the string "null", so results whose homeId is also
        // null would count as matches.
        var homeProgress: Float =
            computerControlBallRadio(model.homeNow, matchInfo?.teamHomeId().toString())
        // The float average is truncated, so 57.8 shows as 57.
        homeCircleProgressBar.setMProgress(homeProgress.toInt())
        var wayProgress: Float =
            computerControlBallRadio(model.awayNow, matchInfo?.teamWayId().toString())
        wayCircleProgressBar.setMProgress(wayProgress.toInt())

        // Rows appear in insertion order, dangerous attack first, and the grid's item limit is set
        // to the row count.
        mLs.clear()
        mLs.add(dangerousAttack())
        mLs.add(attack())
        mAdapter.changeAll(mLs)
        mXGrid.setMaxItem(mLs.size)
    }

    private fun computerControlBallRadio(
        mNow: MutableList<FootballMatchLastResults>?,
        teamId: String
    ): Float {
        var count = 0
        var nowSpotCount = 0f
        mNow?.forEach {
            if (count < mSpotCount) {
                // A result where this team was not the home side is read with its away figures.
                nowSpotCount += if (it?.homeId.toString() == teamId) {
                    it?.homePossessionPercentage ?: 0f
                } else {
                    it?.awayPossessionPercentage ?: 0f
                }
                count++
            }
        }
        // max(1, count) guards the empty or null list, which yields 0. Example: possessions 60, 45
        // and 52 give 157 / 3 ≈ 52.3.
        return nowSpotCount / max(1, count).toFloat()
    }

    /**
     * 进攻数据
     */
    private fun attack(): SpotControlItemModel {
        val item = SpotControlItemModel(centerTag = "进攻次数")
        val matchInfo = modelController?.getMatchInfo()
        val model = modelController as AnalyseFootBallModel
        val home = computerAttack(model.homeNow, matchInfo?.teamHomeId().toString())
        val way = computerAttack(model.awayNow, matchInfo?.teamWayId().toString())
        item.leftTag = "${strFormat(home)}次"
        item.rightTag = "${strFormat(way)}次"
        // Each side's ratio is its share of the two averages. Home 6.0 and away 4.0 give 0.6 and
        // 0.4. Sums below 1 divide by 1, so 0.3 and 0.2 stay as they are. Both zero gives 0 and 0.
        val maxNum = max(1f, way + home * 1f)
        item.leftRadio = home / maxNum
        item.rightRadio = way / maxNum
        return item
    }

    private fun computerAttack(
        mNow: MutableList<FootballMatchLastResults>?,
        teamId: String
    ): Float {
        var count = 0
        var nowAttackCount = 0
        mNow?.forEach {
            if (count < mSpotCount) {
                nowAttackCount += if (it?.homeId.toString() == teamId) {
                    it?.homeAttack ?: 0
                } else {
                    it?.awayAttack ?: 0
                }
                count++
            }
        }
        // The integer sum is turned into a float before dividing, so 7 attacks over 2 results give
        // 3.5, not 3.
        return nowAttackCount * 1f / max(1, count)
    }

    /**
     * 危险进攻
     */
    private fun dangerousAttack(): SpotControlItemModel {
        val item = SpotControlItemModel(centerTag = "危险进攻")
        val matchInfo = modelController?.getMatchInfo()
        val model = modelController as AnalyseFootBallModel
        val home = computerDangerous(model.homeNow, matchInfo?.teamHomeId().toString())
        val way = computerDangerous(model.awayNow, matchInfo?.teamWayId().toString())
        item.leftTag = "${strFormat(home)}次"
        item.rightTag = "${strFormat(way)}次"
        val maxNum = max(1f, way + home * 1f);
        item.leftRadio = home / maxNum
        item.rightRadio = way / maxNum
        return item
    }

    private fun strFormat(home: Float): String {
        // Formats to one decimal using the default locale, so the separator may be a comma.
        return String.format("%.1f", home)
    }

    private fun computerDangerous(
        mNow: MutableList<FootballMatchLastResults>?,
        teamId: String
    ): Float {
        var count = 0
        var nowAttackCount = 0
        mNow?.forEach {
            if (count < mSpotCount) {
                // The test here runs on awayId, the reverse of the other helpers: a result where
                // this team was away uses awayDangerousAttack, and any other result uses
                // homeDangerousAttack.
                nowAttackCount += if (it?.awayId.toString() == teamId) {
                    it?.awayDangerousAttack ?: 0
                } else {
                    it?.homeDangerousAttack ?: 0
                }
                count++
            }
        }
        return nowAttackCount * 1f / max(1, count)
    }
}
