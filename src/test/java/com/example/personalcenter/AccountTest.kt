/*
 * Checks three flows on MainActivity against one ApiServer for the class: registration from the
 * set-password page, liking a message comment, and changing the phone number. A new MainActivity
 * is launched before each test. open builds an ARouter route, puts the resulting fragment on the
 * activity's fragment stack and waits for its view. Verification codes are read back from the
 * server's smsCodes table, and form fields are taken in layout order by edits and then
 * destructured by position.
 */
package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.model.SysMessageModel
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.SetPassWordFragment
import com.example.personalcenter.ui.message_notify.child.detail.SysMessageCommentDetailFragment
import com.fenrevan.liteav.sports.R as AppR
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import com.google.gson.Gson
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Registration through the set-password page, and the comment thread of a message. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val host = StartHost()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = host.launch(MainActivity::class.java)
    }

    @After
    fun stop() = host.close()

    private fun open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): ISupportFragment {
        val card = ARouter.getInstance().build(path).also(extras)
        // The route must produce an ISupportFragment, or this cast throws.
        val page = card.navigation() as ISupportFragment
        val top = main.topFragment as? SupportFragment
        // With no top fragment, the page becomes the root in mRootContainer; otherwise it is
        // started on top of the current fragment.
        if (top == null) main.loadRootFragment(AppR.id.mRootContainer, page) else top.start(page)
        // Waits until the page has a view before returning it, so callers can look up its widgets
        // straight away.
        host.runUntil { (page as androidx.fragment.app.Fragment).view != null }
        return page
    }

    /**
     * Depth-first in child order, so the list follows the layout's order. The tests' destructuring
     * depends on that order.
     */
    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun registeringWithTheSentCodeLogsIn() {
        CacheUtils.setToken("")
        // Opens the page with a phone number and type 1; the server must then record the sent code
        // under the REGISTER event.
        val page = open("/PERSONAL_ROOT/SET_PASSWORD_FRAGMENT") { it.withString("phone", "13900000007").withInt("type", 1) } as SetPassWordFragment
        page.requireView().withText("获取验证码", exact = true)!!.performClick()
        assertTrue(host.runUntil { server.table("smsCodes").any { it.asJsonObject.get("phone").asString == "13900000007" } })
        // last: if this phone already has codes in the shared table, the newest one is the one
        // just sent.
        val code = server.table("smsCodes").last { it.asJsonObject.get("phone").asString == "13900000007" }.asJsonObject
        assertEquals("REGISTER", code.get("event").asString)
        // The first field is skipped; the next three are the code, the password and its repeat.
        val (_, verify, pwd, pwd1) = edits(page.requireView())
        verify.setText(code.get("code").asString)
        pwd.setText("newpass")
        pwd1.setText("newpass")
        page.requireView().withText("提交", exact = true)!!.performClick()
        // Login shows up as a non-empty stored token. The server's user record must then hold the
        // password exactly as typed.
        assertTrue(host.runUntil { CacheUtils.getToken().isNotEmpty() })
        assertEquals("newpass", server.find("users", "phoneNumber", "13900000007")!!.get("password").asString)
    }

    @Test
    fun theCommentThreadLikesTheComment() {
        CacheUtils.setToken(server.issueToken("1001"))
        // The message is taken from the server's store and converted through Gson into the app's
        // SysMessageModel, which is passed as the route's Data extra.
        val json = Gson().toJson(server.find("messages", "id", "505"))
        val message = Gson().fromJson(json, SysMessageModel::class.java)
        val page = open("/PERSONAL_ROOT/Sys_Message_Comment_Fragment_Detail") { it.withSerializable("Data", message) } as SysMessageCommentDetailFragment
        // Waits for at least one child fragment of the page before the like button is tapped.
        assertTrue(host.runUntil { page.childFragmentManager.fragments.isNotEmpty() })
        page.viewBiding.doLike.performClick()
        assertTrue(host.runUntil { server.received.any { it.contains("/app/cms/userGiveUpComment") } })
        // The icon text is compared as a string and must become 3 once the like request has
        // reached the server.
        assertTrue(host.runUntil { page.viewBiding.doLike.getIconText()?.text.toString() == "3" })
    }

    @Test
    fun aNewPhoneNeedsTheCodeSentToIt() {
        CacheUtils.setToken(server.issueToken("1003"))
        val page = open("/PERSONAL_ROOT/MODIFY_PHONE_FRAGMENT") as com.example.personalcenter.ui.ModifyPhoneFragment
        // On this page, the first two fields are the new phone number and the code.
        val (phone, verify) = edits(page.requireView())
        phone.setText("13900000008")
        page.requireView().withText("获取验证码", exact = true)!!.performClick()
        assertTrue(host.runUntil { server.table("smsCodes").any { it.asJsonObject.get("phone").asString == "13900000008" } })
        val code = server.table("smsCodes").last { it.asJsonObject.get("phone").asString == "13900000008" }.asJsonObject
        // The code's event must be UPDATE_PHONE, unlike the REGISTER event of the registration
        // flow.
        assertEquals("UPDATE_PHONE", code.get("event").asString)
        verify.setText(code.get("code").asString)
        page.requireView().withText("提交", exact = true)!!.performClick()
        // Success is read from user 1003's record on the server, not from the screen.
        assertTrue(host.runUntil { server.find("users", "id", "1003")!!.get("phoneNumber").asString == "13900000008" })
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
