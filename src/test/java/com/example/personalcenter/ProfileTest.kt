/*
 * Drives the signed-in me tab under Robolectric against a local API server that the whole class
 * shares. Each test stores a server-issued token in CacheUtils, opens pages through MeTab, taps
 * views found by their labels, and then checks both the screen and the server's tables. The pick
 * helper does what the photo picker would do: it writes a file into the cache and hands it to the
 * selector's result listener. The upload helper then finds the stored upload for that file name.
 * The server starts once before any test and stops after all of them, while each test closes its
 * own host in stop.
 */
package com.example.personalcenter

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import apiserver.ApiServer
import com.example.arouter.webview.CommonWebFragment
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.personalcenter.ui.AccountLoginFragment
import com.example.personalcenter.ui.AuthenticationFragment
import com.example.personalcenter.ui.EditUserNameFragment
import com.example.personalcenter.ui.FeedbackFragment
import com.example.personalcenter.ui.PersonalInfoFragment
import com.example.personalcenter.ui.SettingFragment
import com.fenrevan.liteav.sports.StartHost
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The hub, the profile and the settings of a logged-in user, from the me tab. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * JUnit builds a fresh instance for every test method, so each test gets its own StartHost,
     * and me navigates only inside that host.
     */
    private val host = StartHost()
    private val me = MeTab(host)

    /**
     * Runs after every test, including one that failed, so no test leaves its host open for the
     * next.
     */
    @After
    fun stop() = host.close()

    /**
     * Walks the view tree depth first in child-index order and returns each EditText it finds, so
     * index 0 is the first field in layout order. A view that is neither an EditText nor a
     * ViewGroup contributes nothing.
     */
    private fun edits(v: View): List<EditText> =
        if (v is EditText) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    /** Grants what the photo picker asks for (before the program starts, as the user would have). */
    private fun allowPhotos() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)

    /** Taps [tile], sees the picker open, and hands it back a photo of [size] bytes named [name] in the app's cache, as the picker does. */
    private fun pick(tile: View, name: String, size: Int) {
        // The application is needed both to read the started activity and for its cache directory.
        val app = RuntimeEnvironment.getApplication()
        // the picker ignores a tap within 600 ms of its last one (SystemClock), and Robolectric's clock starts again each test: the last tap was a second ago
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, SystemClock.elapsedRealtime() - 1000)
        // This tap has to come after the clock reset above, or the picker would drop it as a
        // repeat.
        tile.performClick()
        // Idling the main looper runs the work the click posted, so the activity start is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Reading nextStartedActivity consumes it. If nothing was started, the null result makes
        // this line throw.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Robolectric gives each test a data folder of its own; the file provider keeps the roots of the first it saw
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Writes exactly size bytes counting 0, 1, 2 and wrapping past 127. For size 200 the last
        // byte is 199.toByte() = -57. The length is the value later compared with the size the
        // server stored.
        val photo = File(app.cacheDir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { it.toByte() }) }
        // Reports this one cache file as the user's choice, with realPath pointing at it. The test
        // then expects the app to upload it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = photo.path }))
    }

    /** The upload the server kept for the file [name]: its size and the address it answered. */
    private fun upload(name: String): Pair<Int, String> = server.table("userUploads").map { it.asJsonObject }.last { it.get("name").asString == name }
        .let { it.get("size").asInt to it.get("url").asString.replace("{host}", server.baseUrl()) }

    @Test
    fun theHubShowsTheUserAndANewNameAndAvatarAreSentForReview() {
        // Signing in here means only that the server issues a token for user 1002 and CacheUtils
        // holds it before any page opens.
        CacheUtils.setToken(server.issueToken("1002"))
        // Granted before any page opens, because the avatar picker is reached later in this test.
        allowPhotos()
        val b = me.open().mDatabind!!
        assertEquals("Bea Corner", b.tvName.text.toString())
        assertEquals("1", b.tvFollowNum.text.toString())
        assertEquals("1", b.tvFansNum.text.toString())
        // Unlike the name and counts read above, the coin count is waited for, so it may be filled
        // in after the hub first shows.
        assertTrue(host.runUntil { b.tvCoinNum.text.toString() == "128" })
        assertEquals(View.VISIBLE, b.ivExpertFlag.visibility)
        assertEquals(View.VISIBLE, b.ivMFlag.visibility)
        val info = me.tap(b.ivHead, PersonalInfoFragment::class.java)
        val edit = me.tap(info.requireView().withText("昵称", exact = true)!!.parent as View, EditUserNameFragment::class.java)
        // The name page's text field is its first EditText in layout order.
        edits(edit.requireView()).first().setText("Bea Keeper")
        edit.requireView().withText("提交", exact = true)!!.performClick()
        // The new name is checked on the server's record rather than on screen. The audit value 0
        // on the next line is what that record then holds.
        assertTrue(host.runUntil { server.find("users", "id", "1002")!!.get("userName").asString == "Bea Keeper" })
        assertEquals(0, server.find("users", "id", "1002")!!.get("userNameAudit").asInt)
        // Not asserted: it only waits for the profile to be on top again before its avatar row is
        // looked up.
        host.runUntil { me.top === info }
        pick(info.requireView().withText("更换头像", exact = true)!!.parent as View, "face.png", 200)
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == "上传头像成功,请等待审核" })
        assertEquals(0, server.find("users", "id", "1002")!!.get("userHeadAudit").asInt)
        // upload swaps the {host} placeholder for the server's base address. The pair therefore
        // equals (200, userFaceUrl) only when the avatar field holds that same full address and
        // the stored upload has 200 bytes.
        assertEquals(200 to server.find("users", "id", "1002")!!.get("userFaceUrl").asString, upload("face.png"))
    }

    @Test
    fun realNameAuthenticationUploadsBothSidesOfTheCard() {
        CacheUtils.setToken(server.issueToken("1001"))
        allowPhotos()
        // Enters the profile from the hub's head image; the authentication page is then opened
        // from there.
        val info = me.tap(me.open().mDatabind!!.ivHead, PersonalInfoFragment::class.java)
        val page = me.tap(info.requireView().withText("实名认证", exact = true)!!.parent as View, AuthenticationFragment::class.java)
        // Destructuring takes the first two EditTexts in layout order, name then card number. A
        // page with fewer than two fields throws here.
        val (name, cardNo) = edits(page.requireView())
        name.setText("Alex Goal")
        cardNo.setText("110101199003071234")
        // The two sides use different names and sizes, 300 and 400, so each stored upload can be
        // matched to its own card field below.
        pick(page.requireView().withText("身份证人像面", exact = true)!!.parent as View, "front.png", 300)
        pick(page.requireView().withText("身份证国徽面", exact = true)!!.parent as View, "back.png", 400)
        page.requireView().withText("提交", exact = true)!!.performClick()
        val user = server.find("users", "id", "1001")!!
        // The user must be marked with audit value 0 and the page must have closed back to the
        // profile.
        assertTrue(host.runUntil { user.get("userIdentityAudit").asInt == 0 && me.top === info })
        assertEquals(300 to user.get("cardUrl").asString, upload("front.png"))
        assertEquals(400 to user.get("cardUrlBack").asString, upload("back.png"))
        assertTrue(user.get("cardUrl").asString.contains("/image/identityCard/"))
        assertEquals("Alex Goal", user.get("realName").asString)
        assertEquals("110101199003071234", user.get("identityCardNo").asString)
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast())
        // The locally cached user info has to carry the same audit value as the server record, not
        // just the server.
        assertEquals(0, CacheUtils.getUserInfo()!!.userIdentityAudit)
    }

    @Test
    fun settingsClearTheCacheSwitchPushCheckTheVersionCloseTheAccountAndLogOut() {
        CacheUtils.setToken(server.issueToken("1003"))
        // A 4096-byte file is placed in the cache directory before settings opens; the clear-cache
        // row must delete it.
        val cached = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "page.bin").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        val page = me.enter("设置", SettingFragment::class.java)
        // The click goes to the label's parent view, for every row on this page.
        fun item(t: String) = page.requireView().withText(t, exact = true)!!.parent as View
        item("清除缓存").performClick()
        assertTrue(host.runUntil { !cached.exists() })
        // The switch starts checked, so one click turns push off.
        assertTrue(page.mDatabind!!.switchBtn.isChecked)
        page.mDatabind!!.switchBtn.performClick()
        assertTrue(host.runUntil { !CacheUtils.getUmengPushSwitch() })
        // Counts the requests already logged so that only those sent after the tap are searched.
        val asked = server.received.size
        item("检查更新").performClick()
        assertTrue(host.runUntil { server.received.drop(asked).any { it.contains("/app/index/version") && it.contains("android") } })
        val faq = me.tap(item("常见问题"), CommonWebFragment::class.java)
        // The FAQ opens as a web fragment whose h5_url argument ends in subPages/QA. Popping it
        // returns to settings, so the remaining rows can be tapped.
        assertTrue(faq.requireArguments().getString("h5_url")!!.endsWith("subPages/QA"))
        faq.pop()
        host.runUntil { me.top === page }
        item("注销账号").performClick()
        // Not asserted: the !! on the next line fails if the confirm dialog never appeared within
        // the limit of 5.
        host.runUntil(5) { NewsTabHost.viewWithText(me.main.window.decorView, "确定") != null }
        NewsTabHost.viewWithText(me.main.window.decorView, "确定")!!.performClick()
        // Closing the account must both delete the user record on the server and clear the local
        // token.
        assertTrue(host.runUntil { server.find("users", "id", "1003") == null && CacheUtils.getToken().isEmpty() })
        // The loading text has to go away once the request has finished.
        assertTrue(host.runUntil { NewsTabHost.viewWithText(me.main.window.decorView, "请求网络中") == null })
        page.pop()
        // With no token, the hub shows its login label where the name was.
        assertTrue(host.runUntil { me.hub.mDatabind!!.tvName.text.toString() == "登录/注册" })
        // Signs in as a second user, 1001, to test log-out; settings is entered afresh for it.
        CacheUtils.setToken(server.issueToken("1001"))
        me.enter("设置", SettingFragment::class.java).requireView().withText("退出登录", exact = true)!!.performClick()
        // Log-out must clear the token and put an AccountLoginFragment among the fragments
        // NewsTabHost.all reports for the host.
        assertTrue(host.runUntil { CacheUtils.getToken().isEmpty() && NewsTabHost.all(host).any { it is AccountLoginFragment } })
    }

    @Test
    fun aRefusedAccountClosingTakesTheSpinnerAway() {
        CacheUtils.setToken(server.issueToken("1002"))
        val page = me.enter("设置", SettingFragment::class.java)
        CacheUtils.setToken("lapsed") // the session ran out while the page was open
        (page.requireView().withText("注销账号", exact = true)!!.parent as View).performClick()
        // Not asserted: the !! on the next line fails if the dialog never appeared.
        host.runUntil(5) { NewsTabHost.viewWithText(me.main.window.decorView, "确定") != null }
        NewsTabHost.viewWithText(me.main.window.decorView, "确定")!!.performClick()
        // The server rejects the stale token and the app answers with its login toast.
        assertTrue(host.runUntil { ShadowToast.getTextOfLatestToast() == "请先登录" })
        assertTrue(host.runUntil { NewsTabHost.viewWithText(me.main.window.decorView, "请求网络中") == null })
        // The refused request leaves the account in place.
        assertTrue(server.find("users", "id", "1002") != null)
    }

    @Test
    fun feedbackSendsTheTextWithThePickedImage() {
        CacheUtils.setToken(server.issueToken("1001"))
        allowPhotos()
        val page = me.enter("意见反馈", FeedbackFragment::class.java)
        // footView is the tile that gets tapped for an image, so it must be on screen first.
        assertTrue(page.footView.isShown)
        pick(page.footView, "screen.png", 500)
        // single() fails unless the feedback page has exactly one text field.
        edits(page.requireView()).single().setText("The match list freezes")
        page.requireView().withText("提交", exact = true)!!.performClick()
        assertTrue(host.runUntil { server.table("feedbacks").size() > 0 })
        val sent = server.table("feedbacks").last().asJsonObject
        assertEquals("The match list freezes", sent.get("ideaDetails").asString)
        // paths must hold exactly one entry, and it must equal the address of the 500-byte upload
        // named screen.png.
        assertEquals(500 to sent.getAsJsonArray("paths").single().asString, upload("screen.png"))
    }

    companion object {
        /**
         * Assigned in startServer before any test runs; reading it earlier throws because it is
         * lateinit.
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
