/*
 * Tests the fans-programme pages of the personal centre for user 1002 against one ApiServer for
 * the class. Covered are the fan quiz, the pre-order pool with its selection, deletion and
 * publishing, released and shared pre-orders, the gift claim of a fan level, the fan rules, the
 * membership level page and the solution centre. Before each test the user is logged in and marked
 * as not a fan on the server; publishAsFan sets the fan flag again when a test needs it. Pages
 * open through host.open on the last MainActivity or through MeTab. The row and tap helpers scroll
 * list rows into view, and tap pauses between clicks before each row is clicked. Results are then
 * read from adapters, the screen, toasts or server tables.
 */
package com.example.personalcenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.ui.BecomeFanFragment
import com.example.personalcenter.ui.FanPreOrderPoolFragment
import com.example.personalcenter.ui.FanRuleFragment
import com.example.personalcenter.ui.FollowExpertFragment
import com.example.personalcenter.ui.IssueSchemeFragment
import com.example.personalcenter.ui.SolutionCenterFragment
import com.example.personalcenter.ui.ViewSchemeFragment
import com.example.personalcenter.ui.MembershipLevelFragment
import com.example.personalcenter.ui.FansNoFragment
import com.example.personalcenter.ui.FansNoHistoryFragment
import com.example.personalcenter.ui.PreOrderDetailsFragment
import com.example.personalcenter.ui.PublishPreOrderFragment
import com.example.personalcenter.ui.PublishPreOrderListFragment
import com.example.personalcenter.ui.ReleasedPreOrderFragment
import com.example.personalcenter.ui.SharePreOrderFragment
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The fans programme: the quiz, the pre-order pool, publishing, shared and published pre-orders, schemes. */
@RunWith(RobolectricTestRunner::class)
class FansProgrammeTest {
    private val host = StartHost()
    /**
     * Drives the me tab on the same host; used for pages reached from that tab.
     */
    private val me = MeTab(host)
    /**
     * Lazy: uses the last MainActivity the host already has and launches one only if there is
     * none. The first use fixes the activity for the rest of the test.
     */
    private val main: MainActivity by lazy { host.activities.filterIsInstance<MainActivity>().lastOrNull() ?: host.launch(MainActivity::class.java) }

    @Before
    fun start() {
        // The token and the cached user both name 1002, so the app and the server agree on who is
        // signed in.
        CacheUtils.setToken(server.issueToken("1002"))
        CacheUtils.setUserInfo(UserInfoBean(userId = "1002", userName = "Bea Corner"))
        // not a fan, whatever an earlier test's quiz made the user
        server.find("users", "id", "1002")!!.addProperty("isQiumi", 0)
    }

    @After
    fun stop() = host.close()

    private fun open(path: String) = host.open(main, path)

    /** The shown text view under this view whose text holds [t] (is [t], when [exact]). */
    private fun View.withText(t: String, exact: Boolean = false) = withText(t, exact, shown = true)

    /** The row at [position] of a list, scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        host.runUntil(3) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps a row of a list, apart from the last tap by more than the lists' 300 ms debounce. */
    private fun tap(list: RecyclerView, position: Int) {
        // 350 ms leaves a 50 ms margin over the 300 ms window.
        Thread.sleep(350)
        row(list, position).performClick()
    }

    /** Answers the quiz with [right] correct answers, the rest wrong, and submits. */
    private fun answerQuiz(page: BecomeFanFragment, right: Int) {
        val list = page.mDatabind!!.rvProblem
        // The quiz has 15 questions. The loop below relies on the server's fanQuestions table
        // listing them in the same order as the page.
        assertTrue(host.runUntil { list.adapter!!.itemCount == 15 })
        for (q in 0 until 15) {
            val options = server.table("fanQuestions")[q].asJsonObject.getAsJsonArray("answerOptionJson")
            // For question q, the picked option is the first whose isAnswer equals q < right. With
            // right = 10, questions 0 to 9 get a correct option and questions 10 to 14 a wrong
            // one. first throws if a question has no option of the needed kind.
            val pick = (0 until options.size()).first { options[it].asJsonObject.get("isAnswer").asBoolean == (q < right) }
            val inner = row(list, q).findViewById<RecyclerView>(R.id.rvQuestion)
            // getChildAt(pick) takes the option by its child index, so the test waits until every
            // option of the inner list is laid out.
            host.runUntil(3) { inner.childCount == options.size() }
            inner.getChildAt(pick).performClick()
        }
        page.requireView().withText("提交", true)!!.performClick()
    }

    @Test
    fun passingTheQuizMakesTheUserAFan() {
        val page = open("/PERSONAL_ROOT/BECOME_FAN_FRAGMENT") as BecomeFanFragment
        answerQuiz(page, 10)
        // The result dialog is searched for in the whole window. It must show the become-fan text
        // as a TextView together with the pass message.
        assertTrue(host.runUntil { main.window.decorView.withText("成为球迷") is TextView && main.window.decorView.withText("答题通过") != null })
        // Walks every view under the window's root breadth-first, one level at a time until a
        // level comes out empty, so the become-fan button is found by id wherever it sits.
        main.window.decorView.rootView.let { root -> generateSequence(listOf(root)) { l -> l.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten() }
            .first { it.id == R.id.tvBecomeFan }.performClick()
        // Both sides are checked: the cached user must report being a fan, and the server record
        // must hold isQiumi 1.
        assertTrue(host.runUntil { CacheUtils.getUserInfo()!!.isQiumi_2() })
        assertEquals(1, server.find("users", "id", "1002")!!.get("isQiumi").asInt)
    }

    @Test
    fun nineRightOfFifteenIsBelowThePassMark() {
        val page = open("/PERSONAL_ROOT/BECOME_FAN_FRAGMENT") as BecomeFanFragment
        // Counting the requests first means only the ones sent by this attempt are searched for
        // the apply call.
        val before = server.received.size
        answerQuiz(page, 9)
        // 9 right out of 15 leaves 6 wrong, which is the number the message must name.
        assertTrue(host.runUntil { main.window.decorView.withText("错了6道题") != null })
        assertTrue(server.received.drop(before).none { it.contains("applyQimi") })
        assertFalse(CacheUtils.getUserInfo()!!.isQiumi_2())
    }


    private fun pool(): PublishPreOrderListFragment {
        val page = open("/PERSONAL_ROOT/FAN_PRE_ORDER_POOL_FRAGMENT") as FanPreOrderPoolFragment
        // Opens the pool page and waits until its pre-order list child holds 10 entries; that
        // child is then returned.
        assertTrue(host.runUntil { page.childFragmentManager.fragments.filterIsInstance<PublishPreOrderListFragment>().firstOrNull()?.mPreOrderAdapter?.data?.size == 10 })
        return page.childFragmentManager.fragments.filterIsInstance<PublishPreOrderListFragment>().first()
    }

    /**
     * The text of the latest toast, or null if no toast has been shown.
     */
    private fun toast() = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun theSelectionStopsAtEight() {
        val list = pool()
        // Selection mode must start with 0 chosen. Select-all is then found among views with
        // matching text or content description, and there must be exactly one.
        list.requireView().withText("选择", true)!!.performClick()
        assertTrue(host.runUntil { list.requireView().withText("已选0项") != null })
        arrayListOf<View>().also { list.requireView().findViewsWithText(it, "全选", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single().performClick()
        // Select-all stops at 8 of the 10 rows and shows the limit toast.
        assertTrue(host.runUntil { list.requireView().withText("已选8项") != null })
        assertEquals("最多只能选8项", toast())
        assertEquals(8, list.mPreOrderAdapter.data.count { it.select })
        // Row 9, the tenth, was left out by select-all. Tapping it must keep the count at 8 and
        // leave that row unchosen.
        tap(list.mDatabind!!.rvPreOrder, 9)
        host.runUntil(1) { false }
        assertEquals(8, list.mPreOrderAdapter.data.count { it.select })
        assertFalse(list.mPreOrderAdapter.data[9].select)
    }

    @Test
    fun deletingTakesTheChosenMatchesOutOfThePool() {
        val list = pool()
        list.requireView().withText("选择", true)!!.performClick()
        // The table check below expects these first two rows to be pre1 and pre2.
        tap(list.mDatabind!!.rvPreOrder, 0)
        tap(list.mDatabind!!.rvPreOrder, 1)
        assertTrue(host.runUntil { list.requireView().withText("已选2项") != null })
        list.requireView().withText("删除", true)!!.performClick()
        // 10 minus the 2 chosen leaves 8 in the adapter.
        assertTrue(host.runUntil { list.mPreOrderAdapter.data.size == 8 })
        assertTrue(server.table("preOrderPool").none { it.asJsonObject.get("userRecommendPreId").asString in setOf("pre1", "pre2") })
    }

    /** As a fan: the pool's rows at [picks] chosen and published; the publish page with one row each. */
    private fun publishAsFan(vararg picks: Int): PublishPreOrderFragment {
        // Sets the fan flag on both the server record and the cached user before the pool opens,
        // undoing the not-a-fan setup.
        server.find("users", "id", "1002")!!.addProperty("isQiumi", 1)
        CacheUtils.setUserInfo(UserInfoBean(userId = "1002", userName = "Bea Corner", isQiumi = 1))
        val list = pool()
        list.requireView().withText("选择", true)!!.performClick()
        picks.forEach { tap(list.mDatabind!!.rvPreOrder, it) }
        list.requireView().withText("发布", true)!!.performClick()
        assertTrue(host.runUntil { main.topFragment is PublishPreOrderFragment && (main.topFragment as PublishPreOrderFragment).view != null })
        val publish = main.topFragment as PublishPreOrderFragment
        // Counts laid-out children, so the publish page must show one row for each picked index.
        assertTrue(host.runUntil { publish.mDatabind!!.rvPreOrder.childCount == picks.size })
        return publish
    }

    @Test
    fun aFanPublishesTheChosenMatchesWithTheResultsPicked() {
        val publish = publishAsFan(0, 1)
        val rows = publish.mDatabind!!.rvPreOrder
        // the first match: its result sheet, where 平 is added to the preselected 胜
        row(rows, 0).findViewById<View>(R.id.llResult).performClick()
        assertTrue(host.runUntil { main.window.decorView.withText("平@3.20") != null })
        (main.window.decorView.withText("平@3.20")!!.parent as View).performClick()
        main.window.decorView.withText("确定", true)!!.performClick()
        assertTrue(host.runUntil { row(rows, 0).withText("胜@1.85,平@3.20") != null })
        publish.requireView().withText("发布", true)!!.performClick()
        assertTrue(host.runUntil { main.window.decorView.withText("发布成功") != null })
        val sent = server.received.last { it.contains("/app/ballfans/publishRecommend") }
        // The request must carry the results and the odds as comma lists in matching order, 胜,平
        // with 1.85,3.20, together with lotteryType 3.
        assertTrue(sent, sent.contains("\"res\":\"胜,平\"") && sent.contains("\"oddsData\":\"1.85,3.20\"") && sent.contains("\"lotteryType\":3"))
        val published = server.table("publishedPreOrders").last().asJsonObject
        // The stored published entry must name the play 2串1.
        assertEquals("2串1", published.getAsJsonObject("expertRecommendInfo").get("lotteryTypeName").asString)
    }

    @Test
    fun aMatchWhosePlayTypesComeBackEmptyLeavesThePublishPageStanding() {
        val publish = publishAsFan(0)
        val rows = publish.mDatabind!!.rvPreOrder
        // the match has meanwhile left the pool: its play types come back as an empty list
        val id = publish.mPreOrderBeans!![0].otherMatchId
        val match = server.find("preOrderPool", "otherMatchId", id.toString())!!
        val poolId = match.get("otherMatchId")
        // a crash of the page's coroutine reaches the thread's uncaught-exception handler (the app's crash on a phone)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Robolectric runs the main looper on the test thread, so this thread's handler is the one
        // swapped. It records each crash instead of rethrowing it.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            match.addProperty("otherMatchId", -1)
            val before = server.received.size
            row(rows, 0).findViewById<View>(R.id.llResult).performClick()
            // Waits until the tap has sent the play-type request, then lets the host run its full
            // allowance so the empty answer is handled.
            assertTrue(host.runUntil { server.received.drop(before).any { it.contains("getLotteryResInfos") } })
            host.runUntil(1) { false }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
            match.add("otherMatchId", poolId)
        }
        // Compared against an empty list, so any crash that was caught is printed in the failure
        // message.
        assertEquals(emptyList<Throwable>(), crashes)
        // The publish page must still be the top fragment, checked by identity.
        assertTrue(main.topFragment === publish)
    }

    @Test
    fun aUserWhoIsNotAFanIsSentToTheQuiz() {
        val list = pool()
        list.requireView().withText("选择", true)!!.performClick()
        tap(list.mDatabind!!.rvPreOrder, 0)
        list.requireView().withText("发布", true)!!.performClick()
        assertTrue(host.runUntil { (main.topFragment as? PublishPreOrderFragment)?.view != null })
        (main.topFragment as PublishPreOrderFragment).requireView().withText("发布", true)!!.performClick()
        // A non-fan still reaches the publish page, but publishing from it brings up the
        // must-be-fan dialog. Confirming that dialog must open the quiz.
        assertTrue(host.runUntil { main.window.decorView.withText("需要先成为球迷") != null })
        main.window.decorView.withText("确定", true)!!.performClick()
        assertTrue(host.runUntil { main.topFragment is BecomeFanFragment })
        assertTrue(server.received.none { it.contains("publishRecommend") })
    }

    @Test
    fun publishedAndSharedPreOrdersOpenTheirDetails() {
        val page = open("/PERSONAL_ROOT/FAN_PRE_ORDER_POOL_FRAGMENT") as FanPreOrderPoolFragment
        // Tab 2 holds the released pre-orders and tab 1 the shared ones; each list is read from
        // the pool page's child fragments.
        page.mDatabind!!.tabLayout.getTabAt(2)!!.select()
        val released = { page.childFragmentManager.fragments.filterIsInstance<ReleasedPreOrderFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { released()?.withText("北港联VS东山竞技") != null })
        // The date is read from the first row before the tap, so it can be compared with the
        // detail page afterwards.
        val date = released()!!.getChildAt(0).findViewById<TextView>(R.id.tvDate).text.toString()
        tap(released()!!, 0)
        // The detail counts as ready once its type reads 竞彩胜平负.
        assertTrue(host.runUntil { (main.topFragment as? PreOrderDetailsFragment)?.mDatabind?.tvPreType?.text.toString() == "竞彩胜平负" })
        val details = main.topFragment as PreOrderDetailsFragment
        assertTrue(host.runUntil { details.mDatabind!!.recyclerView.withText("北港联") != null })
        assertEquals("3连红", details.mDatabind!!.tvEventRed.text.toString())
        // the date as the released list shows it
        assertEquals(date, details.mDatabind!!.tvDate.text.toString())
        // pop must bring the pool page back to the top, checked by identity, before the shared tab
        // is chosen.
        details.pop()
        assertTrue(host.runUntil { main.topFragment === page })
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        val shared = { page.childFragmentManager.fragments.filterIsInstance<SharePreOrderFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { shared()?.withText("海风队VS金狮队") != null })
        tap(shared()!!, 0)
        // The shared detail is fetched by its id ps1.
        assertTrue(host.runUntil { server.received.any { it.contains("getShareRecommendDetail") && it.contains("ps1") } })
        assertTrue(host.runUntil { (main.topFragment as? PreOrderDetailsFragment)?.mDatabind?.recyclerView?.withText("海风队") != null })
    }

    @Test
    fun aReachedLevelsGiftIsClaimedOnceAtTheGiftEndpoint() {
        val page = open("/PERSONAL_ROOT/FANS_NO_FRAGMENT") as FansNoFragment
        // the level list and the gift list load side by side; a level can be chosen once both are in
        assertTrue(host.runUntil {
            // The tap sits inside the wait and is repeated on every poll until the explain text
            // reports the level as reached.
            page.requireView().withText("白银", true)!!.performClick()
            page.mDatabind!!.tvLevelExplain.text.toString() == "您已达成该等级"
        })
        page.mDatabind!!.ivClaim.performClick()
        // Each recorded entry holds the method, the path and the body, so the POST to getGift and
        // id 3 are matched within one request.
        assertTrue(host.runUntil { server.received.any { it.contains("POST /app/user/user-recommend/getGift {") && it.contains("\"id\":3") } })
        // The dialog must show the gift title that the page's view model holds.
        assertTrue(host.runUntil { main.window.decorView.rootView.let { it.withText(page.mViewModel.giftTitle.get()) != null } })
        assertTrue(host.runUntil { main.window.decorView.rootView.withText("确定", true) != null })
        assertTrue(server.table("giftClaims").any { it.asJsonObject.get("level").asInt == 3 })
        // Counts the getGift requests now; the two refused taps below must not add to this count.
        val claims = server.received.count { it.contains("/user-recommend/getGift {") }
        // the reloaded history moves the selection back to the next level; the claimed one is chosen again
        assertTrue(host.runUntil { page.mDatabind!!.tvLevelExplain.text.toString() == "您尚未达成该等级" })
        page.requireView().withText("白银", true)!!.performClick()
        page.mDatabind!!.ivClaim.performClick()
        // Claiming 白银 again must be refused with the already-claimed toast.
        assertEquals("已经领取过该礼包", toast())
        page.requireView().withText("红神", true)!!.performClick()
        page.mDatabind!!.ivClaim.performClick()
        // 红神, a level not yet reached, must be refused with the level-too-low toast.
        assertEquals("您的等级还不够", toast())
        // The unchanged count shows that both refusals were decided in the app, with no request
        // sent.
        assertEquals(claims, server.received.count { it.contains("/user-recommend/getGift {") })
    }

    @Test
    fun theFanRulesLeadANonFanToTheQuiz() {
        open("/PERSONAL_ROOT/FAN_RULE_FRAGMENT") as FanRuleFragment
        // Exactly one view in the window may carry 成为球迷 as its text or content description, and it
        // must be on screen.
        val become = arrayListOf<View>().also { main.window.decorView.findViewsWithText(it, "成为球迷", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.single()
        assertTrue(become.isShown)
        become.performClick()
        assertTrue(host.runUntil { main.topFragment is BecomeFanFragment })
        // The quiz is ready once its 15 questions are in the adapter.
        assertTrue(host.runUntil { (main.topFragment as BecomeFanFragment).mDatabind!!.rvProblem.adapter!!.itemCount == 15 })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theMembershipLevelPageListsTheLevelsAndOpensTheMemberCentre() {
        val page = me.tap(me.open().mDatabind!!.ivLevel, MembershipLevelFragment::class.java)
        assertTrue(host.runUntil { page.mDatabind!!.rvLevelExplain.withText("免费查看球迷广场1单") != null })
        // the page draws: its level progress shows its mark (ic_membership_big_dot) on the line
        val root = page.requireView()
        // NATIVE graphics mode makes Canvas drawing produce real pixels, so this bitmap holds what
        // the page actually draws.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val progress = page.mDatabind!!.mpLevel
        // The row to scan is the progress view's vertical centre relative to the root: the view's
        // top in the window, minus the root's top, plus half the view's height. For example, a
        // view at 400 under a root at 100 with height 40 gives row 320.
        val at = IntArray(2).also { progress.getLocationInWindow(it) }[1] - IntArray(2).also { root.getLocationInWindow(it) }[1] + progress.height / 2
        // The mark's colour is taken from the centre pixel of the drawable itself, decoded from
        // resources.
        val mark = BitmapFactory.decodeResource(progress.resources, R.drawable.ic_membership_big_dot).let { it.getPixel(it.width / 2, it.height / 2) }
        // Any pixel of exactly that colour on the scanned row counts as the mark being drawn.
        assertTrue((0 until shot.width).any { shot.getPixel(it, at) == mark })
        page.requireView().withText("开通会员", true)!!.performClick()
        assertTrue(host.runUntil { me.top?.javaClass?.simpleName == "MemberCenterFragment" })
    }

    @Test
    fun theSolutionCentreListsViewedSchemesUnfollowsAnExpertAndListsTheExpertsOwn() {
        val page = me.enter("方案中心", SolutionCenterFragment::class.java)
        val viewed = { page.childFragmentManager.fragments.filterIsInstance<ViewSchemeFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { viewed()?.withText("Riverside hold firm away") != null })
        assertTrue(viewed()!!.withText("RiversideVSHarbour FC") != null)
        page.mDatabind!!.tabLayout.getTabAt(1)!!.select()
        val experts = { page.childFragmentManager.fragments.filterIsInstance<FollowExpertFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { experts()?.withText("Cole Striker") != null })
        // The first expert row's follow icon must start selected. After the debounce pause,
        // tapping it must clear the selection and remove user 1002's follow of expert 1101 from
        // the server.
        val follow = experts()!!.getChildAt(0).findViewById<View>(R.id.ivFollow)
        assertTrue(follow.isSelected)
        Thread.sleep(350)
        follow.performClick()
        assertTrue(host.runUntil { !experts()!!.getChildAt(0).findViewById<View>(R.id.ivFollow).isSelected })
        assertFalse(server.table("expertFollows").any { it.asJsonObject.let { f -> f.get("userId").asString == "1002" && f.get("expertUserId").asString == "1101" } })
        // the user is an expert: a third tab lists the schemes they published
        page.mDatabind!!.tabLayout.getTabAt(2)!!.select()
        val published = { page.childFragmentManager.fragments.filterIsInstance<IssueSchemeFragment>().firstOrNull()?.mDatabind?.recyclerView }
        assertTrue(host.runUntil { published()?.withText("Glenrock over the line") != null })
        assertTrue(published()!!.withText("免费") != null)
    }

    @Test
    fun theFanAccountsHistoryShowsItsFiguresAndOpensAPreOrder() {
        val account = open("/PERSONAL_ROOT/FANS_NO_FRAGMENT") as FansNoFragment
        // Waits until the tianti-list request has been sent, then lets the host run one more
        // allowance before the publishing history is opened.
        assertTrue(host.runUntil { server.received.any { it.contains("/app/user/user-recommend/tianti-list") } })
        host.runUntil(1) { false }
        account.requireView().withText("发布记录", true)!!.let { (it.parent as View).performClick() }
        assertTrue(host.runUntil { (main.topFragment as? FansNoHistoryFragment)?.view != null })
        val history = main.topFragment as FansNoHistoryFragment
        // The history is ready once 66.7% shows as a whole text; 12 must also show as a whole
        // text.
        assertTrue(host.runUntil { history.requireView().withText("66.7%", true) != null })
        assertTrue(history.requireView().withText("12", true) != null)
        val list = history.mDatabind!!.recyclerView
        assertTrue(host.runUntil { list.withText("竞彩胜平负") != null })
        Thread.sleep(350)
        (0 until list.childCount).map(list::getChildAt).first { it.withText("竞彩胜平负") != null }.performClick()
        assertTrue(host.runUntil { (main.topFragment as? PreOrderDetailsFragment)?.mDatabind?.recyclerView?.withText("北港联") != null })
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
