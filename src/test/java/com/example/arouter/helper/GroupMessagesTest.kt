/*
 * Covers group chat in two directions: a match card the user sends into a group, and group
 * messages from another member that ChatService passes on as notices and as home-screen cards.
 * Each test instance builds a fresh activity with a bare host fragment, and logIn attaches the
 * host and signs into the IM account before every test. idle runs the main looper's pending tasks
 * after each step, so the posted results are in place before the asserts. One match fixture serves
 * as the card's content in both tests.
 */
package com.example.arouter.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.example.arouter.R
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.GroupChatNoticeBean
import com.example.arouter.bean.GroupDialogMsgBean
import com.example.arouter.service.ChatService
import com.example.arouter.widget.GroupMsgDialogView
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import com.google.gson.Gson
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMUserInfoManager
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A card sent into a group chat, and the group messages the chat service hands on to the screens. */
@RunWith(RobolectricTestRunner::class)
class GroupMessagesTest {

    /**
     * A bare fragment with a FrameLayout as its layout, needed as the fragment argument of the
     * send helper and of the card view.
     */
    class Host : BaseFragmentEx() {
        override fun getLayoutId(): Any = FrameLayout(requireContext())
    }

    /**
     * EventBus subscriber that collects every group notice posted while it is registered.
     */
    class Notices {
        val got = mutableListOf<GroupChatNoticeBean>()

        @Subscribe
        fun onNotice(notice: GroupChatNoticeBean) {
            got += notice
        }
    }

    /**
     * Built as a field, so JUnit's new instance per test gives each test its own activity and
     * host.
     */
    private val activity = Robolectric.buildActivity(BaseActivityEx::class.java).setup().get()
    private val host = Host()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun logIn() {
        // The host is attached before login, so it belongs to a running activity when the tests
        // use it.
        activity.loadRootFragment(android.R.id.content, host)
        // the IM account as the app's server registers it (with its profile) when it issues the IM token
        EMUserInfoManager.setUserInfo("qmb1001", "Alex Goal", "")
        // Both callbacks are empty; the idle that follows lets the login settle before any test
        // sends.
        EMClient.getInstance().loginWithToken("qmb1001", "t", object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String?) {}
        })
        idle()
    }

    /**
     * The fixture fills only the fields the card checks read, among them the home team name.
     */
    private val match = BallGameBean.Data(
        id = 31, matchSportType = 1, matchTimeStamp = "1700000000000", haveAi = "1",
        football = BallGameBean.Data.Football(competitioName = "英超", homeName = "Harbour FC", awayName = "North United")
    )

    @Test
    fun aMatchCardSentIntoAGroupJoinsItsHistory() {
        // Sends event "1" with the match as JSON to group g1, as the signed-in user.
        sendCustomGroupMsg(host, "g1", UserInfoBean(userId = "1001", userName = "Alex Goal"), "1", Gson().toJson(match))
        idle()
        // Loads up to 20 messages from the local store going upward, so the last element is the
        // newest message, the card just sent.
        val history = EMClient.getInstance().chatManager()
            .getConversation("g1", EMConversation.EMConversationType.GroupChat, true).loadMoreMsgFromDB(null, 20, EMConversation.EMSearchDirection.UP)
        val card = history.last()
        assertEquals("qmb1001", card.from)
        // The sender's name travels as the user_name message attribute.
        assertEquals("Alex Goal", card.getStringAttribute("user_name", ""))
        val body = card.body as EMCustomMessageBody
        assertEquals("1", body.event())
        // The match must come back from the body's data parameter with its fields intact.
        assertEquals("Harbour FC", Gson().fromJson(body.params["data"], BallGameBean.Data::class.java).football!!.homeName)
        // the sender is offered the way into the chat
        assertEquals("前往聊天室", activity.window.decorView.findViewById<TextView>(R.id.tvConfirm).text.toString())
    }

    /**
     * A group message addressed as coming from another account, carrying the same match card.
     */
    private fun fromOther(groupId: String) = EMMessage.createSendMessage(EMMessage.Type.CUSTOM).apply {
        to = groupId
        from = "qmb1002"
        chatType = EMMessage.ChatType.GroupChat
        addBody(EMCustomMessageBody("1").apply { params = mapOf("data" to Gson().toJson(match)) })
    }

    @Test
    fun groupMessagesReachTheChatAndTheHomeCardUnlessTheChatIsOpen() {
        val app = RuntimeEnvironment.getApplication()
        // Creating the service is what sets up its handling of incoming messages for this test.
        Robolectric.buildService(ChatService::class.java).create()
        val notices = Notices()
        EventBus.getDefault().register(notices)
        val cards = mutableListOf<EMMessage>()
        // Collects the messages carried by the card broadcasts, registered with the receiver's own
        // intent filter.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                @Suppress("DEPRECATION")
                cards += intent.getParcelableExtra<GroupDialogMsgBean>(PushReceiver.ChatMsgData)!!.message
            }
        }, PushReceiver.getIntentFilter())

        // Outside the chat, a message must produce both a notice and a card.
        CacheUtils.setGroupOfInside(false)
        EMClient.getInstance().chatManager().sendMessage(fromOther("g2"))
        idle()
        // Inside the chat, the same message must produce a notice only, which is why the counts
        // are two and one.
        CacheUtils.setGroupOfInside(true)
        EMClient.getInstance().chatManager().sendMessage(fromOther("g2"))
        idle()
        // Unregistered before asserting, so later posts cannot change the count.
        EventBus.getDefault().unregister(notices)
        assertEquals(2, notices.got.size)
        assertEquals(1, cards.size)

        // the home screen's card shows the match of the message
        val card = GroupMsgDialogView(host, cards[0])
        // Showing the popup is what builds the card's views for the checks.
        XPopup.Builder(activity).asCustom(card).show()
        idle()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.flMatch).visibility)
        assertEquals("Harbour FC", card.findViewById<TextView>(R.id.tvMatchTeamAName).text.toString())
        // The group name text only has to contain the group id.
        assertTrue(card.findViewById<TextView>(R.id.tvGroupName).text.contains("g2"))
    }
}
