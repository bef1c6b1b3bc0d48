/*
 * Shows the home and away league standings for a match analysis: the layout is inflated, team
 * avatars and names are bound, and each standings entry becomes a TableDictatesModel row in one of
 * two SmartTableFrame tables. setModel is the only entry point and fills everything in a fixed
 * order. Basketball models hide the whole view, and so does a football model whose two tables both
 * come out empty. Columns of both tables are styled through TableDictatesModel.handle.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.table_dictates

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.extentions.gone
import com.example.framework.glidmodule.GlideApp
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.smart_table.data.column.Column
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseBasketBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.smart_table_frame.SmartTableFrame
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.table_dictates.model.TableDictatesModel

class TableDictates @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attr, defStyle) {

    private val homeAvatar:ImageView
    private val wayAvatar:ImageView
    private val wayName:TextView
    private val homeName:TextView
    private val mHomeTable: SmartTableFrame<TableDictatesModel>
    private val mWayTable: SmartTableFrame<TableDictatesModel>

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        // Inflating must come first, because every findViewById below looks up children that this
        // layout adds to the frame.
        inflate(context, R.layout.table_dictates, this)
        homeAvatar = findViewById(R.id.homeAvatar)
        wayAvatar = findViewById(R.id.wayAvatar)
        wayName = findViewById(R.id.wayName)
        homeName = findViewById(R.id.homeName)
        mWayTable = findViewById(R.id.mWayTable)
        mHomeTable = findViewById(R.id.mHomeTable)


        // Every column the table hands over is styled by a fresh TableDictatesModel; the second
        // lambda argument is ignored.
        mHomeTable?.setColumnsHandler { c, _ ->
            handHomeTableColumn(c)
        }

        mWayTable?.setColumnsHandler { c, _ ->
            handWayTableColumn(c)
        }

    }


    private fun handHomeTableColumn(c: Column<Any>) {
        TableDictatesModel().handle(c, context)
    }

    /**
     * Identical to the home handler, so both tables get the same column styling.
     */
    private fun handWayTableColumn(c: Column<Any>) {
        TableDictatesModel().handle(c, context)
    }


    private var  modelController: AnalyseModelController? = null

    /**
     * Any model that is not AnalyseBasketBallModel is cast to AnalyseFootBallModel by the table
     * builders. The emptiness check must run after both upTableData calls, because it reads back
     * the lists just pushed.
     */
    fun setModel(model: AnalyseModelController?) {
        this.modelController = model
        if (modelController is AnalyseBasketBallModel) {
            gone()
            return
        }
        setBasic()
        upHomeTableData()
        upWayTableData()
        // The view is hidden only when both tables are empty; one filled table keeps it visible.
        if(mWayTable.getTableData().isEmpty() && mHomeTable.getTableData().isEmpty()) {
            gone()
        }
    }


    private fun setBasic() {
        GlideApp.with(this).load(modelController?.getMatchInfo()?.teamHomeLog()).placeholder(UserInfoManger.matchGroupAvatarDefault()).into(homeAvatar)
        GlideApp.with(this).load(modelController?.getMatchInfo()?.teamWayLog()).placeholder(UserInfoManger.matchGroupAvatarDefault()).into(wayAvatar)
        wayName.text = modelController?.getMatchInfo()?.teamWayName()
        homeName.text = modelController?.getMatchInfo()?.teamHomeName()
    }

    private fun upWayTableData() {

        // Each awayTable entry becomes one row. A null entry still adds a row: its text fields
        // fall back to "", and position and points become the text "null".
        val list = arrayListOf<TableDictatesModel>()

        ((modelController as AnalyseFootBallModel).awayTable)?.forEach {
            list.add( TableDictatesModel(
            it?.position.toString(),
                it?.competitionTerrain ?: "",
            it?.wonLose ?: "",
            it?.goalLoss ?: "",
            it?.points.toString(),
            it?.winRate ?: "",
            ))
       }

        mWayTable.upTableData(list)
    }

    private fun upHomeTableData() {

        // Builds the home rows the same way as the away rows, from homeTable.
        val list = arrayListOf<TableDictatesModel>()

        ((modelController as AnalyseFootBallModel).homeTable)?.forEach {
            list.add( TableDictatesModel(
                it?.position.toString(),
                it?.competitionTerrain ?: "",
                it?.wonLose ?: "",
                it?.goalLoss ?: "",
                it?.points.toString(),
                it?.winRate ?: "",
            ))
        }
        mHomeTable.upTableData(list)
    }

}
