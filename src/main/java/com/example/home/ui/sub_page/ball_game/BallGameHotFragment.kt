/*
 * Shows hot matches as a list grouped by day under pinned date headers. It pages through dates in
 * both directions and updates live scores from socket messages. getData posts a signed request
 * whose direction comes from the caller, groups the returned matches under header rows and appends
 * or prepends them to both mDatas and the adapter. The two lists must stay index-aligned, because
 * socket updates find a row by index in mDatas and then edit that same index in the adapter.
 * EventBus delivers socket events and refresh requests on the main thread, and the socket payloads
 * are handed to SocketHandler as Messages. Reset and the refresh event clear the rows and the date
 * cursor and set isFirst again, so the next load scrolls to the match the server marks.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.example.arouter.bean.BallGameBean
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
import com.example.home.databinding.FragmentBallGameHotBinding
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.adapter.BaseHeaderAdapter
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.bean.StickyHeaderBean
import com.example.home.viewmodel.BallGameHotViewModel
import com.example.home.viewmodel.MyFootPrintViewModel
import com.example.home.widget.stickyheader.PinnedHeaderItemDecoration
import com.google.gson.JsonArray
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
class BallGameHotFragment :
    BaseVmDbFragment<BallGameHotViewModel, FragmentBallGameHotBinding>() {

    companion object {
        /**
         * Bundle key under which getSocketMessage stores the raw payload and SocketHandler reads
         * it back.
         */
        private const val BALLGAME_MSG = "ballgame_msg"
        /**
         * Message.what codes that route a payload to the football or basketball parser.
         */
        private const val FOOTBALL_SOCKET = 1
        private const val BASKETBALL_SOCKET = 2

        fun newInstance(): BallGameHotFragment {
            return BallGameHotFragment()
        }
    }

    //缓冲动画
    private lateinit var mRotateAnim: Animation

    //recyclerview数据源
    private val mBallGameHotAdapter: BallGameAdapter by lazy {
        BallGameAdapter()
    }

    /**
     * Date cursor sent as buyTime. Pull-to-refresh sets it from the first row's headerName with
     * offset 0, load-more from the last row's headerName with offset 1, and reset restores the
     * no-argument value.
     */
    private var mTime = MyDateUtils.getRoundDay()

    /**
     * Pending second scroll step. moveToPosition sets it when the target row is not laid out, and
     * onScrolled consumes it once the list has moved.
     */
    private var mShouldScroll = false
    private var mToPosition = 0

    /**
     * Mirror of the adapter rows, header rows included; header rows carry an empty
     * BallGameBean.Data.
     */
    private val mDatas =
        mutableListOf<StickyHeaderBean<BallGameBean.Data>>()

    //首次加载
    var isFirst = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //事件绑定
        mDatabind?.click = ProxyClick()
        //动画
        mRotateAnim = AnimationUtils.loadAnimation(
            mActivity,
            R.anim.anim_education_rotate
        )
        //初始化列表
        initRecycler()
    }


    /**
     * The first load uses direction 1 with the initial cursor.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        getData(1)
    }

    override fun onPause() {
        super.onPause()
        // Stops the reset icon spinning if the fragment pauses while a load is still running.
        mDatabind?.ivReset?.clearAnimation()
    }

    override fun onDestroyView() {
        // Drops queued socket Messages so none is handled after the view is torn down.
        mSocketHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mBallGameHotAdapter)
        mDatabind?.recyclerView?.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(BaseHeaderAdapter.TYPE_HEADER)
                //如果不想用默认的颜色分割线，可以通过添加drawable达到自定义分割线的效果
                .setDividerId(R.drawable.divider)
                .enableDivider(true)
                .create()
        )

        // Finishes a two-step scroll: once scrollToPosition has brought the row on screen,
        // moveToPosition runs again to align it.
        mDatabind?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The flag is cleared before the call, so this listener repeats the step only if
                // moveToPosition sets the flag again.
                if (mShouldScroll) {
                    mShouldScroll = false
                    moveToPosition(mDatabind?.recyclerView!!, mToPosition)
                }
            }
        })
        //item 点击事件，关注赛事
        mBallGameHotAdapter.setNbOnItemChildClickListener { _, view, position ->
            val bean: StickyHeaderBean<BallGameBean.Data> =
                mBallGameHotAdapter.getItem(position)
            when (view.id) {
                R.id.flRemind -> {
                    // Following needs a stored login token; without one the request is not sent.
                    if (CacheUtils.getToken().isNullOrEmpty()) {
                        toast("请先登录")
                    } else {
                        // The current haveFollow value is sent as status, and the local flag flips
                        // only after the server accepts it.
                        followMatch(bean, position)
                    }
                }
            }
        }
        //item 点击事件，跳转赛事详情
        mBallGameHotAdapter.setNbOnItemClickListener { adapter, view, position ->
            val bean: StickyHeaderBean<BallGameBean.Data> =
                mBallGameHotAdapter.getItem(position)
            //添加足迹
            mFootPrintViewModel.addFootPrint(bean.data.id, 2, bean.data.matchSportType)
            LogUtils.d("onItemClick", "MatchSportType == ${bean.data.matchSportType}")
            ARouter.getInstance()
                .build("/HOME_Root/BALL_GAME_DETAILS")
                .withInt("findMatchId", bean.data.id)
                .withInt("matchSportType", bean.data.matchSportType)
                .startNavigation(this)
        }
        //下拉刷新上拉加载
        mDatabind?.smartRefreshLayout?.setOnRefreshListener {
            // mDatas[0] holds the earliest loaded day, so a refresh asks relative to that day.
            mTime = if (mDatas.isNotEmpty()) {
                MyDateUtils.getRoundDay(mDatas[0].headerName, 0)
            } else {
                MyDateUtils.getRoundDay()
            }
            // Direction 2 makes getData prepend the result.
            getData(2)
        }
        mDatabind?.smartRefreshLayout?.setOnLoadMoreListener {
            mTime = if (mDatas.isNotEmpty()) {
                // Offset 1 moves the cursor beyond the day of the last loaded row.
                MyDateUtils.getRoundDay(mDatas[mDatas.size - 1].headerName, 1)
            } else {
                MyDateUtils.getRoundDay()
            }
            getData(1)
        }
    }


    /**
     * 关注赛事
     */
    private fun followMatch(
        stickyHeaderBean: StickyHeaderBean<BallGameBean.Data>,
        position: Int,
    ) {
        val hotValue = stickyHeaderBean.data
        val haveFollow = hotValue.haveFollow
        val findMatchId = hotValue.id
        val matchSportType = hotValue.matchSportType
        val jsonObject1 = JSONObject()
        jsonObject1.put("id", findMatchId)
        jsonObject1.put("matchSportType", matchSportType)
        // status is the follow state before the toggle, for example 0 when the user is not yet
        // following.
        jsonObject1.put("status", haveFollow)
        // The sign is computed over the JSON body and sent as an extra field next to it.
        val sign = SignUtils.getSign(jsonObject1.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/matchWrite/userFollowMatch")
                .addAll(jsonObject1.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // Toggle: 0 becomes 1, and any other value becomes 0. setData then rebinds the
                    // row at the same position.
                    if (haveFollow == 0) {
                        hotValue.haveFollow = 1
                    } else {
                        hotValue.haveFollow = 0
                    }
                    mBallGameHotAdapter.setData(position, stickyHeaderBean)
                }.onFailure {
                    // On failure haveFollow keeps its old value, so the row still shows the old
                    // follow state.
                    toast(it.getErrorMsg())
                }
        }
    }


    /**
     * 请求热门赛事数据
     */
    private fun getData(loadType: Int) {
        val jsonObject1 = JSONObject()
        jsonObject1.put("ishot", 1)
        jsonObject1.put("buyTime", mTime)
        jsonObject1.put("orderType", 1)
        jsonObject1.put("cmpetitionIds", "")
        // direction mirrors loadType: 1 for the first load, reset and load-more, and 2 for
        // pull-to-refresh.
        jsonObject1.put("direction", loadType)
        jsonObject1.put("buyType", 0)
        jsonObject1.put("isfollow", 0)
        jsonObject1.put("isSkipPage", 1)
        jsonObject1.put("matchSportType", 0)
        //isMarkLastMatch 是否标识最后一场
        if (isFirst) {
            // Sent only while isFirst is true, which is also when the response is scanned for
            // locationStatus.
            jsonObject1.put("isMarkLastMatch", 1)
        }
        val sign = SignUtils.getSign(jsonObject1.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/match/getMatchList")
                .addAll(jsonObject1.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<BallGameBean>() {})
                .awaitResult {
                    //动画
                    mDatabind?.ivReset?.clearAnimation()
                    // Copied into a mutable list before the rows are built.
                    val list = it.list.toMutableList()
                    val mList: MutableList<StickyHeaderBean<BallGameBean.Data>> = mutableListOf()
                    //新增
                    if (list.isEmpty()) {
                        // With nothing stored yet, the empty state is shown and both gestures are
                        // turned off. Only reset or the refresh event can then trigger another
                        // load.
                        if (mDatas.isEmpty()) {
                            mDatabind?.loadingLayout?.showEmpty()
                            mDatabind?.smartRefreshLayout?.setEnableRefresh(false)
                            mDatabind?.smartRefreshLayout?.setEnableLoadMore(false)
                        } else {
                            // Rows already exist, so an empty page marks the end in the direction
                            // that was requested.
                            if (loadType == 1) {
                                toast("已经到底了")
                                mDatabind?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                toast("已经到顶了")
                                mDatabind?.smartRefreshLayout?.finishRefreshWithNoMoreData()
                            }
                        }
                    } else {
                        //页面展示
                        mDatabind?.loadingLayout?.showContent()
                        // Gestures are enabled again because an earlier empty first load may have
                        // turned them off.
                        mDatabind?.smartRefreshLayout?.setEnableRefresh(true)
                        mDatabind?.smartRefreshLayout?.setEnableLoadMore(true)

                        if (loadType == 1) {
                            mDatabind?.smartRefreshLayout?.finishLoadMore()
                        } else {
                            mDatabind?.smartRefreshLayout?.finishRefresh()
                        }

                        //标题时间
                        val time: String = if (mDatas.isEmpty()) {
                            // A fresh list always starts with a header row that takes the first
                            // match's timestamp as its name.
                            val firstTime = list[0].matchTimeStamp
                            mList.add(
                                StickyHeaderBean(
                                    BaseHeaderAdapter.TYPE_HEADER,
                                    firstTime,
                                    BallGameBean.Data()
                                )
                            )
                            firstTime
                        } else {
                            // A data row's headerName is its own matchTimeStamp, so this is the
                            // time of the last loaded match.
                            mDatas[mDatas.size - 1].headerName
                        }
                        // Grouping starts from the last stored row's time, so a day that continues
                        // from the loaded list gets no second header. Each change of day inserts a
                        // TYPE_HEADER row with an empty Data before the row.
                        var curTile = time
                        // Example: mDatas is empty and the timestamps are A and B on day 1 and C
                        // on day 2. The result is header A, row A, row B, header C, row C, which
                        // is five rows.
                        list.forEachIndexed { _, value ->
                            //是否同一天、
                            if (MyDateUtils.isSameDate(
                                    curTile.toLong(),
                                    value.matchTimeStamp.toLong()
                                )
                            ) {
                                mList.add(
                                    StickyHeaderBean(
                                        BaseHeaderAdapter.TYPE_DATA,
                                        value.matchTimeStamp,
                                        value
                                    )
                                )
                            } else {
                                // The day of the new header becomes the reference for the rows
                                // that follow.
                                curTile = value.matchTimeStamp
                                mList.add(
                                    StickyHeaderBean(
                                        BaseHeaderAdapter.TYPE_HEADER,
                                        value.matchTimeStamp,
                                        BallGameBean.Data()
                                    )
                                )
                                mList.add(
                                    StickyHeaderBean(
                                        BaseHeaderAdapter.TYPE_DATA,
                                        value.matchTimeStamp,
                                        value
                                    )
                                )
                            }
                        }

                        //添加数据
                        if (mDatas.isEmpty()) {
                            // setList replaces whatever the adapter still shows, for example rows
                            // left after a reset cleared only mDatas.
                            mBallGameHotAdapter.setList(mList)
                            mDatas.addAll(mList)
                        } else {
                            if (loadType == 1) {
                                mBallGameHotAdapter.addData(mList)
                                mDatas.addAll(mList)
                            } else {
                                // Both lists get the new rows at index 0, which keeps their
                                // indices aligned for socket lookups.
                                mDatas.addAll(0, mList)
                                mBallGameHotAdapter.addData(0, mList)
                            }
                        }
                    }
                    // On the first load the list scrolls to the first marked row. Status 1 targets
                    // the row just before it, and status 2 targets the row itself.
                    if (mDatas.isNotEmpty() && isFirst) {
                        for (i in mDatas.indices) {
                            if (mDatas[i].data.locationStatus == 1) {
                                moveToPosition(mDatabind?.recyclerView!!, i - 1)
                                break
                            } else if (mDatas[i].data.locationStatus == 2) {
                                moveToPosition(mDatabind?.recyclerView!!, i)
                                break
                            }
                        }
                    }
                    // Cleared after any successful load, even an empty one, so the scroll happens
                    // at most once per reset.
                    isFirst = false
                }.onFailure {
                    // On failure mDatas and isFirst stay unchanged, so a later successful load
                    // still carries the first-load flag and scroll.
                    mDatabind?.ivReset?.clearAnimation()
                    if (loadType == 1) {
                        mDatabind?.smartRefreshLayout?.finishLoadMore()
                    } else {
                        mDatabind?.smartRefreshLayout?.finishRefresh()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    /**
     * Compares the target with the adapter positions of the first and last attached children to
     * choose a scroll strategy.
     */
    fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {

        val firstItem: Int = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem: Int =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        when {
            // Above the visible range, scrollToPosition brings the row into view, and a second
            // pass driven by onScrolled aligns it.
            position < firstItem -> {
                mRecyclerView.scrollToPosition(position)
                mToPosition = position
                mShouldScroll = true
            }
            // The row is on screen, so the list scrolls by the row's top minus 32dp. Example: a
            // top of 400px and a 32dp value of 96px give scrollBy(0, 304).
            position <= lastItem -> {
                val movePosition = position - firstItem
                // Guards the child index, since the children attached may differ from the layout
                // position range.
                if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                    val top: Int = mRecyclerView.getChildAt(movePosition).top - ConvertUtils.dp2px(32F)
                    mRecyclerView.scrollBy(0, top)
                }
            }
            else -> {
                // Below the visible range, the row first lands at the bottom, so the second pass
                // is needed to lift it.
                mRecyclerView.scrollToPosition(position)
                mToPosition = position
                mShouldScroll = true
            }
        }
    }


    /*
     *websocket 数据处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {
        // Messages that arrive while the fragment is not resumed are dropped, not queued.
        if (!isResumed) {
            return
        }
        val topic = socketEventBean.topic
        if ("football" != topic && "basketball" != topic) return
        val message = socketEventBean.message

        //发送Message，处理Socket 增量数据
        if (message.toString().isNotEmpty()) {
            // The topic check above leaves only the two socket codes reachable here, so 0 never
            // reaches the handler.
            val what = if ("football" == topic) FOOTBALL_SOCKET else if ("basketball" == topic) BASKETBALL_SOCKET else 0
            // Each payload travels as a string in a pooled Message, to be parsed later on the main
            // looper.
            val m = Message.obtain()
            val bundle = Bundle()
            bundle.putString(BALLGAME_MSG, message.toString())
            m.data = bundle
            m.what = what
            mSocketHandler.sendMessage(m)
        }
    }

    private val mSocketHandler = SocketHandler()

    /**
     * Runs on the main looper and routes each payload to its parser by what.
     */
    inner class SocketHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                FOOTBALL_SOCKET -> {
                    val message = msg.data.getString(BALLGAME_MSG)
                    parseFootBallSocket(message!!)
                }
                BASKETBALL_SOCKET -> {
                    val message = msg.data.getString(BALLGAME_MSG)
                    parseBasketballSocket(message!!)
                }
                else -> {}
            }
        }
    }

    /*
    * FootBall Socket回调
    */
    @Synchronized
    private fun parseFootBallSocket(s: String) {
        // Only the first element of a JSON array is applied, and a payload that is not an array is
        // ignored.
        val footballJson = JsonParser.parseString(s)
        if (footballJson.isJsonArray) {
            val jsonArray = footballJson.asJsonArray
            if (jsonArray.isEmpty) return
            val dataObject = jsonArray[0].asJsonObject
            val id = dataObject["id"].asInt
            val score = dataObject["score"]
            val tLive = dataObject["tlive"]
            // Linear scan by match id. It stops at the first row that matches.
            for (k in mDatas.indices) {
                val data = mDatas[k].data
                if (data.id == id) {
                    var scoreArray: JsonArray

                    //score数组：1比赛状态,2主队比分,3客队比分,4时间
                    if (score.isJsonArray) {
                        scoreArray = score.asJsonArray
                        // Reads the adapter item at the same index k, which relies on mDatas and
                        // the adapter staying aligned.
                        val item = mBallGameHotAdapter.getItem(k)
                        val football = item.data.football
                        // Scores are stored as the JSON text of each element.
                        football!!.statusId = scoreArray[1].toString().toInt()
                        football.homeScores = scoreArray[2].toString()
                        football.awayScores = scoreArray[3].toString()
                        val dateTime = if (scoreArray[4].isJsonPrimitive) scoreArray[4].asString else ""
                        if (dateTime.isNotEmpty()) {
                            // Status 2 stores the absolute elapsed value; status 4 adds 45 to it.
                            // For example, if getMistiming gives 12, sedTime becomes "57".
                            if (football.statusId == 2) {
                                football.firstTime = abs(MyDateUtils.getMistiming(dateTime.toLong())).toString()
                            } else if (football.statusId == 4) {
                                football.sedTime =
                                    (45 + abs(MyDateUtils.getMistiming(dateTime.toLong()))).toString()
                            }
                        }
                        // setData rebinds the row so the new score appears.
                        mBallGameHotAdapter.setData(k, item)
                    }
                    break
                }
            }
        }
    }

    /*
    * basketball Socket回调
    */
    @Synchronized
    private fun parseBasketballSocket(s: String) {
        // Same lookup as for football, but basketball scores sit at indexes 3 and 4 of the score
        // array.
        val basketballJson = JsonParser.parseString(s)
        if (basketballJson.isJsonArray) {
            val jsonArray = basketballJson.asJsonArray
            if (jsonArray.isEmpty) return
            val dataObject = jsonArray[0].asJsonObject
            val id = dataObject["id"].asInt
            val score = dataObject["score"]
            val stats = dataObject["stats"]
            val tLive = dataObject["tlive"]
            val players = dataObject["players"]
            for (k in mDatas.indices) {
                val data = mDatas[k].data
                if (data.id == id) {
                    var scoreArray: JsonArray

                    //score数组：1比赛状态,3主队得分,4客队得分
                    if (score.isJsonArray) {
                        scoreArray = score.asJsonArray
                        val item = mBallGameHotAdapter.getItem(k)
                        val basketball = item.data.basketball
                        // Only the status and the two scores are updated; no time is derived for
                        // basketball.
                        basketball!!.statusId = scoreArray[1].toString().toInt()
                        basketball.homeScores = scoreArray[3].toString()
                        basketball.awayScores = scoreArray[4].toString()
                        mBallGameHotAdapter.setData(k, item)
                    }
                    break
                }
            }
        }
    }


    /**
     * 接收刷新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseRefresh(bean: HomeRefreshBean) {
        // Acts only while resumed and only for position 1, and then runs the same reset as the
        // reset button.
        if (isResumed) {
            if (bean.position == 1) {
                mDatabind?.ivReset?.startAnimation(mRotateAnim)
                // Clearing mDatas makes the next successful load take the setList path, which
                // replaces the adapter rows.
                mDatas.clear()
                mTime = MyDateUtils.getRoundDay()
                isFirst = true
                getData(1)
            }
        }
    }

    inner class ProxyClick {
        /**
         * Starts the spinner, which getData clears when the load succeeds or fails, and then
         * reloads from the initial cursor with the first-load behaviour.
         */
        fun resetData() {
            mDatabind?.ivReset?.startAnimation(mRotateAnim)
            mDatas.clear()
            mTime = MyDateUtils.getRoundDay()
            isFirst = true
            getData(1)
        }
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    /**
     * Lazily created ViewModel; the item click uses it to record a footprint before opening the
     * match details.
     */
    private val mFootPrintViewModel: MyFootPrintViewModel by viewModels()

}
