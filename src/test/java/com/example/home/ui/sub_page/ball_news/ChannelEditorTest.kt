package com.example.home.ui.sub_page.ball_news

import android.view.View
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.NewsTabHost.texts
import com.example.home.ui.sub_page.ball_news.NewsTabHost.viewWithText
import com.example.home.ui.sub_page.ball_news.sub_page.channel.ChannelClassifyPopup
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import com.google.gson.JsonParser
import com.lxj.xpopup.XPopup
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
 * The channel editor over the main screen: in edit mode a tap removes one of my channels (it moves to the more
 * channels) and a tap on a more channel adds it at the end; done saves the order to the server and locally.
 */
@RunWith(RobolectricTestRunner::class)
class ChannelEditorTest {
    private val host = StartHost()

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
    fun removingAndAddingChannelsIsSavedInTheNewOrder() {
        val activity = host.launch(MainActivity::class.java)
        val editor = ChannelClassifyPopup(activity)
        XPopup.Builder(activity).asCustom(editor).show()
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

        assertTrue(editor.upDataUserColumn)
        assertEquals("1,2,68,5,3", server.find("userColumns", "userId", "1001")!!.get("value").asString)
        assertEquals(listOf("头条", "足球", "世界杯", "视频", "篮球"),
            JsonParser.parseString(CacheUtils.getHomePageChanel()).asJsonArray.map { it.asJsonObject["columnName"].asString })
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
