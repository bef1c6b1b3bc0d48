package com.example.personalcenter.ui.groupchat

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.bean.PreorderBean
import com.example.arouter.bean.SchemeBean
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import com.fenrevan.liteav.sports.StartHost
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An article shared into the group; then "我的" in the chat room: my schemes, pre-orders and 球擂 records, searched and picked, go into the chat as cards. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoChatTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    private fun cards() = EMClient.getInstance().chatManager()
        .getConversation("g100", EMConversation.EMConversationType.GroupChat, true)
        .loadMoreMsgFromDB(null, 50, EMConversation.EMSearchDirection.UP)
        .map { it.body }.filterIsInstance<EMCustomMessageBody>()

    /** Opens "我的" from the room's add panel, shows tab [index] and waits for its list of [rows] rows. */
    private inline fun <reified T : Fragment> openTab(room: GroupChatDetailsFragment, index: Int, listId: Int, rows: Int): Pair<GroupChatMineFragment, T> {
        // the add button toggles the panel (a second tap on an open one brings the keyboard)
        host.runUntil(3) {
            (MatchListsHost.viewWithText(room.requireView(), "我的") != null).also { if (!it) room.mDatabind!!.btnAdd.performClick() }
        }
        GroupChatHost.click(host, room.requireView(), "我的")
        var mine: GroupChatMineFragment? = null
        host.runUntil(5) { mine = GroupChatHost.fragments(host).filterIsInstance<GroupChatMineFragment>().firstOrNull(); mine?.mDatabind != null }
        mine!!.mDatabind!!.vpMain.currentItem = index
        var tab: T? = null
        host.runUntil(10) {
            tab = mine!!.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            tab?.view?.findViewById<RecyclerView>(listId)?.adapter?.itemCount == rows
        }
        return mine!! to tab!!
    }

    private fun sendFrom(tab: Fragment, sent: Int) {
        GroupChatHost.click(host, tab.requireView(), "发送")
        host.runUntil(10) { cards().size == sent && GroupChatHost.fragments(host).none { it is GroupChatMineFragment } }
    }

    @Test
    fun myPicksGoIntoTheChatAsCards() {
        // an article shared from the news tab into the group leads into the room, where its card shows
        val room = GroupChatHost.openChatRoom(host, server, GroupChatHost.sharedNews("Harbour beat Riverside 2-1"))
        host.runUntil(5) { room.mHistoryMsgList.lastOrNull()?.itemType == 4 }
        assertEquals("4", cards().single().event())
        assertEquals(4, room.mHistoryMsgList.last().itemType)
        val gson = Gson()

        // schemes: a search narrows the list to the derby scheme, which is picked and sent
        val (mine, schemes) = openTab<GroupChatSchemeFragment>(room, 0, com.example.personalcenter.R.id.rvScheme, 2)
        mine.mDatabind!!.etSearch.setText("derby")
        val list = schemes.requireView().findViewById<RecyclerView>(com.example.personalcenter.R.id.rvScheme)
        host.runUntil(3) { list.adapter!!.itemCount == 1 }
        host.runUntil(3) { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sendFrom(schemes, 2)
        assertEquals("2", cards().last().event())
        assertEquals("s502", gson.fromJson(cards().last().params["data"], SchemeBean.Data::class.java).expertRecommendInfo.id)

        // pre-orders: the one record, picked with a tap
        val (_, preorders) = openTab<GroupChatPreorderFragment>(room, 1, com.example.personalcenter.R.id.rvPreOrder, 1)
        val preList = preorders.requireView().findViewById<RecyclerView>(com.example.personalcenter.R.id.rvPreOrder)
        host.runUntil(3) { preList.findViewHolderForAdapterPosition(0) != null }
        preList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sendFrom(preorders, 3)
        assertEquals("p701", gson.fromJson(cards().last().params["data"], PreorderBean.Data::class.java).expertRecommendInfo.id)

        // 球擂: all records at once, one card each in the list's order
        val (_, rings) = openTab<GroupChatRingFragment>(room, 2, com.example.personalcenter.R.id.rvRing, 2)
        GroupChatHost.click(host, rings.requireView(), "全选")
        sendFrom(rings, 5)
        assertEquals(listOf("8", "9", "9"), cards().drop(2).map { it.event() })
        assertEquals(listOf("r802", "r801"), cards().takeLast(2).map { gson.fromJson(it.params["data"], GroupChatRingBean.Data::class.java).id })
        // the room shows the cards it sent
        host.runUntil(3) { GroupChatHost.rows(room).adapter!!.itemCount >= 4 }
        assertEquals(listOf(2, 8, 9, 9), room.mHistoryMsgList.map { it.itemType }.takeLast(4))
    }

    @Test
    fun eachSearchStartsFromAllRecords() {
        val room = GroupChatHost.openChatRoom(host, server)
        // 球擂: "North" finds the Harbour–North record; "Harbour" then finds both records again
        val (mine, rings) = openTab<GroupChatRingFragment>(room, 2, com.example.personalcenter.R.id.rvRing, 2)
        val list = rings.requireView().findViewById<RecyclerView>(com.example.personalcenter.R.id.rvRing)
        mine.mDatabind!!.etSearch.setText("North")
        host.runUntil(3) { list.adapter!!.itemCount == 1 }
        mine.mDatabind!!.etSearch.setText("Harbour")
        host.runUntil(3) { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun aPickHiddenBySearchStaysCounted() {
        val room = GroupChatHost.openChatRoom(host, server)
        // pre-orders: the record is picked, a search that matches nothing hides it, and 全选 is tapped there
        val (mine, preorders) = openTab<GroupChatPreorderFragment>(room, 1, com.example.personalcenter.R.id.rvPreOrder, 1)
        val preList = preorders.requireView().findViewById<RecyclerView>(com.example.personalcenter.R.id.rvPreOrder)
        host.runUntil(3) { preList.findViewHolderForAdapterPosition(0) != null }
        preList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        mine.mDatabind!!.etSearch.setText("Riverside")
        host.runUntil(3) { preList.adapter!!.itemCount == 0 }
        GroupChatHost.click(host, preorders.requireView(), "全选")
        // with the search cleared the record shows picked, and the count still says so
        mine.mDatabind!!.etSearch.setText("")
        host.runUntil(3) { preList.adapter!!.itemCount == 1 }
        val selected = preorders.requireView().findViewById<TextView>(com.example.personalcenter.R.id.tvSelected)
        host.runUntil(3) { selected.text.toString() == "已选1项" }
        assertEquals("已选1项", selected.text.toString())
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
