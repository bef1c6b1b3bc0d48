/*
 * Opens BallCountFragment in a StartHost with the token cleared and HTML version 27. It checks
 * each tab's web sub-page by the URL its WebView last loaded, read through Robolectric's shadow.
 * The test reports each page's load by calling onPageFinished on that page's client directly, and
 * it reads the pager's offscreen limit after each report.
 */
package com.example.home.ui.sub_page.ball_count

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_count.sub_page.BallCountWebSubPage
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.ball_news.NewsTabHost.texts
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The ball-count tab: four web tabs, opening on the hot list; each tab loads its page on the H5 host. */
@RunWith(RobolectricTestRunner::class)
class BallCountTabTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    /**
     * Only pages that currently have a view are listed.
     */
    private fun pages() = NewsTabHost.all(host).filterIsInstance<BallCountWebSubPage>().filter { it.view != null }

    private fun loaded(page: BallCountWebSubPage) = shadowOf(page.viewBiding.mWebViewFrame.webView.view as WebView).lastLoadedUrl

    @Test
    fun theTabsLoadTheirPagesAndThePagerKeepsAllOnceEachHasLoaded() {
        CacheUtils.setToken("")
        CacheUtils.setHtmlVersion("27")
        val tab = NewsTabHost.openTab(host, BallCountFragment.newInstance())
        assertTrue(host.runUntil(5) { pages().size == 1 })
        assertEquals(listOf("热门", "热榜", "足球", "篮球"), texts(tab.viewBiding.tlTitle).filter { it.isNotEmpty() })
        // Item 1 is 热榜, the tab the pager opens on.
        assertEquals(1, tab.viewBiding.subPage.currentItem)
        val web = System.getProperty("sports.api.host")
        // The URL is the sports.api.host property followed by the hot-list path with an empty
        // token and v=27, then a further ?v=27 appended.
        assertEquals("$web/h5/#/pages/ball-count-hot-list/index?isShowNavbar=false&token=&v=27?v=27", loaded(pages()[0]))

        tab.viewBiding.tlTitle.getTabAt(3)!!.select()
        assertTrue(host.runUntil(5) { pages().any { loaded(it)!!.contains("basket-ball/index") } })
        assertEquals(3, tab.viewBiding.subPage.currentItem)

        // each page reports when it has loaded; once all four have, the pager keeps all four
        val limits = (0..3).map { i ->
            tab.viewBiding.tlTitle.getTabAt(i)!!.select()
            host.runUntil(2) { false }
            // The page for tab i is the resumed one whose URL ends with that tab's labInfo url
            // plus ?v=27.
            val page = pages().first { it.isResumed && loaded(it)!!.endsWith(tab.labInfo[i].url + "?v=27") }
            // The test calls onPageFinished itself with the page's loaded URL to report the load.
            page.viewBiding.mWebViewFrame.webView.let { it.x5WebViewClient.onPageFinished(it, loaded(page)) }
            host.runUntil(1) { false }
            tab.viewBiding.subPage.offscreenPageLimit
        }
        // The limit stays at the default after the first three reports and becomes 4 only after
        // the fourth.
        assertEquals(listOf(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT, ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT, ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT, 4), limits)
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
