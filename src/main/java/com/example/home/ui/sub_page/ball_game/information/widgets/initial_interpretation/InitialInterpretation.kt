/*
 * Shows a grid of lineup cards whose cells are all filled with the same fixed team, progress and
 * player content. Each time the view is attached to a window, upData rebuilds a two-item list of
 * empty models, hands it to the adapter and caps the grid at that count. The adapter's convert
 * then runs for each cell without reading its item.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.initial_interpretation

import android.content.Context
import android.util.AttributeSet
import com.example.framework.utils.JssSpannableString
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XGridLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.information.widgets.initial_interpretation.model.InitialInterpretationModel

class InitialInterpretation(context: Context, attrs: AttributeSet?, defStyle: Int) :
    JsViewFrame(context, attrs, defStyle) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Backing list reused across attaches; upData clears it before refilling.
     */
    private val mLs = mutableListOf<InitialInterpretationModel>()

    private val mAdapter: CommAdapter<InitialInterpretationModel>
    private val mXGridLayout: XGridLayout

    init {
        inflate(context, R.layout.initial_interpretation, this)
        mXGridLayout = findViewById(R.id.mXGridLayout)
        mAdapter = object : CommAdapter<InitialInterpretationModel>(
            context,
            R.layout.initial_interpretation_item
        ) {

            override fun convert(
                holder: XQuickViewHolder?,
                item: InitialInterpretationModel?,
                position: Int
            ) {
                // The percentage string is reused below, both as the highlighted part of the title
                // and next to the progress value of 90.
                val matchNum = "${90}%"
                // A null holder skips the whole chain through the safe calls. The title styles the
                // first occurrence of the percentage text in deep green at size 14 bold, and the
                // two player blocks (plain ids and ids ending in 1) receive identical values.
                holder?.displayImage(
                    R.id.mGroupMatchAvatar,
                    "https://t7.baidu.com/it/u=1951548898,3927145&fm=193&f=GIF"
                )
                    ?.setText(
                        R.id.mGroupMatchName,
                        "利物浦"
                    )
                    ?.setText(
                        R.id.mProgressTitle, JssSpannableString(
                            context,
                            "阵容完整度" + matchNum
                        ).first(matchNum)
                            .textColor(
                                com.example.arouter.R.color.color_deep_green
                            ).size(14).bold()
                    )
                    ?.setProgress(R.id.mProgress, 90)
                    ?.setText(
                        R.id.mProgressDes,
                        "对比近期利物浦对阵阿森纳的首发阵容，本场换1人，实力变化不大"
                    )
                    ?.displayImage(
                        R.id.avatar,
                        "https://t7.baidu.com/it/u=1951548898,3927145&fm=193&f=GIF"
                    )
                    ?.setText(
                        R.id.ballNum, "14"
                    )
                    ?.setText(
                        R.id.memberName, "利物浦"
                    )
                    ?.setText(
                        R.id.achieve, "出场${37} 进球${11} 助攻${2}"
                    )
                    ?.displayImage(
                        R.id.avatar1,
                        "https://t7.baidu.com/it/u=1951548898,3927145&fm=193&f=GIF"
                    )
                    ?.setText(
                        R.id.ballNum1, "14"
                    )
                    ?.setText(
                        R.id.memberName1, "利物浦"
                    )
                    ?.setText(
                        R.id.achieve1, "出场${37} 进球${11} 助攻${2}"
                    )
            }
        }
        mXGridLayout.setAdapter(mAdapter)
    }

    /**
     * Fills the grid every time the view is attached, not only once after construction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        upData()
    }

    private fun upData() {
        // Clearing first keeps repeated attaches at two items instead of growing by two each time.
        mLs.clear()
        // The inclusive range 0..1 yields two iterations, hence two cells.
        for (i in 0..1) {
            mLs.add(InitialInterpretationModel())
        }
        mAdapter.changeAll(mLs)
        // Limits the grid to the list size of two.
        mXGridLayout.setMaxItem(mLs.size)
    }
}
