/*
 * Places a SlidingTabLayout2 above a ViewPager2 whose BallFragmentStateAdapter is attached to a
 * host fragment and given three pages. setViewPager then builds one tab per page with titles from
 * getPageTitle. A tap on a tab turns the pager, and turning the pager marks the matching tab,
 * which shows in the title colors: black for the selected tab and gray for the others.
 */
package com.example.framework.widget.flyco_tablayout

import android.graphics.Color
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.example.framework.R
import com.example.framework.utils.pageAdapter.BallFragmentStateAdapter
import com.example.framework.widget.flyco_tablayout.widget.SlidingTabLayout2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tabs over a ViewPager2: titles from the page adapter, a tap turns the page, a page turn selects its tab. */
@RunWith(RobolectricTestRunner::class)
class SlidingTabLayout2Test {
    @Test
    fun tabsAndPagesFollowEachOther() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tabs = SlidingTabLayout2(activity)
        val pager = ViewPager2(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 100))
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500))
        })
        // The adapter takes a fragment as its host, so an empty fragment is committed first to act
        // as the owner of the pages.
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        val adapter = object : BallFragmentStateAdapter(host) {
            override fun onCreateFragment(position: Int) = Fragment()
            override fun getPageTitle(pos: Int): CharSequence = "赛程$pos"
        }
        pager.adapter = adapter
        // The page count is set before setViewPager, so the tabs are built for three pages and
        // read all three titles.
        adapter.update(3)
        tabs.setViewPager(pager)
        shadowOf(Looper.getMainLooper()).idle()

        // The first child of the tab layout is the row that holds one view per tab.
        val container = tabs.getChildAt(0) as LinearLayout
        fun title(i: Int) = container.getChildAt(i).findViewById<TextView>(R.id.tv_tab_title)
        assertEquals(listOf("赛程0", "赛程1", "赛程2"), (0 until container.childCount).map { title(it).text.toString() })

        // Tapping tab 2 must move the pager to page 2 and color its title black, while tab 0 turns
        // gray.
        container.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals(Color.BLACK, title(2).currentTextColor)
        assertEquals(Color.GRAY, title(0).currentTextColor)

        // Turning the pager without animation must move the selection the other way, to tab 1, and
        // return tab 2 to gray.
        pager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Color.BLACK, title(1).currentTextColor)
        assertEquals(Color.GRAY, title(2).currentTextColor)
    }
}
