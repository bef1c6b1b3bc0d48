package com.example.personalcenter.ui.groupchat

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.ball_new_detail.BallNewsDetailFragment
import com.example.arouter.widget.GroupMsgDialogView
import com.example.arouter.utils.MqttClientUtils
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.ball_world_v2.BallWordV2Fragment
import com.example.home.ui.sub_page.user_center.UserCenterFragment
import com.example.personalcenter.ui.PersonalMainFragment
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The group chat as users reach it, signed in as user 1001, with the IM session, the MQTT connection
 * and the chat service that the home page starts.
 */
object GroupChatHost {
    /** A way into the room: opens the screen the user starts from and gives the tap that enters. */
    fun interface Entry {
        fun open(host: StartHost): () -> Unit
    }

    /** The hub's chat-room entry in the me tab. */
    val hub = Entry { host ->
        val tab = NewsTabHost.openTab(host, UserCenterFragment::class.java)
        host.runUntil(10) { tab.childFragmentManager.fragments.any { it is PersonalMainFragment } }
        val hub = tab.childFragmentManager.fragments.single { it is PersonalMainFragment }
        return@Entry { (NewsTabHost.viewWithText(hub.requireView(), "聊天室")!!.parent as View).performClick() }
    }

    /** The ball-world tab's chat-room button. */
    val ballWorld = Entry { host ->
        val tab = NewsTabHost.openTab(host, BallWordV2Fragment::class.java)
        return@Entry { tab.requireView().findViewById<View>(com.example.home.R.id.mChatRoom).performClick() }
    }

    /** The card the home page pops up when [message] arrives from another member. */
    fun card(message: EMMessage) = Entry { host ->
        NewsTabHost.openHome(host)
        return@Entry {
            EMClient.getInstance().chatManager().sendMessage(message)
            host.runUntil(5) { popup(host) != null }
            popup(host)!!.findViewById<View>(com.example.arouter.R.id.clMain).performClick()
        }
    }

    /** The news tab's article [title], shared from its page into the group ("发送群聊"), and the dialog's "前往聊天室". */
    fun sharedNews(title: String) = Entry { host ->
        NewsTabHost.openNewsTab(host)
        click(host, host.top!!.window.decorView, title)
        host.runUntil(30) { fragments(host).any { it is BallNewsDetailFragment && it.view != null } }
        return@Entry {
            fragments(host).single { it is BallNewsDetailFragment }.requireView().findViewById<View>(com.example.arouter.R.id.toShare).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4)
            click(host, host.top!!.window.decorView, "前往聊天室")
        }
    }

    private fun popup(host: StartHost): GroupMsgDialogView? = find(host.top!!.window.decorView)

    private fun find(v: View): GroupMsgDialogView? = v as? GroupMsgDialogView
        ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /**
     * Signs 1001 in, starts the program, opens the room through [entry] once the home page has signed
     * in to the IM service (and [ready] holds), and waits for the room.
     */
    fun openChatRoom(host: StartHost, server: ApiServer, entry: Entry = hub, ready: () -> Boolean = { true }): GroupChatDetailsFragment {
        CacheUtils.setToken(server.issueToken("1001"))
        val enter = entry.open(host)
        host.runUntil(10) { EMClient.getInstance().currentUser == "qmb1001" && CacheUtils.getUserInfo()?.groupIds != null && ready() }
        enter()
        var room: GroupChatDetailsFragment? = null
        host.runUntil(10) {
            room = fragments(host).filterIsInstance<GroupChatDetailsFragment>().firstOrNull()
            room?.mDatabind != null
        }
        return room!!
    }

    /** Clicks the view under [root] with this text (or the clickable row it is in) once it shows. */
    fun click(host: StartHost, root: View, text: String) {
        host.runUntil(3) { MatchListsHost.viewWithText(root, text) != null }
        var v: View = MatchListsHost.viewWithText(root, text)!!
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    /** The emoji keys of the emoji panel under [root] that are laid out. */
    fun emojis(root: View): List<View> =
        if (root is com.vanniktech.emoji.internal.EmojiImageView && root.isShown) listOf(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { emojis(g.getChildAt(it)) } } ?: emptyList()

    /** Whether the app's MQTT connection is up. */
    fun mqttConnected(): Boolean {
        val field = MqttClientUtils::class.java.getDeclaredField("client").apply { isAccessible = true }
        return (field.get(null) as MqttAsyncClient?)?.isConnected == true
    }

    fun fragments(host: StartHost) = NewsTabHost.all(host)

    fun top(host: StartHost) = (host.top as FragmentActivity).supportFragmentManager.fragments.last()

    /** The chat's rows as the list shows them. */
    fun rows(room: GroupChatDetailsFragment): RecyclerView = room.mDatabind!!.rvChat

    /** A message that another member ([from], e.g. "qmb1002") sends into [groupId]. */
    fun fromMember(groupId: String, from: String, name: String, event: String? = null, data: String = ""): EMMessage {
        val m = if (event == null) EMMessage.createTxtSendMessage(data, groupId)
        else EMMessage.createSendMessage(EMMessage.Type.CUSTOM).apply {
            to = groupId
            addBody(EMCustomMessageBody(event).apply { params = mapOf("data" to data) })
        }
        m.from = from
        m.chatType = EMMessage.ChatType.GroupChat
        m.setAttribute("user_name", name)
        return m
    }
}
