package com.example.home.ui.sub_page.ball_world_v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_world_v2.BallWorldHost.texts
import com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail.MyExpertFollowedDetailFragment
import com.fenrevan.liteav.sports.StartHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Expert detail (MyExpertFollowedDetailPath): the expert's header and plans on sale; follow from a plan. */
@RunWith(RobolectricTestRunner::class)
class ExpertDetailTest {
    private val host = StartHost()

    @After
    fun close() = host.close()

    @Test
    fun detailShowsTheExpertAndThePlansOnSaleAndFollows() {
        CacheUtils.setToken(server.issueToken("1001"))
        val tab = BallWorldHost.open(host, BallWordV2Fragment.newInstance())
        ARouter.getInstance().build("/HOME_Root/MyExpertFollowedDetailPath")
            .withString("USE_ID", "1101").withInt("SCHEME_TYPE", 1).startNavigation(tab)
        host.runUntil(5) { BallWorldHost.top(host) is MyExpertFollowedDetailFragment }
        val page = BallWorldHost.top(host) as MyExpertFollowedDetailFragment
        val list = { page.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView) }
        host.runUntil(10) { texts(list()).containsAll(listOf("Cole Striker", "Harbour to hold on at home")) }
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("专家详情", "Cole Striker", "Reads the table before the odds", "在售方案", "Harbour to hold on at home")))
        assertTrue(server.received.any { it.contains("/app/expert/getExpertRecommendList") && it.contains("\"userId\":\"1101\"") && it.contains("\"status\":1") })
        list().findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.follow_status).performClick()
        host.runUntil(5) { BallWorldEndpointsRows.follows(server, "1001") == listOf("1101") }
        assertEquals(listOf("1101"), BallWorldEndpointsRows.follows(server, "1001"))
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
