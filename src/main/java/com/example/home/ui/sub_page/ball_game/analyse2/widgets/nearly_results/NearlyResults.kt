/*
 * Displays the recent results of a match's home and away teams in two tables, with a radio group
 * that switches between the last 10 and last 20 matches. setModel stores the
 * AnalyseModelController, clears the per-count table caches, fills in the team logos and names,
 * and rebuilds both tables; a radio change only updates mSpotCount and rebuilds. Each rebuild
 * turns the controller's homeNow or wayNow list into football or basketball row models and hands
 * them to its SmartTableFrame. It then tallies the result types of the rows the frame holds into a
 * summary label. Each frame's data callback reuses cached PageTableData for the current count.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.glidmodule.GlideApp
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.table.PageTableData
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TeamNameDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TextColumnDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.draw_format.LetTheBallTextDrawFormatV2
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.draw_format.NearlyResultsRadioDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model.NearlyResultsBasketballModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model.NearlyResultsController
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model.NearlyResultsFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.smart_table_frame.SmartTableFrame
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NearlyResults @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    /**
     * Null until setModel is called; every read goes through safe calls, so table updates before
     * then build from an empty list.
     */
    private var modelController: AnalyseModelController? = null
    // Table data cached per selected match count ("10" / "20")
    private val mHomeTableMap = mutableMapOf<String, PageTableData<NearlyResultsController>>()
    /**
     * Away-table counterpart of mHomeTableMap, keyed the same way and cleared together with it in
     * setModel.
     */
    private val mWayTableMap = mutableMapOf<String, PageTableData<NearlyResultsController>>()
    /**
     * Limits the rows in both tables; it is compared against the row index while rows are built
     * and turned into the cache key with toString.
     */
    private var mSpotCount = AnalyseModelController.RecentSpotTen
    private var homeArchive: TextView
    private var wayArchive: TextView
    private val homeAvatar: ImageView
    private val wayAvatar: ImageView
    private val wayName: TextView
    private val homeName: TextView
    private val mSopType: RadioGroup
    private val mHomeTableFrame: SmartTableFrame<NearlyResultsController>
    private val mWayTableFrame: SmartTableFrame<NearlyResultsController>

    init {
        // Edit mode is the layout editor preview; the white background applies only there.
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        // Inflates the layout into this frame, so the findViewById calls below must come after it.
        FrameLayout.inflate(context, R.layout.nearly_results, this)
        homeArchive = findViewById(R.id.homeArchive)
        wayArchive = findViewById(R.id.wayArchive)
        homeAvatar = findViewById(R.id.homeAvatar)
        wayAvatar = findViewById(R.id.wayAvatar)
        wayName = findViewById(R.id.wayName)
        homeName = findViewById(R.id.homeName)
        mSopType = findViewById(R.id.mSopType)
        mHomeTableFrame = findViewById(R.id.mHomeTableFrame)
        mWayTableFrame = findViewById(R.id.mWayTableFrame)

        // Draw formats are assigned per column id through these handlers; the home and away tables
        // use separate handlers with matching cases.
        mHomeTableFrame.setColumnsHandler { column, _ ->
            handHomeTableColumns(column)
        }

        mWayTableFrame.setColumnsHandler { column, _ ->
            handWayTableColumns(column)
        }
        // Looks up the cache for the current count. The first build for a count calls setData with
        // the new rows and stores the result; later builds for that count reuse the stored data
        // and ignore mLs. The data is returned to the frame in both cases.
        mHomeTableFrame.setTableSetData { mTable, mLs ->
            var data = mHomeTableMap[mSpotCount.toString()]
            if (null == data) {
                data = mTable.setData(mLs)
                mHomeTableMap[mSpotCount.toString()] = data
            } else {
                mTable.setTableData(data)
            }
            data
        }
        // Same caching as the home table, using mWayTableMap.
        mWayTableFrame.setTableSetData { mTable, mLs ->
            var data = mWayTableMap[mSpotCount.toString()]
            if (null == data) {
                data = mTable.setData(mLs)
                mWayTableMap[mSpotCount.toString()] = data
            } else {
                mTable.setTableData(data)
            }
            data
        }
        // Runs last: its initial check already triggers both table updates, so the column and data
        // handlers above are in place by then.
        addRadio()
    }

    // Column ids: 2/4 team names, 3 result radio, 5 handicap
    private fun handHomeTableColumns(column: Column<*>?) {
        when (column?.getId()) {
            // The handicap column is shown only for matchSportType 1, which also sets isFootBall.
            // For type 2 it is hidden and its width is forced to 0. For a null match or any other
            // type it is hidden but keeps its width.
            NearlyResultsController.letTheBallColumnId -> {
                LogUtils.d("handHomeTableColumns", "letTheBallColumnId")
                val detail = modelController?.getMatchInfo()
                column?.setShow(detail != null && detail.matchSportType == 1)
                if (detail != null && detail.matchSportType == 2) {
                    column?.setWidth(0)
                }
                val isFootBall = detail != null && detail.matchSportType == 1
                column?.setDrawFormat(LetTheBallTextDrawFormatV2(textBold = true, mContext = context, isFootBall = isFootBall))
            }

            // Both team-name columns share a TeamNameDrawFormat built with the same arguments.
            NearlyResultsController.homeNameColumnId, NearlyResultsController.wayNameColumnId -> column?.setDrawFormat(
                TeamNameDrawFormat(context, 4)
            )

            // A null column also reaches the else branch, where the safe call does nothing.
            NearlyResultsController.radioColumnId -> column?.setDrawFormat(
                NearlyResultsRadioDrawFormat(context)
            )

            else -> column?.setDrawFormat(TextColumnDrawFormat(context = context))
        }
    }

    /**
     * Same column rules as handHomeTableColumns, without the debug log; keeping the two in step
     * makes both tables format their columns alike.
     */
    private fun handWayTableColumns(column: Column<*>?) {
        when (column?.getId()) {
            NearlyResultsController.homeNameColumnId, NearlyResultsController.wayNameColumnId -> column?.setDrawFormat(
                TeamNameDrawFormat(context, 4)
            )

            // Same rule as the home handicap column: shown for type 1, hidden with width 0 for
            // type 2.
            NearlyResultsController.letTheBallColumnId -> {
                val detail = modelController?.getMatchInfo()
                column?.setShow(detail != null && detail.matchSportType == 1)
                if (detail != null && detail.matchSportType == 2) {
                    column?.setWidth(0)
                }
                val isFootBall = detail != null && detail.matchSportType == 1
                column?.setDrawFormat(LetTheBallTextDrawFormatV2(textBold = true, mContext = context, isFootBall = isFootBall))
            }

            NearlyResultsController.radioColumnId -> column?.setDrawFormat(
                NearlyResultsRadioDrawFormat(
                    context
                )
            )

            else -> column?.setDrawFormat(TextColumnDrawFormat(context = context))
        }
    }

    private fun addRadio() {
        // Clearing first means a repeated call replaces the two buttons instead of adding
        // duplicates.
        mSopType.removeAllViews()
        mSopType.addView(
            createRadioBth(
                AnalyseModelController.tenSpot,
                "近10场",
                R.drawable.m_sop_type_start_bg,
                "10"
            )
        )
        mSopType.addView(
            createRadioBth(
                AnalyseModelController.twentySpot,
                "近20场",
                R.drawable.m_sop_type_end_bg,
                "20"
            )
        )
        // The listener is attached before check(tenSpot) so that the initial selection also runs
        // handlerSopType.
        mSopType.setOnCheckedChangeListener { group, checkedId ->
            handlerSopType(checkedId)
            // Analytics tracking runs after the table rebuild on every check change, including the
            // initial one.
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        // Selects the 10-match button, which fires the listener and builds both tables with the
        // 10-match count.
        mSopType.check(AnalyseModelController.tenSpot)
    }

    private fun createRadioBth(
        id: Int,
        lab: String,
        bg: Int,
        tag: String
    ): RadioButton {
        // Inflated against this frame for its layout params but not attached, since the caller
        // adds the button to mSopType.
        return (LayoutInflater.from(context)
            .inflate(R.layout.nearly_results_radio_bth, this, false) as RadioButton).apply {
            // Ids tenSpot and twentySpot are the values handlerSopType maps to 10 and 20. Any other
            // id falls back to 10.
            setId(id)
            setText(lab)
            setBackgroundResource(bg)
            setTag(tag)
        }
    }

    private fun handlerSopType(checkedId: Int) {
        mSpotCount = when (checkedId) {
            AnalyseModelController.twentySpot -> AnalyseModelController.RecentSpotTwenty
            else -> AnalyseModelController.RecentSpotTen
        }
        // Both tables are rebuilt because the count is shared; each frame's data callback then
        // uses the cache entry for the new count.
        upHomeTableData()
        upWayTableData()
    }

    /**
     * Entry point for new match data. The caches must be cleared before the rebuild, or the data
     * callbacks would reuse table data cached for the previous controller or built before any
     * controller was set.
     */
    fun setModel(controller: AnalyseModelController?) {
        this.modelController = controller
        mHomeTableMap.clear()
        mWayTableMap.clear()
        setBasic()
        upHomeTableData()
        upWayTableData()
    }

    private fun setBasic() {
        // Logos load through Glide with the default group avatar as the placeholder; a null
        // controller or null match info passes a null model to load.
        GlideApp.with(this)
            .load(modelController?.getMatchInfo()?.teamHomeLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(homeAvatar)
        GlideApp.with(this)
            .load(modelController?.getMatchInfo()?.teamWayLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(wayAvatar)
        // Names come straight from the match info and show as empty text when it is null.
        wayName.text = modelController?.getMatchInfo()?.teamWayName()
        homeName.text = modelController?.getMatchInfo()?.teamHomeName()
    }

    private fun upWayTableData() {
        val matchInfo = modelController?.getMatchInfo()
        val data = mutableListOf<NearlyResultsController>()
        val wayNow = modelController?.wayNow()
        // index counts every item, so the whole list is walked but only positions below mSpotCount
        // are added. With 25 matches and a count of 20, rows come from items 0 to 19.
        var index = 0
        wayNow?.forEach { model ->
            if (index < mSpotCount) {
                // Type 1 builds football rows; any other type, and a null match info, builds
                // basketball rows. With null match info, the team id argument becomes the string
                // "null".
                if (matchInfo != null && matchInfo.matchSportType == 1) {
                    data.add(
                        NearlyResultsFootBallModel().with(
                            model,
                            matchInfo.teamWayId().toString(),
                            modelController
                        )
                    )
                } else {
                    data.add(
                        NearlyResultsBasketballModel().with(
                            model,
                            matchInfo?.teamWayId().toString(),
                            modelController
                        )
                    )
                }
            }
            index++
        }
        mWayTableFrame.upTableData(data)

        // Counts the result types of the rows the frame holds after the update; rows with a null
        // radio or any other type are counted nowhere. For example, 6 主胜, 2 平局 and 2 客胜 give
        // (6胜2平2负).
        var winCount = 0
        var drawCount = 0
        var loseCount = 0
        // Reads the frame's getTableData rather than the local list, so the tally matches what the
        // table holds.
        mWayTableFrame.getTableData().forEach {
            when (it.mRadio()?.mWinType) {
                "客胜"-> loseCount += 1
                "平局"-> drawCount += 1
                "主胜"-> winCount += 1
            }
        }
        wayArchive.text = "(${winCount}胜${drawCount}平${loseCount}负)"
    }

    /**
     * Mirror of upWayTableData for the home team, using homeNow, teamHomeId, mHomeTableFrame and
     * homeArchive; the same index cut-off and sport-type choice apply.
     */
    private fun upHomeTableData() {
        val matchInfo = modelController?.getMatchInfo()
        val data = mutableListOf<NearlyResultsController>()
        val homeNow = modelController?.homeNow()
        var index = 0
        homeNow?.forEach { model ->
            if (index < mSpotCount) {
                if (matchInfo != null && matchInfo.matchSportType == 1) {
                    data.add(
                        NearlyResultsFootBallModel().with(
                            model,
                            matchInfo.teamHomeId().toString(),
                            modelController
                        )
                    )
                } else {
                    data.add(
                        NearlyResultsBasketballModel().with(
                            model,
                            matchInfo?.teamHomeId().toString(),
                            modelController
                        )
                    )
                }
            }
            index++
        }
        mHomeTableFrame.upTableData(data)

        var winCount = 0
        var drawCount = 0
        var loseCount = 0
        // Same tally as the away table: 主胜 adds to the first number, 平局 to the second and 客胜 to
        // the third.
        mHomeTableFrame.getTableData().forEach {
            when (it.mRadio()?.mWinType) {
                "客胜"-> loseCount += 1
                "平局"-> drawCount += 1
                "主胜"-> winCount += 1
            }
        }
        homeArchive.text = "(${winCount}胜${drawCount}平${loseCount}负)"
    }
}
