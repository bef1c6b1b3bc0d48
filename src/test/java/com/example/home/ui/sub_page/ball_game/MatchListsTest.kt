/*
 * Tests the matches tab's lists against a stub ApiServer started once for the class, logging in as
 * user 1001 before each test. Each test opens the tab through MatchListsHost, picks a page
 * (followed at index 0, hot at 1, basketball at 3, or a football child list by its "type"
 * argument), and then checks the rows' types and ids and the texts shown. Actions such as follow,
 * load more, refresh and opening a match are checked through the server's tables and its log of
 * received requests. Row type 1 is a day header and type 2 is a match.
 */
package com.example.home.ui.sub_page.ball_game

import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.MatchListsHost.matchIds
import com.example.home.ui.sub_page.ball_game.MatchListsHost.page
import com.example.home.ui.sub_page.ball_game.MatchListsHost.rowView
import com.example.home.ui.sub_page.ball_game.MatchListsHost.rows
import com.example.home.ui.sub_page.ball_game.MatchListsHost.texts
import com.fenrevan.liteav.sports.StartHost
import com.scwang.smart.refresh.layout.constant.RefreshState
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.home.widget.stickyheader.PinnedHeaderItemDecoration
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
import org.robolectric.shadows.ShadowToast

/** The matches tab: its lists load from the server under day headers; follow, unfollow and open a match. */
@RunWith(RobolectricTestRunner::class)
class MatchListsTest {
    private val host = StartHost()

    @Before
    fun logIn() {
        // A fresh token for user 1001 before each test; the logged-out test clears it again.
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun close() = host.close()

    /**
     * Match ids followed by user 1001 in the server's table, sorted so that the order of insertion
     * does not matter.
     */
    private fun follows() = server.table("matchFollows").map { it.asJsonObject }
        .filter { it["userId"].asString == "1001" }.map { it["matchId"].asInt }.sorted()

    @Test
    fun hotTabShowsTheHotMatchesUnderDayHeadersScrolledToNow() {
        val tab = MatchListsHost.openMatchesTab(host)
        tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        val hot = page<BallGameHotFragment>(host, tab)
        // yesterday and today: a header, then that day's hot matches by time
        assertEquals(listOf(1, 2, 2, 1, 2, 2), rows(hot).map { it.type })
        assertEquals(listOf(8001, 7002, 7004, 8002), matchIds(hot))
        // The hot list must come from getMatchList with ishot set to 1 in the request body.
        assertTrue(server.received.any { it.contains("/app/match/getMatchList") && it.contains("\"ishot\":1") })
        // scrolled to the match going on now: today's header, Glenrock's live score; yesterday is above
        host.runUntil(2) { false }
        val shown = texts(hot.mDatabind!!.recyclerView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Glenrock", "1 - 0", "30'")))
        assertFalse(shown.toString(), shown.contains("Cedar Vale"))
        // scrolled up into yesterday's rows, past its header: drawing the list pins yesterday's header
        val list = hot.mDatabind!!.recyclerView
        list.scrollBy(0, -100)
        host.runUntil(1) { false }
        // Yesterday's date in the header's own format, so a header row can be matched by prefix.
        val yesterday = java.time.LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("yyyy年MM月dd日"))
        // After scrolling up by 100 pixels, yesterday's header row itself is no longer among the
        // shown views.
        assertFalse(texts(list).any { it.startsWith(yesterday) })
        // Drawing onto a 720×1280 bitmap runs the item decoration, which fills its pinned holder.
        list.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888)))
        // Reads the decoration's private pinned holder by reflection; decoration 0 is expected to
        // be the PinnedHeaderItemDecoration.
        val pinned = PinnedHeaderItemDecoration::class.java.getDeclaredField("pinnedHolder").apply { isAccessible = true }
            .get(list.getItemDecorationAt(0)) as RecyclerView.ViewHolder
        assertTrue((pinned.itemView as TextView).text.startsWith(yesterday))
    }

    @Test
    fun hotListLoadsLaterDaysBelowAndEarlierDaysAbove() {
        val tab = MatchListsHost.openMatchesTab(host)
        tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        val hot = page<BallGameHotFragment>(host, tab)
        hot.mDatabind!!.smartRefreshLayout.autoLoadMore()
        // Waits for the load to finish, with the refresh layout back in its None state, before the
        // refresh starts.
        host.runUntil(10) { matchIds(hot).size > 4 && hot.mDatabind!!.smartRefreshLayout.state == RefreshState.None }
        hot.mDatabind!!.smartRefreshLayout.autoRefresh()
        // A refresh adds the earlier days above, so 7001 becomes the first id.
        host.runUntil(10) { matchIds(hot).first() == 7001 }
        // each day once, under one header: 8 days ago, yesterday, today, tomorrow, the day after
        assertEquals(listOf(7001, 8001, 7002, 7004, 8002, 7006, 7007), matchIds(hot))
        // There are 12 rows: 5 day headers and 7 matches, with no day repeating its header after
        // the two loads.
        assertEquals(listOf(1, 2, 1, 2, 2, 1, 2, 2, 1, 2, 1, 2), rows(hot).map { it.type })
    }

    @Test
    fun followAMatchThenTheFollowedTabShowsItAndUnfollowsIt() {
        val tab = MatchListsHost.openMatchesTab(host)
        tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        val hot = page<BallGameHotFragment>(host, tab)
        // Taps the follow button of the 7004 row, not the row itself, so no detail page opens.
        rowView(host, hot, 7004).findViewById<android.view.View>(R.id.flRemind).performClick()
        host.runUntil(10) { rows(hot).first { it.data.id == 7004 }.data.haveFollow == 1 }
        // 7006 is already followed in the seeded data, so following 7004 gives [7004, 7006].
        assertEquals(listOf(7004, 7006), follows())
        assertEquals(1, rows(hot).first { it.data.id == 7004 }.data.haveFollow)

        tab.mDatabind!!.tlTitle.getTabAt(0)!!.select()
        val followed = page<BallGameFollowFragment>(host, tab)
        assertEquals(listOf(7004, 7006), matchIds(followed))
        rowView(host, followed, 7006).findViewById<android.view.View>(R.id.flRemind).performClick()
        host.runUntil(10) { rows(followed).first { it.data.id == 7006 }.data.haveFollow == 0 }
        assertEquals(listOf(7004), follows())
        // An unfollowed match stays in the followed list, with haveFollow set to 0.
        assertEquals(0, rows(followed).first { it.data.id == 7006 }.data.haveFollow)
    }

    @Test
    fun loggedOutTheFollowedTabAsksToLogInAndFollowSendsNothing() {
        CacheUtils.setToken("")
        val tab = MatchListsHost.openMatchesTab(host)
        tab.mDatabind!!.tlTitle.getTabAt(0)!!.select()
        // With no token, the followed page is checked by its view rather than by rows, because it
        // lists nothing.
        host.runUntil(5) { tab.childFragmentManager.fragments.any { it is BallGameFollowFragment && it.view != null } }
        val followed = tab.childFragmentManager.fragments.first { it is BallGameFollowFragment }
        host.runUntil(2) { texts(followed.requireView()).contains("请先登录") }
        assertTrue(texts(followed.requireView()).contains("请先登录"))

        tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        val hot = page<BallGameHotFragment>(host, tab)
        rowView(host, hot, 7002).findViewById<android.view.View>(R.id.flRemind).performClick()
        host.runUntil(1) { false }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        // No follow request may mention 7002 while logged out.
        assertFalse(server.received.any { it.contains("userFollowMatch") && it.contains("7002") })
        assertEquals(0, rows(hot).first { it.data.id == 7002 }.data.haveFollow)
    }

    @Test
    fun openingAMatchRecordsTheFootprint() {
        val tab = MatchListsHost.openMatchesTab(host)
        tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        val hot = page<BallGameHotFragment>(host, tab)
        // The table's size before the tap, so the new footprint is the one at that index.
        val seeded = server.table("footprints").size()
        rowView(host, hot, 8002).performClick()
        host.runUntil(10) { server.table("footprints").size() > seeded }
        val footprint = server.table("footprints")[seeded].asJsonObject
        assertEquals(8002, footprint["actionObjectId"].asInt)
        // 8002 is one of the basketball tab's matches, and its footprint carries sportType 2.
        assertEquals(2, footprint["sportType"].asInt)
    }

    @Test
    fun footballTabListsByLotteryType() {
        val tab = MatchListsHost.openMatchesTab(host)
        // the tab opens on football, 竞足 (matches with a 竞足 number), from yesterday
        val football = tab.childFragmentManager.fragments.filterIsInstance<BallGameFootballFragment>().first()
        // The football tab keeps one child list per lottery type, told apart by the "type"
        // argument: 1 is 竞足 and 2 is the list shown when rbNorthSingle is checked.
        fun byType(type: Int) = football.childFragmentManager.fragments.filterIsInstance<BallGameFootBallChildFragment>()
            .firstOrNull { it.arguments?.getInt("type") == type }
        host.runUntil(10) { byType(1)?.view != null && matchIds(byType(1)!!).isNotEmpty() }
        val jc = byType(1)!!
        assertEquals(listOf(7002, 7004, 7005), matchIds(jc))
        // 7005's row shows its 竞足 number.
        assertTrue(texts(rowView(host, jc, 7005)).contains("周二002"))
        football.mDatabind!!.rbNorthSingle.isChecked = true
        host.runUntil(10) { byType(2)?.view != null && matchIds(byType(2)!!).isNotEmpty() }
        val bd = byType(2)!!
        assertEquals(listOf(7004, 7005, 7006), matchIds(bd))
    }

    @Test
    fun basketballTabSumsTheQuarterScores() {
        val tab = MatchListsHost.openMatchesTab(host)
        tab.mDatabind!!.tlTitle.getTabAt(3)!!.select()
        val basketball = page<BallGameBasketballFragment>(host, tab)
        assertEquals(listOf(8001, 8002), matchIds(basketball))
        val row = texts(rowView(host, basketball, 8001))
        // Quarter totals of 105 and 97 give the score 105-97, the difference 8 and the sum 202.
        assertTrue(row.toString(), row.containsAll(listOf("Oakridge Owls", "105-97", "差(8)  总(202)")))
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
