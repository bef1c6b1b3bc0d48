/*
 * Checks the basketball and football events lists on a match's live page, run against one fake API
 * server per class and a fresh `StartHost` per test. Before each test the server issues a token
 * that is stored in `CacheUtils`, and after each test the host is closed. `basketballLivePage`
 * opens match 8001 and waits until its quarter tabs and first rows exist. `shownRows` finds the
 * quarter fragment on the pager's current page and reads the text of each row shown. The tests
 * then switch quarters, read the row order and badges, or pick the football 赛况 tab by its title.
 */
package com.example.home.ui.sub_page.ball_game.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.BasketballEventFragment
import com.example.home.ui.sub_page.ball_game.MatchListsHost.texts
import com.example.home.ui.sub_page.ball_game.OutsBasketballFragment
import com.example.home.ui.sub_page.ball_game.OutsFragment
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

/** The live page's events: a basketball match's play-by-play a quarter at a time, a football match's dynamics. */
@RunWith(RobolectricTestRunner::class)
class MatchEventsTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host.
     */
    private val host = StartHost()

    @Before
    fun logIn() {
        // `server` is set in `@BeforeClass`, so it already exists when this runs before each test.
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun close() = host.close()

    /** The live page of the finished basketball match 8001 once its quarter tabs are up. */
    private fun basketballLivePage(): OutsBasketballFragment {
        val page = MatchDetailHost.openMatch(host, 8001)
        var outs: OutsBasketballFragment? = null
        host.runUntil(10) {
            // `outs` is reassigned on every check, so after the wait it holds the last fragment
            // found, and the `!!` below relies on the wait having succeeded.
            outs = page.childFragmentManager.fragments.filterIsInstance<OutsBasketballFragment>().firstOrNull()
            // Waiting for the view, all four tabs and at least one row keeps the asserts from
            // racing the asynchronous load.
            outs?.view != null && outs!!.viewBiding.tbEvent.tabCount == 4 && shownRows(outs!!).isNotEmpty()
        }
        return outs!!
    }

    /** The rows (each its texts) of the quarter page the user is on. */
    private fun shownRows(outs: OutsBasketballFragment): List<List<String>> {
        val current = outs.viewBiding.vpEvent.currentItem
        // The pager can keep several quarter fragments alive, so the one shown is the one whose
        // `position` argument equals `currentItem`; this returns empty when no such fragment or
        // view exists yet.
        val quarter = outs.childFragmentManager.fragments.filterIsInstance<BasketballEventFragment>()
            .firstOrNull { it.requireArguments().getInt("position") == current }?.view ?: return emptyList()
        val list = quarter.findViewById<RecyclerView>(R.id.rvEvent)
        // This reads only the rows the RecyclerView has laid out as children, not every item in
        // its adapter.
        return (0 until list.childCount).map { texts(list.getChildAt(it)) }
    }

    private fun tabTitles(outs: OutsBasketballFragment) = MatchDetailHost.titles(outs.viewBiding.tbEvent)

    @Test
    fun theBasketballLivePageListsThePlayByPlayOfTheQuarterChosen() {
        val outs = basketballLivePage()
        assertEquals(listOf("第一节", "第二节", "第三节", "第四节"), tabTitles(outs))
        assertEquals(View.VISIBLE, outs.viewBiding.vpEvent.visibility)
        assertTrue(shownRows(outs).flatten().toString(), shownRows(outs).flatten().contains("Ray Hoops 三分命中"))

        // Tab 2 is the third tab, and the wait lasts until one of that quarter's plays is drawn.
        outs.viewBiding.tbEvent.getTabAt(2)!!.view.performClick()
        host.runUntil(5) { shownRows(outs).flatten().contains("Al Dunk 罚球命中") }
        val third = shownRows(outs).flatten()
        assertEquals(2, outs.viewBiding.vpEvent.currentItem)
        assertTrue(third.toString(), third.containsAll(listOf("第三节剩余09:05", "50-47", "Al Dunk 罚球命中", "第三节结束", "75-71")))
        // This confirms the list shows only the chosen quarter, with no first-quarter rows left
        // over.
        assertFalse(third.toString(), third.any { it.startsWith("第一节") || it == "Ray Hoops 三分命中" || it == "Al Dunk 扣篮得分" })
        assertTrue(outs.viewBiding.tbEvent.getTabAt(2)!!.customView!!.findViewById<TextView>(R.id.tvTitle).isSelected)
    }

    @Test
    fun aQuartersPlaysRunLatestFirstEachWithItsTimeLeftScoreAndTheScoringSidesBadge() {
        val outs = basketballLivePage()
        val rows = shownRows(outs)
        // the store holds the first quarter out of order; the page shows it from the buzzer back to the tip-off
        assertEquals(listOf(
            listOf("第一节剩余00:00", "25-20", "第一节结束"),
            listOf("第一节剩余10:58", "3-2", "Cy Pass 两分命中"),
            listOf("第一节剩余11:31", "3-0", "Ray Hoops 三分命中"),
            listOf("第一节剩余12:00", "0-0", "第一节开始")), rows)
        // a team's play carries its badge, the quarter's start and end none
        val list = outs.childFragmentManager.fragments.filterIsInstance<BasketballEventFragment>()
            .first { it.requireArguments().getInt("position") == 0 }.requireView().findViewById<RecyclerView>(R.id.rvEvent)
        // The badges line up with the rows above: the end and start rows are `GONE`, and the two
        // scoring plays are `VISIBLE`.
        val badges = (0 until list.childCount).map { list.getChildAt(it).findViewById<View>(R.id.ivIcon).visibility }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), badges)
    }

    @Test
    fun theFootballLivePageListsTheMatchsDynamicsLatestFirst() {
        val page = MatchDetailHost.openMatch(host, 7004)
        // The search below needs the detail loaded and more than one title tab built.
        host.runUntil(10) { page.mViewModel.matchDetail.value != null && page.viewBiding.tlTitle.tabCount > 1 }
        val tl = page.viewBiding.tlTitle
        // The tab is found by its title text, so the test does not depend on the tabs' order.
        val index = (0 until tl.tabCount).first { tl.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text == "赛况" }
        tl.getTabAt(index)!!.select()
        var outs: OutsFragment? = null
        host.runUntil(10) {
            outs = page.childFragmentManager.fragments.filterIsInstance<OutsFragment>().firstOrNull()
            // The wait lasts until both of the seed's dynamics rows are laid out.
            outs?.view != null && outs!!.viewBiding.rvDynamic.childCount == 2
        }
        val list = outs!!.viewBiding.rvDynamic
        assertEquals(View.VISIBLE, list.visibility)
        // Each row reads as its description, a number, then its minute.
        assertEquals(listOf(listOf("Harbourside switch to a back five", "3", "61'"),
            listOf("Ivo Marsh rises highest to head in the corner", "8", "23'")),
            (0 until list.childCount).map { texts(list.getChildAt(it)) })
    }

    companion object {
        /**
         * There is one server for the whole class, started before any test and stopped after the
         * last one.
         */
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
