/*
 * Runs site search through the whole program as a logged-out user. The news tab is opened, its
 * search button tapped and a hot topic tapped once the topics show; then the request, the result
 * card types and the history are checked. Two more words are then sent back to back while the test
 * holds the lock on server.store, and only the later word's result types may remain. The server is
 * started once for the class, and each test has its own StartHost, closed afterwards.
 */
package com.example.home.ui.sub_page.ball_news

import android.view.inputmethod.EditorInfo
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.NewsTabHost.all
import com.example.home.ui.sub_page.ball_news.NewsTabHost.texts
import com.example.home.ui.sub_page.ball_news.NewsTabHost.viewWithText
import com.example.home.ui.sub_page.ball_news.child.search.BallNewSearchFragment
import com.example.home.ui.sub_page.ball_news.child.search.BallSearchContentFragment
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

/** Site search from the news tab: hot topics, a tapped topic searched, its results and the history entry. */
@RunWith(RobolectricTestRunner::class)
class SiteSearchTest {
    private val host = StartHost()

    /**
     * An empty token logs out, and an empty channel cache makes the tab take its channels from the
     * server.
     */
    @Before
    fun loggedOut() {
        CacheUtils.setToken("")
        CacheUtils.setHomePageChanel("")
    }

    @After
    fun close() = host.close()

    @Test
    fun aHotTopicIsSearchedAndKeptInTheHistory() {
        val tab = NewsTabHost.openNewsTab(host)
        // Tabs on screen mean the column list has landed before search is tapped.
        host.runUntil(10) { texts(tab.viewBiding.mTabLayout).isNotEmpty() }
        tab.viewBiding.mSearch.performClick()
        var search: BallNewSearchFragment? = null
        host.runUntil(10) {
            search = all(host).filterIsInstance<BallNewSearchFragment>().firstOrNull()
            search?.view?.let { viewWithText(it, "Cup") } != null
        }
        // The filter drops any other texts in the hot-search view, so only the order of the three
        // topics is compared.
        assertEquals(listOf("Derby", "Cup", "Transfers"),
            texts(search!!.viewBiding.hotSearch).filter { it in listOf("Derby", "Cup", "Transfers") })

        (viewWithText(search!!.viewBiding.hotSearch, "Cup")!!.parent as android.view.View).performClick()
        var results: BallSearchContentFragment? = null
        // The ?: 0 covers the results page not having been added yet.
        host.runUntil(10) {
            results = all(host).filterIsInstance<BallSearchContentFragment>().firstOrNull()
            (results?.mAdapter?.data?.size ?: 0) > 0
        }
        assertTrue(server.received.any { it.startsWith("POST /app/cms/v3/search") && it.contains("\"keywords\":\"Cup\"") })
        // "Cup draw tonight", "World cup group stage preview" (articles) and "Cup final highlights" (videos)
        assertEquals(listOf(0, 0, 1), results!!.mAdapter!!.data.map { it.itemType })
        assertTrue(texts(search!!.viewBiding.history).contains("Cup"))

        // a word searched while the one before is still unanswered: only its own results show
        fun searchFor(word: String) = search!!.viewBiding.mSearchText.run { setText(word); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        synchronized(server.store) {
            // The first word is lower-case "cup", so its request check cannot match the earlier
            // "Cup" request.
            searchFor("cup")
            assertTrue(host.runUntil(5) { server.received.any { it.contains("\"keywords\":\"cup\"") } })
            searchFor("Cup final")
            assertTrue(host.runUntil(5) { server.received.any { it.contains("\"keywords\":\"Cup final\"") } })
        }
        // Runs one second with no stop condition so that both held answers arrive; item type 1
        // alone means the later word's videos card replaced the earlier results.
        host.runUntil(1) { false }
        assertEquals(listOf(1), results!!.mAdapter!!.data.map { it.itemType })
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
