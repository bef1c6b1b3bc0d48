package com.example.home.ui.sub_page.ball_news

import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.NewsTabHost.texts
import com.example.home.ui.sub_page.ball_news.NewsTabHost.viewWithText
import com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment
import com.example.home.ui.sub_page.ball_news.sub_page.channel.ChannelClassifyPopup
import com.fenrevan.liteav.sports.StartHost
import com.google.gson.JsonParser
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
 * The channel editor opened from the news tab: in edit mode a tap removes one of my channels (it moves to the more
 * channels) and a tap on a more channel adds it at the end; done saves the order to the server and locally, and the
 * news tab reloads its tabs; the new order holds when the editor is reopened and after a restart.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelEditorTest {
    private var host = StartHost()

    @Before
    fun loggedIn() {
        CacheUtils.setToken(server.issueToken("1001"))
        CacheUtils.setHomePageChanel("")
    }

    @After
    fun close() = host.close()

    private fun popup(): View? = host.top!!.window.decorView.let { findPopup(it) }

    private fun findPopup(v: View): View? = if (v is ChannelClassifyPopup) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findPopup(g.getChildAt(it)) } }

    private fun myChannels() = texts(popup()!!.findViewById<RecyclerView>(R.id.myChannel))

    private fun tap(text: String) {
        var row: View = viewWithText(popup()!!, text)!!
        while (row.id != R.id.mEditQuery && row.parent !is RecyclerView && row.parent !is GridView) row = row.parent as View
        val parent = row.parent
        if (parent is GridView) parent.performItemClick(row, parent.indexOfChild(row), 0) else row.performClick()
        host.runUntil(1) { false }
    }

    @Test
    fun removingAndAddingChannelsIsSavedInTheNewOrderAndRebuildsTheTabs() {
        val tab = NewsTabHost.openNewsTab(host)
        host.runUntil(10) { texts(tab.viewBiding.mTabLayout).contains("视频") }
        tab.viewBiding.mChannelSelector.performClick()
        host.runUntil(5) { popup()?.let { myChannels().size == 5 } == true }
        assertEquals(listOf("头条", "足球", "篮球", "世界杯", "视频"), myChannels().filter { it != "×" })

        tap("编辑")
        tap("篮球")
        assertEquals(listOf("头条", "足球", "世界杯", "视频"), myChannels().filter { it != "×" })
        assertEquals(listOf("篮球"), texts(popup()!!.findViewById(R.id.moreChannel)))
        tap("篮球")
        assertEquals(listOf("头条", "足球", "世界杯", "视频", "篮球"), myChannels().filter { it != "×" })
        tap("完成")
        host.runUntil(5) { popup() == null && server.find("userColumns", "userId", "1001") != null }

        assertEquals("1,2,68,5,3", server.find("userColumns", "userId", "1001")!!.get("value").asString)
        assertEquals(listOf("头条", "足球", "世界杯", "视频", "篮球"),
            JsonParser.parseString(CacheUtils.getHomePageChanel()).asJsonArray.map { it.asJsonObject["columnName"].asString })
        // the tabs are reloaded in the new order and the headline page stays on screen with its feed
        host.runUntil(5) { texts(tab.viewBiding.mTabLayout).last() == "篮球" }
        assertEquals(listOf("关注", "头条", "足球", "世界杯", "视频", "篮球"), texts(tab.viewBiding.mTabLayout))
        host.runUntil(5) { false }
        val page = NewsTabHost.all(host).filterIsInstance<BallNewsSubPageFragment>().single { it.isResumed }
        assertEquals("头条", page.getFirstChildModel()!!.columnName)
        assertTrue(texts(page.requireView()).contains("Harbour beat Riverside 2-1"))

        // the new order holds when the editor is reopened and after a restart
        tab.viewBiding.mChannelSelector.performClick()
        host.runUntil(5) { popup()?.let { myChannels().size == 5 } == true }
        assertEquals(listOf("头条", "足球", "世界杯", "视频", "篮球"), myChannels().filter { it != "×" })
        host.close()
        // a start without the local copy of the channels (another phone, same account) takes the order from the server
        CacheUtils.setHomePageChanel("")
        host = StartHost()
        val again = NewsTabHost.openNewsTab(host)
        host.runUntil(10) { texts(again.viewBiding.mTabLayout).size == 6 }
        host.runUntil(3) { false }
        assertEquals(listOf("关注", "头条", "足球", "世界杯", "视频", "篮球"), texts(again.viewBiding.mTabLayout))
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
