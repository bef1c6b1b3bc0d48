/*
 * Tests the match detail page that a tap on a match row opens, against a stub ApiServer started
 * once for the class, with user 1001 logged in before each test. Each test opens the page through
 * MatchDetailHost, usually with openWithTabs so that the tab set has settled, and then checks the
 * tab titles or selects one tab by title and reads its fragment's views. Results are checked in
 * the server's tables (forecasts, matchFollows) and its request log, in Robolectric shadows for
 * toasts, dialogs and WebViews, and in the EMClient chat store. UserInfoManger.haveExponent is
 * global state that one test turns off and close turns back on.
 */
package com.example.home.ui.sub_page.ball_game.detail

import android.widget.TextView
import apiserver.ApiServer
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.detail.MatchDetailHost.openTab
import com.example.home.ui.sub_page.ball_game.detail.MatchDetailHost.openWithTabs
import com.example.framework.storage.CacheUtils
import com.example.home.ui.sub_page.ball_game.MatchListsHost.texts
import com.example.arouter.globle_data.UserInfoManger
import com.example.home.ui.sub_page.ball_game.BallGameDetailsFragment
import com.example.home.ui.sub_page.ball_game.OutsBasketballFragment
import com.example.home.ui.sub_page.ball_game.OutsFragment
import com.example.home.ui.sub_page.ball_game.squads.SquadsFragment
import com.example.home.ui.sub_page.ball_game.squads.football_squads.FootBallSquads
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.BasketBallSquads
import com.example.home.ui.sub_page.ball_game.analyse2.AnalyseV2Fragment
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.history_vers.model.HistoryVersModel
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.smart_table_frame.SmartTableFrame
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.nearly_results.model.NearlyResultsController
import com.example.home.ui.sub_page.ball_game.analyse2.widgets.table_dictates.model.TableDictatesModel
import com.example.home.ui.sub_page.ball_game.MatchListsHost.viewWithText
import org.robolectric.shadows.ShadowToast
import com.example.home.ui.sub_page.ball_game.ball_news.BallGameDetailsNewsFragment
import com.example.home.ui.sub_page.ball_game.expert_list.ExpertListFragment
import com.example.home.ui.sub_page.ball_game.information.InformationFragment
import com.example.home.ui.sub_page.ball_game.information.child.show_info.ShowInformationFragment
import com.example.home.ui.sub_page.ball_game.information.child.show_paying.ShowPayingFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.arouter.ball_new_detail.BallNewsDetailFragment
import com.example.arouter.ball_new_detail.header.NewsHeaderFragment
import com.example.arouter.ball_new_detail.main_content.MainContentFragment
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import com.example.home.ui.sub_page.ball_game.ExpertLiveRoomFragment
import com.example.home.ui.adapter.LiveRoomAdapter
import com.example.home.ui.bean.LiveRoomBeanItem
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.google.gson.JsonParser
import android.webkit.WebView
import com.example.home.ui.sub_page.ball_game.ai_game.AIFragment
import com.example.home.ui.sub_page.ball_game.ai_game.sub_page.AIWebFragment
import com.example.arouter.web_second.WebSecondJsInterface
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.fenrevan.liteav.sports.StartHost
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
import org.robolectric.annotation.Config

/** The match detail page opened from the matches tab: its header and tabs. */
@RunWith(RobolectricTestRunner::class)
class MatchDetailTest {
    private val host = StartHost()

    @Before
    fun logIn() {
        CacheUtils.setToken(server.issueToken("1001"))
    }

    @After
    fun close() {
        // haveExponent is process-wide and one test sets it to false, so it is restored before the
        // next test.
        UserInfoManger.haveExponent = true
        host.close()
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    fun openingALiveMatchShowsItsTeamsScoreAndTabs() {
        val page = MatchDetailHost.openMatch(host, 7004)
        // The header writes the score as 1-0, without the spaces of the list row.
        host.runUntil(10) { texts(page.requireView()).contains("1-0") }
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Glenrock", "1-0", "赛况", "阵容", "资讯", "AI", "专家")))
        // on a 720×1280 screen the header leaves the tabs in view
        assertTrue(viewWithText(page.requireView(), "赛况")!!.getGlobalVisibleRect(Rect()))
        assertTrue(server.received.any { it.contains("/app/match/getMatchDetail") && it.contains("7004") })
    }

    private fun tabs(page: BallGameDetailsFragment) = MatchDetailHost.titles(page.viewBiding.tlTitle)

    @Test
    fun aLiveFootballMatchGetsTheChatRoomAndIntelligenceTabsAndOpensOnTheRoom() {
        val page = openWithTabs(host, 7004)
        // A live football match gets eight tabs, with 聊球室 first; index 0 is therefore the chat
        // room.
        assertEquals(listOf("聊球室", "赛况", "阵容", "情报", "资讯", "AI", "分析", "专家"), tabs(page))
        assertEquals(0, page.viewBiding.vpMain.currentItem)
    }

    @Test
    fun withoutTheExponentRightThereIsNoAnalysisNorIntelligence() {
        UserInfoManger.haveExponent = false
        val page = openWithTabs(host, 7004)
        // Without haveExponent, 情报 and 分析 drop out and the other six keep their order.
        assertEquals(listOf("聊球室", "赛况", "阵容", "资讯", "AI", "专家"), tabs(page))
    }

    @Test
    fun aFinishedBasketballMatchHasNoRoomAndOpensOnItsLivePageOfQuartersAndTeamStats() {
        val page = openWithTabs(host, 8001)
        // Finished basketball match 8001 has no 聊球室 and no 情报, so index 0 is 赛况.
        assertEquals(listOf("赛况", "阵容", "资讯", "AI", "分析", "专家"), tabs(page))
        assertEquals(0, page.viewBiding.vpMain.currentItem)
        val outs = page.childFragmentManager.fragments.filterIsInstance<OutsBasketballFragment>().single()
        host.runUntil(10) { texts(outs.requireView()).contains("105") }
        val shown = texts(outs.requireView())
        // quarters 25 22 28 30 (105) against 20 27 24 26 (97); three-pointers 12 to 9; rebounds (the players' totals) 44 to 40
        assertTrue(shown.toString(), shown.containsAll(listOf("Oakridge Owls", "Pinecrest Pumas", "25", "22", "28", "105", "97", "3分球", "12", "9", "篮板", "44", "40")))
        assertTrue(server.received.any { it.contains("/app/match/getBasketballMatchRealTimeInfo") && it.contains("8001") })
    }

    @Test
    fun theFootballLivePageShowsTheStatsAndEvents() {
        val page = openWithTabs(host, 7004)
        val outs = openTab<OutsFragment>(host, page, "赛况")
        host.runUntil(10) { texts(outs.requireView()).contains("Ivo Marsh") }
        val shown = texts(outs.requireView())
        // The page must show the team names, possession of 58 against 42, the two players' events
        // and the live text.
        assertTrue(shown.toString(), shown.containsAll(listOf("Glenrock", "Harbourside", "控球率", "58", "42", "Ivo Marsh", "Sam Cole",
            "Glenrock press high from the first whistle")))
        assertTrue(server.received.any { it.contains("/app/match/getFootballMatchRealTimeInfo") && it.contains("7004") })
    }

    private fun tabIndex(page: BallGameDetailsFragment, title: String) = tabs(page).indexOf(title)

    @Test
    fun aNonMemberGetsThePaywallOnTheIntelligenceTab() {
        val page = openWithTabs(host, 7004)
        val info = openTab<InformationFragment>(host, page, "情报")
        // A non-member sees ShowPayingFragment, and ShowInformationFragment is never added.
        host.runUntil(10) { info.childFragmentManager.fragments.any { it is ShowPayingFragment && it.view != null } }
        val paying = info.childFragmentManager.fragments.filterIsInstance<ShowPayingFragment>().single()
        assertTrue(texts(paying.requireView()).contains("立即开通"))
        assertFalse(info.childFragmentManager.fragments.any { it is ShowInformationFragment })
        host.runUntil(5) { server.received.any { it.contains("/app/trade/funds-wallet") } }
    }

    @Test
    fun onceTheMatchIsOverItsIntelligenceIsOpenToNonMembers() {
        // 7002 is over, so the intelligence opens without a membership.
        val page = openWithTabs(host, 7002)
        val info = openTab<InformationFragment>(host, page, "情报")
        host.runUntil(10) { info.childFragmentManager.fragments.any { it is ShowInformationFragment && it.view != null } }
        val shown = info.childFragmentManager.fragments.filterIsInstance<ShowInformationFragment>().single().requireView()
        // The three percentages, 60, 25 and 15, add up to 100.
        host.runUntil(10) { texts(shown).contains("60%") }
        assertTrue(texts(shown).toString(), texts(shown).containsAll(listOf("Cedar Vale's captain is back from injury",
            "Dunmore City have won their last four away games", "Cedar Vale's first-choice keeper is suspended", "60%", "25%", "15%")))
        assertFalse(info.childFragmentManager.fragments.any { it is ShowPayingFragment })
    }

    @Test
    fun withoutATokenTheIntelligenceAndAiTabsDoNotOpen() {
        val page = openWithTabs(host, 7004)
        // The token is cleared only after the page has opened, so all tabs exist while the gated
        // ones refuse to open.
        CacheUtils.setToken("")
        val before = page.viewBiding.vpMain.currentItem
        for (title in listOf("情报", "AI")) {
            page.viewBiding.tlTitle.getTabAt(tabIndex(page, title))!!.select()
            host.runUntil(1) { false }
            // Selecting 情报 or AI must leave the pager on the item it showed before.
            assertEquals(before, page.viewBiding.vpMain.currentItem)
        }
        // other tabs still open
        page.viewBiding.tlTitle.getTabAt(tabIndex(page, "资讯"))!!.select()
        // 资讯 is not gated and still switches the pager.
        host.runUntil(2) { page.viewBiding.vpMain.currentItem == tabIndex(page, "资讯") }
        assertEquals(tabIndex(page, "资讯"), page.viewBiding.vpMain.currentItem)
    }

    @Test
    fun theExpertTabListsThePlansOnTheMatch() {
        val page = openWithTabs(host, 7004)
        val experts = openTab<ExpertListFragment>(host, page, "专家")
        // Waits for exactly the two seeded plans on 7004.
        host.runUntil(10) { (experts.mAdapter?.data?.size ?: 0) == 2 }
        assertEquals(listOf("p7004a", "p7004b"), experts.mAdapter!!.data.map { it.expertRecommendInfo!!.id })
        val shown = texts(experts.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Cole Striker", "Glenrock at home: back the win", "6连红", "免费")))
        assertTrue(server.received.any { it.contains("/app/expert/getWinnowRedList") && it.contains("7004") })
    }

    @Test
    fun theNewsTabListsTheMatchNews() {
        val page = openWithTabs(host, 7004)
        val news = openTab<BallGameDetailsNewsFragment>(host, page, "资讯")
        host.runUntil(10) { (news.mAdapter?.data?.size ?: 0) == 2 }
        assertEquals(listOf("n7004a", "n7004b"), news.mAdapter!!.data.map { it.id })
        val shown = texts(news.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Glenrock press high from the first whistle", "赛前")))
        // a tap on the first row opens it on the article page (a dynamic of the live page opens the same way)
        var row = viewWithText(news.requireView(), "Glenrock press high from the first whistle")!!
        // Climbs from the title's TextView to the row, the direct child of the RecyclerView, which
        // is the view that gets the click.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        // The view of the first child of the class given that the article page holds, or null
        // while that page or child is not there yet.
        fun part(c: Class<*>) = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BallNewsDetailFragment>()
            .firstOrNull()?.childFragmentManager?.fragments?.firstOrNull { c.isInstance(it) }?.view
        host.runUntil(30) { part(NewsHeaderFragment::class.java)?.findViewById<TextView>(R.id.mTitle)?.text?.toString() == "Glenrock press high from the first whistle" }
        assertEquals("Glenrock press high from the first whistle", part(NewsHeaderFragment::class.java)!!.findViewById<TextView>(R.id.mTitle).text.toString())
        // The article body is an X5 WebView; its view is a system WebView that Robolectric
        // shadows.
        val x5 = part(MainContentFragment::class.java)!!.findViewById<com.tencent.smtt.sdk.WebView>(com.example.arouter.R.id.webView)
        // Robolectric's WebView loads nothing, so the finish callback is called by hand with the
        // last URL it was asked to load.
        x5.webViewClient.onPageFinished(x5, shadowOf(x5.view as WebView).lastLoadedUrl)
        // The article text reaches the page through evaluated JavaScript.
        assertTrue(host.runUntil(10) { shadowOf(x5.view as WebView).lastEvaluatedJavascript?.contains("won the ball back in") == true })
    }

    /**
     * Pairs of match id and forecastRes for user 1001, in table order.
     */
    private fun votes() = server.table("forecasts").map { it.asJsonObject }
        .filter { it["userId"].asString == "1001" }.map { it["matchId"].asInt to it["forecastRes"].asInt }

    /** The analysis tab of [matchId] once its guess row is shown. */
    private fun guessRow(matchId: Int): Pair<BallGameDetailsFragment, AnalyseV2Fragment> {
        val page = openWithTabs(host, matchId, football = true)
        val analysis = openTab<AnalyseV2Fragment>(host, page, "分析")
        host.runUntil(10) { viewWithText(analysis.requireView(), "选择主胜") != null || viewWithText(analysis.requireView(), "已选择主胜") != null }
        return page to analysis
    }

    /**
     * Searches the top window's decor view, where the confirm popup is drawn, not the page.
     */
    private fun popupButton(text: String) = viewWithText(host.top!!.window.decorView, text)

    @Test
    fun theAnalysisShowsTheHeadToHeadRecentResultsAndStandingsAndTakesOneGuessConfirmedPostedAndShownAsChosen() {
        // the match's own extra time counts in none of the head-to-head rows
        server.find("matches", "id", "7005").getAsJsonObject("football").addProperty("homeScores", "[0,0,0,0,0,2,0]")
        val (_, analysis) = guessRow(7005)
        // head to head, from the home side: a 2-1 win at home, a 1-1 draw away
        val h2h = analysis.viewBiding.mHistoryVers
        // Depth-first search for the first SmartTableFrame under v; it returns null when there is
        // none.
        fun table(v: View): SmartTableFrame<*>? = v as? SmartTableFrame<*>
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { table(g.getChildAt(it)) } }
        assertEquals(View.VISIBLE, h2h.visibility)
        assertEquals(listOf("主胜", "平局"), table(h2h)!!.getTableData().map { (it as HistoryVersModel).radio!!.winType })
        // recent results (home side: a 3-1 win, a 1-1 draw) and the standings' 总/主/客 rows
        fun rows(id: Int) = analysis.requireView().findViewById<SmartTableFrame<*>>(id).getTableData()
        assertEquals(listOf("主胜", "平局"), rows(R.id.mHomeTableFrame).map { (it as NearlyResultsController).mRadio()!!.mWinType })
        // The standings table lists rankings 3, 2 and 6 in the order 总, 主, 客.
        assertEquals(listOf("3", "2", "6"), rows(R.id.mHomeTable).map { (it as TableDictatesModel).ranking })
        assertEquals(View.VISIBLE, analysis.viewBiding.mTableDictates.visibility)
        viewWithText(analysis.requireView(), "选择主胜")!!.performClick()
        host.runUntil(5) { popupButton("确定") != null }
        // The confirm popup names the choice, 主胜, before it is sent.
        assertTrue(texts(host.top!!.window.decorView).contains("主胜"))
        popupButton("确定")!!.performClick()
        host.runUntil(10) { viewWithText(analysis.requireView(), "已选择主胜") != null }
        // Choosing 主胜 posts forecastRes 3 for 7005.
        assertEquals(listOf(7005 to 3), votes())
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        // one guess a match: the server refuses a second and the row keeps the first
        viewWithText(analysis.requireView(), "选择客胜")!!.performClick()
        host.runUntil(5) { popupButton("确定") != null }
        popupButton("确定")!!.performClick()
        // The server refuses a second guess on the same match, and the toast shows its message.
        host.runUntil(10) { ShadowToast.getTextOfLatestToast() == "您已参与过竞猜" }
        assertEquals("您已参与过竞猜", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(7005 to 3), votes())
        assertTrue(viewWithText(analysis.requireView(), "已选择主胜") != null)
    }

    @Test
    fun aStartedMatchTakesNoGuess() {
        // 7004 has started, so the server refuses the guess, no vote is stored and the button
        // stays unchosen.
        val (_, analysis) = guessRow(7004)
        viewWithText(analysis.requireView(), "选择主胜")!!.performClick()
        host.runUntil(5) { popupButton("确定") != null }
        popupButton("确定")!!.performClick()
        host.runUntil(10) { ShadowToast.getTextOfLatestToast() == "比赛已开始，无法竞猜" }
        assertEquals("比赛已开始，无法竞猜", ShadowToast.getTextOfLatestToast())
        assertTrue(votes().none { it.first == 7004 })
        assertTrue(viewWithText(analysis.requireView(), "选择主胜") != null)
    }

    @Test
    fun aFootballMatchWithoutALineUpSaysSo() {
        val page = openWithTabs(host, 7002)
        val squads = openTab<SquadsFragment>(host, page, "阵容")
        host.runUntil(10) { texts(squads.requireView()).contains("暂无阵容图") }
        assertTrue(texts(squads.requireView()).contains("暂无阵容图"))
        // Without a line-up, SquadsFragment shows 暂无阵容图 and never adds FootBallSquads.
        assertFalse(squads.childFragmentManager.fragments.any { it is FootBallSquads })
    }

    /**
     * Whether user 1001 has a follow row for this match in the server's table.
     */
    private fun followed(matchId: Int) = server.table("matchFollows").any { it.asJsonObject["matchId"].asInt == matchId && it.asJsonObject["userId"].asString == "1001" }

    @Test
    fun theBellFollowsAndUnfollowsTheMatch() {
        val page = openWithTabs(host, 7004)
        val bell = page.viewBiding.mToolbar.menu.findItem(R.id.remind)
        // The resource id the bell's current drawable was created from, read through the
        // drawable's shadow.
        fun bellArt() = shadowOf(bell.icon).createdFromResId
        val off = bellArt()
        page.viewBiding.mToolbar.menu.performIdentifierAction(R.id.remind, 0)
        // Waits for both the server row and the icon change, since the icon may follow the server
        // reply.
        host.runUntil(10) { followed(7004) && bellArt() != off }
        assertTrue(followed(7004))
        assertEquals(R.drawable.ic_alarme, bellArt()) // followed: 已关注
        page.viewBiding.mToolbar.menu.performIdentifierAction(R.id.remind, 0)
        host.runUntil(10) { !followed(7004) && bellArt() == off }
        assertFalse(followed(7004))
        assertEquals(R.drawable.ic_ball_game_remind, bellArt()) // not followed: 关注
    }

    @Test
    fun theChatRoomShowsItsHistoryAndSendsAMessage() {
        // The official room of 7004, which the chat page joins.
        val room = "room-7004-official"
        // Saved into the local chat store before the page opens, so the room's history includes
        // it.
        EMClient.getInstance().chatManager().saveMessage(EMMessage.createTxtSendMessage("Come on Glenrock", room).apply {
            chatType = EMMessage.ChatType.ChatRoom
            from = "qmb1002"
            setAttribute("user_name", "Bea Corner")
        })
        val page = openWithTabs(host, 7004)
        val live = page.childFragmentManager.fragments.filterIsInstance<ExpertLiveRoomFragment>().single()
        val chat = live.mDatabind!!.rvChat
        host.runUntil(10) { texts(chat).any { it.contains("Come on Glenrock") } && live.mDatabind!!.rvPeople.adapter!!.itemCount == 1 }
        // A chat row reads the sender's user_name, a full-width colon, then the text.
        assertTrue(texts(chat).toString(), texts(chat).contains("Bea Corner：Come on Glenrock"))
        assertEquals(1, live.mDatabind!!.rvPeople.adapter!!.itemCount) // the user, who joined

        (viewWithText(page.viewBiding.mBootPanel, "说点什么...")!!.parent as View).performClick()
        // The input popup belongs to the top window, not to the page's views.
        host.runUntil(5) { host.top!!.window.decorView.findViewById<EditText>(R.id.etContent) != null }
        val popup = host.top!!.window.decorView
        popup.findViewById<EditText>(R.id.etContent).setText("What a goal")
        popup.findViewById<View>(R.id.tvSend).performClick()
        host.runUntil(5) { texts(chat).contains("Alex Goal：What a goal") }
        assertTrue(texts(chat).toString(), texts(chat).contains("Alex Goal：What a goal"))
        val sent = EMClient.getInstance().chatManager().getConversation(room, EMConversation.EMConversationType.ChatRoom, false)
            .loadMoreMsgFromDB("", 20, EMConversation.EMSearchDirection.UP).last()
        // The last stored message of the room was sent as qmb1001 with the typed text.
        assertEquals("qmb1001" to "What a goal", sent.from to (sent.body as EMTextMessageBody).message)
        // a row that showed an expert's room, bound again for the official room
        val rooms = live.mDatabind!!.rvLiveRoom.adapter as LiveRoomAdapter
        val official = com.google.gson.Gson().fromJson(server.table("liveRooms")[0], LiveRoomBeanItem::class.java)
        // Two rows from one seeded room: first a copy marked as not the default room, then the
        // default room itself.
        rooms.setList(listOf(official.copy(isDefaultRoom = 0), official))
        // One holder is bound at 0 and then at 1, so the second bind has to overwrite whatever the
        // first set.
        val row = rooms.createViewHolder(live.mDatabind!!.rvLiveRoom, 0).also { rooms.bindViewHolder(it, 0); rooms.bindViewHolder(it, 1) }
        // After the second bind, the holder must show the default room's name 聊球室.
        assertEquals("聊球室", row.getView<TextView>(R.id.tvName).text.toString())
    }

    @Test
    fun aFootballLineUpShowsTheFormationsStartersOnThePitchAndSubstitutes() {
        val page = openWithTabs(host, 7004)
        val squads = openTab<SquadsFragment>(host, page, "阵容")
        host.runUntil(10) { squads.childFragmentManager.fragments.any { it is FootBallSquads && it.view != null } }
        val lineUp = squads.childFragmentManager.fragments.filterIsInstance<FootBallSquads>().single().requireView()
        host.runUntil(10) { texts(lineUp).contains("Max Bench") }
        val shown = texts(lineUp)
        // Both formations, starters shown on the pitch and the 中场 label must be shown.
        assertTrue(shown.toString(), shown.containsAll(listOf("阵型:4-4-2", "阵型:4-3-3", "Dan Keeper", "Ivo Marsh", "Sam Cole", "Tom Reed", "中场")))
        assertTrue(server.received.any { it.contains("/app/match/getFballMatchLineup") && it.contains("7004") })
    }

    @Test
    fun aLineUpShowsWhileTheMatchHasNoStatsYet() {
        // The line-up test with stats removed from 7004's live record; finally puts them back so
        // later tests in the class still see them.
        val outs = server.find("footballOuts", "matchId", "7004")
        val stats = outs.remove("stats")
        try {
            val page = openWithTabs(host, 7004)
            val squads = openTab<SquadsFragment>(host, page, "阵容")
            host.runUntil(10) { squads.childFragmentManager.fragments.any { it is FootBallSquads && it.view != null } }
            val lineUp = squads.childFragmentManager.fragments.filterIsInstance<FootBallSquads>().single().requireView()
            host.runUntil(10) { texts(lineUp).contains("Max Bench") }
            assertTrue(texts(lineUp).toString(), texts(lineUp).contains("Max Bench"))
        } finally {
            outs.add("stats", stats)
        }
    }

    @Test
    fun sharingTheMatchIntoTheUsersGroupChatSendsItsCard() {
        val page = openWithTabs(host, 7004)
        // The share board can send to a group only once the user info with its group ids has
        // loaded.
        host.runUntil(10) { CacheUtils.getUserInfo()?.groupIds?.isNotEmpty() == true }
        page.viewBiding.mToolbar.menu.performIdentifierAction(R.id.share, 0)
        // The share board is the latest AlertDialog, and its item is clicked by label.
        val board = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        board.clickOnItem(board.items.indexOfFirst { it == "发送群聊" })
        // The stored history of group g100; true creates the conversation when there is none yet.
        fun history() = EMClient.getInstance().chatManager().getConversation("g100", EMConversation.EMConversationType.GroupChat, true)
            .loadMoreMsgFromDB(null, 20, EMConversation.EMSearchDirection.UP)
        host.runUntil(5) { history().isNotEmpty() }
        val card = history().last().body as EMCustomMessageBody
        // The card's data parameter holds the match as JSON; event 1 with id 7004 and its home
        // team are checked.
        val match = JsonParser.parseString(card.params["data"]).asJsonObject
        assertEquals("1" to 7004, card.event() to match["id"].asInt)
        assertEquals("Glenrock", match["football"].asJsonObject["homeName"].asString)
    }

    @Test
    fun theAiTabOpensTheMatchsDataPage() {
        val page = openWithTabs(host, 7004)
        val ai = openTab<AIFragment>(host, page, "AI")
        fun url() = ai.childFragmentManager.fragments.filterIsInstance<AIWebFragment>().firstOrNull()?.let {
            shadowOf(it.viewBiding.mWebViewFrame.webView.view as WebView).lastLoadedUrl }
        host.runUntil(10) { url() != null }
        // The AI page's URL carries the data-detail path, the match id and the current token.
        assertTrue(url(), url()!!.contains("ballWorld/dataDetails") && url()!!.contains("otherMatchId=7004") && url()!!.contains("token=" + CacheUtils.token))
    }

    @Test
    fun aMatchOpenedFromTheAiPageLoadsItsOwnAiPage() {
        val page = openWithTabs(host, 7004)
        val ai = openTab<AIFragment>(host, page, "AI")
        fun web(f: AIFragment) = f.childFragmentManager.fragments.filterIsInstance<AIWebFragment>().firstOrNull()?.let { shadowOf(it.viewBiding.mWebViewFrame.webView.view as WebView) }
        host.runUntil(10) { web(ai)?.lastLoadedUrl != null }
        (web(ai)!!.getJavascriptInterface(Latte.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE)) as WebSecondJsInterface).toMatchLive("7001", "1")
        var next: BallGameDetailsFragment? = null
        // The new detail page is the last one that is not the first, and it counts once its match
        // detail has loaded.
        host.runUntil(10) { next = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<BallGameDetailsFragment>().lastOrNull { it !== page }; next?.mViewModel?.matchDetail?.value != null }
        host.runUntil(1) { false }
        // The AI tab of the second page must load a URL for 7001 of its own, not 7004's.
        val ai2 = openTab<AIFragment>(host, next!!, "AI")
        assertTrue(host.runUntil(10) { web(ai2)?.lastLoadedUrl?.contains("otherMatchId=7001") == true })
    }

    @Test
    fun aBasketballLineUpTablesTheHomeSidesPlayers() {
        val page = openWithTabs(host, 8001)
        val squads = openTab<SquadsFragment>(host, page, "阵容")
        host.runUntil(10) { squads.childFragmentManager.fragments.any { it is BasketBallSquads && it.view != null } }
        val lineUp = squads.childFragmentManager.fragments.filterIsInstance<BasketBallSquads>().single()
        // The table's rows as strings; an empty list stands in while the table has no data.
        fun rows() = lineUp.viewBiding.mTable.tableData?.t.orEmpty().map { it.toString() }
        host.runUntil(10) { rows().isNotEmpty() }
        // Only the home side's two players are tabled.
        assertEquals(2, rows().size)
        assertTrue(rows().toString(), rows().any { it.contains("Ray Hoops") } && rows().any { it.contains("Al Dunk") })
        assertEquals(View.VISIBLE, lineUp.viewBiding.mTable.visibility)
    }

    companion object {
        /**
         * Shared by every test in the class; seeded tables changed by one test stay changed for
         * the next unless that test restores them.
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
