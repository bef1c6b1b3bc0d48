/*
 * Shows two XGridLayout grids, each backed by its own CommAdapter and list of DataInfoModel. init
 * inflates the layout, finds both grids and attaches the adapters. Each time the view is attached
 * to a window, both lists are refilled with eleven blank models and pushed to the adapters. Rows
 * are bound from their position, not from the model, so the models only set the row count.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.data_info

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.widgets.data_info.model.DataInfoModel

class DataInfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : JsViewFrame(context, attrs, defStyle) {


    private var mHomeAdapter: CommAdapter<DataInfoModel>? = null
    private var mWayAdapter: CommAdapter<DataInfoModel>? = null

    /**
     * These backing lists are reused across attaches and cleared before refilling, so repeated
     * attaches keep eleven entries each rather than growing.
     */
    private val mHomeLs: MutableList<DataInfoModel> = mutableListOf()
    private val mWayLs: MutableList<DataInfoModel> = mutableListOf()

    private lateinit var mHomeXGridLayout: XGridLayout
    private lateinit var mWayXGridLayout: XGridLayout

    init {
        FrameLayout.inflate(context, R.layout.data_info, this)
        mHomeXGridLayout = findViewById<XGridLayout>(R.id.mHomeXGridLayout)
        mWayXGridLayout = findViewById<XGridLayout>(R.id.mWayXGridLayout)
        // This must follow the two findViewById calls, because initAdapter hands the adapters to
        // these lateinit grids.
        initAdapter()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        upData()
    }

    private fun upData() {

        mHomeLs.clear()
        mWayLs.clear()
        for (i in 0 until 11) {
            mHomeLs.add(DataInfoModel())
            mWayLs.add(DataInfoModel())
        }
        mHomeAdapter?.changeAll(mHomeLs)
        mWayAdapter?.changeAll(mWayLs)

        // Passes the list size, eleven here, to each grid after its adapter has received the new
        // data.
        mWayXGridLayout.setMaxItem(mWayLs.size)
        mHomeXGridLayout.setMaxItem(mHomeLs.size)
    }


    private fun initAdapter() {

        mHomeAdapter = object : CommAdapter<DataInfoModel>(this.context, R.layout.data_info_item) {

            override fun convert(holder: XQuickViewHolder?, item: DataInfoModel?, position: Int) {
                // Even positions get the first label and a selected status view; odd positions get
                // the second label and stay unselected. For example, position 4 is selected and
                // position 5 is not. The description is fixed text and item is ignored.
                holder?.setText(R.id.mStatus, if ((position % 2) == 0) "有利" else "不利")
                    ?.setViewSelect(R.id.mStatus, (position % 2) == 0)
                    ?.setText(R.id.mDes, "利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。")
            }
        }

        mWayAdapter = object : CommAdapter<DataInfoModel>(this.context, R.layout.data_info_item) {

            override fun convert(holder: XQuickViewHolder?, item: DataInfoModel?, position: Int) {
                holder?.setText(R.id.mStatus, if ((position % 2) == 0) "有利" else "不利")
                    ?.setViewSelect(R.id.mStatus, (position % 2) == 0)
                    ?.setText(
                        R.id.mDes,
                        "利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。"
                    )
            }
        }

        mHomeXGridLayout.setAdapter(mHomeAdapter)
        mWayXGridLayout.setAdapter(mWayAdapter)
    }

}
