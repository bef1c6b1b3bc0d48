package com.example.home.ui.sub_page.ball_game

import apiserver.ApiServer
import com.example.arouter.bean.BallGameBean
import com.example.framework.storage.CacheUtils
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.bean.StickyHeaderBean
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The matches tab: its lists load from the server, grouped under day headers. */
@RunWith(RobolectricTestRunner::class)
class MatchListsTest {
    private val host = StartHost()

    @Before
    fun logIn() {
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun close() = host.close()

    @Suppress("UNCHECKED_CAST")
    private fun rows(fragment: BallGameHotFragment) =
        (fragment.mDatabind!!.recyclerView.adapter as BallGameAdapter).data as List<StickyHeaderBean<BallGameBean.Data>>

    @Test
    fun hotTabShowsTheHotMatchesUnderDayHeaders() {
        val tab = MatchListsHost.openMatchesTab(host)
        tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
        var hot: BallGameHotFragment? = null
        host.runUntil(10) {
            hot = tab.childFragmentManager.fragments.filterIsInstance<BallGameHotFragment>().firstOrNull()
            hot?.mDatabind?.let { rows(hot!!).isNotEmpty() } == true
        }
        val rows = rows(hot!!)
        // yesterday and today: a header, then that day's hot matches by time
        assertEquals(listOf(1, 2, 2, 1, 2, 2), rows.map { it.type })
        assertEquals(listOf(8001, 7002, 7004, 8002), rows.filter { it.type == 2 }.map { it.data.id })
        host.runUntil(2) { false }
        val shown = MatchListsHost.texts(hot!!.mDatabind!!.recyclerView)
        assertTrue(shown.toString(), shown.contains("Cedar Vale"))
        assertTrue(server.received.any { it.contains("/app/match/getMatchList") && it.contains("\"ishot\":1") })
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
