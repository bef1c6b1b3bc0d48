package com.example.personalcenter

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.example.arouter.webview.CommonWebFragment
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.personalcenter.ui.AccountLoginFragment
import com.example.personalcenter.ui.EditUserNameFragment
import com.example.personalcenter.ui.FeedbackFragment
import com.example.personalcenter.ui.PersonalInfoFragment
import com.example.personalcenter.ui.SettingFragment
import com.fenrevan.liteav.sports.StartHost
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hub, the profile and the settings of a logged-in user, from the me tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val host = StartHost()
    private val me = MeTab(host)

    @After
    fun stop() = host.close()

    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun theHubShowsTheUserAndANewNameIsSentForReview() {
        CacheUtils.setToken(server.issueToken("1002"))
        val b = me.open().mDatabind!!
        assertEquals("Bea Corner", b.tvName.text.toString())
        assertEquals("1", b.tvFollowNum.text.toString())
        assertEquals("1", b.tvFansNum.text.toString())
        assertTrue(host.runUntil { b.tvCoinNum.text.toString() == "128" })
        assertEquals(View.VISIBLE, b.ivExpertFlag.visibility)
        assertEquals(View.VISIBLE, b.ivMFlag.visibility)
        val info = me.tap(b.ivHead, PersonalInfoFragment::class.java)
        val edit = me.tap(info.requireView().withText("昵称", exact = true)!!.parent as View, EditUserNameFragment::class.java)
        edits(edit.requireView()).first().setText("Bea Keeper")
        edit.requireView().withText("提交", exact = true)!!.performClick()
        assertTrue(host.runUntil { server.find("users", "id", "1002")!!.get("userName").asString == "Bea Keeper" })
        assertEquals(0, server.find("users", "id", "1002")!!.get("userNameAudit").asInt)
    }

    @Test
    fun settingsClearTheCacheSwitchPushCheckTheVersionCloseTheAccountAndLogOut() {
        CacheUtils.setToken(server.issueToken("1003"))
        val cached = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "page.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        val page = me.enter("设置", SettingFragment::class.java)
        fun item(t: String) = page.requireView().withText(t, exact = true)!!.parent as View
        item("清除缓存").performClick()
        assertTrue(host.runUntil { !cached.exists() })
        assertTrue(page.mDatabind!!.switchBtn.isChecked)
        page.mDatabind!!.switchBtn.performClick()
        assertTrue(host.runUntil { !CacheUtils.getUmengPushSwitch() })
        val asked = server.received.size
        item("检查更新").performClick()
        assertTrue(host.runUntil { server.received.drop(asked).any { it.contains("/app/index/version") && it.contains("android") } })
        val faq = me.tap(item("常见问题"), CommonWebFragment::class.java)
        assertTrue(faq.requireArguments().getString("h5_url")!!.endsWith("subPages/QA"))
        faq.pop()
        host.runUntil { me.top === page }
        item("注销账号").performClick()
        host.runUntil(5) { NewsTabHost.viewWithText(me.main.window.decorView, "确定") != null }
        NewsTabHost.viewWithText(me.main.window.decorView, "确定")!!.performClick()
        assertTrue(host.runUntil { server.find("users", "id", "1003") == null && CacheUtils.getToken().isEmpty() })
        page.pop()
        assertTrue(host.runUntil { me.hub.mDatabind!!.tvName.text.toString() == "登录/注册" })
        CacheUtils.setToken(server.issueToken("1001"))
        me.enter("设置", SettingFragment::class.java).requireView().withText("退出登录", exact = true)!!.performClick()
        assertTrue(host.runUntil { CacheUtils.getToken().isEmpty() && NewsTabHost.all(host).any { it is AccountLoginFragment } })
    }

    @Test
    fun feedbackOffersThePickerAndSendsTheText() {
        CacheUtils.setToken(server.issueToken("1001"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val page = me.enter("意见反馈", FeedbackFragment::class.java)
        assertTrue(page.footView.isShown)
        page.footView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        edits(page.requireView()).single().setText("The match list freezes")
        page.requireView().withText("提交", exact = true)!!.performClick()
        assertTrue(host.runUntil { server.table("feedbacks").size() > 0 })
        assertEquals("The match list freezes", server.table("feedbacks").last().asJsonObject.get("ideaDetails").asString)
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
