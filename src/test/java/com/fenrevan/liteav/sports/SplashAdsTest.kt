/*
 * requestSplashModel starts the fetch of the splash ads. The test then polls the persistence cache
 * under SplashModelSaveKey until a SplashModelFrame shows up. It checks three things: only the
 * active ads are kept, their image paths are resolved against the server's base URL, and the
 * startup-page request reached the server. The server is started once for the class so that the
 * API host property points at it before any request.
 */
package com.fenrevan.liteav.sports

import apiserver.ApiServer
import com.example.framework.cache.JssCacheManager
import com.fenrevan.liteav.sports.ui.fragment.SplashModelFrame
import com.fenrevan.liteav.sports.ui.fragment.requestSplashModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash ads: fetched from the server in the background and kept for the next launch. */
@RunWith(RobolectricTestRunner::class)
class SplashAdsTest {

    /**
     * Reads the cache through a listener and returns whatever that listener set by the time
     * getCacheFromPersistence returns. A later callback or a failure therefore gives null, which
     * runUntil simply polls again.
     */
    private fun cachedAds(): SplashModelFrame? {
        var frame: SplashModelFrame? = null
        JssCacheManager.getCacheFromPersistence(SplashModelFrame.SplashModelSaveKey, object : JssCacheManager.QueryListener22 {
            override fun onQuerySucceed(result: Any?) {
                frame = result as? SplashModelFrame
            }

            override fun onQueryFailed() {}
        })
        return frame
    }

    @Test
    fun activeAdsAreFetchedAndKept() {
        requestSplashModel()
        // A fresh StartHost only drives the main looper and the clock here; the wait is bounded at
        // 10 seconds.
        StartHost().runUntil(10) { cachedAds() != null }
        val ads = cachedAds()!!.ls!!
        // the seed holds three ads, one of them no longer active (status 0)
        assertEquals(listOf("s1", "s2"), ads.map { it.id })
        // The first ad's images come back as two absolute URLs built on the same base URL the
        // server reports.
        assertEquals(listOf(server.baseUrl() + "/img/splash1.png", server.baseUrl() + "/img/splash2.png"), ads[0].imgLs())
        assertTrue(server.received.any { it.contains("/app/index/startupPage") })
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
