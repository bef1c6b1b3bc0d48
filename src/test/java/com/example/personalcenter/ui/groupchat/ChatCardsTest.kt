/*
 * Sends one custom message for each card type into a group chat room. For each, it checks that the
 * newest row shows the expected text and that tapping it routes to the right screen with the right
 * arguments. Each Card pairs an event code and JSON body with the text to expect, the view to tap,
 * and a check on the arguments the routed fragment receives. The routes these taps use are
 * re-registered to Probe, so every tap lands on the same empty fragment, which is read and popped
 * before the next card. The first card reaches the room through the home-page popup that opens it;
 * the rest are sent through the chat manager.
 */
package com.example.personalcenter.ui.groupchat

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import apiserver.ApiServer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.example.framework.ui.BaseFragmentEx
import com.example.personalcenter.R
import com.fenrevan.liteav.sports.StartHost
import com.hyphenate.chat.EMClient
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each card type another member sends: parsed from its custom message, rendered, and opened on a tap. */
@RunWith(RobolectricTestRunner::class)
class ChatCardsTest {
    /**
     * A fresh host for each test, closed in close.
     */
    private val host = StartHost()

    /** Stands for the card's destination screen; it keeps the arguments it got. */
    class Probe : BaseFragmentEx() {
        // The layout is a FrameLayout built in code, which the Any return type allows.
        override fun getLayoutId(): Any = FrameLayout(requireContext())
    }

    @After
    fun close() = host.close()

    /**
     * shows is the TextView id and its expected text, tap is the id of the view clicked, and opens
     * asserts on the routed fragment's arguments.
     */
    private class Card(val event: String, val json: String, val shows: Pair<Int, String>, val tap: Int, val opens: (Bundle) -> Unit)

    /**
     * Order matters: the first card opens the room, and each later card is checked as the newest
     * row.
     */
    private val cards = listOf(
        Card("1", """{"id":31,"matchSportType":1,"matchTimeStamp":"1765100000000","football":{"homeName":"Harbour FC","awayName":"North United","competitioName":"Coast League"}}""",
            R.id.tvTeamANameOther to "Harbour FC", R.id.clMatchOther) { assertEquals(31, it.getInt("findMatchId")); assertEquals(1, it.getInt("matchSportType")) },
        Card("2", """{"expertRecommendInfo":{"id":"s501","recommendTitle":"Harbour to win"},"expertUserInfo":{"userInfo":{"userName":"Alex Goal"}}}""",
            R.id.tvUserNameOther to "Alex Goal", R.id.clSchemeOther) { assertTrue(web(it).endsWith("SchemeDetails?id=s501")) },
        Card("3", """{"otherMatchId":9001,"shortNameZh":"Coast League","homeShortNameZh":"Harbour","awayShortNameZh":"North","matchTimeLong":"1765100000000","numBd":"","numJc":"001","numSf":"","resultStr":"主胜","resultWithoutWord":"3","type":1,"userCounts":4}""",
            R.id.tvTeamANameOther to "Harbour", R.id.clDataModelOther) { assertTrue(web(it).contains("otherMatchId=9001")) },
        Card("4", """{"id":"n1","hot":12,"createTime":"1765100000000","userInfo":{"userName":"Cara Pen"},"contentDetails":{"manageTitle":"Derby preview"}}""",
            R.id.tvDescribeOther to "Derby preview", R.id.clNewOther) { assertEquals("n1", it.getString("newsId")) },
        Card("5", """{"id":"7","user_name":"Dan Pick"}""", R.id.tvUserNameOther to "Dan Pick", R.id.clExpertOther) { assertEquals("7", it.getString("USE_ID")) },
        Card("6", """{"id":"8","user_name":"Eve Writer","count_fans":"30"}""", R.id.tvFansOther to "粉丝：30人", R.id.clHighAuthorOther) { assertEquals("8", it.getString("USE_ID")) },
        Card("7", """{"id":"9","user_name":"Finn Fan"}""", R.id.tvUserNameOther to "Finn Fan", R.id.clHighFansOther) { assertEquals("9", it.getString("USE_ID")) },
        Card("8", """{"expertRecommendInfo":{"id":"p701","createTime":"1765000000000"},"expertUserInfo":{"userInfo":{"userName":"Gus Fan"}}}""",
            R.id.tvUserNameOther to "Gus Fan", R.id.clFansPreorderOther) { assertEquals("p701", it.getString("preOrderId")) },
        Card("9", """{"id":"r801","matchId":9001,"otherMatchId":9001,"competitionName":"Coast League","primaryColor":"#C3DCCE","homeTeamName":"Harbour FC","homeTeamUrl":"","homeScores":"[2,1]","awayTeamName":"North United","awayTeamUrl":"","awayScores":"[1,0]","matchTime":"1765100000000","numJc":"001","forecastRes":3,"hotIndex":12,"isRed":1,"points":1500,"statusId":8}""",
            R.id.tvTeamANameOther to "Harbour FC", R.id.clRingOther) { args -> args.getString("WebSecondUrl")!!.let { assertTrue(it, it.contains("9001") && it.contains("1002")) } },
    )

    /**
     * Every card arrives in group g100 from the same sender; only the event code and JSON differ.
     */
    private fun message(card: Card) = GroupChatHost.fromMember("g100", "qmb1002", "Bo", card.event, card.json)

    /**
     * Reads the web path nested in the ballWorldWebBundle argument; each !! throws if the route
     * did not put it there.
     */
    private fun web(args: Bundle) = args.getBundle("ballWorldWebBundle")!!.getString("ballWorldWebPath")!!

    @Test
    fun eachCardRendersAndOpensItsSubject() {
        // the first card pops up on the home page, and a tap on it enters the room
        val room = GroupChatHost.openChatRoom(host, server, GroupChatHost.card(message(cards.first())))
        // Each route's group is the text between the first and second slash, so
        // /HOME_Root/BALL_GAME_DETAILS is registered under HOME_Root.
        listOf("/HOME_Root/BALL_GAME_DETAILS", "/COMMENT_ROOT/BallWorld", "/COMMENT_ROOT/NewsDetail", "/HOME_Root/AuthorProfile",
            "/PERSONAL_ROOT/PRE_ORDER_DETAILS_FRAGMENT", "/COMMENT_ROOT/MyBallLei").forEach { path ->
            val group = path.substring(1, path.indexOf('/', 1))
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup {
                // Points the path at Probe as a fragment route, so following it builds a Probe
                // with the route's arguments.
                it[path] = RouteMeta.build(RouteType.FRAGMENT, Probe::class.java, path, group, null, -1, Int.MIN_VALUE)
            })
        }
        val list = GroupChatHost.rows(room)
        cards.forEachIndexed { i, card ->
            if (i > 0) EMClient.getInstance().chatManager().sendMessage(message(card))
            // Not asserted: the assertion after it reports which card failed, using its event
            // code.
            host.runUntil(5) { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)
                ?.itemView?.findViewById<TextView>(card.shows.first)?.text?.toString() == card.shows.second }
            val row = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
            assertEquals("card ${card.event}", card.shows.second, row.findViewById<TextView>(card.shows.first).text.toString())
            row.findViewById<android.view.View>(card.tap).performClick()
            host.runUntil(3) { GroupChatHost.fragments(host).any { it is Probe } }
            // single() requires exactly one Probe, so the previous card's Probe must already be
            // gone.
            val probe = GroupChatHost.fragments(host).filterIsInstance<Probe>().single()
            card.opens(probe.requireArguments())
            // Popping and then waiting until no Probe is left lets the next card's tap start from
            // the room.
            probe.pop()
            host.runUntil(3) { GroupChatHost.fragments(host).none { it is Probe } }
        }
    }

    companion object {
        /**
         * Assigned once in startServer before any test; lateinit throws if it is read earlier.
         */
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
