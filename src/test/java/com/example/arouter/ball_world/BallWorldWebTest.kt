/*
 * Tests the ball-world H5 page against a local ApiServer, with user 1001 logged in before each
 * test through loggedIn. A test opens BallWorldWebFragment by route with a bundle of path, title
 * and header colour. It then reads the Robolectric shadow of the page's inner system WebView and
 * calls the page's JavaScript bridge object directly, as page script would. Checks cover the
 * loaded URL with the token appended, the toolbar title and colours, pageIntent navigation,
 * sharing and reloading after payment.
 */
package com.example.arouter.ball_world

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.loggedIn
import com.example.arouter.R
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The ball-world H5 page: opened by route with its bundle, and its bridge as the page calls it. */
@RunWith(RobolectricTestRunner::class)
class BallWorldWebTest {
    private lateinit var pages: DetailPages
    private lateinit var token: String
    /**
     * Read from the Latte configuration on each use; every page path in these tests is built on
     * this base.
     */
    private val host get() = Latte.getConfiguration<String>(ConfigKeys.WEB_HOST)

    @Before
    fun login() {
        pages = loggedIn(server, "1001")
        // Kept so URL and bridge assertions can compare against the exact token issued at login.
        token = CacheUtils.token
    }

    @After
    fun close() = pages.host.close()

    private fun open(path: String, title: String, background: String = ""): BallWorldWebFragment {
        // The existing pages are counted first, so a second page of the same type is seen as new
        // rather than matching one already on the stack.
        val before = pages.main.supportFragmentManager.fragments.count { it is BallWorldWebFragment }
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle("ballWorldWebBundle",
            bundleOf("ballWorldWebPath" to path, "ballWorldWebTitle" to title, "headBackgroundKey" to background)))
        assertTrue(pages.until { pages.main.supportFragmentManager.fragments.count { it is BallWorldWebFragment } > before })
        // top returns the last added BallWorldWebFragment, which is the one just opened.
        return pages.top()!!
    }

    /**
     * The X5 view wraps a system WebView, whose shadow records the URLs loaded and the registered
     * interfaces.
     */
    private fun web(page: BallWorldWebFragment) = shadowOf(page.viewBiding.mWebViewFrame.webView.view as WebView)

    /**
     * The bridge is registered under the name the JAVASCRIPT_INTERFACE key holds, so it is fetched
     * by that same name.
     */
    private fun bridge(page: BallWorldWebFragment) =
        web(page).getJavascriptInterface(Latte.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE)) as BallWorldWebInterface

    @Test
    fun opensThePageOnTheH5HostWithTheTokenUnderItsTitle() {
        val page = open(host + "ballWorld/dataModel", "数据模型", "#112233")
        // A path with no query gets ?token= added; one that has a query gets &token= instead, as
        // in the pageIntent test.
        assertEquals(host + "ballWorld/dataModel?token=$token", web(page).lastLoadedUrl)
        val bar = page.requireView().findViewById<Toolbar>(R.id.mToolbar)
        assertEquals("数据模型", bar.title)
        val lay = page.requireView().findViewById<View>(R.id.mToolbarLay)
        // "#112233" is parsed as an opaque colour, giving ARGB 0xFF112233.
        assertEquals(0xFF112233.toInt(), (lay.background as ColorDrawable).color)
        // requestToken returns the token wrapped in quotes as a JSON string, while withToken
        // returns it bare.
        assertEquals("\"$token\"", bridge(page).requestToken())
        assertEquals(token, bridge(page).withToken())
    }

    @Test
    fun pageIntentOpensAnotherBallWorldPageAndAnUnknownActionIsIgnored() {
        val page = open(host + "ballWorld/dataModel", "数据模型")
        // An unknown action leaves the same page on top and opens no dialog once the main looper
        // has run.
        bridge(page).notifyApp("""{"active":"nothing","data":{"path":"x"}}""")
        idle()
        assertEquals(page, pages.top<BallWorldWebFragment>())
        assertNull(ShadowAlertDialog.getLatestAlertDialog())

        // pageIntent opens a new page on the given path and title, using the background as the
        // header colour.
        bridge(page).notifyApp("""{"active":"pageIntent","data":{"path":"${host}SchemeDetails?id=7","title":"方案详情","background":"#445566"}}""")
        assertTrue(pages.until { pages.top<BallWorldWebFragment>() != page })
        val next = pages.top<BallWorldWebFragment>()!!
        pages.until { next.view != null }
        assertEquals(host + "SchemeDetails?id=7&token=$token", web(next).lastLoadedUrl)
        assertEquals("方案详情", next.requireView().findViewById<Toolbar>(R.id.mToolbar).title)
    }

    /**
     * Runs the tasks the bridge posted to the main looper, so their effects can be read right
     * after.
     */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun navigationColoursAndShareFromThePage() {
        val page = open(host + "FreeSquare", "竞猜")
        bridge(page).hookNavigation("#102030", "#FFFFFF")
        // hookNavigation's first colour becomes the toolbar background, once the page has applied
        // it.
        pages.until { (page.requireView().findViewById<View>(R.id.mToolbarLay).background as? ColorDrawable)?.color == 0xFF102030.toInt() }
        assertEquals(0xFF102030.toInt(), (page.requireView().findViewById<View>(R.id.mToolbarLay).background as ColorDrawable).color)

        bridge(page).statusNavigationColor("#334455")
        idle()
        // statusNavigationColor sets the activity window's status bar colour.
        assertEquals(0xFF334455.toInt(), page.requireActivity().window.statusBarColor)

        bridge(page).onShare("""{"shareUrl":"${host}FreeSquare","title":"竞猜","description":"d","shareType":3,"shareObjectId":"9"}""")
        assertTrue(pages.until { page.requireView().findViewById<View>(R.id.mShareGrid) != null })
        // Tapping the share grid's parent opens a dialog, which is checked only to exist.
        page.requireView().findViewById<View>(R.id.mShareGrid).let { (it.parent as View).performClick() }
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun afterPayingThePageLoadsAgainWhenTheUserComesBack() {
        val page = open(host + "SchemeDetails?id=7", "方案详情")
        // While paying is flagged, leaving to another page and popping back makes the first page
        // reload its own URL, token included.
        bridge(page).onPaying(true)
        page.viewBiding.mWebViewFrame.webView.loadUrl(host + "Pay?id=7")
        idle()
        bridge(page).notifyApp("""{"active":"pageIntent","data":{"path":"${host}RenIx?id=7","title":""}}""")
        assertTrue(pages.until { pages.top<BallWorldWebFragment>() != page })
        pages.top<BallWorldWebFragment>()!!.pop()
        assertTrue(pages.until { web(page).lastLoadedUrl == host + "SchemeDetails?id=7&token=$token" })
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
