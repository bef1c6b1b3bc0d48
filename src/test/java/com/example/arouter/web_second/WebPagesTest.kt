/*
 * Robolectric tests that open H5 pages through ARouter routes against a local API server. They
 * check the URL each web view loaded, its toolbar title, and what happens when the page's
 * JavaScript bridge is called directly. Each test logs in before it runs and closes the page host
 * after it, while the server is started once for the class. The helpers reach the shadow WebView
 * inside a page's web frame and the bridge object registered under the configured interface name,
 * so tests can call notifyApp, popPage or goToLogin as page script would. Results are read from
 * what shadows record: loaded URLs, dialogs, toasts, content inserts, EventBus messages and chat
 * history.
 */
package com.example.arouter.web_second

import android.Manifest
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.loggedIn
import com.example.arouter.R
import com.example.arouter.ball_world.BallWorldWebFragment
import com.example.arouter.bean.WalletPayResultBean
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.arouter.h5_content.H5ContentActivity
import com.example.arouter.my_ball_lei.MyBallLeiFragment
import com.example.arouter.webview.AgentJavascriptInterface
import com.example.arouter.webview.CommonWebFragment
import com.example.framework.bean.UserInfoBean
import com.example.framework.event.MessageWrap
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseTBSH5Fragment
import com.example.home.ui.HomeFragment
import com.example.personalcenter.ui.AccountLoginFragment
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The H5 pages opened by route (secondary page, arena page, content activity, plain web page) and the bridge their pages call. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    /**
     * Set anew before each test. Its host exposes the started activities, the top one, and
     * runUntil, which the tests use to wait for a condition.
     */
    private lateinit var pages: DetailPages
    /**
     * Token cached right after login. Expected URLs and the expected requestToken answer are built
     * from it.
     */
    private lateinit var token: String
    /**
     * Read through a getter on each use, so it reflects the configuration at that moment. Every
     * expected URL starts with it.
     */
    private val host get() = Latte.getConfiguration<String>(ConfigKeys.WEB_HOST)
    /**
     * Name under which a page registers its JavaScript bridge. Both bridge lookups use it.
     */
    private val jsName get() = Latte.getConfiguration<String>(ConfigKeys.JAVASCRIPT_INTERFACE)

    @Before
    fun login() {
        // Every test starts from the pages returned by loggedIn for user 1001.
        pages = loggedIn(server, "1001")
        token = CacheUtils.token
    }

    @After
    fun close() = pages.host.close()

    /**
     * Runs every task queued on the main looper. Bridge calls that post UI work need this before
     * their effect is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unwraps the page's web frame view to the Android WebView and returns its shadow, which
     * records the last loaded URL and the registered JavaScript interfaces.
     */
    private fun web(page: BaseTBSH5Fragment) = shadowOf(page.viewBiding.mWebViewFrame.webView.view as WebView)

    /**
     * Casts to H5DelegateJsInter so tests can call notifyApp, requestToken and the rest directly.
     * A page whose bridge has another type throws ClassCastException here.
     */
    private fun bridge(page: BaseTBSH5Fragment) = web(page).getJavascriptInterface(jsName) as H5DelegateJsInter

    /** Opens a secondary H5 page by its route and returns the page inside the activity the route starts. */
    private fun openSecond(url: String, title: String, result: String = ""): WebSecondFragment {
        // Counting H5CommentWeb activities first lets the wait below tell a newly started one from
        // those already open.
        val count = pages.host.activities.count { it is H5CommentWeb }
        // The three extras carry the URL, the toolbar title and the result tag. The result tag
        // defaults to empty.
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/H5CommentWebPage")
            .withString("WebSecondUrl", url).withString("WebTitle", title).withString("WebResult", result))
        // Waits until there is one more H5CommentWeb than before. The assert fails if the limit
        // passes first.
        assertTrue(pages.host.runUntil(30) { pages.host.activities.count { it is H5CommentWeb } > count })
        val activity = pages.host.top as H5CommentWeb
        // The fragment's view appears after the activity starts. Waiting for it avoids reading a
        // page that has no web view yet.
        assertTrue(pages.host.runUntil { activity.findFragment(WebSecondFragment::class.java)?.view != null })
        return activity.findFragment(WebSecondFragment::class.java)
    }

    @Test
    fun secondaryPageOpensWithTheTokenUnderItsTitle() {
        val page = openSecond(host + "RecordList", "奖励记录")
        // Worked example: RecordList has no query yet, so the cached token is added as ?token=…
        // after the path.
        assertEquals(host + "RecordList?token=$token", web(page).lastLoadedUrl)
        assertEquals("奖励记录", page.requireView().findViewById<Toolbar>(R.id.mToolbar).title)
        // requestToken returns the token wrapped in double quotes, as a JSON string literal.
        assertEquals("\"$token\"", bridge(page).requestToken())
    }

    @Test
    fun notifyAppActionsReachTheirHandlers() {
        // Each notifyApp call sends a JSON object. Its active field picks the handler and its data
        // field carries the arguments.
        val page = openSecond(host + "BallRing?a=1", "球擂")
        val js = bridge(page)
        // an action the bridge does not know is ignored
        js.notifyApp("""{"active":"unknownAction","data":{}}""")
        idle()
        // No alert dialog was shown, so the unknown action had no visible effect.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // checkHeader: the title bar takes the page's colours and a share icon
        js.notifyApp("""{"active":"checkHeader","data":{"stratColor":"#FF0000","endColor":"#00FF00","titleColor":"#0000FF","isShareIcont":true,"shareColor":"#123456"}}""")
        idle()
        // The share grid view is found only after checkHeader sent isShareIcont as the boolean
        // true.
        assertNotNull(page.requireView().findViewById<View>(R.id.mShareGrid))

        // scheduleShare: the share board with the page's text
        js.notifyApp("""{"active":"scheduleShare","vxStr":"today's picks","data":{}}""")
        idle()
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())

        // shareAgentImage: straight to the platform, which is unavailable here
        js.notifyApp("""{"active":"shareAgentImage","data":{"url":"${server.baseUrl()}/img/a.png","type":"0"}}""")
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("错误信息："))

        // saveAgentImage: the picture is downloaded and goes into the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        js.notifyApp("""{"active":"saveAgentImage","data":{"url":"${server.baseUrl()}/img/a.png"}}""")
        assertTrue(pages.host.runUntil(10) { shadowOf(page.requireContext().contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI } })

        // pageIntent: another secondary page, handed this page's result tag
        js.notifyApp("""{"active":"pageIntent","data":{"path":"${host}RecordList","title":"记录"}}""")
        // openSecondStarted is used here because the bridge started the new activity, not a route
        // call from this test.
        val next = openSecondStarted()
        assertEquals(host + "RecordList?token=$token", web(next).lastLoadedUrl)

        // bannerJumpList: an activity banner opens the ball-world page
        val nextJs = bridge(next)
        nextJs.notifyApp("""{"active":"bannerJumpList","data":{"objectType":3,"objectId":"55"}}""")
        assertTrue(pages.host.runUntil { (pages.host.top as H5CommentWeb).findFragment(BallWorldWebFragment::class.java) != null })
    }

    /**
     * Unlike openSecond, it does not count activities. It waits for a new top activity that is an
     * H5CommentWeb, then returns that activity's page once its view exists.
     */
    private fun openSecondStarted(): WebSecondFragment {
        val before = pages.host.top
        assertTrue(pages.host.runUntil(30) { pages.host.top != before && pages.host.top is H5CommentWeb })
        val activity = pages.host.top as H5CommentWeb
        assertTrue(pages.host.runUntil { activity.findFragment(WebSecondFragment::class.java)?.view != null })
        return activity.findFragment(WebSecondFragment::class.java)
    }

    /**
     * EventBus subscriber that collects every MessageWrap posted while it is registered.
     */
    class Results {
        val got = mutableListOf<MessageWrap>()

        @Subscribe
        fun on(msg: MessageWrap) {
            got += msg
        }
    }

    @Test
    fun popPageHandsTheResultBackAndCloses() {
        // The result tag is the message name the page hands back through popPage.
        val page = openSecond(host + "BallRingAward", "擂台领奖", result = "onRewardResult")
        val results = Results()
        // Registered before popPage and removed after idle, so only messages posted in between are
        // collected.
        EventBus.getDefault().register(results)
        (bridge(page) as WebSecondJsInterface).popPage("""{"claimed":true}""")
        idle()
        EventBus.getDefault().unregister(results)
        // single fails if no message, or more than one, carries the tag that was given as
        // WebResult.
        val result = results.got.single { it.message == "onRewardResult" }
        // The JSON passed to popPage comes back unchanged as the message's obj.
        assertEquals("""{"claimed":true}""", result.obj)
        // The activity is finishing, so popPage also closed the page.
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun aSharedPageGoesToTheUsersGroupChatAsACard() {
        // The cached user has one group, g100, which history reads below.
        CacheUtils.setUserInfo(UserInfoBean(userId = "1001", userName = "Alex Goal",
            groupIds = listOf(UserInfoBean.GroupId("g100", 0, 0, "Fans", listOf(), listOf()))))
        // Logs the chat client in with empty callbacks. The test continues without waiting for
        // either callback.
        EMClient.getInstance().loginWithToken("qmb1001", "t", object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String?) {}
        })
        val page = openSecond(host + "SchemeDetails?id=7", "方案详情")
        val js = bridge(page)
        // shareH5 comes first with the share data. checkHeader with isShareIcont true then shows
        // the share icon.
        js.notifyApp("""{"active":"shareH5","data":{"shareUrl":"${host}SchemeDetails?id=7","title":"Plan 7","description":"d","shareType":2,"shareObjectId":"7","contentType":"2","data":{"id":"7"}}}""")
        js.notifyApp("""{"active":"checkHeader","data":{"isShareIcont":true}}""")
        idle()
        (page.requireView().findViewById<View>(R.id.mShareGrid).parent as View).performClick()
        val board = ShadowAlertDialog.getLatestAlertDialog()
        // Clicks item 4 of the board. The wait then expects a message in group g100's history.
        shadowOf(board).clickOnItem(4)
        assertTrue(pages.host.runUntil { history().isNotEmpty() })
        val card = history().last()
        assertEquals("qmb1001", card.from)
        // The card's event equals the contentType "2" sent with shareH5, and its data parameter is
        // the inner data object {"id":"7"} as a string.
        assertEquals("2", (card.body as EMCustomMessageBody).event())
        assertEquals("""{"id":"7"}""", (card.body as EMCustomMessageBody).params["data"])
    }

    /**
     * Loads up to 20 messages from the local database for group g100, newest first. The true
     * argument asks for the conversation to be created if it is absent.
     */
    private fun history() = EMClient.getInstance().chatManager()
        .getConversation("g100", EMConversation.EMConversationType.GroupChat, true)
        .loadMoreMsgFromDB(null, 20, EMConversation.EMSearchDirection.UP)

    /**
     * Sticky subscriber, so registering it delivers the latest sticky MessageWrap at once. got
     * turns true only if that message's obj is a WalletPayResultBean.
     */
    class Paid {
        var got = false

        @Subscribe(sticky = true)
        fun on(msg: MessageWrap) {
            if (msg.obj is WalletPayResultBean) got = true
        }
    }

    @Test
    fun aWeChatPaymentFromThePageEndsUnpaid() {
        val page = openSecond(host + "BallRingAward", "擂台领奖")
        // orderInfo is a JSON string nested inside data, so its inner quotes are escaped.
        bridge(page).notifyApp("""{"active":"paying","data":{"payingType":"1","orderInfo":"{\"appid\":\"wx1\",\"prepayid\":\"pp\",\"sign\":\"s\"}"}}""")
        // The condition is never true, so this runs the looper for the whole limit and ignores the
        // result.
        pages.host.runUntil(2) { false }
        val paid = Paid()
        // Registering then unregistering at once is enough: a sticky payment result posted earlier
        // would be delivered during register.
        EventBus.getDefault().register(paid)
        EventBus.getDefault().unregister(paid)
        assertFalse(paid.got)
        assertFalse(ShadowToast.shownToastCount() > 0 && ShadowToast.getTextOfLatestToast() == "支付成功")
    }

    @Test
    fun loginFromThePageOpensTheAccountLogin() {
        // The token is cleared before the page opens and goToLogin is called.
        CacheUtils.setToken("")
        val page = openSecond(host + "BallRing", "球擂")
        bridge(page).goToLogin()
        // With as? and ?., the check evaluates to false rather than throwing while another
        // activity type is on top.
        assertTrue(pages.host.runUntil(30) {
            (pages.host.top as? H5CommentWeb)?.supportFragmentManager?.fragments?.any { it is AccountLoginFragment } == true
        })
    }

    @Test
    fun arenaPageOpensWithTokenAndVersionAndGoesBackToTheHomePage() {
        // Version 12 is expected as the v parameter in the arena URL below.
        CacheUtils.setHtmlVersion("12")
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/MyBallLei")
            .withString("WebSecondUrl", host + "BallRingDetail?id=3").withString("WebTitle", "球擂详情"))
        val page = pages.waitFor<MyBallLeiFragment>()
        pages.until { page.view != null }
        // Worked example: BallRingDetail?id=3 already has a query, so the token and the version
        // are appended with & as &token=…&v=12.
        assertEquals(host + "BallRingDetail?id=3&token=$token&v=12", web(page).lastLoadedUrl)
        assertEquals("球擂详情", page.requireView().findViewById<Toolbar>(R.id.mToolbar).title)
        bridge(page).popToHomePage()
        // After popToHomePage, HomeFragment is the main screen's top fragment and the arena page
        // is no longer added.
        assertTrue(pages.until { pages.main.topFragment is HomeFragment })
        assertFalse(page.isAdded)
    }

    @Test
    fun contentActivityOpensItsPathOnTheH5Host() {
        // This route takes path and title extras, not WebSecondUrl.
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/H5ContentActivity")
            .withString("path", "subPages/about-us/index").withString("title", "关于"))
        assertTrue(pages.host.runUntil(30) { pages.host.top is H5ContentActivity })
        val activity = pages.host.top as H5ContentActivity
        // The path is appended to the host with neither token nor version.
        assertEquals(host + "subPages/about-us/index", shadowOf(activity.viewBinding.mWebView.view as WebView).lastLoadedUrl)
    }

    @Test
    fun plainWebPageOpensAndItsBridgeOpensTheNextOne() {
        CacheUtils.setHtmlVersion("12")
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/COMMON_H5_FRAGMENT")
            .withString("h5_url", host + "subPages/agreement/index").withString("h5_title", "用户协议"))
        val page = pages.waitFor<CommonWebFragment>()
        pages.until { page.view != null }
        val webView = page.requireView().findViewById<WebView>(R.id.webView)
        // not the release H5 host: only the version goes along
        assertEquals(host + "subPages/agreement/index?v=12", shadowOf(webView).lastLoadedUrl)
        assertEquals("用户协议", page.requireView().findViewById<Toolbar>(R.id.mToolbar).title)
        // This page's bridge is an AgentJavascriptInterface, not H5DelegateJsInter.
        val js = shadowOf(webView).getJavascriptInterface(jsName) as AgentJavascriptInterface
        assertEquals("\"$token\"", js.requestToken())
        js.notifyApp("""{"active":"pageIntent","data":{"path":"${host}subPages/privacy/index","title":"隐私政策"}}""")
        // The wait ends when the top CommonWebFragment is no longer the first page, which means
        // pageIntent opened a new one on top.
        assertTrue(pages.until { pages.top<CommonWebFragment>() != page })
        val next = pages.top<CommonWebFragment>()!!
        assertEquals("隐私政策", next.requireView().findViewById<Toolbar>(R.id.mToolbar).title)
        // A pageIntent without a path shows the data-error toast instead of opening a page.
        js.notifyApp("""{"active":"pageIntent","data":{"title":"x"}}""")
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast())
    }

    /**
     * One server per test class, started before the first test and stopped after the last. The
     * login for every test is issued against it.
     */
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
