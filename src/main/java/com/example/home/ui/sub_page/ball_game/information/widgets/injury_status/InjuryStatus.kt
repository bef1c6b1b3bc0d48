/*
 * Custom frame that inflates the injury layout and binds two grid layouts, home and way, each to
 * its own adapter during construction. Each time the view is attached to a window, upData fills
 * both lists with 11 default-constructed models, pushes them into the adapters and caps each grid
 * at the list size. Neither adapter reads the item it is given. Row content comes only from the
 * position and a fixed description.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.injury_status

import android.content.Context
import android.util.AttributeSet
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.widgets.injury_status.model.InjuryStatusModel

/**
 * - 类别: 伤停
 */
class InjuryStatus @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    /**
     * Both adapters are assigned in initAdapter during init, so they are set before any attach
     * triggers upData.
     */
    private var mHomeAdapter: CommAdapter<InjuryStatusModel>? = null
    private var mWayAdapter: CommAdapter<InjuryStatusModel>? = null

    init {
        inflate(context, R.layout.injury_status, this)
        initAdapter()
    }

    /**
     * Runs on every attach, so the lists are rebuilt whenever the view is re-attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        upData()
    }


    /**
     * Property initializers run in textual order after the init block above, so init code must not
     * touch these lists.
     */
    private val mHomeLs = mutableListOf<InjuryStatusModel>()
    private val mWayLs = mutableListOf<InjuryStatusModel>()

    private fun upData() {
        // Clearing first keeps each list at exactly 11 entries however many times the view is
        // attached.
        mHomeLs.clear()
        mWayLs.clear()
        for (i in 0 until 11) {
            mHomeLs.add(InjuryStatusModel())
            mWayLs.add(InjuryStatusModel())
        }
        mHomeAdapter?.changeAll(mHomeLs)
        mWayAdapter?.changeAll(mWayLs)
        // The max item count follows the list size, which is 11 here, so every row built above can
        // be shown.
        mWayXGridLayout.setMaxItem(mWayLs.size)
        mHomeXGridLayout.setMaxItem(mHomeLs.size)
    }

    /**
     * These are lateinit and have no initializer. initAdapter assigns them from the inflated
     * layout inside init, which happens before upData can read them.
     */
    private lateinit var mHomeXGridLayout: XGridLayout
    private lateinit var mWayXGridLayout: XGridLayout
    private fun initAdapter() {
        mHomeXGridLayout = findViewById(R.id.mHomeXGridLayout)
        mWayXGridLayout = findViewById(R.id.mWayXGridLayout)
        // Status follows position parity. Position 0 gets "有利" and is selected, and position 1
        // gets "不利" and is not selected. The item argument is ignored.
        mHomeAdapter = object : CommAdapter<InjuryStatusModel>(context, R.layout.injury_status_item) {
            override fun convert(holder: XQuickViewHolder?, item: InjuryStatusModel?, position: Int) {
                holder?.setText(R.id.mStatus, if (position % 2 == 0) "有利" else "不利")
                    ?.setViewSelect(R.id.mStatus, position % 2 == 0)
                    ?.setText(R.id.mDes, "利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。")
            }
        }
        mWayAdapter = object : CommAdapter<InjuryStatusModel>(context, R.layout.injury_status_item) {
            override fun convert(holder: XQuickViewHolder?, item: InjuryStatusModel?, position: Int) {
                holder?.setText(R.id.mStatus, if (position % 2 == 0) "有利" else "不利")
                    ?.setViewSelect(R.id.mStatus, position % 2 == 0)
                    ?.setText(R.id.mDes, "利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。利物浦是本赛季丢球第5少的球队，22场比赛丢球25个，仅次于曼城、狼队、切尔西与阿森纳。")
            }
        }
        // Adapters are attached only after both are created, so each grid receives a non-null
        // adapter.
        mHomeXGridLayout.setAdapter(mHomeAdapter)
        mWayXGridLayout.setAdapter(mWayAdapter)

    }

}
