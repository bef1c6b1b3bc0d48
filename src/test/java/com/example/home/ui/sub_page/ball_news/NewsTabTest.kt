package com.example.home.ui.sub_page.ball_news

import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_news.NewsTabHost.all
import com.example.home.ui.sub_page.ball_news.NewsTabHost.texts
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsMyConcernFragment
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The news tab: the channels from the server as tabs, and a channel's feed of mixed cards. */
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {
    private val host = StartHost()

    @Before
    fun loggedOut() {
        CacheUtils.setToken("")
        CacheUtils.setHomePageChanel("")
    }

    @After
    fun close() = host.close()

    @Test
    fun channelsBecomeTabsAndTheHeadlineChannelShowsItsCards() {
        val tab = NewsTabHost.openNewsTab(host)
        var page: BallNewsSubPageFragment? = null
        host.runUntil(15) {
            page = all(host).filterIsInstance<BallNewsSubPageFragment>().firstOrNull { it.isResumed }
            page?.view?.let { texts(it).contains("Harbour beat Riverside 2-1") } == true
        }
        assertEquals(listOf("头条", "足球", "篮球", "世界杯", "视频"), texts(tab.viewBiding.mTabLayout))
        // the banner, then the channel's cards in the server's order: article, ad, videos, friends-circle post, expert plan
        val shown = texts(page!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Cup draw tonight", "Harbour beat Riverside 2-1", "Match tickets on sale")))
        assertEquals(listOf(0, 7, 1, 6, 12), page!!.mAdapter!!.data.map { it.itemType })
        assertTrue(server.received.any { it.startsWith("POST /app/cms/v3/getListByColumnId") && it.contains("\"columnId\":\"1\"") })
    }

    @Test
    fun theWorldCupChannelShowsItsTablesCard() {
        val tab = NewsTabHost.openNewsTab(host)
        host.runUntil(10) { texts(tab.viewBiding.mTabLayout).contains("世界杯") }
        tab.viewBiding.mViewPager.setCurrentItem(3, false)
        var page: BallNewsSubPageFragment? = null
        host.runUntil(15) {
            page = all(host).filterIsInstance<BallNewsSubPageFragment>().firstOrNull { it.getFirstChildModel()?.id == 68 && it.view != null }
            page?.view?.let { texts(it).contains("Northland") } == true
        }
        // the article, then the world-cup card: the group tabs with group A's table, and the scorers
        assertEquals(listOf(0, 8), page!!.mAdapter!!.data.map { it.itemType })
        val shown = texts(page!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("A组", "B组", "Northland", "Alex Goal")))
    }

    @Test
    fun theFollowChannelShowsTheFollowedAuthorsAndTheirNews() {
        CacheUtils.setToken(server.issueToken("1001"))
        val tab = NewsTabHost.openNewsTab(host)
        host.runUntil(10) { texts(tab.viewBiding.mTabLayout).firstOrNull() == "关注" }
        tab.viewBiding.mViewPager.setCurrentItem(0, false)
        var page: BallNewsMyConcernFragment? = null
        host.runUntil(15) {
            page = all(host).filterIsInstance<BallNewsMyConcernFragment>().firstOrNull { it.view != null }
            (page?.mAdapter?.data?.size ?: 0) > 0
        }
        // the header lists the author user 1001 follows; the list holds that author's four news items and her friends-circle post
        assertTrue(texts(page!!.requireView()).contains("Bea Corner"))
        assertEquals(5, page!!.mAdapter!!.data.count { it.itemType == 200 })
    }

    companion object {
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
