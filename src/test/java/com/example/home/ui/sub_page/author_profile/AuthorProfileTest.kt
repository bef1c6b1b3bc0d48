/*
 * Opens author profiles through the app's own entry points, the ball-world banner and a news row's
 * avatar, inside a StartHost backed by a class-wide ApiServer. waitForTabs waits until the profile
 * is on top and its tab titles have rendered. showTab selects a tab by title and waits for the
 * given text to appear in the pager. The assertions compare on-screen texts with the server's
 * tables and recorded requests, so a header count or a follow is checked against the data the
 * server holds.
 */
package com.example.home.ui.sub_page.author_profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import apiserver.ApiServer
import com.example.arouter.friends_circle.FriendsCircleDetail
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.video_detail.VideoDetailFragment
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.texts
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.viewWithText
import com.fenrevan.liteav.sports.StartHost
import com.youth.banner.Banner
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The author profile (/HOME_Root/AuthorProfile): header and follow, the tab set of an expert and of a plain
 * user, each tab listing from the server and opening its item.
 */
@RunWith(RobolectricTestRunner::class)
class AuthorProfileTest {
    private val host = StartHost()

    @Before
    fun loggedOut() {
        // a user cached in memory by an earlier test of this class
        CacheUtils.setToken("")
        // The cached user info is cleared along with the token, so each test starts with neither.
        UserInfoManger.setUserInfo(null)
    }

    @After
    fun close() = host.close()

    private fun waitForTabs(): AuthorProfileFragment {
        // There are two waits: first for the profile to be the top fragment, then for its view to
        // exist and its tab layout to show titles. The ?. call keeps the second condition false
        // while the view is null.
        host.runUntil(5) { BallWorldHost.top(host) is AuthorProfileFragment }
        val page = BallWorldHost.top(host) as AuthorProfileFragment
        host.runUntil(10) { page.view?.let { tabs(page).isNotEmpty() } == true }
        return page
    }

    private fun tabs(page: AuthorProfileFragment) = texts(page.requireView().findViewById(R.id.mTabLayout))

    private fun pager(page: AuthorProfileFragment) = page.requireView().findViewById<ViewPager2>(R.id.subPage)

    /** Selects a tab by its title and waits until its list shows [text]. */
    private fun showTab(page: AuthorProfileFragment, title: String, text: String): View {
        // The click goes to the title's parent, the tab item view.
        viewWithText(page.requireView().findViewById(R.id.mTabLayout), title)!!.let { (it.parent as View).performClick() }
        host.runUntil(10) { viewWithText(pager(page), text) != null }
        return viewWithText(pager(page), text)!!
    }

    @Test
    fun expertProfileFromTheBannerShowsThePlansTabFirstAndFollows() {
        CacheUtils.setToken(server.issueToken("1001"))
        // the ball-world tab's banner of expert 1101
        val tab = BallWorldHost.open(host)
        // This is read again on each check because the banner's inner RecyclerView, child 0 of its
        // ViewPager2, may not exist yet. The as? cast gives null until it does.
        val banner = { tab.view?.findViewById<Banner<*, *>>(R.id.mBanner)?.viewPager2?.getChildAt(0) as? RecyclerView }
        host.runUntil(10) { (banner()?.childCount ?: 0) > 0 }
        banner()!!.getChildAt(0).performClick()
        val page = waitForTabs()
        // An expert's profile starts with 方案, which the plain user's set in the next test lacks.
        assertEquals(listOf("方案", "擂台", "资讯", "视频", "朋友圈"), tabs(page))
        host.runUntil(10) { texts(page.requireView()).contains("Harbour to hold on at home") }
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Cole Striker", "Reads the table before the odds", "近10中8  6连红", "Harbour to hold on at home")))
        // follow from the header: an expert follow
        viewWithText(page.requireView(), "关注")!!.performClick()
        host.runUntil(5) { viewWithText(page.requireView(), "已关注") != null }
        // The follow is checked in the server's expertFollows table as a row from user 1001 to
        // expert 1101.
        assertTrue(server.table("expertFollows").any { it.asJsonObject["userId"].asString == "1001" && it.asJsonObject["expertUserId"].asString == "1101" })
    }

    @Test
    fun plainUserProfileFromANewsRowListsArticlesArenaVideosAndPostsAndOpensThem() {
        // the avatar on the basketball channel's quality-author card of user 1001 opens the articles tab
        val news = NewsTabHost.openNewsTab(host)
        // This is set inside the wait condition, because the matching feed page exists only once
        // the channel has loaded.
        var feed: BallNewsSubPageFragment? = null
        NewsTabHost.onChannel(host, news, "篮球") {
            // The feed is the sub-page whose first child model has id 3 and whose view exists. The
            // condition holds once the headline is visible in it.
            feed = NewsTabHost.all(host).filterIsInstance<BallNewsSubPageFragment>().firstOrNull { it.getFirstChildModel()?.id == 3 && it.view != null }
            feed?.view?.let { viewWithText(it, "Harbour Hoops sign a centre") } != null
        }
        val list = feed!!.viewBiding.mRecyclerView
        // The avatar is looked up inside the list item that contains the headline, so it belongs
        // to that row.
        list.findContainingItemView(viewWithText(list, "Harbour Hoops sign a centre")!!)!!.findViewById<View>(R.id.avatars).performClick()
        val page = waitForTabs()
        assertEquals(listOf("擂台", "资讯", "视频", "朋友圈"), tabs(page))
        host.runUntil(10) { viewWithText(pager(page), "A fan's notes on the derby") != null }
        // The articles tab's list request carries contentType "0".
        assertTrue(server.received.any { it.contains("/app/cms/v3/getListByUserIds") && it.contains("\"contentType\":\"0\"") })
        // name, the users Alex follows and his fans as the store has them, sign
        val header = texts(page.requireView())
        assertTrue(header.toString(), header.containsAll(listOf("Alex Goal", "Football every day", "A fan's notes on the derby")))
        // The expected follow count counts the rows for user 1001 in both follows and
        // expertFollows.
        val follows = (server.table("follows") + server.table("expertFollows")).count { it.asJsonObject["userId"].asString == "1001" }
        // Each number is the text right after its label in the header's text list, and the fan
        // count is 0.
        assertEquals(listOf("$follows", "0"), listOf(header[header.indexOf("关注 ") + 1], header[header.indexOf("  粉丝 ") + 1]))

        // the arena tab: the author's prize money shows once the arena has loaded
        viewWithText(page.requireView().findViewById(R.id.mTabLayout), "擂台")!!.let { (it.parent as View).performClick() }
        // Waits for the bonus view to be shown, not just present, before its text is read.
        host.runUntil(10) { pager(page).findViewById<android.widget.TextView>(com.example.arouter.R.id.allShareBonus)?.isShown == true }
        assertEquals("60", pager(page).findViewById<android.widget.TextView>(com.example.arouter.R.id.allShareBonus).text.toString())

        // a video's comment button opens the video's page
        (showTab(page, "视频", "Terrace chant").parent as View).findViewById<View>(R.id.iconComment).performClick()
        host.runUntil(5) { BallWorldHost.top(host) is VideoDetailFragment }
        assertTrue(BallWorldHost.top(host) is VideoDetailFragment)
        (BallWorldHost.top(host) as VideoDetailFragment).pop()
        // Waits for the profile to be on top again before the next tab is selected.
        host.runUntil(3) { BallWorldHost.top(host) is AuthorProfileFragment }

        (showTab(page, "朋友圈", "ScarfDay").parent as View).performClick()
        host.runUntil(5) { BallWorldHost.top(host) is FriendsCircleDetail }
        assertTrue(BallWorldHost.top(host) is FriendsCircleDetail)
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
