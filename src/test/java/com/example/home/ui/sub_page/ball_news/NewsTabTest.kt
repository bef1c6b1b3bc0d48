package com.example.home.ui.sub_page.ball_news

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import apiserver.ApiServer
import com.example.arouter.ball_new_detail.BallNewsDetailFragment
import com.example.arouter.ball_world.BallWorldWebFragment
import com.example.arouter.friends_circle.FriendsCircleDetail
import com.example.arouter.video_list.VideoListFragment
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_news.NewsTabHost.all
import com.example.home.R
import com.example.home.ui.HomeFragment
import com.example.home.ui.sub_page.ball_game.BallGameDetailsFragment
import com.example.home.ui.sub_page.ball_news.NewsTabHost.texts
import com.example.home.ui.sub_page.ball_news.NewsTabHost.viewWithText
import com.example.home.ui.sub_page.ball_news.child.worldcup.WorldCupAllListFragment
import com.example.home.ui.sub_page.ball_news.child.worldcup.WorldCupScheduleFragment
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsMyConcernFragment
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment
import com.example.personalcenter.ui.AccountLoginFragment
import com.fenrevan.liteav.sports.StartHost
import com.scwang.smart.refresh.layout.constant.RefreshState
import me.yokeyword.fragmentation.SupportFragment
import org.robolectric.shadows.ShadowToast
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news tab: the channels from the server as tabs, a channel's feed of mixed cards and the pages they open. */
@RunWith(RobolectricTestRunner::class)
// a phone's screen: the cards the checks read are laid out above the bottom bar
@Config(qualifiers = "w360dp-h640dp")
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
    fun channelsBecomeTabsAndTheHeadlineChannelsCardsOpenTheirPages() {
        val tab = NewsTabHost.openNewsTab(host)
        var page: BallNewsSubPageFragment? = null
        host.runUntil(15) {
            page = all(host).filterIsInstance<BallNewsSubPageFragment>().firstOrNull { it.isResumed }
            page?.view?.let { texts(it).containsAll(listOf("Cup draw tonight", "Harbour beat Riverside 2-1", "Match tickets on sale")) } == true
        }
        assertEquals(listOf("头条", "足球", "篮球", "世界杯", "视频"), texts(tab.viewBiding.mTabLayout))
        // the banner, then the channel's cards in the server's order: article, ad, videos, friends-circle post, expert plan
        val shown = texts(page!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Cup draw tonight", "Harbour beat Riverside 2-1", "Match tickets on sale")))
        assertEquals(listOf(0, 7, 1, 6, 12), page!!.mAdapter!!.data.map { it.itemType })
        assertTrue(server.received.any { it.startsWith("POST /app/cms/v3/getListByColumnId") && it.contains("\"columnId\":\"1\"") })

        // tapping the news tab again refreshes the feed: page 1 again, the cards replaced, not added
        fun asked() = server.received.count { it.contains("getListByColumnId") && it.contains("\"columnId\":\"1\"") && it.contains("\"page\":1") }
        // the column list is asked for twice as the tab opens (its view, then the user info it observes); each answer
        // updates the pager, so both land before the refresh is started
        host.runUntil(5) { server.received.count { it.contains("/app/cms/v3/getUserColumn") } >= 2 }
        host.runUntil(1) { false }
        assertTrue(host.runUntil(5) { page!!.viewBiding.mSwipeRefreshLayout.state == RefreshState.None })
        val before = asked()
        all(host).filterIsInstance<HomeFragment>().single().viewBiding.mBottomBar.getChildAt(0).performClick()
        assertTrue("resumed ${page!!.isResumed}, ${page!!.viewBiding.mSwipeRefreshLayout.state}", host.runUntil(5) { asked() > before })
        host.runUntil(2) { false }
        assertEquals(listOf(0, 7, 1, 6, 12), page!!.mAdapter!!.data.map { it.itemType })

        // each card opens its page: the article, the video list, the friends-circle post; a plan asks to log in first
        assertEquals("2001", opens<BallNewsDetailFragment>(page!!, 0).arguments?.getString("newsId"))
        opens<VideoListFragment>(page!!, 1, R.id.mSingle)
        assertEquals("c501", opens<FriendsCircleDetail>(page!!, 6).arguments?.getString("FriendsCircleId"))
        opens<AccountLoginFragment>(page!!, 12)
    }

    @Test
    fun theFootballChannelsMatchCardsOpenTheMatchItsNewsAndTheAiPick() {
        val tab = NewsTabHost.openNewsTab(host)
        var page: BallNewsSubPageFragment? = null
        NewsTabHost.onChannel(host, tab, "足球") {
            page = all(host).filterIsInstance<BallNewsSubPageFragment>().firstOrNull { it.getFirstChildModel()?.id == 2 && it.view != null }
            page?.view?.let { texts(it).contains("Cedar Vale") } == true
        }
        // article, match news, match card, AI pick
        assertEquals(listOf(0, 5, 2, 3), page!!.mAdapter!!.data.map { it.itemType })
        assertEquals("2005", opens<BallNewsDetailFragment>(page!!, 5, R.id.masked).arguments?.getString("newsId"))
        assertEquals(7002, opens<BallGameDetailsFragment>(page!!, 2, R.id.mMatchCardView).arguments?.getInt("findMatchId"))
        val ai = opens<BallWorldWebFragment>(page!!, 3).arguments?.getBundle("ballWorldWebBundle")
        assertTrue(ai?.getString("ballWorldWebPath").toString(), ai?.getString("ballWorldWebPath")?.contains("7002") == true)
    }

    /** Taps the card of [type] (or its view [viewId]) and waits for the page it opens, then goes back. */
    private inline fun <reified T : Fragment> opens(page: BallNewsSubPageFragment, type: Int, viewId: Int = 0): T {
        val list = page.viewBiding.mRecyclerView
        val at = page.mAdapter!!.headerLayoutCount + page.mAdapter!!.data.indexOfFirst { it.itemType == type }
        list.scrollToPosition(at)
        host.runUntil(3) { list.findViewHolderForAdapterPosition(at) != null }
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        (if (viewId == 0) row else row.findViewById<View>(viewId)).performClick()
        var opened: T? = null
        assertTrue(T::class.java.name, host.runUntil(10) { opened = all(host).filterIsInstance<T>().firstOrNull { it.view != null }; opened != null })
        (opened as SupportFragment).pop()
        host.runUntil(5) { all(host).none { it is T } && page.isResumed }
        return opened!!
    }

    @Test
    fun theWorldCupChannelShowsItsTablesCardLeadingToTheRankingsAndTheSchedule() {
        val tab = NewsTabHost.openNewsTab(host)
        var page: BallNewsSubPageFragment? = null
        NewsTabHost.onChannel(host, tab, "世界杯") {
            page = all(host).filterIsInstance<BallNewsSubPageFragment>().firstOrNull { it.getFirstChildModel()?.id == 68 && it.view != null }
            page?.view?.let { texts(it).contains("Northland") } == true
        }
        // the article, then the world-cup card: the group tabs with group A's table, and the scorers
        assertEquals(listOf(0, 8), page!!.mAdapter!!.data.map { it.itemType })
        val shown = texts(page!!.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("A组", "B组", "Northland", "Alex Goal")))

        // all the rankings: the group tables, then the players by goals
        val rankings = opensFromCard<WorldCupAllListFragment>(page!!, "全部榜单") { texts(it).contains("Northland") }
        rankings.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        assertTrue(host.runUntil(5) { texts(rankings.requireView()).contains("Alex Goal") })
        assertTrue(server.received.any { it.contains("top-players-stats") && it.contains("\"limit\":50") })
        // a ranking that does not load says so and shows no other ranking's players
        server.on("/app/data/football-score/season/top-players-stats") { throw ApiServer.ApiError(ApiServer.BAD_REQUEST, "榜单请求失败") }
        (viewWithText(rankings.requireView(), "助攻榜")!!.parent as View).performClick()
        assertTrue(host.runUntil(5) { ShadowToast.getTextOfLatestToast() == "榜单请求失败" })
        assertTrue(!texts(rankings.requireView()).contains("Alex Goal"))
        rankings.pop()
        // the schedule: today's world-cup match; a day without matches says so
        val schedule = opensFromCard<WorldCupScheduleFragment>(page!!, "赛程") { texts(it).containsAll(listOf("Northland", "Southport")) }
        // the row's team names are on screen
        assertTrue(listOf("Northland", "Southport").all { viewWithText(schedule.requireView(), it)!!.getGlobalVisibleRect(Rect()) })
        schedule.mDatabind!!.calendarView.scrollToPre()
        assertTrue(host.runUntil(5) { texts(schedule.requireView()).contains("当天暂无比赛信息") })
        assertEquals(2, server.received.count { it.contains("getWorldCupMatchList") })
        // back on today's matches, a day whose list does not load says so and shows none
        schedule.mDatabind!!.calendarView.scrollToNext()
        assertTrue(host.runUntil(5) { texts(schedule.requireView()).contains("Northland") })
        server.on("/app/match/getWorldCupMatchList") { throw ApiServer.ApiError(ApiServer.BAD_REQUEST, "请求失败") }
        schedule.mDatabind!!.calendarView.scrollToPre()
        assertTrue(host.runUntil(5) { ShadowToast.getTextOfLatestToast() == "请求失败" })
        assertTrue(schedule.mWorldCupScheduleAdapter.data.isEmpty())
    }

    /** Taps the world-cup card's link [text] and waits until the page it opens shows what [shows] wants. */
    private inline fun <reified T : Fragment> opensFromCard(page: BallNewsSubPageFragment, text: String, crossinline shows: (View) -> Boolean): T {
        host.runUntil(5) { viewWithText(page.requireView(), text) != null }
        viewWithText(page.requireView(), text)!!.performClick()
        var opened: T? = null
        assertTrue(text, host.runUntil(10) {
            opened = all(host).filterIsInstance<T>().firstOrNull { it.view != null }
            opened?.view?.let { shows(it) } == true
        })
        return opened!!
    }

    @Test
    fun theFollowChannelShowsTheFollowedAuthorsAndTheirNews() {
        CacheUtils.setToken(server.issueToken("1001"))
        val tab = NewsTabHost.openNewsTab(host)
        var page: BallNewsMyConcernFragment? = null
        NewsTabHost.onChannel(host, tab, "关注") {
            page = all(host).filterIsInstance<BallNewsMyConcernFragment>().firstOrNull { it.view != null }
            page?.let { texts(it.requireView()).contains("Bea Corner") && it.mAdapter!!.data.count { d -> d.itemType == 200 } == 5 } == true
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
