package com.example.personalcenter.ui.groupchat

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.helper.HuangXinHelper
import com.example.arouter.service.ChatService
import com.example.arouter.utils.MqttClientUtils
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.user_center.UserCenterFragment
import com.example.personalcenter.ui.PersonalMainFragment
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController

/**
 * The group chat as the hub's chat-room entry opens it, signed in as user 1001 with the IM session and
 * the chat service the home page starts.
 */
object GroupChatHost {
    private var chatService: ServiceController<ChatService>? = null

    /** Signs 1001 in, starts the IM session and the chat service, and opens the chat room from the hub. */
    fun openChatRoom(host: StartHost, server: ApiServer): GroupChatDetailsFragment {
        CacheUtils.setToken(server.issueToken("1001"))
        HuangXinHelper.exitHuangXinLogin()
        host.runUntil(10) { EMClient.getInstance().currentUser == "qmb1001" }
        chatService?.destroy()
        chatService = Robolectric.buildService(ChatService::class.java).create()
        val tab = NewsTabHost.openTab(host, UserCenterFragment.newInstance())
        host.runUntil(10) { CacheUtils.getUserInfo()?.groupIds != null && tab.childFragmentManager.fragments.any { it is PersonalMainFragment } }
        val hub = tab.childFragmentManager.fragments.single { it is PersonalMainFragment }
        (NewsTabHost.viewWithText(hub.requireView(), "聊天室")!!.parent as View).performClick()
        var room: GroupChatDetailsFragment? = null
        host.runUntil(10) {
            room = fragments(host).filterIsInstance<GroupChatDetailsFragment>().firstOrNull()
            room?.mDatabind != null
        }
        return room!!
    }

    fun close(host: StartHost) {
        host.close()
        chatService?.destroy()
        chatService = null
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
