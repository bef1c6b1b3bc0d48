/*
 * Covers the sign-in calendar, the gift list, the third-party login button and confirming a
 * computer's login by scanning its code. Every test starts signed in as user 1002 through start,
 * except the login test, which clears the token again. Pages are entered from the me tab. Results
 * are read from the screen, from the requests the shared test server logged in received, and from
 * its tables. The server starts once for the class, and each test's host is closed in stop.
 */
package com.example.personalcenter

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.PersonalActivitiesFragment
import com.example.personalcenter.ui.ScanResultFragment
import com.example.personalcenter.ui.SignBoardFragment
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SignBoardGiftAndOtherLoginsTest {
    private val host = StartHost()
    private val me = MeTab(host)
    /**
     * A getter, so each read returns MeTab's current activity rather than one captured when the
     * test instance was built.
     */
    private val main get() = me.main

    @Before
    fun start() {
        // Runs before each test, so a fresh token is issued every time.
        CacheUtils.setToken(server.issueToken("1002"))
    }

    @After
    fun stop() = host.close()

    @Test
    fun signingInMarksTodayAndCountsTheRun() {
        val page = me.enter("签到", SignBoardFragment::class.java)
        // The calendar asks for the month as four-digit year followed by two-digit month, taken
        // from the device clock.
        val month = SimpleDateFormat("yyyyMM").format(Date())
        assertTrue(host.runUntil { server.received.any { it.contains("/app/user/user-sign-list/$month") } })
        page.mDatabind!!.tvSign.performClick()
        // The run notice is searched for in the whole window, not just the page's view.
        assertTrue(host.runUntil { main.window.decorView.withText("已连续签到1天") != null })
        assertTrue(host.runUntil { page.mDatabind!!.tvSign.text.toString() == "已签到" })
        assertEquals("您已累计签到1天", page.mDatabind!!.tvSignDay.text.toString())
        (page.requireView().withText("上个月")!!.parent as View).performClick()
        // Calendar.add also rolls the year back, so run in January this yields December of the
        // year before.
        val prev = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        val prevMonth = SimpleDateFormat("yyyyMM").format(prev.time)
        assertTrue(host.runUntil { server.received.any { it.contains("/app/user/user-sign-list/$prevMonth") } })
    }

    @Test
    fun aGiftIsClaimedOnce() {
        val page = me.enter("活动", PersonalActivitiesFragment::class.java)
        val list = page.mDatabind!!.rvActivities
        // Waits until at least two rows are laid out; only the first row is used.
        assertTrue(host.runUntil { list.childCount >= 2 })
        assertTrue(list.withText("领取礼包") != null)
        list.getChildAt(0).performClick()
        assertTrue(host.runUntil { main.window.decorView.withText("10球币") != null })
        // getChildAt may return null while the list is rebound, hence ?. inside the wait.
        assertTrue(host.runUntil { list.getChildAt(0)?.withText("已领取") != null })
    }

    @Test
    fun thirdPartyLoginReportsUnavailable() {
        CacheUtils.setToken("")
        // With the token cleared, the login page is opened straight by its route on a freshly
        // launched MainActivity.
        val page = host.open(host.launch(MainActivity::class.java), "/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT") as com.example.personalcenter.ui.AccountLoginFragment
        page.mDatabind!!.ivWeixin.performClick()
        // Not asserted: it waits for any toast, and the next line checks its text.
        host.runUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals("授权失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // No request to the other-login endpoint may have gone out.
        assertTrue(server.received.none { it.contains("login-other") })
    }

    @Test
    fun scanningAComputersCodeConfirmsItsLogin() {
        // Seeds a code in the waiting state for the scan to pick up.
        server.table("qrLogins").add(com.google.gson.JsonObject().apply { addProperty("qrCode", "pc-login-1"); addProperty("status", "waiting") })
        me.open().mDatabind!!.ivScan.performClick()
        // The main activity starts the scanner for a result; reading it here takes it off the
        // shadow's queue.
        val scan = shadowOf(main).nextStartedActivityForResult
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the scanner app, not one of ours
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)
        // Returns the code text as the scanner's OK result, as if the scanner had read it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "pc-login-1"))
        val qr = { server.find("qrLogins", "qrCode", "pc-login-1")!!.get("status").asString }
        // The server must mark the code scanned, and a ScanResultFragment with a built view must
        // be on top.
        assertTrue(host.runUntil { (me.top as? ScanResultFragment)?.view != null && qr() == "scanned" })
        (me.top as ScanResultFragment).requireView().withText("登录")!!.performClick()
        assertTrue(host.runUntil { qr() == "confirmed" })
        // The confirmed code must be tied to the signed-in user.
        assertEquals("1002", server.find("qrLogins", "qrCode", "pc-login-1")!!.get("userId").asString)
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
