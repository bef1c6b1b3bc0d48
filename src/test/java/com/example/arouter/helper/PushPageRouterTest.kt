/*
 * Checks goToPushPage, which reads a push payload's android_code_name and data values and opens
 * the matching screen. Each route path is registered at run time to one of six recording fragments
 * that add themselves to opened on construction, and paths maps each fragment class back to its
 * route. open builds the payload, runs the looper and returns the route and arguments of the last
 * fragment opened, or null when nothing opened. A test must call routeTo and attach the host
 * before calling open.
 */
package com.example.arouter.helper

import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.example.arouter.arouter.dataModel
import com.example.arouter.video_detail.model.VideoDetailParams
import com.example.framework.api.baseUrlH5V2
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push-payload router: each android_code_name opens its screen with the payload's values; a
 * payload it can't read, or a code it doesn't know, opens nothing. The screens are stood in by a
 * fragment that records what it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
class PushPageRouterTest {

    /**
     * A bare fragment with a FrameLayout as its layout, passed to goToPushPage as the origin of
     * navigation.
     */
    class Host : BaseFragmentEx() {
        override fun getLayoutId(): Any = FrameLayout(requireContext())
    }

    /**
     * Attached to a fresh activity at the start of each test.
     */
    private val host = Host()

    /**
     * For example, open("RankingList", "5") sends
     * {"push_data":{"android_code_name":"RankingList","data":[{"value":"5"}]}}.
     */
    private fun open(code: String, vararg values: String): Pair<String, Bundle>? {
        // Cleared first, so a fragment from an earlier call is never taken for this call's result.
        opened.clear()
        val data = values.joinToString(",") { "{\"value\":\"$it\"}" }
        goToPushPage(host, "{\"push_data\":{\"android_code_name\":\"$code\",\"data\":[$data]}}")
        shadowOf(Looper.getMainLooper()).idle()
        // lastOrNull, so several constructions during one navigation report the last of them.
        return opened.lastOrNull()?.let { paths.getValue(it.javaClass) to it.requireArguments() }
    }

    /**
     * The web screens receive their values nested under ballWorldWebBundle, not as top-level
     * arguments.
     */
    private fun world(opened: Pair<String, Bundle>?) = opened!!.second.getBundle("ballWorldWebBundle")!!

    @Test
    fun eachPushCodeOpensItsScreen() {
        // The order matters: the i-th path is bound to the i-th recording class.
        routeTo("/COMMENT_ROOT/NewsDetail", "/COMMENT_ROOT/BallWorld", "/COMMENT_ROOT/FriendsCircle",
            "/COMMENT_ROOT/VideoDetail", "/HOME_Root/AuthorProfile", "/HOME_Root/BALL_GAME_DETAILS")
        Robolectric.buildActivity(BaseActivityEx::class.java).setup().get().loadRootFragment(android.R.id.content, host)

        val news = open("/COMMENT_ROOT/NewsDetail", "n12", "1")!!
        assertEquals("/COMMENT_ROOT/NewsDetail", news.first)
        assertEquals(listOf("n12", "1"), listOf(news.second.getString("newsId"), news.second.getString("newsType")))

        // These web codes are not registered themselves, yet a registered screen opens with a
        // bundle holding the web path built from the code and its value.
        assertEquals(dataModel(), world(open("/HOME_Root/AI_INDEX_DETAILS", "x")).getString("ballWorldWebPath"))
        assertEquals(baseUrlH5V2() + "RankingList?id=5", world(open("RankingList", "5")).getString("ballWorldWebPath"))
        assertEquals(baseUrlH5V2() + "ballWorld/dataDetails?otherMatchId=88&isNew=true",
            world(open("/COMMENT_ROOT/BallWorld/Ai", "88")).getString("ballWorldWebPath"))
        assertEquals(baseUrlH5V2() + "SchemeDetails?id=s3", world(open("/COMMENT_ROOT/BallWorld/SCHEME", "s3")).getString("ballWorldWebPath"))

        assertEquals("1002", open("/HOME_Root/AuthorProfile", "1002")!!.second.getString("USE_ID"))
        val match = open("/HOME_Root/BALL_GAME_DETAILS", "1024", "2")!!.second
        // The match id and sport type arrive as strings and must be passed on as ints.
        assertEquals(listOf(1024, 2), listOf(match.getInt("findMatchId"), match.getInt("matchSportType")))
        assertEquals("c9", open("/COMMENT_ROOT/FriendsCircle", "c9")!!.second.getString("FriendsCircleId"))
        @Suppress("DEPRECATION")
        val video = open("/COMMENT_ROOT/VideoDetail", "v4")!!.second.getParcelable<VideoDetailParams>("VideoDetailParams")!!
        assertEquals("v4", video.videoId)
    }

    @Test
    fun unreadablePayloadsOpenNothing() {
        routeTo("/COMMENT_ROOT/NewsDetail", "/HOME_Root/AuthorProfile", "/HOME_Root/BALL_GAME_DETAILS")
        Robolectric.buildActivity(BaseActivityEx::class.java).setup().get().loadRootFragment(android.R.id.content, host)
        // a news push needs its type too, a match push numbers, an author push an id
        assertNull(open("/COMMENT_ROOT/NewsDetail", "n12"))
        assertNull(open("/HOME_Root/BALL_GAME_DETAILS", "1024", "football"))
        assertNull(open("/HOME_Root/AuthorProfile", ""))
        assertNull(open("/HOME_Root/Unknown", "1"))
        opened.clear()
        // The looper is not run here; a payload that cannot be parsed must not open anything at
        // all.
        goToPushPage(host, "not json")
        assertNull(opened.lastOrNull())
    }

    companion object {
        /**
         * Kept in the companion, so the recording fragments' init blocks can reach it without a
         * test instance.
         */
        val opened = mutableListOf<SupportFragment>()
        /**
         * Filled by routeTo, so open can turn an opened fragment back into its route path.
         */
        private val paths = HashMap<Class<*>, String>()

        // one recording fragment class a path, in the route table the program navigates by
        private val stands = listOf(S1::class.java, S2::class.java, S3::class.java, S4::class.java, S5::class.java, S6::class.java)

        /**
         * Each class appends every instance of itself to opened as it is constructed.
         */
        class S1 : SupportFragment() { init { opened += this } }
        class S2 : SupportFragment() { init { opened += this } }
        class S3 : SupportFragment() { init { opened += this } }
        class S4 : SupportFragment() { init { opened += this } }
        class S5 : SupportFragment() { init { opened += this } }
        class S6 : SupportFragment() { init { opened += this } }

        /**
         * Registers each path to the stand at the same index, so one call takes at most six paths.
         */
        fun routeTo(vararg routes: String) {
            routes.forEachIndexed { i, path ->
                val group = path.substring(1, path.indexOf('/', 1))
                // The group is the text between the first two slashes, so
                // "/HOME_Root/AuthorProfile" gives "HOME_Root".
                paths[stands[i]] = path
                // Each path is added as a fragment route in its own group registration, which is
                // what the router looks up when navigating.
                LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas ->
                    atlas[path] = RouteMeta.build(RouteType.FRAGMENT, stands[i], path, group, null, -1, Int.MIN_VALUE)
                })
            }
        }
    }
}
