/*
 * Checks two login paths: a one-key login request that ends on the account-login screen, and the
 * user-info fetch followed by a logout that clears the session and restarts the main screen.
 * runUntil advances the main looper and sleeps between checks, so work finishing on worker threads
 * can post back before the next check. The account-login route is registered at run time to a
 * placeholder fragment, so the navigation can be seen in the fragment manager. The API server is
 * started once for the class and stopped after it.
 */
package com.example.arouter.globle_data

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import apiserver.ApiServer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.example.arouter.utils.OauthUtils
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import me.yokeyword.fragmentation.SupportFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Login state: one-key login falls back to the account login; the user-info and logout workers. */
@RunWith(RobolectricTestRunner::class)
class LoginStateTest {

    /**
     * A bare fragment with a FrameLayout as its layout, giving OauthUtils a fragment attached to a
     * running activity.
     */
    class Host : BaseFragmentEx() {
        override fun getLayoutId(): Any = FrameLayout(requireContext())
    }

    /**
     * Placeholder registered under the account-login path, so its presence proves that navigation
     * happened.
     */
    class AccountLogin : SupportFragment()

    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done], letting the workers' threads finish in between. */
    private fun runUntil(done: () -> Boolean): Boolean {
        /**
         * Up to 100 rounds, each advancing the looper clock by 100 ms and sleeping 20 ms of real
         * time, so about 10 s of looper time and at least 2 s of real time before the last check.
         */
        repeat(100) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        /**
         * One final check after the loop, so a condition met during the last sleep still counts.
         */
        return done()
    }

    @Test
    fun oneKeyLoginUnavailableOpensTheAccountLogin() {
        // The group name must equal the path's first segment, which is what navigation looks up.
        LogisticsCenter.addRouteGroupDynamic("PERSONAL_ROOT", IRouteGroup { atlas ->
            atlas["/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT"] = RouteMeta.build(RouteType.FRAGMENT, AccountLogin::class.java,
                "/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT", "PERSONAL_ROOT", null, -1, Int.MIN_VALUE)
        })
        val activity = Robolectric.buildActivity(BaseActivityEx::class.java).setup().get()
        val host = Host()
        activity.loadRootFragment(android.R.id.content, host)
        // The test expects this request, with no one-key login available under Robolectric, to end
        // on the account-login route.
        OauthUtils.getInstance(host).getLoginToken()
        assertTrue(runUntil { activity.supportFragmentManager.fragments.any { it is AccountLogin } })
    }

    @Test
    fun userInfoIsFetchedThenLogoutClearsItAndReturnsToTheMainScreen() {
        // The token stored first makes requireUserInfo fetch the profile of user 1001.
        CacheUtils.setToken(server.issueToken("1001"))
        requireUserInfo(app)
        assertTrue(runUntil { UserInfoManger.getUserInfo()?.userName == "Alex Goal" })
        // The fetched profile is both held in memory and written to CacheUtils.
        assertEquals("Alex Goal", CacheUtils.getUserInfo()?.userName)

        var imIn = false
        // An IM session is opened so that the logout has one to end; the wait's result below is
        // not asserted.
        EMClient.getInstance().loginWithToken("qmb1001", "t", object : EMCallBack {
            override fun onSuccess() {
                imIn = true
            }

            override fun onError(code: Int, error: String?) {}
        })
        runUntil { imIn }

        // isReBackAll = true asks the logout to restart the main activity, which the following
        // lines inspect.
        getLogOut(app, isReBackAll = true)
        assertTrue(runUntil { shadowOf(app).peekNextStartedActivity() != null })
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The restart carries directionShowLogin and clears the task, so the old screens do not
        // remain behind it.
        assertTrue(main.getBooleanExtra("directionShowLogin", false))
        assertTrue(main.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logout empties the stored token, replaces the profile with the empty user and ends the
        // IM session.
        assertEquals("", CacheUtils.getToken())
        assertTrue(UserInfoManger.getUserInfo()!!.isOnEmptyUser())
        assertFalse(EMClient.getInstance().isLoggedIn)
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
