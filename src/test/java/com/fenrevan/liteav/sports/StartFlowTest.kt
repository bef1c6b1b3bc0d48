/*
 * Drives the launch paths against the API server through StartHost: a later launch, a first run
 * agreed to or cancelled, the consent link, tapping a cached web or in-app ad, and the login after
 * a logout. CacheUtils.setFirstStart picks the first-run path before each launch. host.runUntil
 * steps the looper in real time until the awaited activity or view appears. view always searches
 * the current top activity's window, so lookups follow whichever activity the flow has reached.
 */
package com.fenrevan.liteav.sports

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.ball_new_detail.BallNewsDetailFragment
import com.example.arouter.web_second.H5CommentWeb
import com.example.arouter.web_second.WebSecondFragment
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.AccountLoginFragment
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import com.fenrevan.liteav.sports.ui.activity.SplashActivity
import com.fenrevan.liteav.sports.ui.activity.SplashContentActivity
import com.fenrevan.liteav.sports.ui.fragment.requestSplashModel
import com.fenrevan.liteav.sports.ui.fragment.GuidingFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.Permission

/** From the launcher: splash, consent, countdown, guide and main screen, the ad. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val host = StartHost()

    /**
     * Gives null when no activity is up or when the id is not in the top window.
     */
    private fun view(id: Int): View? = host.top?.window?.decorView?.findViewById(id)

    @After
    fun close() = host.close()

    @Test
    fun laterLaunchCountsDownFromSplashToMain() {
        CacheUtils.setFirstStart(false)
        host.launch(SplashActivity::class.java)
        // Right after setup a later launch shows no consent view.
        assertEquals(null, view(R.id.tvAgree))
        // Eight seconds leave room for the splash countdown, which runs in real time.
        assertTrue(host.runUntil(8) { host.top is MainActivity })
        // the countdown asked the server for the next launch's ads
        assertTrue(server.received.any { it.contains("/app/index/startupPage") })
    }

    @Test
    fun firstRunAgreeCountsDownToTheGuideWhoseLastPageOpensMain() {
        CacheUtils.setFirstStart(true)
        host.launch(SplashActivity::class.java)
        assertTrue(host.runUntil(3) { view(R.id.tvAgree) != null })
        view(R.id.tvAgree)!!.performClick()
        // After agreeing, the first-run path is expected to reach the guide page rather than the
        // main screen.
        assertTrue(host.runUntil(8) { view(R.id.mExperienceNow) != null })
        assertTrue((host.top as SplashActivity).supportFragmentManager.fragments.any { it is GuidingFragment })
        // On the first guide page the button is still hidden.
        assertEquals(View.GONE, view(R.id.mExperienceNow)!!.visibility)
        (view(com.example.framework.R.id.mRecyclerView) as RecyclerView).smoothScrollToPosition(2)
        // Scrolling to position 2 is expected to make the button visible.
        assertTrue(host.runUntil(5) { view(R.id.mExperienceNow)!!.visibility == View.VISIBLE })
        // the button shows in the lower half of the page, over the guide's pictures
        val at = IntArray(2).also { view(R.id.mExperienceNow)!!.getLocationInWindow(it) }
        // at[1] is the button's top in window coordinates. Being below half the decor height puts
        // it in the lower half.
        assertTrue(at[1] > host.top!!.window.decorView.height / 2)
        view(R.id.mExperienceNow)!!.performClick()
        assertTrue(host.runUntil(3) { host.top is MainActivity })
    }

    @Test
    fun firstRunCancelExitsTheApp() {
        CacheUtils.setFirstStart(true)
        host.launch(SplashActivity::class.java)
        assertTrue(host.runUntil(3) { view(R.id.tvCancel) != null })
        var exitStatus: Int? = null
        val before = System.getSecurityManager()
        // checkExit records the status and throws, so System.exit does not end the test JVM.
        // checkPermission is a no-op, so other checks pass while this manager is installed.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }

            override fun checkPermission(perm: Permission?) {}
        })
        try {
            view(R.id.tvCancel)!!.performClick()
        } catch (expected: SecurityException) {
        } finally {
            // The earlier manager is restored even when the click throws, so later tests run
            // without the exit hook.
            System.setSecurityManager(before)
        }
        assertEquals(0, exitStatus)
        // Cancelling leaves the first-start flag set, so the next launch again asks for consent.
        assertTrue(CacheUtils.startIsFirst())
    }

    @Test
    fun consentLinkOpensItsPageWithTheRoutedArguments() {
        CacheUtils.setFirstStart(true)
        host.launch(SplashActivity::class.java)
        assertTrue(host.runUntil(3) { view(R.id.tvContent) != null })
        val content = view(R.id.tvContent) as TextView
        val text = content.text as Spanned
        val at = text.indexOf("《隐私政策》")
        // Takes the one clickable span over the first character of the link text and calls its
        // onClick directly, as a tap on that text would.
        text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(content)
        // The link's activity is only recorded by Robolectric until this brings it up as host.top.
        host.followStartedActivities()
        // the route's injector filled the page's fields from the extras
        val page = host.top as H5CommentWeb
        assertTrue(page.mUrl.startsWith("subPages/privacy-policy/"))
        assertEquals("隐私政策", page.mTitle)
    }

    /** Launches the splash with only ad [id] kept from an earlier launch, and taps the ad once it shows. */
    private fun tapCachedAd(id: String) {
        CacheUtils.setFirstStart(false)
        // Gives the chosen ad status 1 and the other status 0 in the server's data, so only the
        // chosen one is kept as active.
        for (ad in listOf("s1", "s2")) server.find("startupPages", "id", ad)!!.addProperty("status", if (ad == id) 1 else 0)
        // Counts earlier startup-page requests, so the wait below ends only on a new one.
        val asked = server.received.count { it.contains("/app/index/startupPage") }
        requestSplashModel()
        host.runUntil(10) { server.received.count { it.contains("/app/index/startupPage") } > asked }
        // Steps the looper for a full second so the response can be cached before the splash reads
        // it.
        host.runUntil(1) { false }
        host.launch(SplashActivity::class.java)
        // The ad image is tappable only once a drawable has loaded into maskImg.
        assertTrue(host.runUntil(4) { (view(R.id.maskImg) as ImageView).drawable != null })
        view(R.id.maskImg)!!.performClick()
    }

    @Test
    fun aWebAdOpensItsPage() {
        tapCachedAd("s1")
        assertTrue(host.runUntil(3) { host.top is SplashContentActivity })
        val page = (host.top as SplashContentActivity).supportFragmentManager.fragments.filterIsInstance<WebSecondFragment>().single()
        // The s1 ad targets a page under the server's base URL.
        assertEquals(server.baseUrl() + "/h5/#/pages/activity/cup", page.mUrl)
    }

    @Test
    fun anInAppAdOpensItsPageOverTheMainScreen() {
        tapCachedAd("s2")
        // the ad's target reaches the main screen as a push payload, and the home page opens it
        assertTrue(host.runUntil(8) { (host.top as? MainActivity)?.supportFragmentManager?.fragments?.any { it is BallNewsDetailFragment } == true })
        val news = (host.top as MainActivity).supportFragmentManager.fragments.filterIsInstance<BallNewsDetailFragment>().single()
        assertEquals("2001", news.requireArguments().getString("newsId"))
    }

    @Test
    fun afterALogoutTheMainScreenOpensTheLogin() {
        CacheUtils.setFirstStart(false)
        // The directionShowLogin extra is the only thing that sends this launch to the login page.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("directionShowLogin", true)
        val main = host.launch(MainActivity::class.java, intent)
        assertTrue(host.runUntil(5) { main.supportFragmentManager.fragments.any { it is AccountLoginFragment } })
    }

    /**
     * One server serves every test in the class; its base URL is set as the API host before any
     * activity launches.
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
