/*
 * Shows shared content as five pages, with a TabLayout of custom tab views driving a ViewPager
 * whose adapter creates one child fragment per title. Tab and page stay in sync both ways.
 * Selecting a tab restyles its label and moves the pager, and swiping the pager selects the
 * matching tab through a page-change listener. mTitleNames sets the tab count, the labels and the
 * page positions. initTab adds the tabs before it registers the selection listener, so the first
 * tab's styling is applied by hand.
 */
package com.example.personalcenter.ui

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.R
import com.example.personalcenter.databinding.FragmentMyShareBinding
import com.example.personalcenter.viewmodel.MyShareViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import me.yokeyword.fragmentation.anim.FragmentAnimator

/**
 * 我的分享
 */
class MyShareFragment : BaseVmDbFragment<MyShareViewModel, FragmentMyShareBinding>() {
   /**
    * Order matters: index i is both the label of tab i and the page getItem returns for position
    * i, and the array size is the page count.
    */
   private val mTitleNames =
        arrayOf("球闻", "视频", "球赛", "数据模型", "专家方案")

    inner class ProxyClick {

    }

    /**
     * Dark status-bar font suits a light header, and keyboardEnable(false) keeps ImmersionBar out
     * of soft-keyboard adjustments.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.right_in, R.anim.right_out)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("我的分享")
        initTab()
    }

    private fun initTab() {
        //tab 绑定视图
        mTitleNames.forEachIndexed { index, _ ->
            mDatabind?.tabLayout?.newTab()?.let { tab ->
                tab.customView = makeTabView(index)
                mDatabind?.tabLayout?.addTab(tab)
                // TabLayout selects the first tab added to an empty layout, and no selection
                // listener exists yet here, so the first tab's bold 18sp style must be applied
                // directly.
                if (tab.isSelected) tab.customView?.findViewById<TextView>(R.id.tvTitle)?.let { tabSelectedStyle(it, true) }
            }
        }
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach RESUMED;
        // neighbouring pages kept by the pager stop at STARTED.
        mDatabind?.vpMain?.adapter =
            object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int {
                    return mTitleNames.size
                }

                // Positions 0 to 3 each map to their own fragment; every other position, which
                // with five titles is only 4, gets ExpertsPlanShareFragment.
                override fun getItem(position: Int): Fragment {
                    return when (position) {

                        0 -> {
                            MyBallNewsShareFragment()
                        }

                        1 -> {
                            MyBallShowShareFragment()
                        }

                        2 -> {
                            MyBallGameShareFragment()
                        }

                        3 -> {
                            MyAIShareFragment()
                        }

                        else -> ExpertsPlanShareFragment()
                    }
                }
            }
        //标准实现页面跟随tab联动效果
        mDatabind?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTitle)?.let { tabSelectedStyle(it, true) }
                // When a swipe caused the selection, the pager is already on this position, so
                // this call does not move it again.
                mDatabind?.vpMain?.setCurrentItem(tab.position)
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.tvTitle)
                    ?.let { tabSelectedStyle(it, false) }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        //页面滑动时同步选中 tab
        mDatabind?.vpMain?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(mDatabind?.tabLayout))
        // Page 0 matches the tab TabLayout selected when the first tab was added.
        mDatabind?.vpMain?.setCurrentItem(0)
    }

    private fun makeTabView(position: Int): View {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_my_share_title, null)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        // The label starts in the same grey that tabSelectedStyle(false) uses, so only the
        // selected tab looks different.
        tvTitle.setTextColor(
            ContextCompat.getColor(
                mActivity,
                com.example.arouter.R.color.color_666666
            )
        )
        tvTitle.text = mTitleNames[position]
        return view
    }

    /**
     * Selected labels become 18sp bold in 333333, and unselected ones go back to 14sp normal in
     * 666666.
     */
    private fun tabSelectedStyle(textView: TextView, select: Boolean) {
        if (select) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_333333
                )
            )
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_666666
                )
            )
        }
    }
}
