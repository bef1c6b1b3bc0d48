/*
 * Shows both teams' logos and names above two tables listing each team's upcoming matches.
 * setModel stores the controller, fills the header, then rebuilds the away table and the home
 * table in that order. Each table gets at most mSpotCount rows. Each row is built by
 * ComingSpotModel.with, which receives that team's id so the team's own name can be marked in the
 * row. Both tables share one column handler that picks a draw format by column id.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.coming_spot

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.glidmodule.GlideApp
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.data.column.Column
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TeamNameDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.lab_draw_format.TextColumnDrawFormat
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.coming_spot.model.ComingSpotModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.smart_table_frame.SmartTableFrame

class ComingSpot @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : JsViewFrame(context, attrs, defStyle) {

    private var modelController: AnalyseModelController? = null

    /**
     * Caps the rows per table: with 5 future matches and a cap of 3, only indices 0 to 2 are
     * added.
     */
    private var mSpotCount = 3

    private val homeAvatar: ImageView
    private val wayAvatar: ImageView
    private val wayName: TextView
    private val homeName: TextView

    private val mHomeTableFrame: SmartTableFrame<ComingSpotModel>
    private val mWayTableFrame: SmartTableFrame<ComingSpotModel>

    init {
        // In the layout preview a white background is set so the inflated content is visible.
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.coming_spot, this)

        homeAvatar = findViewById(R.id.homeAvatar)
        wayAvatar = findViewById(R.id.wayAvatar)
        wayName = findViewById(R.id.wayName)
        homeName = findViewById(R.id.homeName)

        mHomeTableFrame = findViewById(R.id.mHomeTableFrame)
        mWayTableFrame = findViewById(R.id.mWayTableFrame)
        // Both frames route column setup through handColumns, so the home and away tables get the
        // same formats.
        mWayTableFrame.setColumnsHandler { column, _ -> handColumns(column) }
        mHomeTableFrame.setColumnsHandler { column, _ -> handColumns(column) }
    }

    private fun handColumns(column: Column<*>?) {

        // column may be null; the id branches only match a non-null column because the ids are
        // constants, so only the else branch needs a safe call.
        when (column?.id) {

            ComingSpotModel.intervalColumnId -> {
                column.setDrawFormat(TextColumnDrawFormat(
                        com.example.arouter.R.color.color_green, true, context
                ))
            }

            ComingSpotModel.homeNameColumnId, ComingSpotModel.wayNameColumnId -> {
                column.setDrawFormat(TeamNameDrawFormat(context, 4))
            }
            else -> {
                column?.setDrawFormat(TextColumnDrawFormat(context = context))
            }
        }
    }

    /**
     * With a null controller, the logos load null, the names get null text and both tables receive
     * empty lists.
     */
    fun setModel(it: AnalyseModelController?) {
        modelController = it
        setBasic()
        upWayTableData()
        upHomeTableData()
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
     * 客 近期赛事
     */
    private fun upWayTableData() {

        val mList: MutableList<ComingSpotModel> = mutableListOf()
        val matchInfo = modelController?.getMatchInfo()
        // When wayFuture is null the loop is skipped and an empty list is still passed to the
        // table.
        modelController?.wayFuture()?.apply {
            for (index in this.indices) {
                if (index >= mSpotCount) {
                    break
                }
                // Passing the away team's id lets with flag which side of each row is this team;
                // when matchInfo is null the id becomes the text "null".
                mList.add(ComingSpotModel().with(this[index], modelController, matchInfo?.teamWayId().toString()))
            }
        }

        mWayTableFrame.upTableData(mList)
    }

    /**
     * 主 近期赛事
     */
    private fun upHomeTableData() {

        val mList: MutableList<ComingSpotModel> = mutableListOf()
        val matchInfo = modelController?.getMatchInfo()
        modelController?.homeFuture()?.apply {
            for (index in this.indices) {
                if (index >= mSpotCount) {
                    break
                }
                // Same as the away table, but the home team's id decides which name is marked.
                mList.add(ComingSpotModel().with(this[index], modelController, matchInfo?.teamHomeId().toString()))
            }
        }
        mHomeTableFrame.upTableData(mList)

    }
}
