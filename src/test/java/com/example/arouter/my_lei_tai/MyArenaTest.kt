/*
 * Robolectric tests of the arena fragment, run against an ApiServer that the companion starts once
 * for the class and stops after it. Server records written by one test, such as the identity-audit
 * field, therefore stay for the next. Each test sets pages and page first, mostly through open,
 * which seeds the audit value, logs in as 1001, navigates by route and waits for the first load.
 * header, text, rows and honours read views through page, so they only work after that. The After
 * hook closes the host, so every test starts on a new one.
 */
package com.example.arouter.my_lei_tai

import android.view.View
import android.widget.ListView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.loggedIn
import com.example.arouter.R
import com.example.arouter.my_ball_lei.MyBallLeiFragment
import com.example.arouter.my_lei_tai.model.DateTypeController
import com.example.arouter.my_lei_tai.widgets.lei_radar_chart.LeiRadarView
import com.example.arouter.my_lei_tai.widgets.lei_radar_chart.RadarEntity
import com.example.home.ui.sub_page.author_profile.AuthorProfileFragment
import com.example.home.ui.sub_page.ball_news.NewsTabHost.viewWithText
import com.example.personalcenter.ui.AuthenticationFragment
import com.example.personalcenter.ui.my_lei.MyLeiBallFragment
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** My arena, in the personal arena page and as the author profile's tab: figures, honours, forecasts, periods, reward. */
@RunWith(RobolectricTestRunner::class)
class MyArenaTest {
    private lateinit var pages: DetailPages
    /**
     * Set by open, or directly in the test without figures; every view helper reads through its
     * view.
     */
    private lateinit var page: MyLeiTaiFragment

    @After
    fun close() = pages.host.close()

    /** Opens [userId]'s arena with user 1001 logged in, whose identity check stands at [audit] on the server. */
    private fun open(userId: String, audit: Int, forecasts: Boolean = true) {
        // Written on the server before loggedIn, so the arena sees this audit state for 1001 when
        // the reward button is tapped; the claim test opens three times with 1, 0 and 2 to reach
        // its three outcomes.
        server.find("users", "id", "1001").addProperty("userIdentityAudit", audit)
        pages = loggedIn(server, "1001")
        // Only "1001", the logged-in user, goes through the personal route; any other id is
        // reached as the arena tab of that user's profile.
        if (userId == "1001") {
            // one's own arena: the personal arena page, by its route
            pages.open(ARouter.getInstance().build("/PERSONAL_ROOT/MyLeiBall"))
            val arena = pages.waitFor<MyLeiBallFragment>()
            // The arena is a child fragment that shows up only after its parent, so the test waits
            // for it; single then fails if more than one is attached.
            assertTrue(pages.until { arena.childFragmentManager.fragments.any { it is MyLeiTaiFragment } })
            page = arena.childFragmentManager.fragments.single { it is MyLeiTaiFragment } as MyLeiTaiFragment
        } else {
            // another user's: the arena tab of their profile
            pages.open(ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString("USE_ID", userId))
            val profile = pages.waitFor<AuthorProfileFragment>()
            assertTrue(pages.until { profile.view?.let { viewWithText(it, "擂台") } != null })
            (viewWithText(profile.requireView(), "擂台")!!.parent as View).performClick()
            // The click went to the tab label's parent view, and only after the wait above found
            // the label; the arena fragment is again waited for as a child.
            assertTrue(pages.until { profile.childFragmentManager.fragments.any { it is MyLeiTaiFragment } })
            page = profile.childFragmentManager.fragments.single { it is MyLeiTaiFragment } as MyLeiTaiFragment
        }
        // The first load counts as done when the header is visible and, unless forecasts is false,
        // at least one forecast row is laid out; callers expecting no rows pass false so the wait
        // ends on the header alone.
        assertTrue(pages.until { header()?.visibility == View.VISIBLE && (rows().isNotEmpty() || !forecasts) })
    }

    /**
     * The header is the view two parents above the radar chart; before the fragment's view exists
     * this yields null, which the until checks rely on.
     */
    private fun header(): View? = page.view?.findViewById<View>(R.id.mRadarChartV2)?.let { it.parent.parent as View }

    private fun text(id: Int) = header()!!.findViewById<TextView>(id).text.toString()

    /**
     * Reads the home-team name of each laid-out child only; children without tvHomeName are
     * dropped, and a missing view gives an empty list rather than an error.
     */
    private fun rows(): List<String> {
        val list = page.view?.findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvHomeName)?.text?.toString() }
    }

    private fun honours(): List<String> {
        val honour = header()!!.findViewById<ListView>(R.id.mHonor)
        // Each row is built through the adapter with no recycled view, so every honour is read,
        // not only the rows on screen.
        return (0 until honour.adapter.count).map { honour.adapter.getView(it, null, honour).findViewById<TextView>(R.id.mColText).text.toString() }
    }

    @Test
    fun ownArenaShowsFiguresHonoursAndTodaysForecasts() {
        open("1001", 1)
        // prize money: 200 waiting, 60 claimed; 200 is enough to claim
        assertEquals("200", text(R.id.myBonus))
        assertEquals("60", text(R.id.myShareBonus))
        assertEquals("立即领奖", text(R.id.mGetReward))
        assertEquals(View.GONE, header()!!.findViewById<View>(R.id.authorBouns).visibility)
        // first yesterday (18000 points against 9000), second last week (21000 against 25000)
        assertEquals(listOf("昨日排名:\t\t\t\t第1名", "上周排名:\t\t\t\t第2名", "上月排名:\t\t\t\t未上榜"), honours())
        // the radar of the whole record: 1 hit in a row, 2 of 3 settled hit, 130% average return, 14 popularity, 4 forecasts
        val chart = header()!!.findViewById<LeiRadarView>(R.id.mRadarChartV2)
        // The radar axes are read from the view's private mData field by reflection.
        @Suppress("UNCHECKED_CAST")
        val axes = (LeiRadarView::class.java.getDeclaredField("mData").apply { isAccessible = true }.get(chart) as List<RadarEntity>)
        // Keyed by subLabel with label as value; 2 of 3 hits shows as 66%, so the rate is cut off,
        // not rounded to 67.
        assertEquals(mapOf("连红" to "1", "命中率" to "66%", "人气" to "14", "场次数" to "4", "回报率" to "130%"), axes.associate { it.subLabel to it.label })
        // today's forecast, not yet played
        assertEquals(listOf("Harbour FC"), rows())
        // Before any period is chosen, the standing request carries forecastCode D0; after the
        // week switch in the next test it carries W0.
        assertTrue(server.received.any { it.contains("/app/arena/getUserHistoryArenaStandingInfo") && it.contains("\"forecastCode\":\"D0\"") })
    }

    @Test
    fun theWeekListPicksAPeriodAndShowsItsForecasts() {
        open("1001", 1)
        // Checking the week id in the duration group is what switches the period; no view is
        // tapped.
        header()!!.findViewById<RadioGroup>(R.id.mDurationType).check(DateTypeController.mDurationTypeWeek)
        // the day list answering late, after the switch, leaves the header working
        page.mViewModel.mDataTypeList.run { postValue(value) }
        assertTrue(pages.until { rows() == listOf("Harbour FC", "Bay Rovers", "Lake City") })
        // The switch asks for the period list with dateType 2, and then for the forecasts with W0.
        assertTrue(server.received.any { it.contains("/app/arena/getArenaTimeList") && it.contains("\"dateType\":\"2\"") })
        assertTrue(server.received.any { it.contains("\"forecastCode\":\"W0\"") })
    }

    @Test
    fun anotherUsersArenaShowsTheirBonusNotTheClaim() {
        open("1002", 1, forecasts = false)
        // Viewing someone else's arena, the claim block is hidden and the author bonus block, with
        // its total of 800, shows instead.
        assertEquals(View.GONE, header()!!.findViewById<View>(R.id.myBonusLay).visibility)
        assertEquals(View.VISIBLE, header()!!.findViewById<View>(R.id.authorBouns).visibility)
        assertEquals("800", text(R.id.allShareBonus))
    }

    @Test
    fun withoutTheArenaFiguresTheHeaderStaysHidden() {
        // Built without open, whose wait would never end here because the header stays hidden;
        // user 9999 has no arena figures on the server.
        pages = loggedIn(server, "1001")
        pages.root.start(MyLeiTaiFragment.newInstance("9999"))
        page = pages.waitFor()
        // the period list and the forecasts load; the arena figures answer that there is no such user
        assertTrue(pages.until { page.mViewModel.mListResult.value != null && page.mViewModel.mUserArena.value != null })
        // Runs the host for a bounded time on a condition that is never met, so work posted after
        // the answers lands before the header is checked; the result is ignored.
        pages.host.runUntil(1) { false }
        assertEquals(View.GONE, header()!!.visibility)
    }

    @Test
    fun claimingGoesToTheRewardPageOrToVerification() {
        open("1001", 1)
        header()!!.findViewById<View>(R.id.mGetReward).performClick()
        val reward = pages.waitFor<MyBallLeiFragment>()
        assertEquals("擂台领奖", reward.mTitle)
        assertTrue(reward.mUrl.endsWith("BallRingAward"))
        // Closing between rounds lets the next open log in on a new host, so waitFor finds only
        // that round's fragments.
        pages.host.close()

        open("1001", 0)
        header()!!.findViewById<View>(R.id.mGetReward).performClick()
        assertEquals("用户信息待审中", ShadowToast.getTextOfLatestToast())
        pages.host.close()

        open("1001", 2)
        header()!!.findViewById<View>(R.id.mGetReward).performClick()
        pages.waitFor<AuthenticationFragment>()
    }

    @Test
    fun aForecastOpensItsArenaDetail() {
        open("1001", 1)
        // The first child carrying tvHomeName is the first forecast row; any other children are
        // skipped.
        val list = page.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvHomeName) != null }.performClick()
        val detail = pages.waitFor<MyBallLeiFragment>()
        assertEquals("球擂详情", detail.mTitle)
        // The detail URL carries the forecast's match id and the arena owner's id.
        assertTrue(detail.mUrl.contains("BallRingDetails?matchId=m801&userId=1001"))
    }

    companion object {
        /**
         * Shared by all tests here; open writes the audit field afresh each time, so values left
         * by an earlier test don't matter.
         */
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StartHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
