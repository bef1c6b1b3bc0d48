package com.example.personalcenter.ui.groupchat

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.GroupChatDetailsBean
import com.example.arouter.bean.GroupChatRingBean
import com.example.arouter.bean.GroupDataModelBean
import com.example.arouter.bean.PreorderBean
import com.example.arouter.bean.SchemeBean
import com.example.arouter.model.commone.ExpertRecommendInfo
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.GroupChatDetailsAdapter
import com.example.personalcenter.viewmodel.GroupChatDetailsViewModel
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import com.google.gson.Gson
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The group chat room's sending, sharing, mute and row rules, on the IM stand-in and the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupChatTest {
    private val host = StartHost()
    private lateinit var main: MainActivity
    private lateinit var vm: GroupChatDetailsViewModel

    @Before
    fun start() {
        main = host.launch(MainActivity::class.java)
        CacheUtils.setToken(server.issueToken("1001"))
        CacheUtils.setUserInfo(UserInfoBean(userId = "1001", userName = "Alex Goal"))
        EMClient.getInstance().loginWithToken("qmb1001", "t", object : EMCallBack {
            override fun onSuccess() {}
            override fun onError(code: Int, error: String?) {}
        })
        host.runUntil { EMClient.getInstance().isLoggedIn }
        vm = ViewModelProvider(main)[GroupChatDetailsViewModel::class.java]
        vm.setupWithConversation(conversation())
    }

    @After
    fun stop() = host.close()

    private fun conversation(): EMConversation = EMClient.getInstance().chatManager()
        .getConversation("g100", EMConversation.EMConversationType.GroupChat, true)

    private fun history(): List<EMMessage> = conversation().loadMoreMsgFromDB(null, 50, EMConversation.EMSearchDirection.UP)

    @Test
    fun aTextSentJoinsTheGroupAndClearsTheInput() {
        val shown = mutableListOf<GroupChatDetailsBean>()
        vm.sendMsgResult.observe(main) { shown += it }
        vm.mTxtContent.set("hello all")
        vm.sendMsg(-2, "g100", txtContent = "hello all")
        host.runUntil { shown.isNotEmpty() }

        val sent = history().last()
        assertEquals("qmb1001", sent.from)
        assertEquals("hello all", (sent.body as EMTextMessageBody).message)
        assertEquals("Alex Goal", sent.getStringAttribute("user_name", ""))
        assertEquals("hello all", shown.single().data!!.txtData)
        assertEquals("", vm.mTxtContent.get())
    }

    @Test
    fun sharedSchemesGoOutOneCardEachInOrder() {
        val schemes = arrayListOf("s501", "s502").map {
            SchemeBean.Data(expertRecommendInfo = ExpertRecommendInfo(id = it, recommendTitle = "plan $it"))
        }
        val shown = mutableListOf<GroupChatDetailsBean>()
        vm.sendMsgResult.observe(main) { shown += it }
        vm.mMsgIndex = 0
        vm.sendMsg(2, "g100", schemeBeans = ArrayList(schemes))
        host.runUntil { shown.size == 2 }

        val cards = history().takeLast(2).map { it.body as EMCustomMessageBody }
        assertEquals(listOf("2", "2"), cards.map { it.event() })
        assertEquals(listOf("s501", "s502"), cards.map {
            Gson().fromJson(it.params["data"], SchemeBean.Data::class.java).expertRecommendInfo.id
        })
        assertEquals(listOf(2, 2), shown.map { it.itemType })
    }

    @Test
    fun onlyTheServersMutedUserIsMuted() {
        val results = mutableListOf<Boolean>()
        vm.muteResult.observe(main) { results += it }
        vm.getGroupMute("g100", "qmb1002")
        host.runUntil { results.size == 1 }
        vm.getGroupMute("g100", "qmb1001")
        host.runUntil { results.size == 2 }
        assertEquals(listOf(true, false), results)
        assert(server.received.any { it.contains("/app/chatgroup/getUserShutUp") && it.contains("qmb1002") })
    }

    @Test
    fun rowsShowOnTheSendersSide() {
        val list = rows(listOf(
            GroupChatDetailsBean(-1, GroupChatDetailsBean.Data(txtData = "Bo 撤回了一条消息")),
            GroupChatDetailsBean(-2, GroupChatDetailsBean.Data(userId = "qmb1002", nickName = "Bo", txtData = "hi")),
            GroupChatDetailsBean(-2, GroupChatDetailsBean.Data(userId = "qmb1001", txtData = "mine")),
        ))

        assertEquals("Bo 撤回了一条消息", list.getChildAt(0).findViewById<TextView>(R.id.tvContent).text.toString())
        val other = list.getChildAt(1)
        assertEquals(View.VISIBLE, other.findViewById<View>(R.id.clOther).visibility)
        assertEquals(View.GONE, other.findViewById<View>(R.id.clMine).visibility)
        assertEquals("Bo", other.findViewById<TextView>(R.id.tvNameOther).text.toString())
        assertEquals("hi", other.findViewById<TextView>(R.id.tvContentOther).text.toString())
        val mine = list.getChildAt(2)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.clMine).visibility)
        assertEquals("mine", mine.findViewById<TextView>(R.id.tvContentMine).text.toString())
    }

    @Test
    fun eachCardTypeRendersItsContent() {
        val gson = Gson()
        val other = { GroupChatDetailsBean.Data(userId = "qmb1002", nickName = "Bo") }
        // each card as the chat parses it from the custom message's "data" JSON, and a text its card shows
        val cards = listOf(
            Triple(1, other().apply { matchBean = gson.fromJson("""{"id":31,"matchSportType":1,"matchTimeStamp":"1765100000000",
                "football":{"homeName":"Harbour FC","awayName":"North United","competitioName":"Coast League"}}""", BallGameBean.Data::class.java) },
                R.id.tvTeamANameOther to "Harbour FC"),
            Triple(2, other().apply { schemeBean = gson.fromJson("""{"expertRecommendInfo":{"id":"s501","recommendTitle":"Harbour to win"},
                "expertUserInfo":{"userInfo":{"userName":"Alex Goal"}}}""", SchemeBean.Data::class.java) },
                R.id.tvUserNameOther to "Alex Goal"),
            Triple(3, other().apply { dataModelBean = gson.fromJson("""{"shortNameZh":"Coast League","homeShortNameZh":"Harbour","awayShortNameZh":"North",
                "matchTimeLong":"1765100000000","numBd":"","numJc":"001","numSf":"","resultStr":"主胜","resultWithoutWord":"3","type":1,"userCounts":4}""",
                GroupDataModelBean::class.java) }, R.id.tvTeamANameOther to "Harbour"),
            Triple(4, other().apply { newsBean = gson.fromJson("""{"id":"n1","hot":12,"createTime":"1765100000000",
                "userInfo":{"userName":"Cara Pen"},"contentDetails":{"manageTitle":"Derby preview"}}""", NewsDetail::class.java) },
                R.id.tvDescribeOther to "Derby preview"),
            Triple(5, other().apply { expertBean = gson.fromJson("""{"id":"7","user_name":"Dan Pick"}""",
                GroupChatDetailsBean.Data.ExpertBean::class.java) }, R.id.tvUserNameOther to "Dan Pick"),
            Triple(6, other().apply { highAuthorBean = gson.fromJson("""{"id":"8","user_name":"Eve Writer","count_fans":"30"}""",
                GroupChatDetailsBean.Data.HighAuthorBean::class.java) }, R.id.tvFansOther to "粉丝：30人"),
            Triple(7, other().apply { fansBean = gson.fromJson("""{"id":"9","user_name":"Finn Fan"}""",
                GroupChatDetailsBean.Data.FansBean::class.java) }, R.id.tvUserNameOther to "Finn Fan"),
            Triple(8, other().apply { preorderBean = gson.fromJson("""{"expertRecommendInfo":{"id":"p701","createTime":"1765000000000"},
                "expertUserInfo":{"userInfo":{"userName":"Gus Fan"}}}""", PreorderBean.Data::class.java) },
                R.id.tvUserNameOther to "Gus Fan"),
            Triple(9, other().apply { ringBean = gson.fromJson("""{"id":"r801","matchId":9001,"otherMatchId":9001,"competitionName":"Coast League",
                "primaryColor":"#C3DCCE","homeTeamName":"Harbour FC","homeTeamUrl":"","homeScores":"[2,1]","awayTeamName":"North United",
                "awayTeamUrl":"","awayScores":"[1,0]","matchTime":"1765100000000","numJc":"001","forecastRes":3,"hotIndex":12,"isRed":1,
                "points":1500,"statusId":8}""", GroupChatRingBean.Data::class.java) }, R.id.tvTeamANameOther to "Harbour FC"),
        )
        val list = rows(cards.map { (type, data, _) -> GroupChatDetailsBean(type, data) })
        cards.forEachIndexed { i, (type, _, shows) ->
            assertEquals("card $type", shows.second, list.getChildAt(i).findViewById<TextView>(shows.first).text.toString())
        }
    }

    private fun rows(beans: List<GroupChatDetailsBean>): RecyclerView {
        val adapter = GroupChatDetailsAdapter()
        val list = RecyclerView(main).apply { layoutManager = LinearLayoutManager(main); this.adapter = adapter }
        main.setContentView(list)
        adapter.setList(beans)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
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
