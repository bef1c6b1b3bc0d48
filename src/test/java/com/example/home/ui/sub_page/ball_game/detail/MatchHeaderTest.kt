/*
 * Checks the match detail header against a fake API server shared by the class, with a new
 * `StartHost` per test. Because the server is shared, tests that change its seed objects through
 * `server.find` put the old values back in `finally`. For the same reason, `close` sets
 * `UserInfoManger.haveExponent` back to true before closing the host. `views` flattens a view
 * tree, and `under` picks the first descendant of a given type, which lets the tests reach the
 * player, its toolbar and its WebView. The tests open a match with `MatchDetailHost.openMatch`,
 * wait with `host.runUntil`, then check text, toasts and the requests recorded in
 * `server.received`.
 */
package com.example.home.ui.sub_page.ball_game.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import android.webkit.WebView
import apiserver.ApiServer
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.storage.CacheUtils
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.BallGameDetailsFragment
import com.example.home.ui.sub_page.ball_game.MatchListsHost.texts
import com.example.home.ui.sub_page.ball_game.header.HeaderFragment
import com.fenrevan.liteav.sports.StartHost
import com.tencent.rtmp.ui.TXCloudVideoView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/** The match detail's header: its live video and animation, the clock, sharing to other platforms. */
@RunWith(RobolectricTestRunner::class)
class MatchHeaderTest {
    private val host = StartHost()

    @Before
    fun logIn() {
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun close() {
        // This static flag outlives the test, so it is reset here whatever the test left it as.
        UserInfoManger.haveExponent = true
        host.close()
    }

    private fun header(page: BallGameDetailsFragment) =
        page.childFragmentManager.fragments.filterIsInstance<HeaderFragment>().single()

    /**
     * The walk is depth-first pre-order: the view itself, then each child's subtree in child
     * order; a view that is not a `ViewGroup` yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * This returns null when no view of that type is in the tree.
     */
    private inline fun <reified T : View> under(v: View): T? = views(v).filterIsInstance<T>().firstOrNull()

    /** The header of [matchId] once its live panels are offered. */
    private fun openWithLive(matchId: Int): Pair<BallGameDetailsFragment, HeaderFragment> {
        val page = MatchDetailHost.openMatch(host, matchId)
        val header = header(page)
        // The wait lasts until both the video panel and the animation panel are on screen.
        host.runUntil(10) { header.viewBiding.videoPanel.isShown && header.viewBiding.animPanel.isShown }
        return page to header
    }

    @Test
    fun theHeaderPlaysTheMatchsLiveStreamOrShowsItsAnimationPage() {
        val (page, header) = openWithLive(8002)
        val b = header.viewBiding
        assertTrue(texts(b.root).containsAll(listOf("视频直播", "动画直播")))
        b.videoPanel.performClick()
        // the player reports its play callbacks; a stream it can't open would close the panel
        host.runUntil(2) { !b.mLive.isOnVisible() }
        assertTrue(b.mLive.isOnVisible() && b.mLive.isLive())
        assertTrue(under<TXCloudVideoView>(b.mLive)!!.isShown)
        assertNotEquals("播放失败", ShadowToast.getTextOfLatestToast())
        // The page toolbar stays hidden while the video panel is open.
        assertEquals(View.GONE, page.viewBiding.mToolbar.visibility)
        // the panel's back arrow closes the video and stays on the page
        views(under<Toolbar>(b.mLive)!!).filterIsInstance<ImageButton>().single().performClick()
        host.runUntil(2) { !b.mLive.isOnVisible() }
        assertFalse(b.mLive.isOnVisible())
        assertEquals(View.VISIBLE, page.viewBiding.mToolbar.visibility)

        b.animPanel.performClick()
        host.runUntil(2) { under<WebView>(b.mLive) != null }
        assertTrue(b.mLive.isOnVisible() && b.mLive.isAnim())
        // The animation URL is the server's base URL plus `/h5/matchAnimation` with the match id
        // as a query parameter.
        assertEquals(server.baseUrl() + "/h5/matchAnimation?matchId=8002", shadowOf(under<WebView>(b.mLive)).lastLoadedUrl)
    }

    @Test
    fun aStreamThePlayerCannotOpenSaysSoAndClosesTheVideo() {
        // Room r2's `webrtcPull` is swapped for a value the player cannot open, and the old value
        // is kept so `finally` can restore it.
        val room = server.find("liveRooms", "id", "r2")
        val stream = room["webrtcPull"].asString
        room.addProperty("webrtcPull", "match-8002")
        try {
            val (_, header) = openWithLive(8002)
            header.viewBiding.videoPanel.performClick()
            host.runUntil(5) { ShadowToast.getTextOfLatestToast() == "播放失败" && !header.viewBiding.mLive.isOnVisible() }
            assertEquals("播放失败", ShadowToast.getTextOfLatestToast())
            assertFalse(header.viewBiding.mLive.isOnVisible())
        } finally {
            room.addProperty("webrtcPull", stream)
        }
    }

    @Test
    fun inStoppageTimeTheClockReadsNinetyPlus() {
        val match = server.find("matches", "id", "7004").getAsJsonObject("football")
        // With status 4 and `sedTime` "93", the header must show 93 minutes as 90+3', next to the
        // 1-0 score.
        match.addProperty("statusId", 4)
        match.addProperty("sedTime", "93")
        try {
            val b = header(MatchDetailHost.openMatch(host, 7004)).viewBiding
            host.runUntil(10) { b.matchStatus.text.toString() == "90+3'" }
            assertEquals("90+3'" to "1-0", b.matchStatus.text.toString() to b.tvScore.text.toString())
        } finally {
            // These values are written back so the other tests, which share this server, see them.
            match.addProperty("statusId", 2)
            match.addProperty("sedTime", "")
        }
    }

    @Test
    fun beforeKickOffTheHeaderCountsDownToIt() {
        val match = server.find("matches", "id", "7004")
        val hour = LocalTime.now().hour + 2 // kick-off an hour or two from now, still listed today
        // Kick-off is today's local midnight plus `hour` hours; at 14:20, `hour` is 16, so
        // kick-off is 16:00, about 100 minutes away.
        val kickOff = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusHours(hour.toLong()).toInstant().toEpochMilli()
        match.getAsJsonObject("football").addProperty("statusId", 1)
        match.addProperty("hour", hour)
        try {
            val b = header(MatchDetailHost.openMatch(host, 7004)).viewBiding
            // `left` parses "H:M:S" after the prefix into seconds, so "01:39:58" gives
            // (1*60+39)*60+58 = 5998; any other text gives null.
            fun left() = b.startTime.text.toString().takeIf { it.startsWith("距离比赛开始\n") && it.count { c -> c == ':' } == 2 }
                ?.substringAfter("\n")?.split(":")?.fold(0L) { a, f -> a * 60 + f.toLong() }
            host.runUntil(10) { left() != null }
            val first = left()!!
            // The countdown shown must be within 3 seconds of the real time left before kick-off.
            assertTrue("$first", Math.abs(first - (kickOff - System.currentTimeMillis()) / 1000) <= 3)
            assertEquals("未开赛", b.matchStatus.text.toString())
            // A smaller value later proves the countdown ticks rather than being drawn once.
            host.runUntil(3) { left()!! < first }
            assertTrue(left()!! < first)
        } finally {
            match.getAsJsonObject("football").addProperty("statusId", 2)
            match.addProperty("hour", 0)
        }
    }

    @Test
    fun sharingToAnotherPlatformSaysItIsNotAvailableHere() {
        val page = MatchDetailHost.openMatch(host, 7004)
        // Sharing needs a logged-in user, so the test waits for the user info to load before
        // tapping share.
        host.runUntil(10) { CacheUtils.getUserInfo() != null }
        page.viewBiding.mToolbar.menu.performIdentifierAction(R.id.share, 0)
        val board = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("微信", "朋友圈", "QQ", "新浪微博", "发送群聊"), board.items.map { it.toString() })
        board.clickOnItem(0)
        host.runUntil(5) { ShadowToast.getTextOfLatestToast() == "错误信息：微信分享在此环境不可用" }
        assertEquals("错误信息：微信分享在此环境不可用", ShadowToast.getTextOfLatestToast())
        // The failed share must not reach the share-report endpoint.
        assertFalse(server.received.any { it.contains("/app/user/user-share-exposed/share") })
    }

    @Test
    fun withoutALoginTheBellAndShareAskToLogInFirst() {
        // This clears the token that `logIn` set, so the page sees no logged-in user.
        CacheUtils.setToken("")
        CacheUtils.setUserInfo(null)
        val page = MatchDetailHost.openMatch(host, 7004)
        host.runUntil(10) { page.mViewModel.matchDetail.value != null }
        for (item in listOf(R.id.remind, R.id.share)) {
            // Resetting the toast stops the previous item's "请先登录" from satisfying the next wait.
            ShadowToast.reset()
            page.viewBiding.mToolbar.menu.performIdentifierAction(item, 0)
            host.runUntil(2) { ShadowToast.getTextOfLatestToast() == "请先登录" }
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        }
        // No share board dialog is shown, and no follow request is sent.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())
        assertFalse(server.received.any { it.contains("/app/matchWrite/userFollowMatch") })
    }

    companion object {
        /**
         * There is one server for the whole class; each test resets whatever seed data it changes.
         */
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
