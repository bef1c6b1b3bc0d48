/*
 * Shows the head-to-head history between the two teams of a match: team avatars and names, a
 * win/draw progress bar, and a table of recent meetings that can show the last 6 or the last 12.
 * setModel stores the match controller, fills the team header, rebuilds the rows and recounts the
 * results. A radio switch changes the shared mSpotCount and reruns the same rebuild. Table data is
 * cached per spot count in tableLsMap, and setModel clears that cache.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.gone
import com.example.framework.glidmodule.GlideApp
import com.example.framework.utils.JssSpannableString
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.data.column.Column
import com.example.framework.widget.smart_table.data.table.PageTableData
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TeamNameDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseBasketBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.draw_format.HistoryTitleDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.draw_format.HistoryVersDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.draw_format.RadioColumnDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.model.HistoryVersModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.smart_table_frame.SmartTableFrame
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class HistoryVers @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    JsViewFrame(
        context, attrs, defStyle
    ) {
    /**
     * Holds either the football or the basketball analysis model. While it is null, onUpData adds
     * no rows and the counts stay zero.
     */
    private var modelController: AnalyseModelController? = null
    private val homeAvatar: ImageView
    private val wayAvatar: ImageView
    private val wayName: TextView
    private val homeName: TextView
    private val mSopType: RadioGroup
    private val tabDes: TextView
    private val mTable: SmartTableFrame<HistoryVersModel>
    /**
     * Keyed by mSpotCount as a string ("6" or "12"), so each tab keeps its own PageTableData.
     */
    private val tableLsMap = mutableMapOf<String, PageTableData<HistoryVersModel>>()
    private lateinit var mHistoryVersProgress: HistoryVersProgress

    /**
     * Holds both the row limit and the id of the checked radio button, since the ids 6 and 12 are
     * also the counts.
     */
    private var mSpotCount = twoSpotId

    init {
        if (isInEditMode) {//xml中只能预览颜色背景
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.history_vers, this)
        mHistoryVersProgress = findViewById(R.id.mHistoryVersProgress)
        homeAvatar = findViewById(R.id.homeAvatar)
        wayAvatar = findViewById(R.id.wayAvatar)
        wayName = findViewById(R.id.wayName)
        homeName = findViewById(R.id.homeName)
        mSopType = findViewById(R.id.mSopType)
        tabDes = findViewById(R.id.tabDes)
        // Clears the group before addRadio, so it holds only the two buttons created in code.
        mSopType.removeAllViews()
        mTable = findViewById(R.id.mTableFrame)
        // Must run before the table callbacks are set. Its check() call already fires the change
        // listener, which updates the tab text and calls onUpData while no model is set yet.
        addRadio()
        mTable.setColumnsHandler { column, _ ->
            handColumn(column)
        }
        // Table data is cached per spot count so switching tabs reuses it
        mTable.setTableSetData { mTable, ls ->
            var data: PageTableData<HistoryVersModel>? = tableLsMap[mSpotCount.toString()]
            // On the first build for a spot count, the new PageTableData is stored. On later
            // builds for that count, the cached one is put back on the table.
            if (data == null) {
                data = mTable.setData(ls)
                tableLsMap[mSpotCount.toString()] = data
            } else {
                mTable.tableData = data
            }
            // The title format is set again on every pass, including passes that reuse cached
            // data.
            data?.setTitleDrawFormat(
                HistoryTitleDrawFormat().setResetPaint { column, paint ->
                    when (column?.id) {
                        // The away-team column gets a grey title colour. The other titles keep the
                        // default paint.
                        HistoryVersModel.wayNameColumnId -> {
                            paint?.color = ContextCompat.getColor(context, com.example.arouter.R.color.color_929292)
                        }
                    }
                }
            )
            // The callback returns the data, cached or new, that the table will use.
            data
        }
    }

    /**
     * Team-name columns get TeamNameDrawFormat with 4 as its second argument, the radio column
     * gets its own format, and all other columns share HistoryVersDrawFormat.
     */
    private fun handColumn(column: Column<*>?) {
        when (column?.id) {
            HistoryVersModel.homeNameColumnId -> {
                column?.drawFormat = TeamNameDrawFormat(context, 4)
            }

            HistoryVersModel.radioColumnId -> {
                column?.drawFormat = RadioColumnDrawFormat(context)
            }

            HistoryVersModel.wayNameColumnId -> {
                column?.drawFormat = TeamNameDrawFormat(context, 4)
            }

            else -> column?.drawFormat = HistoryVersDrawFormat(context = context)
        }
    }

    private fun addRadio() {
        mSopType.addView(createRadioBth(twoSpotId, "近6场", R.drawable.m_sop_type_start_bg, "6"))
        mSopType.addView(createRadioBth(twiceSpotId, "近12场", R.drawable.m_sop_type_end_bg, "12"))
        // Each change updates the row limit, then reports the group and checked id to the Sensors
        // analytics helper.
        mSopType.setOnCheckedChangeListener { group, checkedId ->
            handlerSopType(checkedId)
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
        mSopType.check(twoSpotId)
        mSpotCount = twoSpotId
    }

    /**
     * Inflated with the parent passed in but not attached, so the button keeps its layout params.
     * addRadio adds it to the group afterwards.
     */
    private fun createRadioBth(id: Int, lab: String, bg: Int, tag: String): RadioButton {
        return (LayoutInflater.from(context).inflate(
            R.layout.history_vers_radio_bth, this, false
        ) as RadioButton).apply {
            this.id = id
            this.text = lab
            this.setBackgroundResource(bg)
            this.tag = tag
        }
    }

    /**
     * Ids other than 6 or 12 leave mSpotCount unchanged. The tab text and rows are still
     * refreshed.
     */
    private fun handlerSopType(checkedId: Int) {
        when (checkedId) {
            twoSpotId -> mSpotCount = twoSpotId
            twiceSpotId -> mSpotCount = twiceSpotId
        }
        // Shows the count inside the tab text, with that number coloured in the app's main colour.
        tabDes.text =
            JssSpannableString(context, "最近\t${mSpotCount}\t场交锋").first(mSpotCount.toString())
                .textColor(com.example.arouter.R.color.app_main_color)
        onUpData()
    }

    /**
     * Clears the cache first, so the rows of a previous model are never reused for the new one.
     */
    fun setModel(it: AnalyseModelController) {
        this.modelController = it
        tableLsMap.clear()
        setBasic()
        onUpData()
        // The view is hidden only when the rows hold no home win, away win or draw. Later tab
        // switches never show it again.
        if (homeWinCount + wayWinCount + drawCount <= 0) {
            gone()
        }
    }

    private var homeWinCount = 0
    private var wayWinCount = 0
    private var drawCount = 0
    /**
     * The counts are reset on each call, so they describe only the rows currently in the table.
     */
    private fun onUpData() {
        homeWinCount = 0
        wayWinCount = 0
        drawCount = 0
        when (modelController) {
            is AnalyseFootBallModel -> {
                mHistoryVersProgress.setHaveDraw(true)
                upDataFootBall(modelController as AnalyseFootBallModel)
            }

            is AnalyseBasketBallModel -> {
                mHistoryVersProgress.setHaveDraw(false)
                upDataBasketBall(modelController as AnalyseBasketBallModel)
            }

            else -> {

            }
        }
        // Counts the rows by the radio cell's winType label (home win, away win or draw). Rows
        // with any other or a null label are not counted.
        mTable.getTableData().forEach {
            when (it.radio?.winType) {
                "主胜" -> {
                    homeWinCount++
                }

                "客胜" -> {
                    wayWinCount++
                }

                "平局" -> {
                    drawCount++
                }
            }
        }
        mHistoryVersProgress.setHomeWinCount(homeWinCount)
        mHistoryVersProgress.setWayWinCount(wayWinCount)
        mHistoryVersProgress.setDrawCount(drawCount)
        // The counts are set one by one, so the bar is redrawn once after all three.
        mHistoryVersProgress.invalidate()
    }

    private fun setBasic() {
        GlideApp.with(this)
            .load(modelController?.getMatchInfo()?.teamHomeLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(homeAvatar)
        GlideApp.with(this)
            .load(modelController?.getMatchInfo()?.teamWayLog())
            .placeholder(UserInfoManger.matchGroupAvatarDefault())
            .into(wayAvatar)
        wayName.text = modelController?.getMatchInfo()?.teamWayName()
        homeName.text = modelController?.getMatchInfo()?.teamHomeName()
    }

    /**
     * Takes history entries in order until mSpotCount rows are made. For example, 9 entries give 6
     * rows on the 6 tab and all 9 on the 12 tab. A null history gives an empty list.
     */
    private fun upDataBasketBall(it: AnalyseBasketBallModel) {
        val ls = mutableListOf<HistoryVersModel>()
        var count = 0
        it.matchHistory?.forEach { history ->
            if (count < mSpotCount) {
                ls.add(HistoryVersModel().with(history, it))
                count++
            }
        }
        mTable.upTableData(ls)
    }

    /**
     * Same as the basketball path, but uses the football model. onUpData turns on the draw segment
     * of the progress bar before calling it.
     */
    private fun upDataFootBall(it: AnalyseFootBallModel) {
        val ls = mutableListOf<HistoryVersModel>()
        var count = 0
        it.matchHistory?.forEach { history ->
            if (count < mSpotCount) {
                ls.add(HistoryVersModel().with(history, it))
                count++
            }
        }
        mTable.upTableData(ls)
    }

    companion object {
        /**
         * These values are used both as radio button ids and as row limits.
         */
        const val twoSpotId = 6
        const val twiceSpotId = 12
    }
}
