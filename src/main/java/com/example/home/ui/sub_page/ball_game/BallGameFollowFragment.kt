/*
 * Shows the signed-in user's followed matches in a paged list grouped under sticky date headers,
 * and patches live scores into the rows from socket events. getData posts a signed page request,
 * turns each response into header and data entries, and appends them to both mDatas and the
 * adapter. The socket parsers then find a match's index in mDatas and use it as the adapter
 * position. Socket events arrive through EventBus and are re-posted to a main-looper Handler
 * before parsing. Pull-to-refresh, load-more and a successful login reset or advance mPage before
 * calling getData.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.LoginResultBean
import com.example.arouter.bean.SocketEventBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.MyDateUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentBallGameFollowBinding
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.adapter.BaseHeaderAdapter
import com.example.home.ui.bean.StickyHeaderBean
import com.example.home.viewmodel.BallGameFollowViewModel
import com.example.home.viewmodel.MyFootPrintViewModel
import com.example.home.widget.stickyheader.PinnedHeaderItemDecoration
import com.google.gson.Gson
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlin.math.abs

@BindEventBus
class BallGameFollowFragment :
    BaseVmDbFragment<BallGameFollowViewModel, FragmentBallGameFollowBinding>() {

    companion object {

        fun newInstance(): BallGameFollowFragment {
            return BallGameFollowFragment()
        }

        /**
         * The two `what` codes only need to differ from each other; SocketHandler uses them to
         * choose the football or basketball parser.
         */
        private const val FOOTBALL_SOCKET = 0x001

        private const val BASKETBALL_SOCKET = 0x002

        /**
         * Bundle key under which getSocketMessage stores the raw socket JSON string and
         * SocketHandler reads it back.
         */
        private const val BALLGAME_MSG = "ballgame_msg"
    }

    private val mBallGameFollowAdapter by lazy { BallGameAdapter() }
    /**
     * Flat list of header and data entries across every loaded page. The last entry's headerName
     * is the running date that the next page continues from, so entries must stay in load order.
     */
    private val mDatas = mutableListOf<StickyHeaderBean<BallGameBean.Data>>()
    /**
     * One-based page number sent to the server. initData and refresh reset it to 1, and each
     * load-more adds one before the request.
     */
    private var mPage = 1

    private val mSocketHandler = SocketHandler()

    private val mFootPrintViewModel by viewModels<MyFootPrintViewModel>()

    /**
     * Runs on the main looper, so both parsers change mDatas and the adapter on the UI thread. The
     * `!!` relies on getSocketMessage always putting a string under BALLGAME_MSG.
     */
    inner class SocketHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                FOOTBALL_SOCKET -> {
                    parseFootBallSocket(msg.data.getString(BALLGAME_MSG)!!)
                }

                BASKETBALL_SOCKET -> {
                    parseBasketballSocket(msg.data.getString(BALLGAME_MSG)!!)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    /**
     * Data is loaded here, after onViewCreated has already attached the adapter and the refresh
     * listeners, so results always have a list to land in.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initData()
    }

    private fun initData() {
        mPage = 1
        mDatas.clear()
        // Without a token no request is made, and the loading layout shows the login prompt as its
        // empty state.
        if (CacheUtils.getToken().isNullOrEmpty()) {
            mDatabind?.loadingLayout?.setEmptyText("请先登录")
            mDatabind?.loadingLayout?.showEmpty()
            return
        }
        // Any loadType other than 1 finishes through the load-more path of the refresh layout.
        getData(2)
    }

    override fun onDestroyView() {
        // Drops socket updates still queued in the Handler so that none is parsed against a view
        // that has been destroyed.
        mSocketHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mBallGameFollowAdapter)
        mDatabind?.recyclerView?.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(BaseHeaderAdapter.TYPE_HEADER).setDividerId(R.drawable.divider)
                .enableDivider(true).create()
        )

        // A tap on flRemind toggles the follow state of that row, but only for a logged-in user.
        mBallGameFollowAdapter.setNbOnItemChildClickListener { _, view, position ->
            val item = mBallGameFollowAdapter.getItem(position)
            when (view.id) {
                R.id.flRemind -> {
                    if (CacheUtils.getToken().isNullOrEmpty()) {
                        toast("请先登录")
                        return@setNbOnItemChildClickListener
                    }
                    followMatch(item, position)
                }
            }
        }

        // A row tap records a footprint with type 2, then routes to the match detail page with the
        // row's id and sport type.
        mBallGameFollowAdapter.setNbOnItemClickListener { _, _, position ->
            val item = mBallGameFollowAdapter.getItem(position)
            val data = item.data
            mFootPrintViewModel.addFootPrint(data.id, 2, data.matchSportType)
            LogUtils.d("onItemClick", "MatchSportType == ${data.matchSportType}")
            ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                .withInt("findMatchId", data.id)
                .withInt("matchSportType", data.matchSportType)
                .startNavigation(this)
        }

        // A refresh restarts from page 1 with loadType 1, so the response replaces the adapter
        // list and closes the refresh indicator.
        mDatabind?.smartRefreshLayout?.setOnRefreshListener {
            mDatas.clear()
            mPage = 1
            getData(1)
        }

        mDatabind?.smartRefreshLayout?.setOnLoadMoreListener {
            mPage++
            getData(2)
        }
    }

    /**
     * Sends the row's current haveFollow as status. On success the local flag flips and the row is
     * rebound: 0 becomes 1, and any other value becomes 0. On failure the flag is left unchanged
     * and only a toast is shown.
     */
    private fun followMatch(
        stickyHeaderBean: StickyHeaderBean<BallGameBean.Data>, position: Int
    ) {
        val data = stickyHeaderBean.data
        val haveFollow = data.haveFollow
        val id = data.id
        val matchSportType = data.matchSportType
        val param = JSONObject()
        param.put("id", id)
        param.put("matchSportType", matchSportType)
        param.put("status", haveFollow)
        // The sign is computed over the same JSON string that is then posted as the body.
        val sign = SignUtils.getSign(param.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/matchWrite/userFollowMatch").addAll(param.toString())
                .add("sign", sign).toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    data.haveFollow = if (haveFollow == 0) 1 else 0
                    mBallGameFollowAdapter.setData(position, stickyHeaderBean)
                }.getOrElse { toast(it.getErrorMsg()) }
        }
    }

    /**
     * Requests one page of 10 followed matches. loadType 1 closes the refresh indicator; any other
     * value closes the load-more indicator.
     */
    private fun getData(loadType: Int) {
        val map = mutableMapOf<String, Int>()
        map["page"] = mPage
        map["pageSize"] = 10
        val sign = SignUtils.getSign(Gson().toJson(map), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/matchWrite/getUserFollowMatch").addAll(map).add("sign", sign)
                .toParser(object : ResponseParser<BallGameBean>() {}).awaitResult {
                    val list = it.list
                    val list1 = mutableListOf<StickyHeaderBean<BallGameBean.Data>>()
                    // An empty result shows the empty state only on page 1. On later pages it just
                    // marks that there is no more data.
                    if (list.isNullOrEmpty()) {
                        if (mPage == 1) {
                            mDatabind?.loadingLayout?.setEmptyText("暂无内容")
                            mDatabind?.loadingLayout?.showEmpty()
                        }
                        if (loadType == 1) {
                            mDatabind?.smartRefreshLayout?.finishRefreshWithNoMoreData()
                        } else {
                            mDatabind?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        mDatabind?.loadingLayout?.showContent()
                        if (loadType == 1) {
                            mDatabind?.smartRefreshLayout?.finishRefresh()
                        } else {
                            when {
                                // A short page is treated as the last one. For example, 7 rows on
                                // page 3 ends load-more, while exactly 10 leaves it open. The
                                // refresh path closes normally whatever the size.
                                list.size < 10 -> {
                                    mDatabind?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                                }
                                else -> {
                                    mDatabind?.smartRefreshLayout?.finishLoadMore()
                                }
                            }
                        }
                        // Group items by date: a TYPE_HEADER entry starts each new day, TYPE_DATA
                        // entries are matches
                        var dateString: String
                        // On the first page the opening header takes the first match's timestamp.
                        // On later pages grouping continues from the last stored entry, so a page
                        // that starts on the same day as the previous one gets no second header.
                        if (mDatas.isEmpty()) {
                            dateString = list[0].matchTimeStamp
                            val data = BallGameBean.Data()
                            val stickyHeaderBean = StickyHeaderBean(BaseHeaderAdapter.TYPE_HEADER, dateString, data)
                            list1.add(stickyHeaderBean)
                        } else {
                            dateString = mDatas[mDatas.size - 1].headerName
                        }
                        // Each match is compared with the running date. A match on the same day
                        // becomes a data entry under that header; a new day adds a header and then
                        // the entry, and becomes the running date. For example, timestamps A and B
                        // on day 1 and C on day 2 give: header A, A, B, header C, C.
                        list.forEach { reData ->
                            if (MyDateUtils.isSameDate(
                                    dateString.toLong(), reData.matchTimeStamp.toLong()
                                )
                            ) {
                                val stickyHeaderBean =
                                    StickyHeaderBean(BaseHeaderAdapter.TYPE_DATA, dateString, reData)
                                list1.add(stickyHeaderBean)
                            } else {
                                dateString = reData.matchTimeStamp
                                val mineData = BallGameBean.Data()
                                val cStickyHeaderBean =
                                    StickyHeaderBean(BaseHeaderAdapter.TYPE_HEADER, reData.matchTimeStamp, mineData)
                                list1.add(cStickyHeaderBean)
                                val stickyHeaderBean =
                                    StickyHeaderBean(BaseHeaderAdapter.TYPE_DATA, reData.matchTimeStamp, reData)
                                list1.add(stickyHeaderBean)
                            }
                        }

                        // mDatas always grows by the new entries. The adapter is replaced on page
                        // 1 and appended to on later pages, which keeps the indexes of both in
                        // step with each other.
                        mDatas.addAll(list1)
                        if (mPage == 1) {
                            mBallGameFollowAdapter.setList(list1)
                        } else {
                            mBallGameFollowAdapter.addData(list1)
                        }
                    }
                }.getOrElse {
                    toast(it.getErrorMsg())
                    if (loadType == 1) {
                        mDatabind?.smartRefreshLayout?.finishRefresh(false)
                    } else {
                        mDatabind?.smartRefreshLayout?.finishLoadMore(false)
                    }
                }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {
        // Events are handled only while the fragment is resumed, and only for the football and
        // basketball topics. The payload is handed to SocketHandler instead of being parsed inside
        // the subscriber.
        if (isResumed) {
            when (socketEventBean.topic) {
                "football", "basketball" -> {
                    if (socketEventBean.message.toString().isNullOrEmpty()) return
                    val what = if (socketEventBean.topic == "football") {
                        FOOTBALL_SOCKET
                    } else {
                        BASKETBALL_SOCKET
                    }
                    // Message.obtain takes a message from the shared pool instead of allocating a
                    // new one.
                    val msg = Message.obtain()
                    val bundle = Bundle()
                    bundle.putString(BALLGAME_MSG, socketEventBean.message.toString())
                    msg.data = bundle
                    msg.what = what
                    mSocketHandler.sendMessage(msg)
                }
            }
        }
    }

    @Synchronized
    private fun parseFootBallSocket(data: String) {
        val element = JsonParser.parseString(data)
        if (element.isJsonArray) {
            val asJsonArray = element.asJsonArray
            if (asJsonArray.isEmpty) return
            val asJsonObject = asJsonArray[0].asJsonObject
            val id = asJsonObject.get("id").asInt
            val score = asJsonObject.get("score")
            val tlive = asJsonObject.get("tlive")
            for (i in 0 until mDatas.size) {
                val item = mDatas[i]
                if (item.data.id == id) {
                    if (score.isJsonArray) {
                        val asJsonArray1 = score.asJsonArray
                        val data1 = mBallGameFollowAdapter.getItem(i)
                        // The `!!` assumes that every entry whose id matches a football update
                        // carries football data.
                        val football = data1.data.football!!
                        football.statusId = asJsonArray1[1].toString().toInt()
                        football.homeScores = asJsonArray1[2].toString()
                        football.awayScores = asJsonArray1[3].toString()
                        val time = asJsonArray1[4].toString()
                        if (time.isNotEmpty()) {
                            when (football.statusId) {
                                2 -> {
                                    football.firstTime =
                                        abs(MyDateUtils.getMistiming(time.toLong())).toString()
                                }
                                4 -> {
                                    football.sedTime =
                                        (abs(MyDateUtils.getMistiming(time.toLong())) + 45).toString()
                                }
                            }
                        }
                        mBallGameFollowAdapter.setData(i, data1)
                    }
                    break
                }
            }
        }
    }

    @Synchronized
    private fun parseBasketballSocket(data: String) {
        val element = JsonParser.parseString(data)
        if (element.isJsonArray) {
            val asJsonArray = element.asJsonArray
            if (asJsonArray.isEmpty) return
            val asJsonObject = asJsonArray[0].asJsonObject
            val id = asJsonObject.get("id").asInt
            val score = asJsonObject.get("score")
            val stats = asJsonObject.get("stats")
            val tlive = asJsonObject.get("tlive")
            val players = asJsonObject.get("players")

            for (i in 0 until mDatas.size) {
                val item = mDatas[i]
                if (item.data.id == id) {
                    if (score.isJsonArray) {
                        val asJsonArray1 = score.asJsonArray
                        val data1 = mBallGameFollowAdapter.getItem(i)
                        val basketball = data1.data.basketball!!
                        basketball.statusId = asJsonArray1[1].toString().toInt()
                        basketball.homeScores = asJsonArray1[3].toString()
                        basketball.awayScores = asJsonArray1[4].toString()
                        mBallGameFollowAdapter.setData(i, data1)
                    }
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLoginResult(loginResultBean: LoginResultBean) {
        // A login result with code 1 reloads from page 1, but only while this fragment is resumed.
        if (loginResultBean.resultCode == 1 && isResumed) {
            initData()
        }
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
