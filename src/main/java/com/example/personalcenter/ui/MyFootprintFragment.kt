/*
 * Builds a "my footprint" screen of five tabs, each backed by its own child fragment in a pager.
 * onViewCreated binds the view model and click holder and sets the header. initTab then creates
 * one custom title view per entry of mTitleNames and attaches a pager adapter whose page count
 * equals that array's size. It also links tabs and pager in both directions. Tabs are restyled
 * through tabSelectedStyle as they gain or lose selection, so the tab text and the visible page
 * stay in step.
 */
package com.example.personalcenter.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.R
import com.example.personalcenter.databinding.FragmentMyFootprintBinding
import com.example.personalcenter.viewmodel.MyFootprintViewModel
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 我的足迹
 */
class MyFootprintFragment : BaseVmDbFragment<MyFootprintViewModel, FragmentMyFootprintBinding>() {
    /**
     * Title order must match the position cases in getItem; five titles give pages 0 to 4.
     */
    private val mTitleNames by lazy { arrayOf("球闻", "视频", "球赛", "数据模型", "专家方案") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("我的足迹")
        initTab()
    }

    private fun initTab() {
        for (i in mTitleNames.indices) {
            mDatabind?.tabLayout?.newTab()?.apply {
                customView = makeTabView(i)
                mDatabind?.tabLayout?.addTab(this)
                // TabLayout selects the first tab added to an empty layout, and that happens
                // before the listener below is registered, so its selected style has to be applied
                // here instead.
                if (isSelected) tabSelectedStyle(customView?.findViewById(R.id.tvTitle), true)
            }
        }
        // With this behavior only the visible page's child fragment reaches the resumed state; the
        // other pages stop at started.
        mDatabind?.vpMain?.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> MyBallNewsFootFragment()
                    1 -> MyBallShowFootFragment()
                    2 -> MyBallGameFootFragment()
                    3 -> MyAIFootFragment()
                    4 -> ExpertsPlanFootFragment()
                    else -> FanSquareFootFragment()
                }
            }

            override fun getCount(): Int {
                return mTitleNames.size
            }
        }
        mDatabind?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(textView, true)
                // Tapping a tab moves the pager; when a swipe selected the tab, this sets the same
                // index the pager already shows.
                mDatabind?.vpMain?.currentItem = tab.position
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val textView = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(textView, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })
        // Swiping the pager selects the matching tab, which in turn fires onTabSelected and
        // onTabUnselected above and restyles both tabs.
        mDatabind?.vpMain?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mDatabind?.tabLayout))
        mDatabind?.vpMain?.currentItem = 0
    }

    private fun makeTabView(position: Int): View {
        // Inflated with no parent because the view is attached later, when its tab is added to the
        // layout.
        val tabView: View = LayoutInflater.from(mActivity).inflate(R.layout.layout_my_foot_print_title, null)
        val textView = tabView.findViewById<TextView>(R.id.tvTitle)
        textView.setTextColor(ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_666666))
        textView.text = mTitleNames[position]
        return tabView
    }

    /**
     * Selected tabs get 18sp bold text in color_333333; unselected ones revert to 14sp normal text
     * in color_666666, the same color makeTabView starts with, so a deselected tab looks like a
     * fresh one.
     */
    private fun tabSelectedStyle(textView: TextView?, select: Boolean) {
        if (select) {
            textView?.textSize = 18f
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView?.setTextColor(ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_333333))
        } else {
            textView?.textSize = 14f
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView?.setTextColor(ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_666666))
        }
    }

    inner class ProxyClick {

    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
