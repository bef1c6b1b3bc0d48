/*
 * Drives the account login page through Robolectric against an ApiServer that is shared by the
 * whole class. Each test opens the page by its route and fills the phone, code or password fields,
 * which it finds in view order. It then ticks the agreement box, taps login and polls with
 * host.runUntil until the result shows on screen, in CacheUtils or in the server's request log.
 * The server starts once before any test and stops after all of them. Each test gets its own host
 * and main activity, and the token is blanked before each test.
 */
package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.AccountLoginFragment
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account login: password and SMS code against the stand-in server; the token is kept. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * JUnit builds one instance per test method, so each test gets a fresh host, which stop
     * closes.
     */
    private val host = StartHost()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = host.launch(MainActivity::class.java)
        // With the token blanked after launch, the later isNotEmpty checks can pass only on this
        // test's own login.
        CacheUtils.setToken("")
    }

    @After
    fun stop() = host.close()

    private fun open(path: String) = host.open(main, path)

    /**
     * Depth-first search that returns this view if it is a TextView whose whole text equals t,
     * otherwise the first match among its children in child order, or null if there is none.
     */
    private fun View.findViewWithText(t: String): View? = if (this is android.widget.TextView && text.toString() == t) this else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).findViewWithText(t) } }

    /**
     * Depth-first, in child order; the tests destructure the first three results as phone, code
     * and password, so they depend on that field order in the layout.
     */
    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    /**
     * The cast throws if the route yields another page, and mDatabind!! throws if the binding is
     * not set.
     */
    private fun loginPage(): Pair<AccountLoginFragment, com.example.personalcenter.databinding.FragmentAccountLoginBinding> {
        val page = open("/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT") as AccountLoginFragment
        return page to page.mDatabind!!
    }

    @Test
    fun passwordLoginKeepsTheTokenFetchesTheUserAndLogsIntoIm() {
        val (page, b) = loginPage()
        page.requireView().findViewWithText("密码登录")!!.performClick() // code login -> password login
        // The second field, for the code, is skipped in password mode.
        val (phone, _, password) = edits(page.requireView())
        phone.setText("13800000001")
        password.setText("pass1001")
        b.cbAggre.isChecked = true
        b.tvLogin.performClick()
        // runUntil returns whether its condition came true, so assertTrue fails if the page never
        // leaves the top of the main activity.
        assertTrue(host.runUntil { page.isDetached || page.isRemoving || main.topFragment !== page })
        assertTrue(CacheUtils.getToken().isNotEmpty())
        assertEquals("Alex Goal", CacheUtils.getUserInfo()?.userName)
        // Login must go on to call the getHuanXinToken endpoint with the id text that the test
        // expects.
        assertTrue(server.received.any { it.contains("/app/sys/config/getHuanXinToken") && it.contains("qmb1001") })
    }

    @Test
    fun smsLoginAcceptsOnlyTheCodeSent() {
        val (page, b) = loginPage()
        val (phone, code, _) = edits(page.requireView())
        phone.setText("13800000002")
        b.cbAggre.isChecked = true
        page.mDatabind!!.root.findViewWithText("获取验证码")!!.performClick()
        // The server records each code it sends; the last element of the table is the one just
        // sent.
        assertTrue(host.runUntil { server.table("smsCodes").size() > 0 })
        val sent = server.table("smsCodes").last().asJsonObject
        assertEquals("LOGIN", sent.get("event").asString)
        // Picks a code that cannot match: if the server sent 000000 it types 111111, otherwise
        // 000000.
        code.setText(if (sent.get("code").asString == "000000") "111111" else "000000")
        b.tvLogin.performClick()
        // ShadowToast gives the latest toast Robolectric captured; after the wrong-code toast, no
        // token may be stored.
        assertTrue(host.runUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "验证码错误" })
        assertTrue(CacheUtils.getToken().isEmpty())
        // Same page and fields: the code that was actually sent must now log in.
        code.setText(sent.get("code").asString)
        b.tvLogin.performClick()
        assertTrue(host.runUntil { CacheUtils.getToken().isNotEmpty() })
    }

    @Test
    fun anUnregisteredPhoneIsOfferedRegistration() {
        val (page, b) = loginPage()
        b.tvVeriChange.performClick()
        val (phone, _, password) = edits(page.requireView())
        phone.setText("13900000009")
        password.setText("x")
        b.cbAggre.isChecked = true
        b.tvLogin.performClick()
        // The prompt is searched from the activity's decor view, not from the page's view.
        assertTrue(host.runUntil { main.window.decorView.findViewWithText("该账号尚未注册，是否前去注册？") != null })
    }

    @Test
    fun aPhoneWithoutPasswordIsOfferedToSetOne() {
        val (page, b) = loginPage()
        b.tvVeriChange.performClick()
        val (phone, _, password) = edits(page.requireView())
        phone.setText("13800000004")
        password.setText("x")
        b.cbAggre.isChecked = true
        b.tvLogin.performClick()
        assertTrue(host.runUntil { main.window.decorView.findViewWithText("密码未设置无法登录，是否去设置密码？") != null })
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
