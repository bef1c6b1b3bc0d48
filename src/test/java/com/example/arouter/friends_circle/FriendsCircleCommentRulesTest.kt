/*
 * Drives a friends-circle post page against an in-process API server and checks the comment rules
 * through the rendered list and through the requests and tables the server records. openPost runs
 * before each test: it stores a token for user 1001, opens the post c501 by route and waits until
 * the first comment row is drawn. row finds a comment row by its own text, and send types into the
 * comment panel and taps send, so a test must open the panel first. The server is started once for
 * the class in the companion and stopped after it.
 */
package com.example.arouter.friends_circle

import com.example.arouter.DetailPages.Companion.texts
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.R
import com.example.arouter.comment_panel.CommentPanelFragment
import com.example.arouter.photo_list.PhotoListFragment
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The comment rules of a friends-circle post: a reply joins its comment, more replies expand, a comment like toggles,
 * an empty comment is refused. (A class of its own: the program's WorkManager lives once a JVM, and a test JVM is
 * one class.)
 */
@RunWith(RobolectricTestRunner::class)
class FriendsCircleCommentRulesTest {
    /**
     * Set again by openPost before every test; page is the fragment waitFor returns, and list is
     * its comment RecyclerView that row searches.
     */
    private lateinit var pages: DetailPages
    private lateinit var page: FriendsCircleDetail
    private lateinit var list: RecyclerView

    @Before
    fun openPost() {
        // The token is stored before the page opens, so the page's requests are made as this user.
        CacheUtils.setToken(server.issueToken("1001"))
        pages = DetailPages()
        // The post is reached by its route path, with its id passed as the FriendsCircleId extra.
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/FriendsCircle").withString("FriendsCircleId", "c501"))
        page = pages.waitFor()
        list = page.requireView().findViewById(com.example.framework.R.id.mRecyclerView)
        // until polls the condition; asserting its result makes a page that never loads fail here
        // instead of at a later null dereference.
        assertTrue(pages.until { row("Which park is this?") != null })
    }

    /**
     * Closes the host that DetailPages built, so the next openPost starts on a fresh one.
     */
    @After
    fun close() = pages.host.close()

    /** The comment row whose own text is [text]. */
    private fun row(text: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tvComment)?.text?.toString() == text }

    /**
     * waitFor returns the comment panel once it is shown; if no panel has been opened, there is
     * nothing to type into.
     */
    private fun send(text: String) {
        val panel = pages.waitFor<CommentPanelFragment>()
        panel.requireView().findViewById<EditText>(R.id.mInput).setText(text)
        panel.requireView().findViewById<View>(R.id.sending).performClick()
    }

    @Test
    fun replyJoinsItsCommentAndRepliesExpand() {
        // a reply to a comment goes under that comment, in the list and on the server
        row("Which park is this?")!!.performClick()
        // The panel was opened by tapping a comment row, which makes this text a reply to that
        // comment rather than a comment on the post.
        send("Harbour Park")
        // The message lists the comment requests the server received, so a failure shows what was
        // actually sent.
        assertTrue(server.received.filter { it.contains("/app/cms/userComment") }.toString(),
            pages.until { texts(row("Which park is this?")!!, R.id.tvComment).contains("Harbour Park") })
        // The stored reply is found by its content, and its parentId must be the id of the tapped
        // comment.
        val reply = server.table("comments").map { it.asJsonObject }.first { it["content"].asString == "Harbour Park" }
        assertEquals("m5", reply["parentId"].asString)

        // a comment with more replies than it shows fetches the rest
        val thread = row("Great photos!")!!
        // The row shows the reply count before expanding, and the later reply is absent until the
        // tap fetches it.
        assertEquals("3条回复", thread.findViewById<TextView>(R.id.mExtraTxt).text.toString())
        assertFalse(texts(thread, R.id.tvComment).contains("Saturday then"))
        thread.findViewById<View>(R.id.mExtraBtn).performClick()
        // The row is looked up again after the fetch, because the list may rebind its views.
        assertTrue(pages.until { texts(row("Great photos!")!!, R.id.tvComment).contains("Saturday then") })
        // the first replies, shown already, come once
        assertEquals(listOf("Great photos!", "Thanks, come along next time", "Count me in", "Saturday then"),
            texts(row("Great photos!")!!, R.id.tvComment))
    }

    @Test
    fun commentLikeTogglesAndAnEmptyCommentIsRefused() {
        // Counts the server's like rows for content type 4 on comment m5, which is the comment
        // behind the first row.
        fun likes() = server.table("likes").count { it.asJsonObject["contentType"].asString == "4" && it.asJsonObject["contentInfoId"].asString == "m5" }
        row("Which park is this?")!!.findViewById<View>(R.id.doLike).performClick()
        // Both the server count and the button's selected state must change before until succeeds;
        // the second tap must undo both.
        assertTrue(pages.until { likes() == 1 && row("Which park is this?")!!.findViewById<View>(R.id.doLike).isSelected })
        row("Which park is this?")!!.findViewById<View>(R.id.doLike).performClick()
        assertTrue(pages.until { likes() == 0 && !row("Which park is this?")!!.findViewById<View>(R.id.doLike).isSelected })

        // mPanel opens the panel for a top-level comment, with no comment row tapped first.
        page.requireView().findViewById<View>(R.id.mPanel).performClick()
        // Text made only of spaces, which the page must treat as empty.
        send("   ")
        // The wait's own result is not asserted, because the next line checks the toast text
        // itself.
        pages.until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        // A refused comment leaves the panel open and sends no comment request.
        assertNotNull(pages.top<CommentPanelFragment>())
        assertFalse(server.received.any { it.contains("/app/cms/userComment") })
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
