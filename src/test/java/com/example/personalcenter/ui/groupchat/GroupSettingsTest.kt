/*
 * Opens the room through the ball-world tab's chat button, then its settings, and checks the group
 * name, member count and member list. It then turns on the do-not-disturb switch, leaves both
 * screens, and checks that a later group message produces no broadcast matching PushReceiver's
 * filter. The API server is shared by the class, while each test gets its own StartHost and closes
 * it afterwards.
 */
package com.example.personalcenter.ui.groupchat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.helper.PushReceiver
import com.example.personalcenter.R
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The room's settings: the group's members, and the do-not-disturb switch that keeps group messages from popping up elsewhere. */
@RunWith(RobolectricTestRunner::class)
class GroupSettingsTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    @Test
    fun settingsListTheMembersAndSilenceTheGroup() {
        val chat = EMClient.getInstance().chatManager()
        // Enters through the ball-world tab instead of the default hub entry.
        val room = GroupChatHost.openChatRoom(host, server, GroupChatHost.ballWorld)
        chat.sendMessage(GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "hi"))
        val open = ArrayList<View>()
        // The settings button is found by content description 设置, and single() requires exactly
        // one match.
        room.requireView().findViewsWithText(open, "设置", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        open.single().performClick()
        var settings: GroupChatSettingFragment? = null
        // Waits for the settings fragment and for its member list to have at least the four items
        // asserted below.
        host.runUntil(5) {
            settings = GroupChatHost.fragments(host).filterIsInstance<GroupChatSettingFragment>().firstOrNull()
            (settings?.view?.findViewById<RecyclerView>(R.id.rvPeople)?.adapter?.itemCount ?: 0) >= 4
        }
        val view = settings!!.requireView()
        assertEquals("g100", view.findViewById<TextView>(R.id.tvName).text.toString())
        // The settings screen shows two members for g100.
        assertEquals("2人", view.findViewById<TextView>(R.id.tvNum).text.toString())
        // header, the two members, footer
        assertEquals(4, view.findViewById<RecyclerView>(R.id.rvPeople).adapter!!.itemCount)

        // with the switch on, a group message no longer pops up once the room is left
        val popups = mutableListOf<Intent>()
        // Records every intent sent through the local broadcast manager on PushReceiver's filter,
        // so any popup for a group message would be counted.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                popups += intent
            }
        }, PushReceiver.getIntentFilter())
        // The click turns the do-not-disturb switch on.
        view.findViewById<SwitchButton>(R.id.sbDisturb).performClick()
        settings!!.pop()
        host.runUntil(3) { GroupChatHost.fragments(host).none { it is GroupChatSettingFragment } }
        // The room is left as well, since the popup rule under test applies outside the room.
        room.pop()
        host.runUntil(3) { GroupChatHost.fragments(host).none { it is GroupChatDetailsFragment } }
        chat.sendMessage(GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "quiet"))
        // The condition never holds, so the host runs for its full bound, giving any popup for
        // "quiet" time to arrive.
        host.runUntil(1) { false }
        assertEquals(0, popups.size)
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
