/*
 * Robolectric tests of the video detail page against a class-wide ApiServer. A token for 1002 is
 * set before each test, and the first test swaps in 1003. open builds new DetailPages, routes with
 * a VideoDetailParams holding id, title and start page, and waits for the fragment. texts flattens
 * the view tree depth-first in child order, so list indexes follow layout order; find returns the
 * first TextView with exactly the given text. Follows, likes and comments written by one test stay
 * in the server's tables for the tests after it.
 */
package com.example.arouter.video_detail

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.DetailPages
import com.example.arouter.R
import com.example.arouter.comment_panel.CommentPanelFragment
import com.example.arouter.video_detail.sub_page.video_comment.sub_comment.SubCommentPanel
import com.example.arouter.video_detail.model.VideoDetailParams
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

/** Video detail (route /COMMENT_ROOT/VideoDetail, from a video card of the news tab): the player, the summary tab with its author and recommendations, the comment tab. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {
    private lateinit var pages: DetailPages

    @Before
    fun login() {
        CacheUtils.setToken(server.issueToken("1002"))
    }

    @After
    fun close() = pages.host.close()

    private fun open(id: String, title: String, showPage: Int = 0): VideoDetailFragment {
        // A new DetailPages for every open, which close ends after the test.
        pages = DetailPages()
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/VideoDetail")
            .withParcelable("VideoDetailParams", VideoDetailParams(id, title, showPage, "test")))
        return pages.waitFor()
    }

    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    private fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    @Test
    fun theFollowChannelsVideoCardOpensItsSummaryWithAuthorFollowLikeAndRecommendations() {
        // user 1003 follows no one: the news tab's follow channel shows the hot news, a video among them
        CacheUtils.setToken(server.issueToken("1003"))
        // Opens the news tab's channel named 关注 and taps the card with that title, reaching the
        // page the way a user would.
        pages = DetailPages.fromNewsCard("Top goals of the week", "关注")
        val page = pages.waitFor<VideoDetailFragment>()
        val root = page.requireView()
        assertTrue(pages.until { root.findViewById<TextView>(R.id.authorName)?.text?.toString() == "Alex Goal" })
        assertEquals("Top goals of the week", root.findViewById<TextView>(R.id.tvTitle).text.toString())
        // the player area plays the video's media from the server
        assertTrue(pages.until { server.received.any { it.contains("/media/video3001.mp4") } })
        // the video itself is not recommended; a video whose title shares a word with it comes first
        assertTrue(pages.until { find(root, "Striker finishing drills") != null })
        // The recommendation request carries the video's id, 3001.
        assertTrue(server.received.any { it.contains("/app/cms/video-info/recommend") && it.contains("3001") })

        val follow = root.findViewById<TextView>(R.id.isConcerned)
        assertEquals("关注", follow.text.toString())
        follow.performClick()
        assertTrue(pages.until { follow.text.toString() == "已关注" })
        // 1001 is the video's author, so the follow is stored as 1003 following 1001.
        assertTrue(server.table("follows").any { it.asJsonObject["userId"].asString == "1003" && it.asJsonObject["followUserId"].asString == "1001" })

        root.findViewById<View>(R.id.doLike).performClick()
        // The like is stored with contentType 1 and the video's id.
        assertTrue(pages.until { server.table("likes").any { it.asJsonObject["contentType"].asString == "1" && it.asJsonObject["contentInfoId"].asString == "3001" } })

        // a recommended video opens its own detail
        find(root, "Striker finishing drills")!!.let { (it.parent as View).parent as View }.performClick()
        // The tap went to the view two parents above the recommended title. The new detail is
        // another instance of the same fragment class, so it is told apart by identity.
        assertTrue(pages.until { pages.top<VideoDetailFragment>() !== page })
        val next = pages.top<VideoDetailFragment>()!!
        assertTrue(pages.until { next.view?.findViewById<TextView>(R.id.authorName)?.text?.toString() == "Chen Striker" })
    }

    @Test
    fun commentTabListsCommentsOpenedFromTheHeader() {
        val root = open("3001", "Top goals of the week").requireView()
        assertTrue(pages.until { root.findViewById<TextView>(R.id.authorName)?.text?.toString() == "Alex Goal" })
        // The header's comment icon moves the pager to its second page, index 1.
        root.findViewById<View>(R.id.iconCommentLay).performClick()
        val pager = root.findViewById<ViewPager2>(R.id.mViewPager)
        assertTrue(pages.until { pager.currentItem == 1 && find(root, "Who scored the third?") != null })
        // the newest comment first, with its first reply under the older one
        assertTrue(texts(root).indexOf("Who scored the third?") < texts(root).indexOf("That volley was unreal"))
        assertTrue(texts(root).contains("Best of the season"))
        // Counted from the server rather than fixed, so top-level comments added by other tests on
        // video 3001 keep the tab title right; replies, which have a non-empty parentId, are left
        // out.
        val topLevel = server.table("comments").count { it.asJsonObject["objectId"].asString == "3001" && it.asJsonObject["parentId"].asString.isEmpty() }
        assertTrue(pages.until { texts(root.findViewById(R.id.mTabLayout)).contains("评论 $topLevel") })
    }

    /**
     * Waits for the comment panel opened by the last tap, then types the text and taps send.
     */
    private fun send(text: String) {
        val panel = pages.waitFor<CommentPanelFragment>()
        panel.requireView().findViewById<EditText>(R.id.mInput).setText(text)
        panel.requireView().findViewById<View>(R.id.sending).performClick()
    }

    @Test
    fun commentOnTheVideoAndReplyInTheRepliesPanel() {
        // showCommentPage opens the page straight on the comment tab.
        val root = open("3001", "Top goals of the week", VideoDetailParams.showCommentPage).requireView()
        assertTrue(pages.until { find(root, "Who scored the third?") != null })
        root.findViewById<View>(R.id.tvComment).performClick()
        send("Great compilation")
        assertTrue(pages.until { find(root, "Great compilation") != null })
        assertTrue(server.table("comments").any { it.asJsonObject["content"].asString == "Great compilation" && it.asJsonObject["objectId"].asString == "3001" })

        // the replies of a comment open in their panel, where a reply joins that comment's thread
        (find(root, "1条回复")!!.parent as View).performClick()
        // The reply-count label's parent opened this panel for that comment, whose text and first
        // reply must both show.
        val panel = pages.waitFor<SubCommentPanel>().requireView()
        assertTrue(pages.until { panel.findViewById<TextView>(R.id.content).text.toString() == "That volley was unreal" && find(panel.findViewById(R.id.listContent), "Best of the season") != null })
        panel.findViewById<View>(R.id.tvComment).performClick()
        send("Agreed")
        assertTrue(pages.until { server.table("comments").any { it.asJsonObject["content"].asString == "Agreed" } })
        // The reply is stored under comment 7001, the comment whose thread the panel shows.
        assertEquals("7001", server.table("comments").map { it.asJsonObject }.first { it["content"].asString == "Agreed" }["parentId"].asString)
        assertTrue(pages.until { find(panel.findViewById(R.id.listContent), "Agreed") != null })
    }

    @Test
    fun unknownVideoShowsTheServersMessage() {
        val root = open("9999", "none").requireView()
        // For the unknown id 9999 the page shows the server's error message.
        assertTrue(pages.until { find(root, "视频不存在") != null })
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
