/*
 * Robolectric tests of the short-video feed on a class-wide ApiServer, so follows, likes and
 * comments written by one test stay for the next. Before each test a token for 1002 is stored and
 * new DetailPages are made; open routes with VideoListParams and waits for VideoListFragment. Its
 * pager holds the following tab at 0 and the recommended tab at 1, each a child fragment. texts
 * and find here skip views that are not shown, so hidden popups and pages don't match. Player
 * checks use the play manager of the feed's category, and settled guards taps on the following tab
 * against its second load.
 */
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
import com.example.arouter.video_list.sub.my_concern.MyVideoListConcernFragment
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The short-video feed (route /COMMENT_ROOT/VideoList): the recommended tab's vertical feed and the following tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w720dp-h1280dp") // the screen the tests lay out (DetailPages.layout), so the tab pager scrolls to the same width
class VideoListTest {
    private lateinit var pages: DetailPages

    /**
     * Runs before each test, so a test that needs another user overwrites this token before
     * calling open.
     */
    @Before
    fun login() {
        CacheUtils.setToken(server.issueToken("1002"))
        pages = DetailPages()
    }

    @After
    fun close() = pages.host.close()

    /**
     * A showIndex of 1 starts on the recommended tab, the pager's second page.
     */
    private fun open(videoId: String, showIndex: Int = 1): VideoListFragment {
        pages.open(ARouter.getInstance().build("/COMMENT_ROOT/VideoList")
            .withParcelable("VideoListParams", VideoListParams(videoId, showIndex, "")))
        return pages.waitFor()
    }

    /**
     * Unlike the detail tests, a TextView counts only while it is shown, that is, visible with all
     * its ancestors and attached to a window.
     */
    private fun texts(v: View): List<String> = if (v is TextView && v.isShown) listOf(v.text.toString())
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    private fun advise(page: VideoListFragment) = page.childFragmentManager.fragments.filterIsInstance<VideoListAdviseFragment>().first()

    /**
     * requireView fails until the tab's view exists, which is why shownFeed waits first.
     */
    private fun feed(page: VideoListFragment) = advise(page).requireView().findViewById<RecyclerView>(R.id.mRecyclerView)

    private fun find(v: View, text: String): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), text) } }

    /** The recommended tab's list once its first item is laid out. */
    private fun shownFeed(page: VideoListFragment): RecyclerView {
        // The recommended tab's child fragment and its view can arrive after the page opens, so
        // both are waited for before the list is read.
        assertTrue(pages.until { page.childFragmentManager.fragments.any { it is VideoListAdviseFragment && it.view != null } })
        val list = feed(page)
        assertTrue(pages.until { list.childCount > 0 })
        return list
    }

    @Test
    fun followLikeCommentAndShareTheVideoInView() {
        // Row 0 is the opened video.
        val item = shownFeed(open("3001")).getChildAt(0)
        assertTrue(texts(item).contains("Alex Goal"))
        val follow = item.findViewById<View>(R.id.mConcerned)
        follow.performClick()
        // The follow button hides once the follow is done, and the server stores it as 1002
        // following 1001.
        assertTrue(pages.until { follow.visibility == View.GONE })
        assertTrue(pages.until { server.table("follows").any { it.asJsonObject["userId"].asString == "1002" && it.asJsonObject["followUserId"].asString == "1001" } })

        val like = item.findViewById<View>(R.id.mLikeCount)
        like.performClick()
        // Selected with count 1 means the like went from 0 to 1.
        assertTrue(pages.until { like.isSelected && texts(like).contains("1") })
        assertTrue(server.table("likes").any { it.asJsonObject["contentInfoId"].asString == "3001" && it.asJsonObject["userId"].asString == "1002" })

        // the comment popup lists the video's comments; one written in its input joins the list
        item.findViewById<View>(R.id.publishComment).performClick()
        // The comment popup is attached to the activity window, not to the feed row, so it is
        // searched from the decor view.
        val screen = pages.main.window.decorView
        // the popup is half the screen high: its title counts the comments, the newest comes first
        assertTrue(pages.until { find(screen, "评论2") != null && find(screen, "Who scored the third?") != null })
        // Scoped to the popup's list layout because the feed row has its own view with the
        // mComment id.
        screen.findViewById<View>(R.id.mCommentListLayout).findViewById<View>(R.id.mComment).performClick()
        assertTrue(pages.until { screen.findViewById<View>(R.id.mInput)?.isShown == true })
        screen.findViewById<android.widget.EditText>(R.id.mInput).setText("What a finish")
        screen.findViewById<View>(R.id.sending).performClick()
        // All three must hold at once: the input closed, the new comment shown and the title now
        // at 3.
        assertTrue(pages.until { screen.findViewById<View>(R.id.mInput)?.isShown != true && find(screen, "What a finish") != null && find(screen, "评论3") != null })
        assertTrue(server.table("comments").any { it.asJsonObject["content"].asString == "What a finish" && it.asJsonObject["objectId"].asString == "3001" })
        // The popup is closed before sharing, and the share control is waited for until it shows
        // again.
        screen.findViewById<View>(R.id.mClose).performClick()

        // sharing offers the platforms; none can share here, and the user is told why
        assertTrue(pages.until { item.findViewById<View>(R.id.mToShare).isShown })
        item.findViewById<View>(R.id.mToShare).performClick()
        // The share board is an AlertDialog; tapping its first platform gives a toast whose text
        // starts with 错误信息.
        val board = ShadowAlertDialog.getLatestAlertDialog()
        board.listView.performItemClick(null, 0, 0)
        assertTrue(pages.until { ShadowToast.getTextOfLatestToast()?.startsWith("错误信息") == true })
    }

    /** The title bar's colour for the selected tab. */
    private fun tabColour(page: VideoListFragment) = page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout)
        .tabTextColors!!.getColorForState(intArrayOf(android.R.attr.state_selected), 0)

    private fun following(page: VideoListFragment): View {
        // Tab 0 is the following tab; after selecting it the test waits for the fragment's view
        // before returning it.
        page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout).getTabAt(0)!!.select()
        assertTrue(pages.until { page.childFragmentManager.fragments.any { it is MyVideoListConcernFragment && it.view != null } })
        return page.childFragmentManager.fragments.first { it is MyVideoListConcernFragment }.requireView()
    }

    /**
     * Runs until the following tab's loads have answered: it loads when its view is made and, still empty once
     * resumed, again; a tap between the two is undone when the second list comes in.
     */
    private fun settled(page: VideoListFragment) {
        // quiet counts consecutive checks in which the following tab is resumed and its view
        // model's lifScope has no child jobs; any other check resets it to 0. Two empty checks in
        // a row bring it to 2 and end the wait. A job starting between them sets it back, so one
        // idle moment between the two loads is not taken for the end.
        var quiet = 0
        assertTrue(pages.until {
            // The view model is looked up on the main activity's store, and its lifScope's Job
            // lists the running loads as children.
            val jobs = androidx.lifecycle.ViewModelProvider(pages.main)[com.example.arouter.video_list.sub.my_concern.MyVideoListConcernViewModel::class.java]
                .lifScope.coroutineContext[kotlinx.coroutines.Job]!!.children
            quiet = if (page.childFragmentManager.fragments.any { it is MyVideoListConcernFragment && it.isResumed } && jobs.none()) quiet + 1 else 0
            quiet > 1
        })
    }

    @Test
    fun followingTabShowsTheFollowedAuthorsVideos() {
        CacheUtils.setToken(server.issueToken("1001"))
        val page = open("3001")
        val tab = following(page)
        // user 1001 follows Bea Corner: her videos, newest first, full screen, with no recommendations above them
        assertTrue(pages.until { find(tab, "Bea Corner") != null })
        // Waited on so the adapter below holds the final list, not the first answer.
        settled(page)
        assertEquals(View.GONE, tab.findViewById<View>(com.example.framework.R.id.header).visibility)
        val list = tab.findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
        // Read from the adapter's data, so rows that are not laid out count too.
        assertEquals(listOf(3002L, 3005L, 3009L), (list.adapter as com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter<*>).data.map { (it as MyVideoListModel).id })
        assertTrue(server.received.any { it.contains("/app/cms/video-info/follow-video-list") })
        // on the dark full-screen list the title bar turns white
        assertTrue(pages.until { tabColour(page) == android.graphics.Color.WHITE })
    }

    @Test
    fun followingTabRecommendsWhenNoOneIsFollowed() {
        CacheUtils.setToken(server.issueToken("1003"))
        val page = open("3001")
        val tab = following(page)
        // user 1003 follows no one: the other authors worth following, the short videos, and the long videos as cards
        assertTrue(pages.until { find(tab, "优质作者") != null && find(tab, "Alex Goal") != null && find(tab, "Derby day atmosphere") != null })
        assertTrue(find(tab, "Chen Striker") == null)
        // on the light list of recommendations the title bar is dark
        assertTrue(pages.until { tabColour(page) == page.requireContext().getColor(R.color.black) })
        assertTrue(texts(tab).any { it.startsWith("Striker finishing drills") })
        // a recommended author is followed from its card
        settled(page)
        // 关注TA is the follow button on a recommended author's card.
        find(tab, "关注TA")!!.performClick()
        assertTrue(pages.until { find(tab, "已关注") != null && server.table("follows").any { it.asJsonObject["userId"].asString == "1003" } })

        // a recommended video plays in the recommended tab, from that video on
        (find(tab, "Derby day atmosphere")!!.parent.parent as View).performClick()
        // The tapped card is the view two parents above its title.
        val pager = page.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.mViewPager)
        // The tap moves the pager to the recommended tab, and the feed is requested from video
        // 3004, the one tapped.
        assertTrue(pages.until { pager.currentItem == 1 && server.received.any { it.contains("getVideoListByColumnId") && it.contains("3004") } })
        val list = feed(page)
        assertTrue(pages.until { list.childCount > 0 && texts(list.getChildAt(0)).contains("Derby day atmosphere") })

        // "more authors" opens the recommended-authors screen
        following(page).findViewById<View>(R.id.mMoreBtn).performClick()
        // following(page) selects tab 0 again and returns its current view, whose mMoreBtn must
        // bring AuthorAdviseFragment to the top.
        assertTrue(pages.until { pages.top<com.example.arouter.author_advise.AuthorAdviseFragment>() != null })
    }

    /**
     * The play manager is looked up by the category of the feed's first item; the test holds this
     * one object while rows scroll and tabs change.
     */
    private fun playing(page: VideoListFragment) =
        com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager.get(
            (feed(page).adapter as com.example.framework.ui.recycler.JssBaseQuickAdapter<*>).data.first().let { (it as com.example.arouter.video_list.sub.advise.model.VideoListAdviseModel).category })

    @Test
    fun feedPagesOnAsTheUserNearsItsEnd() {
        val page = open("3001")
        val list = shownFeed(page)
        val adapter = list.adapter as com.example.framework.ui.recycler.JssBaseQuickAdapter<*>
        // ten videos a page, the opened one first
        assertEquals(10, adapter.data.size)
        assertEquals("3001", (adapter.data[0] as com.example.arouter.video_list.sub.advise.model.VideoListAdviseModel).id)
        // Scrolling to index 9, the last item of the first page, triggers the request for page 2.
        list.scrollToPosition(9)
        // The second page adds 2 videos, so 10 + 2 = 12.
        assertTrue(pages.until { adapter.data.size == 12 })
        assertTrue(server.received.any { it.contains("getVideoListByColumnId") && it.contains("\"page\":2") })
        // the last page brings no video twice
        assertEquals(12, adapter.data.map { (it as com.example.arouter.video_list.sub.advise.model.VideoListAdviseModel).id }.toSet().size)
    }

    @Test
    fun onlyTheVideoInViewOnTheCurrentTabPlays() {
        val page = open("3001")
        val list = shownFeed(page)
        val player = playing(page)
        // Playing means the player holds the video's URL and playWhenReady is true.
        assertTrue(pages.until { player.playUrl?.endsWith("/media/video3001.mp4") == true && player.exoPlayer?.playWhenReady == true })
        // the next video snaps into view and takes the player
        list.scrollToPosition(1)
        // Row 1 is video 3004, which the player then loads from the server.
        assertTrue(pages.until { player.playUrl?.endsWith("/media/video3004.mp4") == true })
        assertTrue(server.received.any { it.contains("/media/video3004.mp4") })
        // on the following tab the recommended feed stops; back on it, the video in view plays on
        following(page)
        // Selecting tab 0 sets playWhenReady to false on the same player; going back to tab 1 sets
        // it true with 3004 still loaded.
        assertTrue(pages.until { player.exoPlayer?.playWhenReady == false })
        page.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.mTabLayout).getTabAt(1)!!.select()
        assertTrue(pages.until { player.exoPlayer?.playWhenReady == true && player.playUrl?.endsWith("/media/video3004.mp4") == true })
    }

    @Test
    fun theNewsFeedsVideoCardOpensTheFeed() {
        val host = pages.host
        // Starts from the news tab rather than the route, so the feed is reached through the card.
        com.example.home.ui.sub_page.ball_news.NewsTabHost.openNewsTab(host)
        val main = host.top as androidx.fragment.app.FragmentActivity
        // The decor view is measured and laid out at 720 x 1280 on every call, so rows scrolled
        // into place have bounds before they are searched.
        fun screen() = main.window.decorView.also {
            it.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 720, 1280)
        }
        var feedPage: com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment? = null
        // Waits for a resumed news sub page whose adapter holds an item of type 1, the kind of
        // card this test taps.
        assertTrue(host.runUntil(20) {
            feedPage = com.example.home.ui.sub_page.ball_news.NewsTabHost.all(host)
                .filterIsInstance<com.example.home.ui.sub_page.ball_news.sub_page.BallNewsSubPageFragment>().firstOrNull { it.isResumed }
            feedPage?.mAdapter?.data?.any { it.itemType == 1 } == true
        })
        // the headline channel's video card: its single-video view opens the feed at that video
        val list = feedPage!!.requireView().findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
        // Adapter positions count header views, so the data index is shifted by headerLayoutCount;
        // with one header, data index 3 is position 4.
        list.scrollToPosition(feedPage!!.mAdapter!!.data.indexOfFirst { it.itemType == 1 } + feedPage!!.mAdapter!!.headerLayoutCount)
        var card: View? = null
        assertTrue(host.runUntil(20) { card = find(screen(), "Top goals"); card != null })
        var v: View = card!!
        // Walks up from the title to the mSingle view, which is the one clicked.
        while (v.id != com.example.home.R.id.mSingle) v = v.parent as View
        v.performClick()
        assertTrue(host.runUntil(20) { main.supportFragmentManager.fragments.any { it is VideoListFragment } })
        // The feed is requested with videoId 3001, the video of the tapped card.
        assertTrue(host.runUntil(20) { server.received.any { it.contains("getVideoListByColumnId") && it.contains("\"videoId\":\"3001\"") } })
    }

    @Test
    fun aLongVideoTurnsToLandscapeWithItsAuthorToFollow() {
        // Video 3008 is a long one, so its row shows the landscape switch.
        val item = shownFeed(open("3008")).getChildAt(0)
        // a long video (not a short one) offers the landscape switch
        val toLandscape = item.findViewById<View>(R.id.mScreenChange)
        assertTrue(toLandscape.isShown)
        toLandscape.performClick()
        val screen = pages.main.window.decorView
        assertTrue(pages.until { screen.findViewById<View>(R.id.mVideoListFullScreen)?.isShown == true })
        // The activity's requested orientation confirms the switch to landscape.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, pages.main.requestedOrientation)
        val header = screen.findViewById<View>(R.id.mHeader)
        assertEquals("Free kick practice", header.findViewById<TextView>(R.id.mTitle).text.toString())
        val follow = header.findViewById<TextView>(R.id.mConcern)
        follow.performClick()
        assertTrue(pages.until { follow.text.toString() == "已关注" })
        // The author followed from the landscape header is user 1004.
        assertTrue(server.table("follows").any { it.asJsonObject["userId"].asString == "1002" && it.asJsonObject["followUserId"].asString == "1004" })
        // leaving landscape returns to the feed, where the author now shows as followed
        header.findViewById<View>(R.id.mPagePop).performClick()
        assertTrue(pages.until { screen.findViewById<View>(R.id.mVideoListFullScreen)?.isShown != true })
        // The same feed row now hides its follow button.
        assertEquals(View.GONE, item.findViewById<View>(R.id.mConcerned).visibility)
    }

    @Test
    fun replyToACommentInThePopup() {
        // The row's own comment button opens the popup.
        shownFeed(open("3001")).getChildAt(0).findViewById<View>(R.id.mComment).performClick()
        val screen = pages.main.window.decorView
        val comments = screen.findViewById<RecyclerView>(R.id.mCommentList)
        assertTrue(pages.until { (comments.adapter?.itemCount ?: 0) >= 2 })
        // the oldest comment, last, shows its first reply under it
        comments.scrollToPosition(comments.adapter!!.itemCount - 1)
        // After scrolling to the last position, both the oldest comment and its reply must be laid
        // out before the tap.
        assertTrue(pages.until { find(screen, "That volley was unreal") != null && find(screen, "Best of the season") != null })
        (find(screen, "That volley was unreal")!!.parent as View).performClick()
        // Tapping the comment's row, the parent of its text, opens the input for a reply to it.
        assertTrue(pages.until { screen.findViewById<View>(R.id.mInput)?.isShown == true })
        screen.findViewById<android.widget.EditText>(R.id.mInput).setText("Agreed")
        screen.findViewById<View>(R.id.sending).performClick()
        // the input closes once the reply is sent, and the reply shows in the thread
        assertTrue(pages.until { screen.findViewById<View>(R.id.mInput)?.isShown != true && find(screen, "Agreed") != null })
        // The reply is stored under comment 7001.
        assertEquals("7001", server.table("comments").map { it.asJsonObject }.first { it["content"].asString == "Agreed" }["parentId"].asString)
    }

    @Test
    fun aLikedReplyInThePopupShowsItsNewCount() {
        shownFeed(open("3001")).getChildAt(0).findViewById<View>(R.id.mComment).performClick()
        val screen = pages.main.window.decorView
        val comments = screen.findViewById<RecyclerView>(R.id.mCommentList)
        assertTrue(pages.until { (comments.adapter?.itemCount ?: 0) >= 2 })
        comments.scrollToPosition(comments.adapter!!.itemCount - 1)
        assertTrue(pages.until { find(screen, "Best of the season") != null })
        // Looked up anew on each call, by walking up from the reply text to the first ancestor
        // holding doLike, rather than held across the like.
        fun replyLike(): View {
            var row = find(screen, "Best of the season")!!
            while (row.findViewById<View>(R.id.doLike) == null) row = row.parent as View
            return row.findViewById(R.id.doLike)
        }
        assertTrue(texts(replyLike()).contains("0"))
        replyLike().performClick()
        // The count goes from 0 to 1.
        assertTrue(pages.until { texts(replyLike()).contains("1") })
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
