/*
 * Exercises the personal content pages of user 1002: the follow, fan and comment lists,
 * footprints, shares and the AI list, all against one ApiServer per class. Before each test the
 * server issues a token, and the cached user info is set for that user. A page is reached either
 * through a hub entry with MeTab.enter or by building an ARouter route and pushing it onto the
 * main activity. The test then polls with host.runUntil for texts from server data, switches tabs,
 * taps rows and checks the top page, the server's follows table or its request log.
 */
package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.MyBallGameFootFragment
import com.example.personalcenter.ui.MyBallGameShareFragment
import com.example.personalcenter.ui.MyBallNewsFootFragment
import com.example.personalcenter.ui.MyBallNewsShareFragment
import com.example.personalcenter.ui.MyBallShowFootFragment
import com.example.personalcenter.ui.MyBallShowShareFragment
import com.example.personalcenter.ui.ExpertsPlanFootFragment
import com.example.personalcenter.ui.MyAIFootFragment
import com.example.personalcenter.ui.MyAiFragment
import com.example.personalcenter.ui.MyCommentFragment
import com.example.personalcenter.ui.MyFootprintFragment
import com.example.personalcenter.ui.MyShareFragment
import com.example.personalcenter.ui.MyFansFragment
import com.example.personalcenter.ui.MyFollowFragment
import com.example.personalcenter.ui.MyRelationshipFragment
import com.fenrevan.liteav.sports.R as AppR
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My content: follows, fans and comments, footprints and shares, my AI list. */
@RunWith(RobolectricTestRunner::class)
class MyContentTest {
    private val host = StartHost()
    private val me = MeTab(host)
    /**
     * Evaluated once, at first use: it takes the last MainActivity the host already has, as after
     * MeTab.enter, and launches one only when there is none.
     */
    private val main: MainActivity by lazy { host.activities.filterIsInstance<MainActivity>().lastOrNull() ?: host.launch(MainActivity::class.java) }

    @Before
    fun start() {
        CacheUtils.setToken(server.issueToken("1002"))
        // The user info is cached directly, without any request to the server.
        CacheUtils.setUserInfo(UserInfoBean(userId = "1002", userName = "Bea Corner"))
    }

    @After
    fun stop() = host.close()

    /**
     * The route's postcard takes the extras, and navigation() returns the page instance. If the
     * main activity has no SupportFragment on top, the page becomes the root in mRootContainer;
     * otherwise the top page starts it. The method then waits until the page's view exists.
     */
    private fun open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): ISupportFragment {
        val page = ARouter.getInstance().build(path).also(extras).navigation() as ISupportFragment
        val top = main.topFragment as? SupportFragment
        if (top == null) main.loadRootFragment(AppR.id.mRootContainer, page) else top.start(page)
        host.runUntil { (page as androidx.fragment.app.Fragment).view != null }
        return page
    }

    /**
     * Hides the shared withText inside this class, so every lookup here also requires the text to
     * be shown.
     */
    private fun View.withText(t: String, exact: Boolean = false) = withText(t, exact, shown = true)

    /**
     * True if any row in the server's follows table links from to to.
     */
    private fun follows(from: String, to: String) =
        server.table("follows").any { it.asJsonObject.let { f -> f.get("userId").asString == from && f.get("followUserId").asString == to } }

    /**
     * Null until the relationship page has added a child of that type, which is why callers wrap
     * it in a lambda and poll it.
     */
    private inline fun <reified F : androidx.fragment.app.Fragment> tab(page: MyRelationshipFragment): F? =
        page.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

    /** Taps the follow button of the row showing [name] and confirms. */
    private fun toggleFollow(list: RecyclerView, name: String) {
        Thread.sleep(350)
        // The first bound row whose subtree shows the name; first throws if none of the laid-out
        // rows matches.
        val row = (0 until list.childCount).map(list::getChildAt).first { it.withText(name) != null }
        row.findViewById<View>(R.id.llFollowStatus).performClick()
        // The confirm button is matched by exact text and searched from the decor view, because it
        // is outside the list.
        assertTrue(host.runUntil { main.window.decorView.withText("确定", true) != null })
        main.window.decorView.withText("确定", true)!!.performClick()
    }

    @Test
    fun followsAndFansFollowAndUnfollow() {
        val page = me.enter("关注", MyRelationshipFragment::class.java)
        val followList = { tab<MyFollowFragment>(page)?.mDatabind?.rvMyFollow }
        assertTrue(host.runUntil { followList()?.withText("Chen Striker") != null })
        // The followed row's status label before the toggle; after the toggle it must read the
        // other label.
        assertTrue(followList()!!.withText("已关注", true) != null)
        toggleFollow(followList()!!, "Chen Striker")
        assertTrue(host.runUntil { followList()!!.withText("未关注", true) != null })
        // Unfollowing must remove the 1002 to 1003 row from the server's table.
        assertFalse(follows("1002", "1003"))

        // Tab 1 is the fans list; its fragment is found again through tab, not kept from before.
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        val fansList = { tab<MyFansFragment>(page)?.mDatabind?.rvMyFans }
        assertTrue(host.runUntil { fansList()?.withText("Alex Goal") != null })
        assertTrue(fansList()!!.withText("未关注", true) != null)
        toggleFollow(fansList()!!, "Alex Goal")
        assertTrue(host.runUntil { fansList()!!.withText("已关注", true) != null })
        // Following back must create the 1002 to 1001 row on the server.
        assertTrue(follows("1002", "1001"))
    }

    @Test
    fun aCommentOpensWhatItIsOn() {
        // Routed directly, with the PAGE_TYPE extra set, and with no hub entry tapped.
        val page = open("/PERSONAL_ROOT/MY_RELATIONSHIP_FRAGMENT") { it.withInt("PAGE_TYPE", 2) } as MyRelationshipFragment
        val list = { tab<MyCommentFragment>(page)?.mDatabind?.rvMyComment }
        assertTrue(host.runUntil { list()?.withText("That volley was unreal") != null })
        assertTrue(list()!!.withText("Top goals of the week") != null)
        Thread.sleep(350)
        // Tapping the first comment row must bring a video detail page to the top of the main
        // activity, matched by its simple class name.
        list()!!.getChildAt(0).performClick()
        assertTrue(host.runUntil { main.topFragment?.javaClass?.simpleName == "VideoDetailFragment" })
    }

    @Test
    fun footprintsListWhatWasViewedAndAVideoOpens() {
        // Tabs 0 to 4 are news, videos, matches, models and plans; each lambda stays null until
        // its tab's fragment is among the page's children.
        val page = me.enter("我的足迹", MyFootprintFragment::class.java)
        val news = { page.childFragmentManager.fragments.filterIsInstance<MyBallNewsFootFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { news()?.withText("Harbour beat Riverside 2-1") != null })
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        val videos = { page.childFragmentManager.fragments.filterIsInstance<MyBallShowFootFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { videos()?.withText("Top goals of the week") != null })
        page.mDatabind!!.tabLayout.getTabAt(2)!!.select()
        val matches = { page.childFragmentManager.fragments.filterIsInstance<MyBallGameFootFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { matches()?.withText("Ashford Rovers") != null })
        page.mDatabind!!.tabLayout.getTabAt(3)!!.select()
        val models = { page.childFragmentManager.fragments.filterIsInstance<MyAIFootFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { models()?.withText("红星联") != null })
        page.mDatabind!!.tabLayout.getTabAt(4)!!.select()
        val plans = { page.childFragmentManager.fragments.filterIsInstance<ExpertsPlanFootFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { plans()?.withText("Riverside hold firm away") != null })
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        // Back on the video tab, it waits until that list is shown and has bound rows before
        // tapping into one.
        assertTrue(host.runUntil { videos()?.isShown == true && videos()!!.childCount > 0 })
        videos()!!.getChildAt(0).findViewById<View>(R.id.tvCommentNum).performClick()
        // Checked through MeTab.top, which looks first above the main screen and then in the me
        // tab.
        assertTrue(host.runUntil { me.top?.javaClass?.simpleName == "VideoDetailFragment" })
    }

    @Test
    fun sharesListWhatWasShared() {
        val page = me.enter("我的分享", MyShareFragment::class.java)
        val news = { page.childFragmentManager.fragments.filterIsInstance<MyBallNewsShareFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { news()?.withText("Harbour beat Riverside 2-1") != null })
        // The request log must show a share-list call that carries the contentType field the test
        // expects.
        assertTrue(server.received.any { it.contains("/app/user/user-share/list") && it.contains("\"contentType\":0") })
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        val videos = { page.childFragmentManager.fragments.filterIsInstance<MyBallShowShareFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { videos()?.withText("Top goals of the week") != null })
        page.mDatabind!!.tabLayout.getTabAt(2)!!.select()
        val matches = { page.childFragmentManager.fragments.filterIsInstance<MyBallGameShareFragment>().firstOrNull()?.mDatabind?.recyclerView }
        // The third tab lists shared matches.
        assertTrue(host.runUntil { matches()?.withText("Belmont Town") != null })
    }

    @Test
    fun myAiListsTheViewedDataModels() {
        val page = me.enter("数据模型", MyAiFragment::class.java)
        assertTrue(host.runUntil { page.mDatabind!!.recyclerView.withText("红星联") != null })
        assertTrue(page.mDatabind!!.recyclerView.withText("蓝月城") != null)
        // The page must have asked recordV2 with the actionType value that the test expects.
        assertTrue(server.received.any { it.contains("/app/user/user-action-record/recordV2") && it.contains("\"actionType\":\"3\"") })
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
