package com.example.personalcenter.ui.groupchat

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.helper.HuangXinHelper
import com.example.arouter.service.ChatService
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.user_center.UserCenterFragment
import com.example.personalcenter.R
import com.example.personalcenter.databinding.*
import com.example.personalcenter.ui.PersonalMainFragment
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import org.robolectric.Robolectric
import org.robolectric.android.controller.ServiceController

/**
 * The group chat as the hub's chat-room entry opens it, signed in as user 1001 with the IM session and
 * the chat service the home page starts. Until com.example.personalcenter.DataBinderMapperImpl builds,
 * this resolves the group chat's layouts to their bindings the way that mapper does.
 */
object GroupChatHost {
    private val layouts = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.fragment_group_chat_details to ::FragmentGroupChatDetailsBindingImpl,
        R.layout.fragment_group_chat_mine to ::FragmentGroupChatMineBindingImpl,
        R.layout.fragment_group_chat_scheme to ::FragmentGroupChatSchemeBindingImpl,
        R.layout.fragment_group_chat_preorder to ::FragmentGroupChatPreorderBindingImpl,
        R.layout.fragment_group_chat_ring to ::FragmentGroupChatRingBindingImpl,
        R.layout.fragment_group_chat_setting to ::FragmentGroupChatSettingBindingImpl,
    )

    private object Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            layouts[layoutId]?.invoke(component, view)

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?) = 0

        override fun convertBrIdToString(localId: Int): String? = null
    }

    private var registered = false
    private var chatService: ServiceController<ChatService>? = null

    /** Signs 1001 in, starts the IM session and the chat service, and opens the chat room from the hub. */
    fun openChatRoom(host: StartHost, server: ApiServer): GroupChatDetailsFragment {
        if (!registered) {
            val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
            (field.get(null) as MergedDataBinderMapper).addMapper(Mapper)
            registered = true
        }
        CacheUtils.setToken(server.issueToken("1001"))
        HuangXinHelper.exitHuangXinLogin()
        host.runUntil(10) { EMClient.getInstance().currentUser == "qmb1001" }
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

    /** Clicks the view under [root] with this text once it shows. */
    fun click(host: StartHost, root: View, text: String) {
        host.runUntil(3) { MatchListsHost.viewWithText(root, text) != null }
        MatchListsHost.viewWithText(root, text)!!.performClick()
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
