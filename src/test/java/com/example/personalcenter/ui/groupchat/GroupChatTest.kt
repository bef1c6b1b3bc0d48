/*
 * Tests GroupChatDetailsViewModel and GroupChatDetailsAdapter directly, without opening the room.
 * Before each test, user 1001's token is set, MainActivity launches, and the test waits until the
 * home page has signed in to IM as qmb1001 and loaded the user. It then takes the activity-scoped
 * view model and attaches it to the g100 conversation. The mute test reads the view model's
 * LiveData against the API server started once per class. The row test lays out a standalone
 * RecyclerView built from hand-made beans.
 */
package com.example.personalcenter.ui.groupchat

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.GroupChatDetailsAdapter
import com.example.personalcenter.viewmodel.GroupChatDetailsViewModel
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The group chat room's sending, sharing, mute and row rules, on the IM stand-in and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    private val host = StartHost()
    /**
     * Serves as the lifecycle owner for LiveData observers and as the context for the standalone
     * list.
     */
    private lateinit var main: MainActivity
    private lateinit var vm: GroupChatDetailsViewModel

    @Before
    fun start() {
        // signed in as 1001: the home page signs in to the IM service and fetches the user
        CacheUtils.setToken(server.issueToken("1001"))
        main = host.launch(MainActivity::class.java)
        host.runUntil { EMClient.getInstance().currentUser == "qmb1001" && CacheUtils.getUserInfo()?.userId == "1001" }
        // Scoped to the activity, so this is the same view model instance that the activity's
        // other users get.
        vm = ViewModelProvider(main)[GroupChatDetailsViewModel::class.java]
        // Attached before any test calls the view model. The conversation is created if it does
        // not yet exist.
        vm.setupWithConversation(conversation())
    }

    @After
    fun stop() = host.close()

    private fun conversation(): EMConversation = EMClient.getInstance().chatManager()
        .getConversation("g100", EMConversation.EMConversationType.GroupChat, true)


    @Test
    fun onlyTheServersMutedUserIsMuted() {
        val results = mutableListOf<Boolean>()
        // Collects every emitted result in order, so the list's size tells how many answers have
        // arrived.
        vm.muteResult.observe(main) { results += it }
        vm.getGroupMute("g100", "qmb1002")
        host.runUntil { results.size == 1 }
        // Issued only after the first answer arrives, so the order of results matches the order of
        // calls.
        vm.getGroupMute("g100", "qmb1001")
        host.runUntil { results.size == 2 }
        // Only qmb1002 counts as muted.
        assertEquals(listOf(true, false), results)
        // The test also requires that the server's getUserShutUp endpoint was asked about qmb1002.
        assert(server.received.any { it.contains("/app/chatgroup/getUserShutUp") && it.contains("qmb1002") })
    }

    @Test
    fun rowsShowOnTheSendersSide() {
        // A system row, another member's text and an own text. The side of each text row follows
        // from whether userId is the signed-in qmb1001.
        val list = rows(listOf(
            GroupChatDetailsBean(GroupChatDetailsAdapter.TYPE_SYSTEM, GroupChatDetailsBean.Data(txtData = "Bo 撤回了一条消息")),
            GroupChatDetailsBean(GroupChatDetailsAdapter.TYPE_TXT, GroupChatDetailsBean.Data(userId = "qmb1002", nickName = "Bo", txtData = "hi")),
            GroupChatDetailsBean(GroupChatDetailsAdapter.TYPE_TXT, GroupChatDetailsBean.Data(userId = "qmb1001", txtData = "mine")),
        ))

        assertEquals("Bo 撤回了一条消息", list.getChildAt(0).findViewById<TextView>(R.id.tvContent).text.toString())
        val other = list.getChildAt(1)
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.clOther).visibility)
        assertEquals(View.GONE, other.findViewById<View>(R.id.clMine).visibility)
        assertEquals("Bo", other.findViewById<TextView>(R.id.tvNameOther).text.toString())
        assertEquals("hi", other.findViewById<TextView>(R.id.tvContentOther).text.toString())
        val mine = list.getChildAt(2)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.clMine).visibility)
        assertEquals("mine", mine.findViewById<TextView>(R.id.tvContentMine).text.toString())
    }

    /**
     * Replaces the activity's content with a bare list fed by the given beans.
     */
    private fun rows(beans: List<GroupChatDetailsBean>): RecyclerView {
        val adapter = GroupChatDetailsAdapter()
        val list = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main); this.adapter = adapter }
        main.setContentView(list)
        adapter.setList(beans)
        // Measures and lays out 1080 by 20000 exactly, so every row is laid out at once and
        // getChildAt(i) is adapter position i.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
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
