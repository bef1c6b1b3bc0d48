/*
 * Presents three tabs with custom title views above a ViewPager, and keeps the two in step both
 * ways. Selecting a tab sets the pager page, and swiping the pager selects the matching tab
 * through TabLayoutOnPageChangeListener. The selected title is drawn at 18sp bold in the darker
 * colour, and the others at 14sp normal in the lighter colour. The back click pops this fragment.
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
import com.example.personalcenter.databinding.FragmentFanPreOrderPoolBinding
import com.example.personalcenter.viewmodel.FanPreOrderPoolViewModel
import com.google.android.material.tabs.TabLayout

class FanPreOrderPoolFragment :
    BaseVmDbFragment<FanPreOrderPoolViewModel, FragmentFanPreOrderPoolBinding>() {

    /**
     * The array sets the tab count and the pager count, and its order must match the positions in
     * getItem.
     */
    private val mTitleNames = arrayOf("发布预购", "已分享", "已发布")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.click = ProxyClick()
        initTab()
    }

    override fun immersionBarEnabled(): Boolean = false

    inner class ProxyClick {
        fun back() {
            pop()
        }
    }

    private fun initTab() {
        for (i in mTitleNames.indices) {
            val tab = mDatabind?.tabLayout?.newTab()
            tab?.customView = makeTabView(i)
            mDatabind?.tabLayout?.addTab(tab!!)
            // TabLayout selects the first tab added. The selection listener is not registered yet
            // at this point, so the selected style is applied by hand here.
            if (tab?.isSelected == true) tabSelectedStyle(tab.customView?.findViewById(R.id.tvTitle), true)
        }
        mDatabind?.vpMain?.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> PublishPreOrderListFragment()
                    1 -> SharePreOrderFragment()
                    // getCount is 3, so positions above 2 do not occur here.
                    2 -> ReleasedPreOrderFragment()
                    else -> ReleasedPreOrderFragment()
                }
            }

            override fun getCount(): Int = mTitleNames.size
        }
        mDatabind?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val mTvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(mTvTitle, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val mTvTitle = tab.customView?.findViewById<TextView>(R.id.tvTitle)
                tabSelectedStyle(mTvTitle, true)
                // A tab tap switches the pager. A swipe comes back through the page listener, and
                // this line then sets the same item again.
                mDatabind?.vpMain?.currentItem = tab.position
            }
        })
        // When the pager is swiped, the matching tab is selected, which fires onTabSelected and so
        // restyles the titles.
        mDatabind?.vpMain?.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                mDatabind?.tabLayout
            )
        )
        mDatabind?.vpMain?.currentItem = 0
    }

    private fun makeTabView(position: Int): View {
        val view = LayoutInflater.from(mActivity)
            .inflate(R.layout.layout_fan_pre_order_pool_title, null)
        val mTvTitle = view.findViewById<TextView>(R.id.tvTitle)
        mTvTitle.setTextColor(ContextCompat.getColor(mActivity, com.example.arouter.R.color.color_666666))
        mTvTitle.text = mTitleNames[position]
        return view
    }

    /**
     * A true value gives 18sp, bold and color_333333. A false value gives 14sp, normal and
     * color_666666, which is the same colour makeTabView starts with. A null view makes every call
     * a no-op.
     */
    private fun tabSelectedStyle(textView: TextView?, select: Boolean) {
        if (select) {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_333333
                )
            )
        } else {
            textView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView?.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    com.example.arouter.R.color.color_666666
                )
            )
        }
    }
}
