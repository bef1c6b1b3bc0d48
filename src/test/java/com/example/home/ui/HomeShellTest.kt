/*
 * Runs the home screen inside a StartHost against an ApiServer that the whole class shares,
 * started once in the companion object. Each test opens the home through NewsTabHost.openHome and
 * drives it with taps, back presses, local broadcasts and sticky events. It advances the host with
 * runUntil, whose condition form doubles as the assertion. Helpers read the bottom bar's titles,
 * the single visible HomeChild, and the popups found in the top window's view tree. Tests that
 * change server records rely on close() to restore them, because the server outlives each test.
 */
package com.example.home.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import apiserver.ApiServer
import com.example.arouter.bean.GroupDialogMsgBean
import com.example.arouter.widget.GroupMsgDialogView
import com.example.framework.event.MessageWrap
import com.example.framework.storage.CacheUtils
import com.example.home.ui.bean.HomeChild
import com.example.home.ui.sub_page.author_profile.AuthorProfileFragment
import com.example.home.ui.sub_page.ball_count.BallCountFragment
import com.example.home.ui.sub_page.ball_news.BallNewsFragment
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.ball_news.NewsTabHost.texts
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost
import com.example.home.ui.sub_page.user_center.UserCenterFragment
import com.example.home.widget.ActivityUnLoginView
import com.example.personalcenter.ui.AccountLoginFragment
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMMessage
import com.lxj.xpopup.core.BasePopupView
import me.yokeyword.fragmentation.SupportActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.security.Permission

/**
 * The home shell, the main screen's root: the bottom bar's tabs as the server's versionStatus allows, switching
 * them, the me tab's login, double back to exit, the start-up popups and the show-tab event.
 */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {
    /**
     * A new host is made for each test instance, and close() releases it after each test.
     */
    private val host = StartHost()

    @Before
    fun loggedOut() {
        // The cached token is cleared before every test. Tests that need a user issue a token from
        // the server.
        CacheUtils.setToken("")
    }

    @After
    fun close() {
        host.close()
        // The versionStatus test and the update test edit these two records. Resetting them to 1
        // and 34 keeps the next test on the default values.
        server.find("versionDetails", "channel", "yingyongbao")!!.addProperty("versionStatus", "1")
        server.find("versions", "systemOs", "android")!!.addProperty("internalVersion", 34)
    }

    private fun home() = NewsTabHost.openHome(host)

    /**
     * Empty texts in the bar are dropped so that only the tab titles remain.
     */
    private fun tabs(home: HomeFragment) = texts(home.viewBiding.mBottomBar).filter { it.isNotEmpty() }

    /**
     * single fails unless exactly one HomeChild is visible, which also checks that switching hides
     * the previous tab.
     */
    private fun shown(home: HomeFragment) = home.childFragmentManager.fragments.single { it is HomeChild<*> && !it.isHidden }

    private fun tap(home: HomeFragment, title: String) {
        // The click goes to the title's grandparent, the tab item, and then one runUntil step lets
        // the switch complete.
        NewsTabHost.viewWithText(home.viewBiding.mBottomBar, title)!!.let { it.parent.parent as View }.performClick()
        host.runUntil(1) { false }
    }

    /** The popups over the screen, oldest first. */
    private fun popups(): List<BasePopupView> = find(host.top!!.window.decorView)

    /**
     * The search is depth-first over the view tree. A popup is collected without searching inside
     * it, and a view that is not a group gives nothing.
     */
    private fun find(v: View): List<BasePopupView> = if (v is BasePopupView) listOf(v)
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList()

    private fun popupWith(text: String) = popups().firstOrNull { texts(it).contains(text) }

    @Test
    fun theFullTabSetOpensOnBallWorldAndTheTabsSwitch() {
        val home = home()
        assertEquals(listOf("资讯", "赛程", "球世界", "球数", "我的"), tabs(home))
        // each title shows its whole line under its icon
        assertTrue(tabs(home).all { NewsTabHost.viewWithText(home.viewBiding.mBottomBar, it)!!.let { t -> t.height >= t.layout.height } })
        // Position 2 is the third tab, 球世界, where the full set opens.
        assertEquals(2, home.viewBiding.mBottomBar.getCurrentItemPosition())
        assertTrue(server.received.any { it.contains("/app/index/getVersionDetail") && it.contains("yingyongbao") })
        // the promotion popup shows over the full tab set
        assertTrue(host.runUntil(3) { popups().any { it is ActivityUnLoginView } })
        // The popups are dismissed before the taps below.
        popups().forEach { it.dismiss() }

        tap(home, "资讯")
        assertTrue(shown(home) is BallNewsFragment)
        tap(home, "球数")
        assertTrue(shown(home) is BallCountFragment)
        // 球数 is position 3 in the five-tab set.
        assertEquals(3, home.viewBiding.mBottomBar.getCurrentItemPosition())
    }

    @Test
    fun versionStatusTwoShowsTheReducedSetWithoutThePromotion() {
        // This value is changed for this test only; close() puts it back to 1.
        server.find("versionDetails", "channel", "yingyongbao")!!.addProperty("versionStatus", "2")
        val home = home()
        assertEquals(listOf("资讯", "球数", "我的"), tabs(home))
        assertTrue(shown(home) is BallNewsFragment)
        // Running for a while first means the empty popup list shows that none appeared, not
        // merely that none had appeared yet.
        host.runUntil(2) { false }
        assertEquals(emptyList<BasePopupView>(), popups())
    }

    @Test
    fun theMeTabAsksALoggedOutUserToLogInAndStaysPut() {
        val home = home()
        tap(home, "资讯")
        tap(home, "我的")
        assertTrue(host.runUntil(5) { NewsTabHost.all(host).any { it is AccountLoginFragment } })
        // The bar stays on 资讯 at position 0, because the logged-out tap on 我的 only opens the login
        // page.
        assertEquals(0, home.viewBiding.mBottomBar.getCurrentItemPosition())
        (host.top as SupportActivity).pop()
        // With the login page popped and a token issued, the next tap on 我的 switches to the user
        // centre.
        CacheUtils.setToken(server.issueToken("1001"))
        host.runUntil(1) { false }
        tap(home, "我的")
        assertTrue(shown(home) is UserCenterFragment)
    }

    @Test
    fun backOnceWarnsAndTwiceQuicklyExits() {
        home()
        // The start-up popups are waited for and dismissed so that the back presses reach the
        // activity.
        host.runUntil(3) { popups().isNotEmpty() }
        popups().forEach { it.dismiss() }
        host.runUntil(1) { false }
        host.top!!.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // After this wait, the second press still leaves the activity open. Only the third press,
        // made straight away, exits.
        host.runUntil(2) { false }
        host.top!!.onBackPressed()
        assertTrue(host.top != null)
        var exitStatus: Int? = null
        val before = System.getSecurityManager()
        // The manager turns System.exit into a SecurityException after recording the status, so
        // the test JVM keeps running. checkPermission is overridden as empty so that installing
        // and restoring the manager are allowed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }

            override fun checkPermission(perm: Permission?) {}
        })
        try {
            host.top!!.onBackPressed()
        } catch (expected: SecurityException) {
        } finally {
            // The manager is restored in finally so that later tests run without it.
            System.setSecurityManager(before)
        }
        assertEquals(0, exitStatus)
    }

    @Test
    fun aNewerReleaseOffersTheUpdate() {
        // An internal version above the default 34 makes the server's release newer. close()
        // restores it.
        server.find("versions", "systemOs", "android")!!.addProperty("internalVersion", 35)
        home()
        assertTrue(host.runUntil(5) { popupWith("发现新版本")?.let { texts(it).containsAll(listOf("v3.2.7", "Bug fixes.")) } == true })
        // the notes and the buttons' labels fit across their views
        assertTrue(listOf("Bug fixes.", "以后再说", "立即更新").all { label ->
            NewsTabHost.viewWithText(popupWith("发现新版本")!!, label)!!.let { it.paint.measureText(label) <= it.width - it.totalPaddingLeft - it.totalPaddingRight }
        })
        // By the time the update popup shows, the cached HTML version reads "27".
        assertEquals("27", CacheUtils.getHtmlVersion())
    }

    @Test
    fun aLoggedInUserSeesThePeopleTheyPromoted() {
        CacheUtils.setToken(server.issueToken("1001"))
        home()
        assertTrue(host.runUntil(5) { popups().any { it is ActivityUnLoginView } })
        // For a logged-in user, the promotion popup lists the promoted users by name and offers
        // the reward button.
        assertTrue(texts(popups().single { it is ActivityUnLoginView }).containsAll(listOf("Bea Corner", "Chen Striker")))
        assertTrue(texts(popups().single { it is ActivityUnLoginView }).contains("领取奖励"))
    }

    @Test
    fun aPushMessageShowsItsNotice() {
        home()
        // The JSON body carries the notice's title and text, and extra is empty here.
        val data = """{"body":{"title":"Kick-off","text":"Harbour v Riverside starts now"},"extra":{}}"""
        // It is sent through LocalBroadcastManager under the action and extra key that the push
        // notice is read from.
        LocalBroadcastManager.getInstance(host.top!!).sendBroadcast(
            Intent("YouMenReceiverNotification").putExtra("YouMenReceiverData", data))
        assertTrue(host.runUntil(3) { popupWith("Harbour v Riverside starts now") != null })
        assertTrue(texts(popupWith("Harbour v Riverside starts now")!!).contains("Kick-off"))
    }

    @Test
    fun aSecondPushWhileTheNoticeIsOpenOpensItsOwnPage() {
        home()
        // Each push names the AuthorProfile route and an author id in push_data.data[0].value.
        fun push(title: String, author: String) = LocalBroadcastManager.getInstance(host.top!!).sendBroadcast(
            Intent("YouMenReceiverNotification").putExtra("YouMenReceiverData", """{"body":{"title":"$title","text":"$title"},""" +
                """"extra":{"push_data":{"android_code_name":"/HOME_Root/AuthorProfile","data":[{"value":"$author"}]}}}"""))
        push("Kick-off", "1001")
        assertTrue(host.runUntil(3) { popupWith("Kick-off") != null })
        push("Full time", "1002")
        assertTrue(host.runUntil(3) { popupWith("Full time") != null })
        // Tapping the second notice's tvView opens the page for that push, so the profile's
        // mUserId is 1002, not the first push's 1001.
        popupWith("Full time")!!.findViewById<View>(com.example.arouter.R.id.tvView).performClick()
        assertTrue(host.runUntil(5) { BallWorldHost.top(host) is AuthorProfileFragment })
        assertEquals("1002", (BallWorldHost.top(host) as AuthorProfileFragment).mUserId)
    }

    @Test
    fun aGroupMessageShowsItsCardOnlyToALoggedInUser() {
        home()
        // This is a group-chat text message from qmb1002. It is wrapped in GroupDialogMsgBean and
        // broadcast under the APPChatMsg action.
        val message = EMMessage.createTxtSendMessage("Who wins tonight?", "g1").apply {
            chatType = EMMessage.ChatType.GroupChat
            from = "qmb1002"
        }
        val chat = Intent("APPChatMsg").putExtra("APPChatMsg", GroupDialogMsgBean(message))
        LocalBroadcastManager.getInstance(host.top!!).sendBroadcast(chat)
        // The first broadcast is sent with the token cleared and must produce no card. The same
        // intent is sent again after a token is issued.
        host.runUntil(1) { false }
        assertTrue(popups().none { it is GroupMsgDialogView })
        CacheUtils.setToken(server.issueToken("1001"))
        LocalBroadcastManager.getInstance(host.top!!).sendBroadcast(chat)
        assertTrue(host.runUntil(3) { popups().any { it is GroupMsgDialogView } })
    }

    @Test
    fun theShowTabEventSelectsItsChannelAndIgnoresOneNoTabHas() {
        val home = home()
        // A sticky post also reaches a subscriber that registers after the post. Code 5 must leave
        // the bar at position 2.
        EventBus.getDefault().postSticky(MessageWrap.getInstance("HomPageEventShow", 5))
        host.runUntil(1) { false }
        assertEquals(2, home.viewBiding.mBottomBar.getCurrentItemPosition())
        // Code 10 is one no tab has, and afterwards the visible child must be BallNewsFragment.
        EventBus.getDefault().postSticky(MessageWrap.getInstance("HomPageEventShow", 10))
        host.runUntil(1) { false }
        assertTrue(shown(home) is BallNewsFragment)
    }

    companion object {
        /**
         * Set in startServer before any test of the class runs, and stopped once after the last
         * one.
         */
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
