/*
 * Opens the news tab, taps the topic of the article "Harbour beat Riverside 2-1" and checks the
 * topic page that opens. That page must list the article under #Derby#, must show no text
 * containing Cup, and must have been loaded by a request for the Derby topic. The test then taps
 * the topic link on the page's own first row and checks that the very same page object is still on
 * top.
 */
package com.example.home.ui.sub_page.topic

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.texts
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.viewWithText
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The topic feed (NewsTopic) from a news row's topic: the news of one topic; a row's topic link on it leads nowhere further. */
@RunWith(RobolectricTestRunner::class)
class TopicFeedTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    @Test
    fun topicPageListsTheTopicsNewsAndStaysOnItsTopicLink() {
        // the topic on the headline feed's first article
        NewsTabHost.openNewsTab(host)
        var feed: BallNewsSubPageFragment? = null
        // The feed is chosen again on every poll, so the fragment kept is the sub-page that is
        // resumed at the moment the article appears.
        host.runUntil(15) {
            feed = NewsTabHost.all(host).filterIsInstance<BallNewsSubPageFragment>().firstOrNull { it.isResumed }
            feed?.view?.let { viewWithText(it, "Harbour beat Riverside 2-1") } != null
        }
        val feedList = feed!!.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
        // findContainingItemView climbs from the headline's text view to its row, and the topic
        // view is then looked up by id within that row.
        feedList.findContainingItemView(viewWithText(feedList, "Harbour beat Riverside 2-1")!!)!!.findViewById<View>(R.id.mTopic).performClick()
        host.runUntil(5) { BallWorldHost.top(host) is TopicFragment }
        val page = BallWorldHost.top(host) as TopicFragment
        // A lambda, so each use looks the list up from the page's current view.
        val list = { page.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView) }
        host.runUntil(10) { viewWithText(list(), "Harbour beat Riverside 2-1") != null }
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("#Derby#", "Harbour beat Riverside 2-1")))
        // No shown text may contain Cup, so news from other topics must be left out of this
        // topic's feed.
        assertFalse(shown.toString(), shown.any { it.contains("Cup") })
        assertTrue(server.received.any { it.contains("/app/cms/v3/getListByTopic") && it.contains("\"topic\":\"Derby\"") })

        list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.mTopic).performClick()
        // The never-true condition lets any navigation started by the tap play out before
        // assertSame checks that the same instance is on top.
        host.runUntil(2) { false }
        assertSame(page, BallWorldHost.top(host))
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
