/*
 * Drives the recommended-authors page end to end against a local ApiServer started once for the
 * whole class. It opens the news tab on MainActivity, moves to the follow channel and taps its
 * "more" button. It then checks three things: the listed names, a keyword search sent to the
 * server and highlighted in the result, and a follow toggle read back from the server's follows
 * table. Each step polls with DetailPages.until instead of sleeping, so the layout is redone on
 * every check.
 */
package com.example.arouter.author_advise

import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.DetailPages
import com.example.arouter.R
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Recommended authors (from the follow channel's header): the list, the keyword search with its highlight, and follow. */
@RunWith(RobolectricTestRunner::class)
class AuthorAdviseTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own StartHost, closed
     * afterwards in close.
     */
    private val host = StartHost()

    @After
    fun close() = host.close()

    /**
     * Only rows the RecyclerView has attached are read, so this counts bound rows rather than
     * adapter items. Rows without an authorName view are dropped by mapNotNull.
     */
    private fun names(list: RecyclerView): List<CharSequence> = (0 until list.childCount)
        .mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.authorName)?.text }

    @Test
    fun listSearchAndFollow() {
        // The token is stored before the tab opens, so the follow channel and the later follow
        // calls run as user 1001.
        CacheUtils.setToken(server.issueToken("1001"))
        // the news tab's follow channel: its header's "more" beside the followed authors
        val tab = NewsTabHost.openNewsTab(host)
        val pages = DetailPages(host, host.top as MainActivity)
        // onChannel keeps laying the screen out until follow_more is shown; the test fails here if
        // the button never appears.
        assertTrue(NewsTabHost.onChannel(host, tab, "关注") { pages.layout(); pages.main.findViewById<android.view.View>(com.example.home.R.id.follow_more)?.isShown == true })
        pages.main.findViewById<android.view.View>(com.example.home.R.id.follow_more).performClick()
        val page = pages.waitFor<AuthorAdviseFragment>()
        val list = page.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
        // Every user but one is listed: a users table of 5 settles at 4 names. The next assert
        // shows the missing one is Alex Goal, the logged-in user.
        assertTrue(pages.until { names(list).size == server.table("users").size() - 1 })
        assertTrue(names(list).none { it.toString() == "Alex Goal" })

        page.requireView().findViewById<EditText>(R.id.mSearchText).setText("bea")
        // The name comes back upper-cased, so only "BEA CORNER" matches the keyword.
        assertTrue(pages.until { names(list).map { it.toString() } == listOf("BEA CORNER") })
        assertTrue(server.received.any { it.contains("/app/user/author-list") && it.contains("\"keyword\":\"bea\"") })
        // the letters of the keyword stand out in the name, the others don't
        val name = names(list)[0] as Spanned
        // In "BEA CORNER", index 0 falls inside the keyword and index 4 (the C) falls after it.
        assertTrue(name.getSpans(0, 1, StyleSpan::class.java).isNotEmpty())
        assertTrue(name.getSpans(4, 5, StyleSpan::class.java).isEmpty())

        // the search settles (its debounce and the list's refreshes) before the tap
        var asked = -1
        // quiet counts polls in a row with no new author-list request. A new request resets it to
        // 0, and asked starting at -1 keeps the first poll from counting, so 30 unchanged polls
        // mean settled.
        var quiet = 0
        pages.until {
            val n = server.received.count { it.contains("/app/user/author-list") }
            if (n == asked) quiet++ else quiet = 0
            asked = n
            quiet >= 30
        }
        // the seed has Alex following Bea: a tap unfollows, the next follows again
        fun follow() = list.getChildAt(0).findViewById<TextView>(R.id.addConcern)
        // Reads the server table rather than the label, so each tap is checked on both sides.
        fun follows() = server.table("follows").any { it.asJsonObject["userId"].asString == "1001" && it.asJsonObject["followUserId"].asString == "1002" }
        assertEquals("已关注", follow().text.toString())
        follow().performClick()
        assertTrue(pages.until { follow().text.toString() == "关注" })
        assertFalse(follows())
        follow().performClick()
        assertTrue(pages.until { follow().text.toString() == "已关注" })
        assertTrue(follows())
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
