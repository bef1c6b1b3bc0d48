/*
 * Robolectric tests that drive the shared HandleConcernCallHelper against a local API server.
 * After each call they read the server's follows and likes tables. Before each test, a token the
 * server issued for user 1001 is cached, so the requests run as that user. Follow and like calls
 * report a result code through a callback; the tests wait on the StartHost until it arrives, then
 * check the tables. A share to a platform that is not installed is checked through the listener's
 * onError and the latest toast.
 */
package com.example.arouter.widget

import androidx.appcompat.app.AppCompatActivity
import apiserver.ApiServer
import com.example.arouter.model.Concerned
import com.example.arouter.model.OnIsLiked
import com.example.arouter.utils.HiDataBus
import com.example.framework.storage.CacheUtils
import com.fenrevan.liteav.sports.StartHost
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Follow / unfollow and like / unlike: the server records them, the next read shows them. */
@RunWith(RobolectricTestRunner::class)
class HandleConcernCallHelperTest {
    /**
     * Used only for runUntil, to wait until a callback has set its result.
     */
    private val host = StartHost()

    @Before
    fun logIn() {
        CacheUtils.setToken(server.issueToken("1001"))
    }

    /**
     * IDs followed by user 1001, read from the server's follows rows.
     */
    private fun followed() = server.table("follows").map { it.asJsonObject }
        .filter { it["userId"].asString == "1001" }.map { it["followUserId"].asString }

    /**
     * Counts like rows for one content type and ID, whichever user made them.
     */
    private fun likes(type: String, id: String) = server.table("likes").map { it.asJsonObject }
        .count { it["contentType"].asString == type && it["contentInfoId"].asString == id }

    @Test
    fun followThenUnfollowAnAuthor() {
        // status starts at "0", and onSetStatus lets the helper write the new state back.
        val author = object : Concerned {
            var status = "0"
            override fun onStatus() = status
            override fun onUserId() = "1002"
            override fun onSetStatus(status: String) {
                this.status = status
            }
        }
        var result: Int? = null
        // getHolder() and holder reach the same helper. The callback receives the result code.
        HandleConcernCallHelper.getHolder().onAddConcern(author) { result = it }
        host.runUntil(10) { result != null }
        assertEquals(1, result)
        // The helper wrote status "1" back, and the server now holds exactly one follow, to 1002.
        assertEquals("1", author.status)
        assertEquals(listOf("1002"), followed())
        // Idling lets the posted value reach AuthorConcernedChange before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("1", HiDataBus.with<Concerned>("AuthorConcernedChange").value!!.onStatus())

        result = null
        // With status now "1", the same call unfollows: the result is 0 and the follow row is
        // gone.
        HandleConcernCallHelper.holder.onAddConcern(author) { result = it }
        host.runUntil(10) { result != null }
        assertEquals(0, result)
        assertEquals(listOf<String>(), followed())
    }

    /**
     * state is the liked state the helper reads. The tests pair 0 with a like and 1 with a cancel.
     */
    private fun liked(type: String, id: String, state: Int) = object : OnIsLiked {
        override fun isOnLiked() = state
        override fun contentInfoId() = id
        override fun onContentType() = type
        override fun userId() = "1001"
    }

    /**
     * Runs doLike22 and waits for its callback. Returns null if the wait runs out first.
     */
    private fun like(item: OnIsLiked): Int? {
        var result: Int? = null
        HandleConcernCallHelper.holder.doLike22(item) { result = it }
        host.runUntil(10) { result != null }
        return result
    }

    @Test
    fun likeThenUnlikeContentAndComments() {
        // Content type "1", ID n7: a like adds one row and the cancel removes it.
        assertEquals(HandleConcernCallHelper.doLikeSuccess, like(liked("1", "n7", 0)))
        assertEquals(1, likes("1", "n7"))
        assertEquals(HandleConcernCallHelper.doCancelLikeSuccess, like(liked("1", "n7", 1)))
        assertEquals(0, likes("1", "n7"))

        // Type "4", ID c3 goes through the same like-and-cancel cycle.
        assertEquals(HandleConcernCallHelper.doLikeSuccess, like(liked("4", "c3", 0)))
        assertEquals(1, likes("4", "c3"))
        assertEquals(HandleConcernCallHelper.doCancelLikeSuccess, like(liked("4", "c3", 1)))
        assertEquals(0, likes("4", "c3"))
        // a second cancel finds nothing to cancel
        assertEquals(HandleConcernCallHelper.doCancelFailure, like(liked("4", "c3", 1)))
    }

    @Test
    fun aShareToAPlatformThatIsMissingSaysSo() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var failed: SHARE_MEDIA? = null
        // Shares straight to WEIXIN without a panel. Only onError records anything.
        HandleConcernCallHelper.holder.startShareWithOutPanel(activity, SHARE_MEDIA.WEIXIN, object : UMShareListener {
            override fun onStart(media: SHARE_MEDIA?) {}
            override fun onResult(media: SHARE_MEDIA?) {}
            override fun onError(media: SHARE_MEDIA?, t: Throwable?) {
                failed = media
            }

            override fun onCancel(media: SHARE_MEDIA?) {}
        })
        // Idling the main looper lets the error callback and the toast run before they are
        // checked.
        ShadowLooper.idleMainLooper()
        assertEquals(SHARE_MEDIA.WEIXIN, failed)
        // the toast keeps only the part from the error marker on
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("错误信息："))
    }

    /**
     * One server per test class. Each test's token is issued by it, and its tables are read after
     * every call.
     */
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
