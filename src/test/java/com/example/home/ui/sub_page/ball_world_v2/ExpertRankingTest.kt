/*
 * Goes from the ball-world tab's "more" link to the expert ranking, switches the sort, opens one
 * expert's detail page and follows that expert from one of the plans there. Along the way it
 * checks the names shown, the requests recorded by the shared ApiServer and the follow row stored
 * on the server. The test logs in as 1001 first because its last step is a follow. The local
 * names() reads only the resumed child page's list and keeps just the three known expert names, so
 * what gets compared is their order.
 */
package com.example.home.ui.sub_page.ball_world_v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.texts
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.viewWithText
import com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertChildFragment
import com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert.MoreExpertFragment
import com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.MyExpertFollowedDetailFragment
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * All experts ranked (the stars' "more"): by streak, then by hit rate; an expert opens the expert detail
 * (MyExpertFollowedDetailPath) with the plans on sale, and a plan's follow follows the expert.
 */
@RunWith(RobolectricTestRunner::class)
class ExpertRankingTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    @Test
    fun rankingListsTheExpertsOfASchemeBySortAndOpensOneWhosePlanFollows() {
        CacheUtils.setToken(server.issueToken("1001"))
        val tab = BallWorldHost.open(host)
        // The "more" link appears once the tab's stars block has loaded.
        host.runUntil(10) { viewWithText(tab.view, "更多") != null }
        viewWithText(tab.view, "更多")!!.performClick()
        host.runUntil(5) { BallWorldHost.top(host) is MoreExpertFragment }
        val page = BallWorldHost.top(host) as MoreExpertFragment
        fun names(): List<String> {
            // Only the resumed child page is read, so the texts of other child pages under the
            // same manager are not mixed in.
            val child = page.childFragmentManager.fragments.filterIsInstance<MoreExpertChildFragment>().firstOrNull { it.isResumed }
            return texts(child?.view?.findViewById<RecyclerView>(R.id.recyclerView)).filter { it in listOf("Cole Striker", "Bea Corner", "Dana Keeper") }
        }
        host.runUntil(10) { names().isNotEmpty() }
        // single-match writers by current streak: Cole 6, Bea 3
        assertEquals(listOf("Cole Striker", "Bea Corner"), names())
        // The first ranking request must ask for scheme type 1 with sortType 4, which is the
        // streak order the first assertion checks.
        assertTrue(server.received.any { it.contains("/app/expert/getStarList") && it.contains("\"schemeType\":1") && it.contains("\"sortType\":4") })
        // This child is looked up once, and its view is used for the sort tab, the wait and the
        // expert tap that follow.
        val child = page.childFragmentManager.fragments.filterIsInstance<MoreExpertChildFragment>().first { it.isResumed }
        (viewWithText(child.view, "命中榜")!!.parent as View).performClick()
        // by hit rate: Bea 85%, Cole 80%
        host.runUntil(10) { names() == listOf("Bea Corner", "Cole Striker") }
        assertEquals(listOf("Bea Corner", "Cole Striker"), names())

        // The click goes three parents up from the text view that holds the expert's name.
        viewWithText(child.view, "Bea Corner")!!.let { (it.parent.parent.parent as View).performClick() }
        host.runUntil(5) { BallWorldHost.top(host) is MyExpertFollowedDetailFragment }
        val detail = BallWorldHost.top(host) as MyExpertFollowedDetailFragment
        // The detail page is ready once Bea's plan title appears in it.
        host.runUntil(10) { texts(detail.view).contains("Two favourites, one ticket") }
        assertTrue(texts(detail.view).toString(), texts(detail.view).containsAll(listOf("专家详情", "Bea Corner", "在售方案", "Two favourites, one ticket")))
        // Bea is user 1002. The detail asks for her plans with status 1, which go under the
        // on-sale heading checked above.
        assertTrue(server.received.any { it.contains("/app/expert/getExpertRecommendList") && it.contains("\"userId\":\"1002\"") && it.contains("\"status\":1") })
        // follow from a plan of the detail
        detail.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
            .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.follow_status).performClick()
        // Equality with a one-item list: user 1001 must follow Bea and no one else in this class's
        // server.
        host.runUntil(5) { BallWorldEndpointsRows.follows(server, "1001") == listOf("1002") }
        assertEquals(listOf("1002"), BallWorldEndpointsRows.follows(server, "1001"))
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
