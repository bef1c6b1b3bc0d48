package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.EditUserNameFragment
import com.example.personalcenter.ui.PersonalInfoFragment
import com.example.personalcenter.ui.PersonalMainFragment
import com.example.personalcenter.ui.SettingFragment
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

/** The hub, the profile and the settings of a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val host = StartHost()
    private lateinit var main: MainActivity

    @Before
    fun start() {
        main = host.launch(MainActivity::class.java)
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun stop() = host.close()

    private fun open(path: String) = host.open(main, path)

    private fun View.withText(t: String): View? = if (this is TextView && text.toString() == t) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t) } }

    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun theHubShowsTheUserAndOpensTheProfile() {
        val hub = open("/PERSONAL_ROOT/PERSONAL_MAIN_FRAGMENT") as PersonalMainFragment
        val b = hub.mDatabind!!
        assertTrue(host.runUntil { b.tvName.text.toString() == "Alex Goal" })
        assertEquals("1", b.tvFollowNum.text.toString())
        assertEquals("2", b.tvFansNum.text.toString())
        b.ivHead.performClick()
        assertTrue(host.runUntil { main.topFragment is PersonalInfoFragment })
    }

    @Test
    fun aNewNameIsSentForReview() {
        CacheUtils.setUserInfo(null)
        val hub = open("/PERSONAL_ROOT/PERSONAL_MAIN_FRAGMENT") as PersonalMainFragment
        assertTrue(host.runUntil { CacheUtils.getUserInfo()?.userName == "Alex Goal" })
        hub.mDatabind!!.ivHead.performClick()
        assertTrue(host.runUntil { main.topFragment is PersonalInfoFragment })
        val info = main.topFragment as PersonalInfoFragment
        host.runUntil { info.view != null }
        (info.requireView().withText("昵称")!!.parent as View).performClick()
        assertTrue(host.runUntil { main.topFragment is EditUserNameFragment })
        val edit = main.topFragment as EditUserNameFragment
        host.runUntil { edit.view != null }
        edits(edit.requireView()).first().setText("Alex Keeper")
        edit.requireView().withText("提交")!!.performClick()
        assertTrue(host.runUntil { server.find("users", "id", "1001")!!.get("userName").asString == "Alex Keeper" })
        assertEquals(0, server.find("users", "id", "1001")!!.get("userNameAudit").asInt)
    }

    @Test
    fun settingsClearTheCache() {
        val cached = java.io.File(main.cacheDir, "page.bin").apply { writeBytes(ByteArray(4096)) }
        val page = open("/PERSONAL_ROOT/SETTING_FRAGMENT") as SettingFragment
        (page.requireView().withText("清除缓存")!!.parent as View).performClick()
        assertTrue(host.runUntil { !cached.exists() })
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
