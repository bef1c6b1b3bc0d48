/*
 * Adds three BottomBarTab views to a BottomBar and records every listener call as a string. The
 * listener's onBeforeSelected is asked before any switch and refuses position 2. Setting position
 * 0, then tapping tab 1 twice and tab 2 once, shows the order of events for a first selection, a
 * switch, a reselection and a refused tap. The selected flags of the tabs must end up in line with
 * the bar's current position.
 */
package com.example.framework.widget.bottombar

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home tab bar: a tap asks first, then switches (new, old) or reports a reselection. */
@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A minimal tab content. The channel starts at the index passed in, and only the text is
     * shown.
     */
    private class Info(var channelValue: Int) : BottomBorInfo {
        override fun getIcon() = android.R.drawable.star_on
        override fun getTitle() = android.R.string.ok
        override var channel = channelValue
        override var showMaxIcon = false
        override var showText = true
    }

    @Test
    fun tapsSwitchTabsUnlessRefused() {
        val events = mutableListOf<String>()
        val bar = BottomBar(context)
        bar.setOnTabSelectedListener(object : BottomBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int, prePosition: Int) { events.add("sel $position<-$prePosition") }
            override fun onTabUnselected(position: Int) { events.add("unsel $position") }
            override fun onTabReselected(position: Int) { events.add("resel $position") }
            // Returning false for position 2 refuses that tab, so tapping it must leave the events
            // and the current position unchanged.
            override fun onBeforeSelected(position: Int) = position != 2
        })
        val tabs = (0..2).map { BottomBarTab(context).setContent(Info(it)).also { tab -> bar.addItem(tab) } }
        // The first selection reports -1 as the previous position and sends no unselect event,
        // which gives the "sel 0<--1" entry.
        bar.setCurrentItem(0)
        tabs[1].performClick()
        // A second tap on the current tab reports a reselection only, with no select or unselect.
        tabs[1].performClick()
        tabs[2].performClick()
        // On a switch, the newly selected tab is reported before the old tab's unselect, for
        // example "sel 1<-0" followed by "unsel 0".
        assertEquals(listOf("sel 0<--1", "sel 1<-0", "unsel 0", "resel 1"), events)
        assertEquals(1, bar.getCurrentItemPosition())
        assertEquals(listOf(false, true, false), tabs.map { it.isSelected })
    }
}
