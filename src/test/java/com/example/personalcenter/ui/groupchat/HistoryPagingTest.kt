/*
 * Stores 105 messages from qmb1002 in g100, one second apart and starting an hour ago, then opens
 * the room and checks paging. The first load shows the newest 100, m5 to m104. The first pull adds
 * m0 to m4 in front, and a second pull finds nothing older and shows the toast 没有更多消息.
 */
package com.example.personalcenter.ui.groupchat

import apiserver.ApiServer
import com.example.personalcenter.adapter.GroupChatDetailsAdapter
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The room opens on the newest 100 messages; a pull brings the older ones in front, until there are none. */
@RunWith(RobolectricTestRunner::class)
class HistoryPagingTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    @Test
    fun pullingLoadsOlderPagesInFront() {
        val start = System.currentTimeMillis() - 60 * 60 * 1000
        // Times rise with i, so m0 is the oldest and m104 the newest.
        repeat(105) { i ->
            EMClient.getInstance().chatManager().saveMessage(
                GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "m$i").apply { msgTime = start + i * 1000L })
        }
        val room = GroupChatHost.openChatRoom(host, server)
        // Reads the adapter's data rather than views, so rows scrolled off screen still count.
        val rows = { (GroupChatHost.rows(room).adapter as GroupChatDetailsAdapter).data.map { it.data?.txtData } }
        host.runUntil(5) { rows().size == 100 }
        assertEquals("m5", rows().first())
        assertEquals("m104", rows().last())

        // Starts the pull-to-refresh without a touch gesture.
        room.mDatabind!!.smartRefreshLayout.autoRefresh()
        host.runUntil(5) { rows().size == 105 }
        assertEquals((0..104).map { "m$it" }, rows())

        // nothing older: the list stays as it is, and says so
        room.mDatabind!!.smartRefreshLayout.autoRefresh()
        host.runUntil(5) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("没有更多消息", ShadowToast.getTextOfLatestToast())
        // The empty pull must leave all 105 rows in place.
        assertEquals(105, rows().size)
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
