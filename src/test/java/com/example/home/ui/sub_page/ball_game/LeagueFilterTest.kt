/*
 * Exercises the match list's league filter against a class-wide ApiServer and the app's database,
 * which each test empties first. openFilter logs in user 1001, opens the matches tab, taps 筛选 and
 * waits until the football page lists 北岸联. Helpers find the filter fragment anywhere in the
 * activity's fragment tree, a filter page by its type argument (1 football, 2 basketball), the
 * pick count beside 完成, and the saved titles. The tests pick, remove or reset leagues, then check
 * the count, the saved rows and the matches tab's pages.
 */
package com.example.home.ui.sub_page.ball_game

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import apiserver.ApiServer
import com.example.arouter.database.QiumibangDatabase
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.MatchListsHost.matchIds
import com.example.home.ui.sub_page.ball_game.MatchListsHost.page
import com.example.home.ui.sub_page.ball_game.MatchListsHost.viewWithText
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The league filter: pick football and basketball leagues, reset, done; the matches tab shows a tab each. */
@RunWith(RobolectricTestRunner::class)
class LeagueFilterTest {
    private val host = StartHost()
    private lateinit var tab: BallGameFragment

    @Before
    fun openFilter() {
        CacheUtils.setToken(server.issueToken("1001"))
        // the app's database outlives a test in this JVM
        QiumibangDatabase.getDatabase(RuntimeEnvironment.getApplication()).ballGameTitleDao().deleteAll()
        // Recent titles of type 1 are cleared too, because one test checks that list.
        QiumibangDatabase.getDatabase(RuntimeEnvironment.getApplication()).gameTitleRecentDao().deleteAll(1)
        tab = MatchListsHost.openMatchesTab(host)
        viewWithText(tab.requireView(), "筛选")!!.performClick()
        // Waits for both the filter's binding and the football page's league list before any test
        // taps.
        host.runUntil(5) { filter()?.mDatabind != null && child(1)?.let { viewWithText(it.requireView(), "北岸联") } != null }
    }

    @After
    fun close() = host.close()

    /**
     * The walk is recursive and depth-first: each fragment is followed by everything under its
     * child manager.
     */
    private fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun filter() = all(host.top!!.let { (it as androidx.fragment.app.FragmentActivity).supportFragmentManager })
        .filterIsInstance<BallGameFilterFragment>().firstOrNull()

    /**
     * Only a page that has a view is returned, so a page not yet created gives null.
     */
    private fun child(type: Int) = filter()?.childFragmentManager?.fragments?.filterIsInstance<BallGameFilterChildFragment>()
        ?.firstOrNull { it.arguments?.getInt("type") == type && it.view != null }

    /** Taps a league's chip in a filter page (the chip is the row the label sits in). */
    private fun tapLeague(type: Int, name: String) {
        (viewWithText(child(type)!!.requireView(), name)!!.parent as View).performClick()
        host.runUntil(1) { false }
    }

    /**
     * The count is the text of the first child in the row that holds 完成.
     */
    private fun count() = (viewWithText(filter()!!.requireView(), "完成")!!.parent as android.view.ViewGroup)
        .getChildAt(0).let { (it as TextView).text.toString() }

    private fun saved() = QiumibangDatabase.getDatabase(RuntimeEnvironment.getApplication()).ballGameTitleDao().getAll()

    @Test
    fun pickedLeaguesAreSavedAndGetATabEach() {
        tapLeague(1, "北岸联")
        assertEquals("1", count())
        // Tab 1 of the filter is the basketball page, type 2.
        filter()!!.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        host.runUntil(5) { child(2)?.let { viewWithText(it.requireView(), "都市篮联") } != null }
        tapLeague(2, "都市篮联")
        assertEquals("2", count())
        viewWithText(filter()!!.requireView(), "完成")!!.performClick()
        host.runUntil(3) { filter() == null }

        // The titles are saved in pick order with their type: football 9101, then basketball 9201.
        assertEquals(listOf("9101" to 1, "9201" to 2), saved().map { it.titleId to it.type })
        val titles = (0 until tab.mDatabind!!.tlTitle.tabCount).map {
            tab.mDatabind!!.tlTitle.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        // The four fixed tabs come first, then a tab for each picked league in pick order.
        assertEquals(listOf("关注", "热门", "足球", "篮球", "北岸联", "都市篮联"), titles)
        // the matches tab moves to the last league's page: that league's current season
        val league = page<BallGameListFragment>(host, tab)
        // For 都市篮联, the current season's matches are 8001 and 8002.
        assertEquals(listOf(8001, 8002), matchIds(league))
    }

    @Test
    fun aLeagueTabPullsInItsEarlierSeason() {
        tapLeague(1, "北岸联")
        viewWithText(filter()!!.requireView(), "完成")!!.performClick()
        host.runUntil(3) { filter() == null }
        val league = page<BallGameListFragment>(host, tab)
        // Before a refresh, only the current season's matches 7002, 7004 and 7007 show.
        assertEquals(listOf(7002, 7004, 7007), matchIds(league))
        // the league is now among the recently viewed
        assertEquals(listOf("9101"), QiumibangDatabase.getDatabase(RuntimeEnvironment.getApplication())
            .gameTitleRecentDao().dateOrderAll(1)!!.map { it.titleId })
        // A pull refresh brings in the earlier season, whose match 7001 then comes first.
        league.mDatabind!!.smartRefreshLayout.autoRefresh()
        host.runUntil(10) { matchIds(league).first() == 7001 }
        assertEquals(listOf(7001, 7002, 7004, 7007), matchIds(league))
        // The earlier season is requested by its id, 2301.
        assertTrue(server.received.any { it.contains("getMatchListByCompetitionId") && it.contains("\"seasonId\":2301") })
    }

    @Test
    fun removingAPickedChipDeselectsTheLeague() {
        tapLeague(1, "北岸联")
        tapLeague(1, "南湾甲")
        assertEquals("2", count())
        val picked = child(1)!!.mDatabind!!.rvSelected
        host.runUntil(2) { picked.childCount == 2 }
        // Chip 0 is 北岸联, the first pick, and its close button removes it.
        picked.getChildAt(0).findViewById<View>(R.id.ivClose).performClick()
        host.runUntil(1) { false }
        assertEquals("1", count())
        assertEquals(listOf("南湾甲"), child(1)!!.mTitleNames.map { it.titleName })
        // The league is also unselected in the football competition list, found by id 9101.
        assertFalse(child(1)!!.mOtherGameBeans.flatMap { it.footballCompetitionInfoList }.first { it.id == "9101" }.select)
    }

    @Test
    fun resetAsksFirstThenClearsThePicks() {
        tapLeague(1, "北岸联")
        viewWithText(filter()!!.requireView(), "完成")!!.performClick()
        host.runUntil(3) { filter() == null }
        assertEquals(1, saved().size)

        viewWithText(tab.requireView(), "筛选")!!.performClick()
        // Reopening the filter restores the saved pick before reset is tapped.
        host.runUntil(5) { child(1)?.mTitleNames?.size == 1 }
        assertEquals("1", count())
        viewWithText(filter()!!.requireView(), "重置")!!.performClick()
        var confirm: View? = null
        // The confirm button is looked up in the top window, and assigning it inside the condition
        // keeps it for the click.
        host.runUntil(3) { confirm = host.top!!.window.decorView.findViewById(com.example.arouter.R.id.tvConfirm); confirm != null }
        assertEquals(1, saved().size) // nothing cleared before the confirm
        confirm!!.performClick()
        host.runUntil(2) { count() == "0" }
        assertEquals("0", count())
        assertTrue(saved().isEmpty())
        assertTrue(child(1)!!.mTitleNames.isEmpty())
    }

    companion object {
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StartHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }
}
