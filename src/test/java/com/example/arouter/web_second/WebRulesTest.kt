/*
 * Robolectric tests for finer rules of the secondary H5 page. Each test starts from a page opened
 * by route on a URL whose team value contains an apostrophe. Setup logs in, opens the page and
 * waits for its view. The x5, web and js getters then reach the wrapped web view, its shadow and
 * the bridge on every use. Tests check the script that writes localStorage, the reloads on page
 * finish and on logout, how header colours are parsed, refused routes and shares, dial and QQ
 * calls, and the end of an Alipay payment.
 */
package com.example.arouter.web_second

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.loggedIn
import com.example.arouter.R
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.framework.event.MessageWrap
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rules the H5 pages rest on: the token handed to the page, reloads on login changes, header colours, guarded routes and shares, app calls, Alipay. */
@RunWith(RobolectricTestRunner::class)
class WebRulesTest {
    private lateinit var pages: DetailPages
    private lateinit var page: WebSecondFragment
    private val host get() = Latte.getConfiguration<String>(ConfigKeys.WEB_HOST)

    @Before
    fun open() {
        pages = loggedIn(server, "1001")
        // The apostrophe in o'neil stays as-is in the loaded URL but must be escaped inside
        // script, as the first test checks.
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/H5CommentWebPage").withString("WebSecondUrl", host + "BallRing?team=o'neil").withString("WebTitle", "球擂"))
        assertTrue(pages.host.runUntil(30) { (pages.host.top as? H5CommentWeb)?.findFragment(WebSecondFragment::class.java)?.view != null })
        page = (pages.host.top as H5CommentWeb).findFragment(WebSecondFragment::class.java)
    }

    @After
    fun close() = pages.host.close()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * These are getters, not stored values, so each use reads the current page's view.
     */
    private val x5 get() = page.viewBiding.mWebViewFrame.webView
    private val web get() = shadowOf(x5.view as WebView)
    private val js get() = web.getJavascriptInterface(Latte.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE)) as H5DelegateJsInter

    @Test
    fun theTokenReachesThePageEscapedAndLoginChangesReloadIt() {
        val token = CacheUtils.token
        val url = "${host}BallRing?team=o'neil&token=$token"
        assertEquals(url, web.lastLoadedUrl)
        // Worked example: saveToWebLocalStorage emits one setItem call per map entry, in map
        // order. The apostrophe in the page URL becomes \' so the single-quoted JS string is not
        // cut short.
        assertEquals("window.localStorage.setItem('token','$token');window.localStorage.setItem('android_pageUrl','${host}BallRing?team=o\\'neil&token=$token');",
            page.saveToWebLocalStorage(mapOf("token" to token, "android_pageUrl" to url)))
        // Calls the client's onPageFinished for the loaded URL, then advances the main looper by
        // 200 ms so delayed work runs.
        x5.x5WebViewClient.onPageFinished(x5, url)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // the page opened after the home page's user-info refresh, so it reloaded once and wrote the token again
        assertEquals("javascript:window.localStorage.setItem('token','$token');", web.lastEvaluatedJavascript)
        // A different URL is loaded first, so the equality below shows that the logout event
        // reloaded the original URL with its token.
        x5.loadUrl(host + "BallRing/rules")
        EventBus.getDefault().post(MessageWrap.getInstance("UserLogOut"))
        idle()
        assertEquals(url, web.lastLoadedUrl)
    }

    @Test
    fun headerColoursFallBackToWhiteAndOnlyATrueFlagShowsTheShareIcon() {
        // stratColor red is not a hex code, endColor has five digits, and isShareIcont is the
        // string "true", not a boolean.
        js.notifyApp("""{"active":"checkHeader","data":{"stratColor":"red","endColor":"#12345","titleColor":"#0000FF","isShareIcont":"true"}}""")
        idle()
        // The string flag leaves the share grid absent.
        assertNull(page.requireView().findViewById<View>(R.id.mShareGrid))
        val bar = page.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.mToolbar)
        val title = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<android.widget.TextView>().single { it.text == "球擂" }
        // The valid hex title colour #0000FF is applied as opaque blue.
        assertEquals(0xFF0000FF.toInt(), title.currentTextColor)
        js.notifyApp("""{"active":"checkHeader","data":{"titleColor":"blue"}}""")
        idle()
        // A colour name is not accepted, so the title falls back to white.
        assertEquals(android.graphics.Color.WHITE, title.currentTextColor)
    }

    @Test
    fun aRouteThatDoesNotExistIsNotOpenedAndSharingNeedsALogin() {
        val before = pages.host.activities.size
        // pageTo names a route that has no destination.
        js.notifyApp("""{"active":"pageIntent","data":{"path":"x","title":"t","pageTo":"/COMMENT_ROOT/NoSuchPage"}}""")
        // Runs the looper for the whole limit, so any start would have happened before the count
        // is compared.
        pages.host.runUntil(1) { false }
        assertEquals(before, pages.host.activities.size)
        // With no cached user, startShareDialog is refused with the login toast.
        CacheUtils.setUserInfo(null)
        (js as WebSecondJsInterface).startShareDialog("""{"shareUrl":"u","title":"t"}""")
        idle()
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun appCallsDialAndNeedQQ() {
        // data is a bare number, which becomes a tel: URI in an ACTION_DIAL intent.
        js.callApp("""{"active":"call","data":"4000001234"}""")
        idle()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000001234", dial.dataString)
        js.callApp("""{"active":"qq","data":"10001"}""")
        // No QQ client is installed under Robolectric, so the call shows the install toast.
        assertEquals("请先安装QQ客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAlipayPaymentEndsUnpaid() {
        js.toALiPay("app_id=1&biz_content=x&sign=s")
        // Waits for the first toast. Either the failure text or the cancel text is accepted.
        assertTrue(pages.host.runUntil(30) { ShadowToast.shownToastCount() > 0 })
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf("支付失败", "支付取消"))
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
