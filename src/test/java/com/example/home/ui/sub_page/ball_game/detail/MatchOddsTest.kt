package com.example.home.ui.sub_page.ball_game.detail

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.framework.widget.smart_table.core.SmartTable
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.analyse2.AnalyseV2Fragment
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.smart_table_frame.SmartTableFrame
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

/**
 * The analysis tab's recent-results tables. The odds pages (ExponentV2Fragment, ExponentFragment, AnalyseFragment) are
 * hosted by no tab, so the odds the user reaches are these tables' handicap column.
 */
@RunWith(RobolectricTestRunner::class)
class MatchOddsTest {
    private val host = StartHost()

    @Before
    fun logIn() {
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun close() = host.close()

    /** The texts [table] draws, in drawing order. */
    private fun drawn(table: SmartTable<*>): List<String> {
        val texts = mutableListOf<String>()
        table.draw(object : Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                texts += text
            }
        })
        return texts
    }

    /** Opens match [id] from the matches tab and its 分析 tab. */
    private fun openAnalysis(id: Int, football: Boolean): AnalyseV2Fragment =
        MatchDetailHost.openTab(host, MatchDetailHost.openWithTabs(host, id, football), "分析")

    @Test
    fun theAnalysisRecentResultsShowEachGamesHandicapAndGoalLine() {
        val analysis = openAnalysis(7005, football = true)
        fun table(id: Int) = analysis.requireView().findViewById<SmartTableFrame<*>>(id).findViewById<SmartTable<*>>(R.id.mTable)
        // the 让球 column, drawn a column at a time: each game's handicap over its goal line, as the seed gives them
        fun lines(id: Int) = drawn(table(id)).let { t -> t.indexOf("让球").let { if (it < 0) emptyList() else t.drop(it + 1) } }
        val home = listOf("-0.5", "2.5", "0", "2.5")
        val away = listOf("-0.25", "2.5", "-0.5", "3")
        host.runUntil(10) { lines(R.id.mHomeTableFrame).windowed(4).contains(home) }
        val homeLines = lines(R.id.mHomeTableFrame)
        assertTrue(homeLines.toString(), homeLines.windowed(4).contains(home))
        val awayLines = lines(R.id.mWayTableFrame)
        assertTrue(awayLines.toString(), awayLines.windowed(4).contains(away))
        assertTrue(server.received.any { it.contains("/app/match/getFootballMatchAnalysis") && it.contains("7005") })
    }

    @Test
    fun aBasketballMatchsRecentResultsAreCountedFromEachTeamsOwnSide() {
        // match 8002: the home side won at home and lost away; the away side lost at home
        val view = openAnalysis(8002, football = false).requireView()
        fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
        assertTrue(host.runUntil(10) { text(R.id.homeArchive) == "(1胜0平1负)" })
        assertEquals("(0胜0平1负)", text(R.id.wayArchive))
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
