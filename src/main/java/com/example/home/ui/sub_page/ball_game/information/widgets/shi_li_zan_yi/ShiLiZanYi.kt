/*
 * Builds a view holding two XGridLayout grids, each with its own CommAdapter over its own list of
 * ShiLiZanYiModel. The constructor inflates R.layout.shi_li_zan_yi, finds both grids and binds the
 * adapters before any data arrives. Each time the view is attached to a window, both lists are
 * refilled with eleven items and pushed to the grids through changeAll. The adapters never read
 * the item models, so rows differ only by their position.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.shi_li_zan_yi

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.widgets.shi_li_zan_yi.model.ShiLiZanYiModel

/**
 * 实力赞一
 */
class ShiLiZanYi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : JsViewFrame(context, attrs, defStyleAttr) {

    /**
     * Backing list for the home grid. It is cleared before each refill, so attaching again never
     * appends to rows from an earlier attach.
     */
    private val mHomeLs = mutableListOf<ShiLiZanYiModel>()
    private val mWayLs = mutableListOf<ShiLiZanYiModel>()
    private var mHomeAdapter: CommAdapter<ShiLiZanYiModel>? = null
    private var mWayAdapter: CommAdapter<ShiLiZanYiModel>? = null
    /**
     * These are lateinit because init assigns them from the inflated layout, and initAdapter reads
     * them, so it must run after both lookups.
     */
    private lateinit var mHomeXGridLayout: XGridLayout
    private lateinit var mWayXGridLayout: XGridLayout

    init {
        if (isInEditMode) {
            setBackgroundColor(Color.WHITE)
        }
        inflate(context, R.layout.shi_li_zan_yi, this)
        mHomeXGridLayout = findViewById(R.id.mHomeXGridLayout)
        mWayXGridLayout = findViewById(R.id.mWayXGridLayout)
        initAdapter()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds both lists on every attach, so a detach and reattach shows the same eleven rows
        // again.
        upData()
    }

    private fun upData() {
        mHomeLs.clear()
        mWayLs.clear()
        // Each list gets exactly 11 default models, which gives each grid 11 rows.
        repeat(11) {
            mHomeLs.add(ShiLiZanYiModel())
            mWayLs.add(ShiLiZanYiModel())
        }
        mHomeAdapter?.changeAll(mHomeLs)
        mWayAdapter?.changeAll(mWayLs)
        // Each grid's maxItem follows its own list size, which is 11 here.
        mWayXGridLayout.maxItem = mWayLs.size
        mHomeXGridLayout.maxItem = mHomeLs.size
    }

    private fun initAdapter() {
        mHomeAdapter = object : CommAdapter<ShiLiZanYiModel>(context, R.layout.shi_li_zan_yi_item) {
            override fun convert(
                holder: XQuickViewHolder?,
                item: ShiLiZanYiModel?,
                position: Int
            ) {
                // The label and the selected state both come from position parity. Positions 0 to
                // 10 give 6 even rows that are selected and show the first label, and 5 odd rows
                // that are unselected, so the grid starts and ends on a selected row.
                holder?.setText(R.id.mStatus, if (position % 2 == 0) "有利" else "不利")
                    ?.setViewSelect(R.id.mStatus, position % 2 == 0)
                    ?.setText(
                        R.id.mDes,
                        "利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。"
                    )
            }
        }
        // This binding is the same as the home adapter's, so both grids render identical rows.
        mWayAdapter = object : CommAdapter<ShiLiZanYiModel>(context, R.layout.shi_li_zan_yi_item) {
            override fun convert(
                holder: XQuickViewHolder?,
                item: ShiLiZanYiModel?,
                position: Int
            ) {
                holder?.setText(R.id.mStatus, if (position % 2 == 0) "有利" else "不利")
                    ?.setViewSelect(R.id.mStatus, position % 2 == 0)
                    ?.setText(
                        R.id.mDes,
                        "利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。"
                    )
            }

        }
        // Setting the adapters here, inside init, means the changeAll calls made on attach reach
        // grids that already have an adapter.
        mHomeXGridLayout.adapter = mHomeAdapter
        mWayXGridLayout.adapter = mWayAdapter
    }
}
