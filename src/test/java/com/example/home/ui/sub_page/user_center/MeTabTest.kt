/*
 * Opens the user-centre fragment as a tab for logged-in user 1001. It checks that the tab's child
 * manager holds exactly one PersonalMainFragment and that this fragment's view sits directly in
 * the tab's mUserContent container.
 */
package com.example.home.ui.sub_page.user_center

import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.personalcenter.ui.PersonalMainFragment
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The me tab loads the personal hub (its route) into its content frame. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    @Test
    fun theMeTabHostsThePersonalHub() {
        CacheUtils.setToken(server.issueToken("1001"))
        val tab = NewsTabHost.openTab(host, UserCenterFragment.newInstance())
        // Waits for the hub's view, not just the fragment, because the parent check below needs an
        // attached view.
        host.runUntil(5) { tab.childFragmentManager.fragments.any { it is PersonalMainFragment && it.view != null } }
        // single fails on zero hubs and on two, so loading the hub a second time would also fail
        // here.
        val hub = tab.childFragmentManager.fragments.single { it is PersonalMainFragment }
        // Checks the parent by identity: the hub's view must be a direct child of mUserContent,
        // not nested deeper inside it.
        assertTrue(hub.requireView().parent === tab.viewBiding.mUserContent)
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
