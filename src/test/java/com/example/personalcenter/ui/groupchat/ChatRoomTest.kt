package com.example.personalcenter.ui.groupchat

import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.personalcenter.R
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat room opened from the hub's entry: its history, sending text, and other members' messages as they arrive. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    private val host = StartHost()

    @After
    fun close() = GroupChatHost.close(host)

    private fun texts(room: GroupChatDetailsFragment) = NewsTabHost.texts(GroupChatHost.rows(room))

    @Test
    fun theRoomShowsHistorySendsTextAndReceivesOthers() {
        EMClient.getInstance().chatManager().saveMessage(GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "kick-off soon"))
        val room = GroupChatHost.openChatRoom(host, server)
        assertEquals("g100", room.mGroupId)
        host.runUntil(5) { "kick-off soon" in texts(room) }
        assertTrue("kick-off soon" in texts(room))

        room.mDatabind!!.etInput.setText("see you there")
        GroupChatHost.click(host, room.requireView(), "发送")
        host.runUntil(5) { "see you there" in texts(room) }
        val sent = EMClient.getInstance().chatManager().getConversation("g100", EMConversation.EMConversationType.GroupChat, true)
            .loadMoreMsgFromDB(null, 50, EMConversation.EMSearchDirection.UP).last()
        assertEquals("qmb1001", sent.from)
        assertEquals("see you there", (sent.body as EMTextMessageBody).message)
        assertEquals("", room.mDatabind!!.etInput.text.toString())

        EMClient.getInstance().chatManager().sendMessage(GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "great"))
        EMClient.getInstance().chatManager().sendMessage(GroupChatHost.fromMember("g200", "qmb1002", "Bo", data = "other group"))
        host.runUntil(5) { "great" in texts(room) }
        assertTrue("great" in texts(room))
        assertTrue("other group" !in texts(room))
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
