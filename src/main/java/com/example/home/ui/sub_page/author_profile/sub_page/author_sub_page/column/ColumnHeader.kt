/*
 * Shows the header of an expert's column: a summary line of the expert's record and a horizontal
 * list of recent results, switched between the single and chain kinds by two tabs. A caller stores
 * the expert with expertInfo, which only keeps it, then calls upData to fill the views. The tab
 * clicks set mSpot and call upData again. Taps on a result go to the lambda given to
 * setPageItemIntent.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.framework.extentions.onGetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerJsAdapter
import com.example.framework.extentions.onSetRecyclerLayoutManager
import com.example.framework.extentions.onSetViewClick
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.author_profile.model.AchievementModel
import com.example.home.ui.sub_page.author_profile.model.ExpertInfoBean
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModel
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModelMask

/**
 * Head of an expert's plan column: the expert's record (hits of the recent plans, current streak)
 * and the recent plans of the single or chained kind, red for a hit; a tap on one opens that plan.
 */
class ColumnHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : JsViewFrame(context, attrs, defStyleAttr) {

    private var mExpertInfo: ExpertInfoBean? = null
    /**
     * The kind shown, singleSpot until a tab is tapped. upData reads it for both the tab selection
     * and the list.
     */
    private var mSpot = ColumnModel.singleSpot
    private var mPageItemIntent: ((ColumnModelMask?) -> Unit)? = null

    init {
        inflate(context, R.layout.author_sub_column_page_header, this)
        onSetViewClick(R.id.mSingleSpot) {
            mSpot = ColumnModel.singleSpot
            upData()
        }.onSetViewClick(R.id.mChainSpot) {
            mSpot = ColumnModel.chainSpot
            upData()
        }.onSetRecyclerLayoutManager(R.id.mLatelyRecord, LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
            .onSetRecyclerJsAdapter<AchievementModel>(R.id.mLatelyRecord, R.layout.author_sub_column_page_lately_record_item) { helper, item ->
                helper.setText(R.id.mTag, if (item.onTarget()) "红" else "黑").setViewSelect(R.id.mTag, item.onTarget())
            }
        // The cast holds because the adapter set up above holds AchievementModel rows, which must
        // be ColumnModelMask values to be passed to mPageItemIntent. A tap does nothing while no
        // intent is set.
        onGetRecyclerJsAdapter(R.id.mLatelyRecord)?.setNbOnItemClickListener { adapter, _, position ->
            mPageItemIntent?.invoke(adapter.getItem(position) as AchievementModel)
        }
    }

    fun expertInfo(expertInfo: ExpertInfoBean?): ColumnHeader {
        // Does not redraw; upData must follow for the views to show the new expert.
        mExpertInfo = expertInfo
        return this
    }

    fun setPageItemIntent(intent: (ColumnModelMask?) -> Unit) {
        mPageItemIntent = intent
    }

    fun upData() {
        val info = mExpertInfo
        // Empty with no expert; otherwise tagAchievement, two spaces, then continuity and
        // continuityName joined with no gap.
        setText(R.id.mAllSpot, info?.let { "${it.tagAchievement()}  ${it.continuity()}${it.continuityName()}" } ?: "")
        getView<android.view.View>(R.id.mSingleSpot)?.isSelected = mSpot == ColumnModel.singleSpot
        getView<android.view.View>(R.id.mChainSpot)?.isSelected = mSpot == ColumnModel.chainSpot
        val records = if (mSpot == ColumnModel.singleSpot) info?.singleAchievement() else info?.chainAchievement()
        // A null expert or a null list clears the row rather than leaving the other kind's results
        // on screen.
        onGetRecyclerJsAdapter(R.id.mLatelyRecord)?.setList(records.orEmpty())
    }
}
