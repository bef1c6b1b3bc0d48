/*
 * Opens the hub's web-backed entries as user 1002, who is signed in before each test, and checks
 * which page each one loads. loadedUrl reads the last URL handed to the shadow WebView inside an
 * H5DelegateFragment. The agency tests reach the UserAgencyFragment nested under the opened page
 * and check that its URL changes with the server's agent record. One agency test also checks that
 * the choice survives the activity being recreated. The arena test checks the request sent for the
 * signed-in user.
 */
package com.example.personalcenter

import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import apiserver.ApiServer
import com.example.arouter.delegate.H5DelegateFragment
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.agency.AgencyFragment
import com.example.personalcenter.ui.agency.UserAgencyFragment
import com.example.personalcenter.ui.my_lei.MyLeiBallFragment
import com.fenrevan.liteav.sports.StartHost
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The hub's web entries: customer service, the agency pages and my arena. */
@RunWith(RobolectricTestRunner::class)
class WebEntriesTest {
    private val host = StartHost()
    private val me = MeTab(host)

    @Before
    fun start() {
        CacheUtils.setToken(server.issueToken("1002"))
    }

    @After
    fun stop() = host.close()

    /**
     * Returns the URL last passed to the shadow WebView reached through the fragment's binding, or
     * null before any load.
     */
    private fun H5DelegateFragment.loadedUrl(): String? =
        shadowOf(viewBiding.mWebViewFrame.webView.view as WebView).lastLoadedUrl

    @Test
    fun customerServiceOpensItsPageWithTheToken() {
        val page = me.enter("在线客服", H5DelegateFragment::class.java)
        assertTrue(host.runUntil { page.loadedUrl()?.contains("ball-customer-service/index") == true })
        // The token stored in CacheUtils must be part of the loaded URL.
        assertTrue(page.loadedUrl()!!.contains("token=" + CacheUtils.token))
        assertEquals("在线客服", page.requireView().findViewById<Toolbar>(com.example.framework.R.id.mToolbar).title)
    }

    @Test
    fun agencyPicksItsPageFromTheAgentRecord() {
        val apply = me.enter("全民推广", AgencyFragment::class.java)
        assertTrue(host.runUntil { server.received.any { it.contains("/app/agent/getAgentInfo") } })
        // first() throws if the nested UserAgencyFragment is not attached yet.
        val child = { f: androidx.fragment.app.Fragment ->
            f.childFragmentManager.fragments.filterIsInstance<UserAgencyFragment>().first() }
        // The first argument is the failure message: the loaded URL, the child's mUrl and the last
        // request, shown only if the wait fails.
        assertTrue(child(apply).loadedUrl() + " " + child(apply).mUrl + server.received.last(), host.runUntil { child(apply).loadedUrl()?.contains("Agent") == true })
        // With no agent record for the user, the URL contains Agent but not MeAgent.
        assertTrue(!child(apply).loadedUrl()!!.contains("MeAgent"))

        // After an agent row for 1002 is added, opening the user agency route must load the
        // MeAgent page.
        server.table("agents").add(JsonObject().apply { addProperty("userId", "1002"); addProperty("status", 3) })
        val mine = host.open(me.main, "/PERSONAL_ROOT/USER_AGENCY") as androidx.fragment.app.Fragment
        assertTrue(host.runUntil { child(mine).loadedUrl()?.contains("MeAgent") == true })
    }

    @Test
    fun agencyStillPicksItsPageAfterTheScreenIsRecreated() {
        val child = { f: androidx.fragment.app.Fragment ->
            f.childFragmentManager.fragments.filterIsInstance<UserAgencyFragment>().singleOrNull() }
        val first = me.enter("全民推广", AgencyFragment::class.java)
        assertTrue(host.runUntil { child(first)?.loadedUrl()?.contains("Agent") == true })
        // the screen is rotated: the activity and its fragments are rebuilt from the saved state
        val before = me.main
        // Rebuilds the activity; the old instance is kept only to tell it apart from the new one.
        before.recreate()
        fun androidx.fragment.app.FragmentManager.agency(): AgencyFragment? =
            fragments.firstNotNullOfOrNull { it as? AgencyFragment ?: it.childFragmentManager.agency() }
        // Waits for a new activity instance and for a restored AgencyFragment that has a view.
        assertTrue(host.runUntil { me.main !== before && me.main.supportFragmentManager.agency()?.view != null })
        val again = me.main.supportFragmentManager.agency()!!
        assertTrue(host.runUntil { child(again)?.loadedUrl()?.contains("Agent") == true })
    }

    @Test
    fun myArenaShowsTheSignedInUsersRecord() {
        val page = me.enter("我的球擂", MyLeiBallFragment::class.java)
        assertTrue(host.runUntil { page.childFragmentManager.fragments.any { it is com.example.arouter.my_lei_tai.MyLeiTaiFragment } })
        // The arena request must carry userId 1002 as a string.
        assertTrue(host.runUntil { server.received.any { it.contains("/app/arena/getUserArenaInfo") && it.contains("\"userId\":\"1002\"") } })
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
