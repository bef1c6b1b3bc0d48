/*
 * Drives the group chat room end to end on Robolectric. Each test signs user 1001 in through
 * GroupChatHost.openChatRoom and reaches the room fragment. It then feeds in messages, recalls,
 * mutes, group removals and MQTT entry notices through the IM client and a second MQTT client, and
 * checks the room's rows, input field and popups. The API server and the MQTT broker start once
 * per class in the companion and are shared by all tests, while each test builds and closes its
 * own StartHost. Assertions read what is on screen through texts() and what is stored through
 * history().
 */
package com.example.personalcenter.ui.groupchat

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import apiserver.ApiServer
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.blankj.utilcode.util.ClipboardUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.GroupChatDetailsAdapter
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.PhotoListFragment
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import com.example.arouter.utils.MqttClientUtils
import io.moquette.broker.Server
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat room opened from the hub's entry: its history, sending text, and other members' messages as they arrive. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomTest {
    /**
     * JUnit creates a new instance for every test, so each test gets its own host.
     */
    private val host = StartHost()

    /**
     * Runs after every test, failed ones included, so no test leaves its host open for the next.
     */
    @After
    fun close() = host.close()

    /**
     * The texts found under the room's chat RecyclerView, which is the tests' view of what the
     * room currently shows.
     */
    private fun texts(room: GroupChatDetailsFragment) = NewsTabHost.texts(GroupChatHost.rows(room))

    @Test
    fun theRoomShowsHistorySendsTextAndReceivesOthers() {
        // The message is saved, not sent, before the room exists, so it can only reach the list
        // through the room's history load.
        EMClient.getInstance().chatManager().saveMessage(GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "kick-off soon"))
        val room = GroupChatHost.openChatRoom(host, server)
        assertEquals("g100", room.mGroupId)
        host.runUntil(5) { "kick-off soon" in texts(room) }
        assertTrue("kick-off soon" in texts(room))

        // GroupChatHost.click climbs from the 发送 label to its nearest clickable ancestor before
        // clicking.
        room.mDatabind!!.etInput.setText("see you there")
        GroupChatHost.click(host, room.requireView(), "发送")
        host.runUntil(5) { "see you there" in texts(room) }
        // history() ends with the newest stored message, so this is the one just sent.
        val sent = history().last()
        // qmb1001 is the IM account that openChatRoom waits for after issuing user 1001's token.
        assertEquals("qmb1001", sent.from)
        assertEquals("see you there", (sent.body as EMTextMessageBody).message)
        // After a send, the input must be left empty.
        assertEquals("", room.mDatabind!!.etInput.text.toString())

        // 1002's own app fetches its IM token, with which the server sets the IM account's profile
        URL(server.baseUrl() + "/app/sys/config/getHuanXinToken?userName=qmb1002").openConnection()
            .apply { setRequestProperty("token", server.issueToken("1002")) }.getInputStream().close()
        // This is sent through the local client with from set to qmb1002, so the room receives it
        // as another member's message.
        EMClient.getInstance().chatManager().sendMessage(GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "great"))
        // This message goes to group g200, so the room has to filter incoming messages by group
        // id.
        EMClient.getInstance().chatManager().sendMessage(GroupChatHost.fromMember("g200", "qmb1002", "Bo", data = "other group"))
        host.runUntil(5) { "great" in texts(room) }
        assertTrue("great" in texts(room))
        assertTrue("other group" !in texts(room))
        val rows = GroupChatHost.rows(room)
        // Rows are the RecyclerView's laid-out children, and the last one containing "great" is
        // the row just received.
        val great = (0 until rows.childCount).map { rows.getChildAt(it) }.last { "great" in NewsTabHost.texts(it) }
        // The row shows "Bea Corner" rather than the "Bo" that fromMember put in the user_name
        // attribute, so the name must come from 1002's profile.
        assertEquals("Bea Corner", great.findViewById<TextView>(R.id.tvNameOther).text.toString())
    }

    @Test
    fun emojiAndPhotosGoIntoTheRoom() {
        val room = GroupChatHost.openChatRoom(host, server)
        // Opens the emoji panel. emojis() only collects keys that are shown, so the wait below
        // also waits for layout.
        room.mDatabind!!.ivEmoji.performClick()
        host.runUntil(3) { GroupChatHost.emojis(room.requireView()).isNotEmpty() }
        GroupChatHost.emojis(room.requireView()).first().performClick()
        // The test does not fix which emoji is inserted, only that the input is no longer empty
        // and that the same text is sent.
        val typed = room.mDatabind!!.etInput.text.toString()
        assertTrue(typed.isNotEmpty())
        GroupChatHost.click(host, room.requireView(), "发送")
        host.runUntil(5) { typed in texts(room) }
        assertEquals(typed, (history().last().body as EMTextMessageBody).message)

        // the album opens the picker; the photo picked there goes out as an image message
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // btnAdd opens the panel that offers 相册.
        room.mDatabind!!.btnAdd.performClick()
        GroupChatHost.click(host, room.requireView(), "相册")
        // Drains the main looper so the activity start queued by the click is recorded before
        // nextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker.component!!.className)
        // The file holds 16 zero bytes, and only its path matters, because that path must reach
        // localUrl and the photo viewer.
        val picked = File.createTempFile("goal", ".png").apply { writeBytes(ByteArray(16)) }
        // Instead of driving the picker activity, this calls the result listener that the room
        // left in the picker's shared config, as if the user had picked this file.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { realPath = picked.path }))
        host.runUntil(5) { history().last().type == EMMessage.Type.IMAGE }
        assertEquals(picked.path, (history().last().body as EMImageMessageBody).localUrl)
        // The let waits until the own image view is shown and then returns the list, so
        // findViewById runs only after that wait.
        val image = GroupChatHost.rows(room).let { host.runUntil(3) { it.findViewById<View>(R.id.ivContentMine)?.isShown == true }; it }
            .findViewById<View>(R.id.ivContentMine)
        image.performClick()
        host.runUntil(3) { GroupChatHost.fragments(host).any { it is PhotoListFragment } }
        // single() also checks that exactly one photo viewer opened, and its "Carrier" argument
        // holds the photos it shows.
        val carrier = GroupChatHost.fragments(host).filterIsInstance<PhotoListFragment>().single()
            .requireArguments().getSerializable("Carrier") as PhotoListModelCarrier
        assertEquals(picked.path, (carrier.mPhotoList().single() as ContentImage).imagesUrl)
    }

    @Test
    fun recallMuteAndRemovalReachTheOpenRoom() {
        val room = GroupChatHost.openChatRoom(host, server)
        val chat = EMClient.getInstance().chatManager()
        val oops = GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "wrong score")
        // The message comes from qmb1002, so the recall notice below is built from the name "Bo".
        chat.sendMessage(oops)
        host.runUntil(5) { "wrong score" in texts(room) }
        // After the recall, the room must replace the row with the notice rather than just drop
        // it.
        chat.recallMessage(oops)
        host.runUntil(5) { "Bo撤回了一条消息" in texts(room) }
        assertTrue("wrong score" !in texts(room))
        // the notice stays in the history in the recalled message's place
        assertEquals("Bo撤回了一条消息", (history().last().body as EMCustomMessageBody).params["data"])

        val groups = EMClient.getInstance().groupManager()
        // Mutes the signed-in qmb1001 for 60_000 ms, which the room shows as a changed hint and a
        // non-focusable input.
        groups.muteGroupMembers("g100", listOf("qmb1001"), 60_000)
        host.runUntil(3) { room.mDatabind!!.etInput.hint == "您当前已被禁言，无法发送消息" }
        assertEquals("您当前已被禁言，无法发送消息", room.mDatabind!!.etInput.hint)
        assertFalse(room.mDatabind!!.etInput.isFocusable)
        groups.unMuteGroupMembers("g100", listOf("qmb1001"))
        host.runUntil(3) { room.mDatabind!!.etInput.isFocusable }
        // Unmuting restores both focus and the default hint 请遵守发言规则.
        assertEquals("请遵守发言规则", room.mDatabind!!.etInput.hint)

        // Removing the signed-in user from g100 must close the room, leaving no
        // GroupChatDetailsFragment.
        groups.removeUserFromGroup("g100", "qmb1001")
        host.runUntil(5) { GroupChatHost.fragments(host).none { it is GroupChatDetailsFragment } }
        assertTrue(GroupChatHost.fragments(host).none { it is GroupChatDetailsFragment })
    }

    @Test
    fun entriesAreAnnouncedOverMqtt() {
        // another member's app on the same broker as the home page's MQTT connection
        val seen = CopyOnWriteArrayList<String>()
        // Connects to the same broker URI the app uses, under its own client id, and records every
        // payload on topic "chat".
        val other = MqttClient(MqttClientUtils.serverUri, "member-1002", MemoryPersistence()).apply {
            connect()
            subscribe("chat") { _, m -> seen += String(m.payload) }
        }
        // Here the room is entered only once the app's MQTT connection is up. runCatching turns
        // any exception from the reflective check into false, so the wait keeps polling.
        val room = GroupChatHost.openChatRoom(host, server) { runCatching { GroupChatHost.mqttConnected() }.getOrDefault(false) }
        host.runUntil(5) { seen.isNotEmpty() }
        // The first payload seen is the room's own entry notice, as JSON with groupId and content.
        val mine = JSONObject(seen.first())
        assertEquals("g100", mine.getString("groupId"))
        assertEquals("Alex Goal 进入聊天室", mine.getString("content"))

        // Builds a notice in the same JSON shape as the app's own entry, this time for user 1002.
        val bo = JSONObject().put("groupId", "g100").put("userId", "1002").put("content", "Bo 进入聊天室")
        // published until the app's subscription stands
        host.runUntil(5) {
            // A plain MQTT publish reaches only clients already subscribed, so the notice is
            // republished on each poll until the room's tvEnter shows it.
            other.publish("chat", MqttMessage(bo.toString().toByteArray()))
            room.mDatabind!!.tvEnter.text.toString() == "Bo 进入聊天室"
        }
        assertEquals("Bo 进入聊天室", room.mDatabind!!.tvEnter.text.toString())
        // Disconnects the second client so it does not outlive the test.
        other.disconnect()
    }

    @Test
    fun recallsAndMutesApplyOnlyToTheirGroupAndMember() {
        val room = GroupChatHost.openChatRoom(host, server)
        val chat = EMClient.getInstance().chatManager()
        // "shown" goes to g100, the open room's group, and "elsewhere" goes to g200.
        val shown = GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "shown")
        val elsewhere = GroupChatHost.fromMember("g200", "qmb1002", "Bo", data = "elsewhere")
        chat.sendMessage(shown)
        chat.sendMessage(elsewhere)
        host.runUntil(5) { "shown" in texts(room) }
        // The row count once "shown" is displayed, which the recalls and the mute below must leave
        // unchanged.
        val rows = GroupChatHost.rows(room).adapter!!.itemCount
        // another group's recall leaves the room as it is
        chat.recallMessage(elsewhere)
        // a recalled message the room never showed changes no row, and its notice joins the history
        val unseen = GroupChatHost.fromMember("g100", "qmb1003", "Cy", data = "unseen").apply { msgTime = shown.msgTime + 1 }
        chat.saveMessage(unseen)
        chat.recallMessage(unseen)
        // These events should change nothing on screen, so there is no condition to wait for, and
        // the main looper is drained once instead.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(rows, GroupChatHost.rows(room).adapter!!.itemCount)
        assertTrue("shown" in texts(room))
        // The notice is built from the unseen message's name, Cy.
        assertEquals("Cy撤回了一条消息", (history().last().body as EMCustomMessageBody).params["data"])
        // another member's mute leaves this member's input open
        EMClient.getInstance().groupManager().muteGroupMembers("g100", listOf("qmb1002"), 60_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(room.mDatabind!!.etInput.isFocusable)
        assertEquals("请遵守发言规则", room.mDatabind!!.etInput.hint)

        // the notice shows as a system row when the room opens again
        room.pop()
        host.runUntil(3) { GroupChatHost.fragments(host).none { it is GroupChatDetailsFragment } }
        // Reopening loads the history again, and the stored Cy notice now comes back as a row.
        val again = GroupChatHost.openChatRoom(host, server)
        host.runUntil(5) { "Cy撤回了一条消息" in texts(again) }
        assertTrue("Cy撤回了一条消息" in texts(again))
    }

    /** Long-presses the text row showing [text] and gives the options its popup offers. */
    private fun pressOn(room: GroupChatDetailsFragment, text: String): View {
        val list = GroupChatHost.rows(room)
        // Finds the message in the room's history list by text, then maps it to its position in
        // the adapter's data, which is what scrolling and view-holder lookup use. A text that is
        // absent gives index -1, and the lookup then throws.
        val position = room.mHistoryMsgList.indexOfFirst { it.data?.txtData == text }.let { i ->
            (list.adapter as GroupChatDetailsAdapter).data.indexOf(room.mHistoryMsgList[i])
        }
        // Scrolls first because a view holder exists only for a bound, visible position.
        list.scrollToPosition(position)
        host.runUntil(3) { list.findViewHolderForAdapterPosition(position) != null }
        // Remembers the current latest popup so the wait can tell the new one apart, since pressOn
        // runs several times in one test.
        val before = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        MatchListsHost.viewWithText(list.findViewHolderForAdapterPosition(position)!!.itemView, text)!!.performLongClick()
        host.runUntil(3) { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.let { it !== before && it.isShowing } }
        // Returns the popup's content so callers can look for 撤回 or 复制 in it.
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    @Test
    fun onlyMyOwnRecentMessagesCanBeRecalled() {
        val chat = EMClient.getInstance().chatManager()
        // An own message stamped three minutes in the past. The test expects no 撤回 option for it,
        // unlike the fresh "mine" below.
        chat.saveMessage(EMMessage.createTxtSendMessage("from before", "g100").apply {
            from = "qmb1001"; chatType = EMMessage.ChatType.GroupChat; msgTime = System.currentTimeMillis() - 3 * 60 * 1000
        })
        val room = GroupChatHost.openChatRoom(host, server)
        host.runUntil(5) { "from before" in texts(room) }
        // "theirs" comes from qmb1002, so it may be copied but not recalled.
        chat.sendMessage(GroupChatHost.fromMember("g100", "qmb1002", "Bo", data = "theirs"))
        room.mDatabind!!.etInput.setText("mine")
        GroupChatHost.click(host, room.requireView(), "发送")
        host.runUntil(5) { listOf("from before", "theirs", "mine").all { it in texts(room) } }

        assertFalse("撤回" in NewsTabHost.texts(pressOn(room, "from before")))
        // any text can be copied
        val theirs = pressOn(room, "theirs")
        assertFalse("撤回" in NewsTabHost.texts(theirs))
        GroupChatHost.click(host, theirs, "复制")
        // 复制 must put the row's text on the system clipboard.
        assertEquals("theirs", ClipboardUtils.getText().toString())
        val options = pressOn(room, "mine")
        assertTrue("撤回" in NewsTabHost.texts(options))
        // 撤回 opens a confirmation, and its 确定 is looked up under the whole window's decor view
        // because the dialog is not part of the room's view.
        GroupChatHost.click(host, options, "撤回")
        GroupChatHost.click(host, room.requireActivity().window.decorView, "确定")
        host.runUntil(3) { "mine" !in texts(room) }
        assertTrue("mine" !in texts(room))
        // The recalled text must also be gone from the stored history, not only from the list.
        assertTrue(history().none { (it.body as? EMTextMessageBody)?.message == "mine" })
    }

    /**
     * Loads up to 50 g100 messages from the IM database, searching upward from the newest (a null
     * start id). The true flag creates the conversation if it is missing.
     */
    private fun history() = EMClient.getInstance().chatManager()
        .getConversation("g100", EMConversation.EMConversationType.GroupChat, true)
        .loadMoreMsgFromDB(null, 50, EMConversation.EMSearchDirection.UP)

    companion object {
        // Shared by every test in the class, which is why it is started once in startServer.
        private lateinit var server: ApiServer

        // The MQTT broker that both the app's client and the second member's client connect to.
        private lateinit var broker: Server

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server issues the tokens for user 1001 and user 1002 and answers the app's API
            // calls.
            server = StartHost.startServer()
            broker = StartHost.startBroker()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            broker.stopServer()
            server.stop()
        }
    }
}
