package com.example.home.ui.sub_page.ball_game.detail

import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_game.MatchListsHost.texts
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The match detail page opened from the matches tab: its header and tabs. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailTest {
    private val host = StartHost()

    @Before
    fun logIn() {
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun close() = host.close()

    @Test
    fun openingALiveMatchShowsItsTeamsScoreAndTabs() {
        val page = MatchDetailHost.openMatch(host, 7004)
        host.runUntil(10) { texts(page.requireView()).contains("1-0") }
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Glenrock", "1-0", "赛况", "阵容", "资讯", "AI", "专家")))
        assertTrue(server.received.any { it.contains("/app/match/getMatchDetail") && it.contains("7004") })
    }

    companion object {
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun start() {
            server = StartHost.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }
}
