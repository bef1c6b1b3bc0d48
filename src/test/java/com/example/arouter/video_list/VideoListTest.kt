package com.example.arouter.video_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.R
import com.example.arouter.video_list.model.VideoListParams
import com.example.arouter.video_list.sub.advise.VideoListAdviseFragment
import com.example.framework.storage.CacheUtils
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

/** The short-video feed (route /COMMENT_ROOT/VideoList): the recommended tab's vertical feed and the following tab. */
@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    private lateinit var pages: DetailPages

    @Before
    fun login() {
        CacheUtils.setToken(server.issueToken("1002"))
        pages = DetailPages()
    }

    @After
    fun close() = pages.host.close()

    private fun open(videoId: String, showIndex: Int = 1): VideoListFragment {
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/VideoList")
            .withParcelable("VideoListParams", VideoListParams(videoId, showIndex, "")))
        return pages.waitFor()
    }

    private fun texts(v: View): List<String> = if (v is TextView && v.isShown) listOf(v.text.toString())
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    private fun advise(page: VideoListFragment) = page.childFragmentManager.fragments.filterIsInstance<VideoListAdviseFragment>().first()

    private fun feed(page: VideoListFragment) = advise(page).requireView().findViewById<RecyclerView>(R.id.mRecyclerView)

    @Test
    fun recommendedFeedStartsAtTheOpenedVideoAndPlaysIt() {
        val page = open("3003")
        assertTrue(pages.until { page.view != null && page.childFragmentManager.fragments.any { it is VideoListAdviseFragment && it.view != null } })
        val list = feed(page)
        assertTrue(pages.until { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 })
        assertTrue(texts(list.getChildAt(0)).toString(), texts(list.getChildAt(0)).contains("Chen Striker"))
        assertTrue(server.received.any { it.contains("/app/cms/v3/getVideoListByColumnId") && it.contains("3003") })
        assertTrue(pages.until { server.received.any { it.contains("/media/video3003.mp4") } })
    }

    companion object {
        private lateinit var server: ApiServer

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
