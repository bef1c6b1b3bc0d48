/*
 * A header bar for a list screen: it builds scheme-type tabs, a sort dropdown and an empty-list
 * marker. Tab and dropdown choices write query values into the shared ByWayModel.mParams map and
 * then call the registered OnRefresh so the owner reloads. Tab events are handled only while the
 * header is visible, because setVisibility attaches and detaches the listener. upDataTab copies
 * the tab and sort state from another header instance and then swaps which one is shown.
 */
package com.example.home.ui.sub_page.ball_world_v2.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.DebouncingUtils
import com.example.framework.extentions.invisible
import com.example.framework.extentions.visible
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.example.home.R
import com.example.home.ui.sub_page.ball_world_v2.ByWayModel
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2Model
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BallWordV2HeaderLab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : JsViewFrame(context, attrs, defStyleAttr), TabLayout.OnTabSelectedListener {

    init {
        // Kotlin runs init blocks and property initializers in declaration order, so the layout
        // must be inflated here before the findViewById properties below look up its children.
        FrameLayout.inflate(context, R.layout.ball_word_v2_header_lab, this)
    }

    private val mTabLayout: TabLayout = findViewById(R.id.mTabLayout)
    private val mByWay: LinearLayout = findViewById(R.id.mByWay)
    private val mByWayText: TextView = findViewById(R.id.mByWayText)
    private val emptySales: View = findViewById(R.id.emptySales)

    init {
        // The label starts as the first sort entry, so byWayLs must not be empty.
        mByWayText.text = ByWayModel.byWayLs[0].first
        mByWay.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                onShowByWay()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        ByWayModel.schemeTypes.forEach {
            // Tabs are added in schemeTypes order, so a tab's position indexes schemeTypes in
            // onTabSelected.
            mTabLayout.addTab(mTabLayout.newTab().setText(it.first))
        }
    }

    private var mOnRefresh: OnRefresh? = null

    fun getTabLayout(): TabLayout {
        return mTabLayout
    }

    /**
     * Tabs are matched by index, which relies on both headers building their tabs from the same
     * schemeTypes list. While this header is hidden its listener is detached, so selecting the
     * copied tab does not trigger onTabSelected.
     */
    fun upDataTab(mHeaderLab: BallWordV2HeaderLab?) {
        // Nothing to sync when the other header is already hidden and this one is showing
        if ((mHeaderLab?.visibility == View.INVISIBLE ||

                    mHeaderLab?.visibility == View.GONE)
            && this.visibility == View.VISIBLE) {
        } else {
            for (index in 0 until (mHeaderLab?.mTabLayout?.tabCount ?: 0)) {
                if (mHeaderLab?.mTabLayout?.getTabAt(index)?.isSelected == true) {
                    mTabLayout.getTabAt(index)?.select()
                }
            }
            // If the other header is null, this header keeps its own label.
            mByWayText.text = mHeaderLab?.mByWayText?.text ?: mByWayText.text
            mHeaderLab?.invisible()
            this.visible()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            View.VISIBLE -> {
                mTabLayout.addOnTabSelectedListener(this)
            }
            View.INVISIBLE, View.GONE -> {
                mTabLayout.removeOnTabSelectedListener(this)
            }
        }
    }

    fun setOnRefresh(onRefresh: OnRefresh?) {
        mOnRefresh = onRefresh
    }

    fun onSales(mList: List<BallWordV2Model>?) {
        // A null list hides the marker; only a non-null empty list shows it.
        emptySales.visibility = if (mList?.isEmpty() == true) View.VISIBLE else View.GONE
    }

    interface OnRefresh {
        fun onRefreshingList()
    }

    private fun onShowByWay() {
        XPopup.Builder(getContext())
            .shadowBgColor(0)
            .hasShadowBg(false)
            .offsetY(10)
            .atView(mByWay)
            .asAttachList(ArrayList<String>().apply {
                // Popup rows follow byWayLs order, so the selected position maps straight back
                // into that list in onItemHandle.
                ByWayModel.byWayLs.forEach {
                    this.add(it.first)
                }
            }.toTypedArray(), intArrayOf(),
                object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        onItemHandle(position, text)
                    }
                }, 0, R.layout.ball_word_v2_header_lab_item).show()
    }

    private fun onItemHandle(pos: Int, text: String?) {
        mByWayText.text = text
        // Only sortType is replaced; the other keys set by the last tab selection stay in the map.
        ByWayModel.mParams["sortType"] = ByWayModel.byWayLs[pos].second
        mOnRefresh?.onRefreshingList()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Clearing the map also drops any sortType chosen from the dropdown, even though the label
        // still shows that choice.
        ByWayModel.mParams.clear()
        val tabText = tab?.text
        // A null tab falls back to position 0.
        val position = tab?.position ?: 0
        LogUtils.d("paramsJsonRaw", "position " + position)
        val schemeType = ByWayModel.schemeTypes[position].second
        // Only the tab whose text equals this label sends saleType 2; every other tab sends 0.
        if (tabText == "会员专区") {
            ByWayModel.mParams["saleType"] = 2
        } else {
            ByWayModel.mParams["saleType"] = 0
        }
        // For example, schemeType 3 gives {saleType=0, isFamous=1} with no schemeType key, and
        // schemeType 1 gives {saleType=0, schemeType=1}.
        if (schemeType == 3) {
            ByWayModel.mParams["isFamous"] = 1
        } else {
            ByWayModel.mParams["schemeType"] = schemeType
        }
        LogUtils.d("paramsJsonRaw", "onRefreshingList " + ByWayModel.mParams)
        mOnRefresh?.onRefreshingList()
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
