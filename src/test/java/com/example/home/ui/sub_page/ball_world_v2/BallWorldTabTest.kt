/*
 * Drives the ball-world tab inside a Robolectric host against an ApiServer that starts once before
 * the class and stops after it, so its tables and its record of received requests carry over from
 * test to test. Each test opens the tab through openTab, which waits until the server's plans are
 * in the adapter. The test then clicks views found by their text or id. It checks the adapter's
 * plan titles, the texts on screen and the requests in server.received. Every test gets a fresh
 * StartHost, which is closed afterwards, and ByWayModel's shared filters are put back to their
 * defaults.
 */
package com.example.home.ui.sub_page.ball_world_v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.HomeFragment
import com.example.arouter.ball_world.BallWorldWebFragment
import org.robolectric.shadows.ShadowToast
import com.example.home.ui.sub_page.ball_lei.BallLeiFrameFragment
import com.example.home.ui.sub_page.ball_lei.sub_page.BallLeiFragment
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.texts
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.viewWithText
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ball-world tab: banner, today's stars and the plans from the server, on sale first; the scheme tabs; follow. */
@RunWith(RobolectricTestRunner::class)
class BallWorldTabTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own host and no
     * fragments or views carry over from the previous test.
     */
    private val host = StartHost()

    @After
    fun close() {
        host.close()
        // the tab's filters live in a process-wide object; the next test starts from their defaults
        ByWayModel.mParams.clear()
        // The defaults are the by-way key set to mByTarget, scheme type 1 and status 0. Without
        // this reset, a test that switched to scheme 2 would leave the next test's first list
        // request asking for scheme 2.
        ByWayModel.mParams.putAll(mapOf(ByWayModel.mParamsByWayKey to ByWayModel.mByTarget, ByWayModel.mParamSchemeType to 1, "status" to 0))
    }

    /**
     * Finds the list again on every call instead of keeping a reference. The id comes from the
     * framework module's R, not from the home module's.
     */
    private fun list(tab: BallWordV2Fragment) = tab.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)

    /** The titles of the plans the list holds, in order. */
    private fun titles(tab: BallWordV2Fragment) = tab.mAdapter!!.data.map { it.mColumn?.expertRecommendInfo?.recommendTitle }

    /** The row of a plan, scrolled into view. */
    private fun row(tab: BallWordV2Fragment, title: String): View {
        // indexOf gives the plan's place among the plans only, so the adapter's header count is
        // added to reach its adapter position. For example, with one header, the second plan is at
        // position 2.
        val position = titles(tab).indexOf(title) + tab.mAdapter!!.headerLayoutCount
        // RecyclerView binds holders only for rows near the viewport, and
        // findViewHolderForAdapterPosition returns null for a row that is not bound. So the row is
        // scrolled to first, and the test waits until it is bound.
        list(tab).scrollToPosition(position)
        host.runUntil(3) { list(tab).findViewHolderForAdapterPosition(position) != null }
        return list(tab).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openTab(): BallWordV2Fragment {
        val tab = BallWorldHost.open(host)
        // The tab counts as loaded once the first on-sale single-match plan is in the adapter's
        // data.
        host.runUntil(10) { titles(tab).contains("Glenrock over the line") }
        // the scheme bar selecting its first tab sent the list request again: its answer lands before the test goes on
        host.runUntil(1) { false }
        return tab
    }

    @Test
    fun tabShowsStarsAndSingleMatchPlansOnSaleBeforeHistory() {
        val tab = openTab()
        // Gathers the texts of the whole list, header rows included, so the stars block is checked
        // without looking into its layout.
        val shown = texts(list(tab))
        // today's stars: the star experts, longest streak first
        assertTrue(shown.toString(), shown.containsAll(listOf("今日之星", "Cole Striker", "6连红", "Bea Corner")))
        // the single-match plans: on sale, then history, each by hit rate (Bea's 85% before Cole's 80%)
        assertEquals(listOf("Glenrock over the line", "Harbour to hold on at home", "Cedar Vale away win", "Derby draw was the call"), titles(tab))
        val sale = texts(row(tab, "Harbour to hold on at home"))
        // The row shows the two team names and VS with no spaces between them, so the expected
        // text is built by stripping the spaces.
        assertTrue(sale.toString(), sale.containsAll(listOf("Cole Striker", "6连红", "18", "Harbour VS Riverside".replace(" ", ""))))
        // The first list request must carry scheme type 1, the default that close puts back. The
        // banner request must carry put position 2.
        assertTrue(server.received.any { it.contains("/app/expert/getWinnowRedList") && it.contains("\"schemeType\":1") })
        assertTrue(server.received.any { it.contains("/app/sys/banner/getBannerList") && it.contains("\"bannerPutPosition\":2") })
    }

    @Test
    fun schemeTabAsksForThatSchemeAndShowsOnlyItsPlans() {
        val tab = openTab()
        (viewWithText(list(tab), "二串一")!!.parent as View).performClick()
        host.runUntil(10) { titles(tab).contains("Double on the early games") }
        // Dana's chained streak (4) ranks before Bea's (1)
        assertEquals(listOf("Double on the early games", "Two favourites, one ticket"), titles(tab))
        // Uses the last list request, not any of them: the tab's earlier requests asked for scheme
        // 1, so only the latest request shows the switch to scheme 2.
        assertTrue(server.received.last { it.contains("getWinnowRedList") }.contains("\"schemeType\":2"))
    }

    @Test
    fun sortChoiceRanksThePlansByStreak() {
        val tab = openTab()
        (viewWithText(list(tab), "按命中")!!.parent as View).performClick()
        // The sort choices open outside the list, so they are searched for in the whole window of
        // the top activity.
        host.runUntil(2) { viewWithText(host.top!!.window.decorView, "按连红") != null }
        viewWithText(host.top!!.window.decorView, "按连红")!!.performClick()
        host.runUntil(10) { titles(tab).firstOrNull() == "Harbour to hold on at home" }
        // Cole's streak of 6 before Bea's 3, on sale and in the history
        assertEquals(listOf("Harbour to hold on at home", "Glenrock over the line", "Derby draw was the call", "Cedar Vale away win"), titles(tab))
        // After the streak choice, the latest list request must carry sortType 4.
        assertTrue(server.received.last { it.contains("getWinnowRedList") }.contains("\"sortType\":4"))
    }

    @Test
    fun followingTheExpertOfAPlanIsStoredAndShown() {
        // The token for user 1001 is set before the tab opens, so the follow request goes out as
        // that user.
        CacheUtils.setToken(server.issueToken("1001"))
        val tab = openTab()
        row(tab, "Harbour to hold on at home").findViewById<View>(R.id.follow_status).performClick()
        // Waits on the server's stored follows rather than on the screen. The exact-list check
        // then also catches a follow that was stored twice.
        host.runUntil(5) { BallWorldEndpointsRows.follows(server, "1001").contains("1101") }
        assertEquals(listOf("1101"), BallWorldEndpointsRows.follows(server, "1001"))
        // The row is looked up again on each poll, so the check reads whichever holder is bound
        // when the follow state arrives.
        host.runUntil(3) { row(tab, "Harbour to hold on at home").findViewById<View>(R.id.isFollowed).isSelected }
        assertTrue(row(tab, "Harbour to hold on at home").findViewById<View>(R.id.isFollowed).isSelected)
    }

    @Test
    fun openingAPlanAsksALoggedOutUserToLogInAndOpensItsPageOtherwise() {
        val tab = openTab()
        row(tab, "Harbour to hold on at home").findViewById<View>(R.id.mPanel).performClick()
        // Without a token, tapping the panel only shows a toast, and the home fragment stays on
        // top.
        host.runUntil(2) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertTrue(BallWorldHost.top(host) is HomeFragment)

        // The token is set after the tab is already open. The same row is tapped again, and this
        // time it must open the plan's page.
        CacheUtils.setToken(server.issueToken("1001"))
        host.runUntil(1) { false }
        row(tab, "Harbour to hold on at home").findViewById<View>(R.id.mPanel).performClick()
        host.runUntil(5) { BallWorldHost.top(host) is BallWorldWebFragment }
        val page = BallWorldHost.top(host) as BallWorldWebFragment
        // The web page's arguments hold a nested bundle. Its title must be the scheme-detail
        // title, and its path must name SchemeDetails and carry the plan id p111.
        val bundle = page.requireArguments().getBundle("ballWorldWebBundle")!!
        assertEquals("方案详情", bundle.getString("ballWorldWebTitle"))
        assertTrue(bundle.getString("ballWorldWebPath")!!.contains("SchemeDetails") && bundle.getString("ballWorldWebPath")!!.contains("id=p111"))
    }

    @Test
    fun ballLeiShortcutOpensTheBallLeiPageWithItsWebPage() {
        val tab = openTab()
        // Unlike the scheme tabs, the shortcut is clicked on its own text view.
        viewWithText(list(tab), "球擂")!!.performClick()
        host.runUntil(5) { BallWorldHost.top(host) is BallLeiFrameFragment }
        val page = BallWorldHost.top(host) as BallLeiFrameFragment
        // BallLeiFragment is a child of the frame page and can appear after the frame is on top,
        // so the test waits for it separately.
        host.runUntil(3) { page.childFragmentManager.fragments.any { it is BallLeiFragment } }
        assertTrue(texts(page.requireView()).contains("球擂"))
        assertTrue(page.childFragmentManager.fragments.any { it is BallLeiFragment })
    }

    companion object {
        /**
         * lateinit: set before the first test of the class runs and shared by all of its tests.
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

/** The store's expert follows of a user. */
object BallWorldEndpointsRows {
    /**
     * Reads the expertFollows table straight from the server and keeps the expert ids of rows
     * whose userId equals the given user, in table order. Duplicate rows are kept, so an
     * exact-list assertion also catches a repeated follow.
     */
    fun follows(server: ApiServer, userId: String) = server.table("expertFollows").map { it.asJsonObject }
        .filter { it["userId"].asString == userId }.map { it["expertUserId"].asString }
}
