/*
 * Checks the system-message screen that user 1001 reaches through the hub's message button, using
 * an ApiServer started once per class. Before each test the server issues a token and it is
 * stored, so no login runs here. Each test opens the screen with MeTab and waits with
 * host.runUntil until the counts and lists come from the server. It then taps rows and checks the
 * UI together with the server's messages table or its request log. Tests that change that shared
 * table undo the change in finally, because the unread-counts test expects its starting counts.
 */
package com.example.personalcenter

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.comment_panel.CommentPanelFragment
import com.example.arouter.model.SysMessageModel
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.message_notify.SysMessageFragment
import com.example.personalcenter.ui.message_notify.child.SubMessageFragment
import com.example.personalcenter.ui.message_notify.child.detail.SysMessageCommentDetailFragment
import com.fenrevan.liteav.sports.StartHost
import me.yokeyword.fragmentation.ISupportFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Messages: the system-message screen with its unread counts, read marking and per-type lists. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    /**
     * Fresh per test method; MeTab wraps this same host, so its pages and waits share one activity
     * set.
     */
    private val host = StartHost()
    private val me = MeTab(host)

    @Before
    fun start() {
        // user 1001 is logged in (LoginTest tests the login itself)
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun stop() = host.close()

    /** The hub's message button. */
    private fun open() = me.tap(me.open().mDatabind!!.ivMsg, SysMessageFragment::class.java)

    /**
     * Every list page here uses the same framework id mRecyclerView; the cast throws if the page
     * is not an androidx Fragment.
     */
    private fun rows(fragment: ISupportFragment): RecyclerView =
        (fragment as androidx.fragment.app.Fragment).requireView().findViewById(com.example.framework.R.id.mRecyclerView)

    /**
     * The server's JSON row for a message; tests read its isRead value and also write to it.
     */
    private fun message(id: Int) = server.find("messages", "id", "$id")

    @Test
    fun unreadCountsShowAndReadingACommentMarksItRead() {
        val page = open()
        val view = page.requireView()
        val comments = { view.findViewById<TextView>(R.id.messageCommentReadCount) }
        // Waits for both the count and the list, so that later lookups see loaded data and not the
        // initial empty state.
        assertTrue(host.runUntil { comments().text == "2" && (rows(page).adapter?.itemCount ?: 0) >= 5 })
        assertEquals("1", view.findViewById<TextView>(R.id.messageNotifyReadCount).text)
        assertEquals("1", view.findViewById<TextView>(R.id.messageLikeReadCount).text)

        // newest first: 505 (comment), 504 (comment), 503 (like), 501, 502 (notices)
        val list = rows(page)
        // The return value is not asserted; the wait only gives the list time to bind rows before
        // they are looked up.
        host.runUntil { list.childCount >= 2 }
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Adapter positions count header views before the data, so the data index is shifted:
        // index 1 with one header gives position 2. If 504 is missing, indexOfFirst gives -1 and
        // the !! on the view holder throws.
        val at = adapter.data.indexOfFirst { (it as SysMessageModel).id == 504L } + adapter.headerLayoutCount
        list.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        // Tapping must flip isRead on the server and drop the comment count from 2 to 1.
        assertTrue(host.runUntil { message(504)!!.get("isRead").asInt == 1 && comments().text == "1" })
        assertTrue(server.received.any { it.contains("/app/sys/message-info/updateMessageIsRead") && it.contains("504") })
    }

    @Test
    fun aTypeEntryListsOnlyThatType() {
        val page = open()
        host.runUntil { page.view != null }
        // me.tap clicks the comment entry and returns once a SubMessageFragment with a view is on
        // top.
        val sub = me.tap(page.requireView().findViewById(R.id.message_comment), SubMessageFragment::class.java)
        // the empty view counts as an item too: wait for the rows themselves
        val adapter = { rows(sub).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
        assertTrue(host.runUntil { sub.view != null && adapter()?.data?.isNotEmpty() == true })
        val data = adapter()!!.data
        // Only the two comment messages, newest first; a like or notice leaking in would add ids.
        assertEquals(listOf(505L, 504L), data.map { (it as SysMessageModel).id })
        assertTrue(server.received.any { it.contains("getUserCommentMessage") && it.contains("\"id\":2") })
    }

    @Test
    fun aLikeOnAnAdvertOpensNoNewsPage() {
        // a like on an advert: it has a picture but no news
        val like = com.google.gson.JsonParser.parseString("""{"id": 507, "userId": "1001", "messageType": 1, "title": "",
            "content": "赞了你的评论", "contentId": "a1", "messageLogo": "", "isRead": 0, "sendTime": 1733990000000,
            "like": {"id": "l2", "showType": 7, "userId": "1002", "userInfo": {"userId": "1002", "userName": "Bea Corner"},
            "contentObject": {"objectType": 7, "likeTotal": 1, "adInfo": {"adUrl": "/img/ad1.png"}}}}""").asJsonObject
        // Added before the screen opens, so the first load includes it; JsonArray.remove in
        // finally takes it out again so later tests see the table unchanged.
        server.table("messages").add(like)
        try {
            val page = open()
            val list = rows(page)
            val adapter = { list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
            // Recomputed on each call because the adapter's data can be replaced when the list
            // reloads.
            val at = { adapter().data.indexOfFirst { (it as SysMessageModel).id == 507L } + adapter().headerLayoutCount }
            // Waits until the row is both in the data and bound to a view holder, so there is a
            // view to click.
            assertTrue(host.runUntil { adapter().data.any { (it as SysMessageModel).id == 507L } && list.findViewHolderForAdapterPosition(at()) != null })
            list.findViewHolderForAdapterPosition(at())!!.itemView.performClick()
            // the tap is taken (the message is marked read), and no page opens over the messages
            assertTrue(host.runUntil { message(507)!!.get("isRead").asInt == 1 })
            // runUntil reports whether its condition came true; assertFalse demands that the
            // message page stays on top for the whole wait.
            assertFalse(host.runUntil(3) { me.top !== page })
        } finally {
            server.table("messages").remove(like)
        }
    }

    @Test
    fun aReplyFromTheThreadShowsInTheOpenThread() {
        val list = rows(open())
        val adapter = { list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
        val at = { adapter().data.indexOfFirst { (it as SysMessageModel).id == 505L } + adapter().headerLayoutCount }
        // Waits for row 505 to be bound and to show its comment text before tapping it.
        assertTrue(host.runUntil { list.findViewHolderForAdapterPosition(at())?.itemView?.withText("同意楼上") != null })
        try {
            val thread = me.tap(list.findViewHolderForAdapterPosition(at())!!.itemView, SysMessageCommentDetailFragment::class.java)
            assertTrue(host.runUntil { thread.requireView().withText("同意楼上", exact = true, shown = true) != null })
            // tvComment opens the comment panel over the thread; mInput takes the text and sending
            // submits it.
            val panel = me.tap(thread.viewBiding.tvComment, CommentPanelFragment::class.java)
            panel.requireView().findViewById<EditText>(com.example.arouter.R.id.mInput).setText("Reply from the thread")
            panel.requireView().findViewById<View>(com.example.arouter.R.id.sending).performClick()
            // The panel must close back to the thread, with the new reply visible in it.
            assertTrue(host.runUntil { me.top === thread && thread.requireView().withText("Reply from the thread", shown = true) != null })
            // the replies are a one-column list: the new one under the one before
            val second = thread.requireView().withText("Reply from the thread", shown = true)!!
            // Walks up from the reply's text view to the ancestor with id mChildLayList; first
            // throws if no such ancestor exists.
            val replies = generateSequence(second.parent as View) { it.parent as? View }.first { it.id == R.id.mChildLayList }
            val first = replies.withText("楼下的回复", shown = true)!!
            // getLocationInWindow fills x at index 0 and y at index 1.
            val (at1, at2) = listOf(first, second).map { IntArray(2).also(it::getLocationInWindow) }
            // The same left edge, and the second starts at or below the first's bottom: a first
            // reply at y 400 with height 60 requires y of at least 460.
            assertTrue(at2[0] == at1[0] && at2[1] >= at1[1] + first.height)
        } finally {
            // opening it marked the message read; the unread counts test counts it unread
            message(505)!!.addProperty("isRead", 0)
        }
    }

    companion object {
        private lateinit var server: ApiServer

        // started before the Application, which reads the API host setting when it is created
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
