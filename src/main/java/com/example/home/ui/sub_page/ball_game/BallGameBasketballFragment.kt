/*
 * Shows a day-grouped list of basketball matches, loads it in pages from a signed POST request,
 * and keeps it updated from live socket messages. Each response is turned into header and match
 * rows and added in the same order to both mDatas and mBallGameAdapter, so an index means the same
 * row in both. Pull-to-refresh sends the first row's date with direction 2, and load-more sends
 * the last row's date with direction 1, both through mTime. Socket payloads come in through
 * EventBus, are queued on a main-looper Handler, and patch the scores of the matching row. A reset
 * clears mDatas, resets mTime and isFirst, then reloads, and the first successful load scrolls to
 * the row flagged by locationStatus.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.SocketEventBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.MyDateUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentBallGameBasketballBinding
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.adapter.BaseHeaderAdapter
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.bean.StickyHeaderBean
import com.example.home.viewmodel.BallGameBasketballViewModel
import com.example.home.viewmodel.MyFootPrintViewModel
import com.example.home.widget.stickyheader.PinnedHeaderItemDecoration
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Also acts as the adapter's row click listener. getSocketMessage and onReleaseRefresh are its
 * EventBus subscribers, and both are delivered on the main thread.
 */
@BindEventBus
class BallGameBasketballFragment :
    BaseVmDbFragment<BallGameBasketballViewModel, FragmentBallGameBasketballBinding>(),
    OnItemClickListener {

    /**
     * Pending scroll request. moveToPosition sets it when the target row is off screen, and the
     * scroll listener in initRecycler uses it to run a second, precise move once that row has been
     * laid out.
     */
    private var mShouldScroll = false
    private var mToPosition = 0

    private val mBallGameAdapter by lazy { BallGameAdapter() }

    /**
     * Loaded in onViewCreated. resetData and onReleaseRefresh start it, so neither may run before
     * the view exists.
     */
    private lateinit var mRotateAnim: Animation

    /**
     * Sent as buyTime. It is reassigned before every refresh, load-more and reset, so each request
     * starts from the day chosen for it.
     */
    private var mTime = MyDateUtils.getRoundDay()

    /**
     * Header rows (TYPE_HEADER, empty Data) and match rows (TYPE_DATA) in display order. headerName
     * holds a timestamp string that the date grouping reads with toLong().
     */
    val mDatas = mutableListOf<StickyHeaderBean<BallGameBean.Data>>()

    /**
     * True for the first request after creation or a reset. It adds isMarkLastMatch to the request
     * and enables the locationStatus scroll, and it is cleared only inside the success block, so a
     * failed first load keeps it set.
     */
    var isFirst = true

    private val mFootPrintViewModel by viewModels<MyFootPrintViewModel>()

    /**
     * Bound to the main Looper, and emptied in onDestroyView so queued socket updates never touch
     * a destroyed view.
     */
    private val mSocketHandler = SocketHandler()

    companion object {
        // Value of Message.what used for basketball payloads, and the Bundle key that carries the
        // raw text.
        private const val BASKETBALL_SOCKET = 1
        private const val BALLGAME_MSG = "ballgame_msg"

        fun newInstance() = BallGameBasketballFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //view绑定点击事件
        mDatabind?.click = ProxyClick()

        //加载旋转动画
        mRotateAnim =
            AnimationUtils.loadAnimation(mActivity, R.anim.anim_education_rotate)

        //初始化recycler
        initRecycler()
    }

    /**
     * The first page is requested with direction 1, starting from the day in mTime.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        //获取当前页面数据
        getData(1)
    }

    override fun onPause() {
        super.onPause()
        // Stops the reset spinner when the page is left, because a request may still be running.
        mDatabind?.ivReset?.clearAnimation()
    }

    private fun initRecycler() {
        //给recycler设置LinearLayoutManager和adapter
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mBallGameAdapter)

        //设置分割线
        mDatabind?.recyclerView?.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(BaseHeaderAdapter.TYPE_HEADER)
                .setDividerId(R.drawable.divider).enableDivider(true).create()
        )

        //recycler设置滑动监听
        mDatabind?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The flag is cleared before moveToPosition runs again, so one pending request
                // causes at most one extra move from this listener per scroll callback.
                if (mShouldScroll) {
                    mShouldScroll = false
                    moveToPosition(mDatabind?.recyclerView!!, mToPosition)
                }
            }
        })

        // Only the flRemind child view is handled. It toggles the follow state of the tapped row.
        mBallGameAdapter.setNbOnItemChildClickListener { _, view, position ->
            val stickyHeaderEntity = mBallGameAdapter.getItem(position)
            when (view.id) {
                R.id.flRemind -> {
                    followMatch(stickyHeaderEntity, position)
                }
                else -> {}
            }
        }

        //设置recycler点击事件
        mBallGameAdapter.setOnItemClickListener(this)

        //设置smartRefreshLayout下拉刷新和上拉加载
        mDatabind?.smartRefreshLayout?.setOnRefreshListener {
            // Every row's headerName holds a match timestamp, whether the row is a header or a
            // match, so the first row can always supply the date.
            mTime = if (mDatas.size > 0) {
                MyDateUtils.getRoundDay(mDatas[0].headerName, 0)
            } else {
                MyDateUtils.getRoundDay()
            }
            getData(2)
        }
        // Load-more takes its date from the last row and asks with direction 1. This is the same
        // direction used by the first load and by resets.
        mDatabind?.smartRefreshLayout?.setOnLoadMoreListener {
            mTime = if (mDatas.size > 0) {
                MyDateUtils.getRoundDay(mDatas[mDatas.size - 1].headerName, 1)
            } else {
                MyDateUtils.getRoundDay()
            }
            getData(1)
        }
    }

    //请求关注赛程接口
    private fun followMatch(stickyHeaderBean: StickyHeaderBean<BallGameBean.Data>, position: Int) {
        // The current haveFollow value is sent as status, and the server reply does not change it.
        // Only a successful call flips the local value.
        val data = stickyHeaderBean.data
        val status = data.haveFollow
        val id = data.id
        val matchSportType = data.matchSportType

        val requestData = JSONObject()
        requestData.put("id", id)
        requestData.put("matchSportType", matchSportType)
        requestData.put("status", status)

        // The signature is computed over the JSON text before the sign field is added, so it
        // covers exactly the fields put above.
        val sign: String = SignUtils.getSign(requestData.toString(), "sign")

        lifecycleScope.launch {
            val await = RxHttp.postJson("/app/matchWrite/userFollowMatch")
                .addAll(requestData.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // A haveFollow of 0 is sent as status 0 and becomes 1. Any other value, for
                    // example 1, becomes 0. The row is then rebound at the same position.
                    data.haveFollow = if (status == 0) {
                        1
                    } else {
                        0
                    }
                    mBallGameAdapter.setData(position, stickyHeaderBean)
                }.exceptionOrNull()
            // exceptionOrNull is non-null only when the request or the parsing failed. In that
            // case a toast shows the error and the row is left as it was.
            await?.let {
                toast(it.getErrorMsg())
            }
        }
    }

    //请求列表数据
    private fun getData(loadType: Int) {
        //根据type判断如何去请求相应的数据
        val requestData = JSONObject()
        // Fixed query filters. This page always asks for matchSportType 2, and direction follows
        // loadType: 1 for the first load, load-more and reset, and 2 for refresh.
        requestData.put("ishot", 0)
        requestData.put("buyTime", mTime)
        requestData.put("orderType", 1)
        requestData.put("cmpetitionIds", "")
        requestData.put("direction", loadType)
        requestData.put("buyType", 0)
        requestData.put("isfollow", 0)
        requestData.put("isSkipPage", 1)
        requestData.put("matchSportType", 2)
        requestData.put("isLottery", 1)
        // Sent only on the first request after creation or a reset.
        if (isFirst){
            requestData.put("isMarkLastMatch", 1)
        }
        val sign: String = SignUtils.getSign(requestData.toString(), "sign")

        lifecycleScope.launch {
            val await = RxHttp.postJson("/app/match/getMatchList")
                .addAll(requestData.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<BallGameBean>() {})
                .awaitResult {
                    // The spinning reset icon stops when the request ends. onPause also
                    // stops it.
                    mDatabind?.ivReset?.clearAnimation()
                    val listData = it.list.toMutableList()
                    val stickyDatas = mutableListOf<StickyHeaderBean<BallGameBean.Data>>()
                    // An empty page with nothing shown yet switches to the empty layout and
                    // disables both gestures. After that, only resetData or onReleaseRefresh can
                    // reload, and a non-empty reply re-enables the gestures.
                    if (listData.isEmpty()) {
                        if (mDatas.size == 0) {
                            mDatabind?.loadingLayout?.showEmpty()
                            mDatabind?.smartRefreshLayout?.setEnableRefresh(false)
                            mDatabind?.smartRefreshLayout?.setEnableLoadMore(false)
                        } else {
                            if (loadType == 1) {
                                toast("已经到底了")
                                mDatabind?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                            } else {
                                toast("已经到顶了")
                                mDatabind?.smartRefreshLayout?.finishRefreshWithNoMoreData()
                            }
                        }
                    } else {
                        mDatabind?.loadingLayout?.showContent()
                        mDatabind?.smartRefreshLayout?.setEnableRefresh(true)
                        mDatabind?.smartRefreshLayout?.setEnableLoadMore(true)
                        if (loadType == 1) {
                            mDatabind?.smartRefreshLayout?.finishLoadMore()
                        } else {
                            mDatabind?.smartRefreshLayout?.finishRefresh()
                        }
                        //将普通object集合数据转换为带标题栏的数据集合
                        var preDateString: String
                        // Grouping starts from a date. On a first load it is the first item's
                        // date, with a header emitted for it. Otherwise it is the last existing
                        // row's date, so a page that continues the same day adds no duplicate
                        // header.
                        if (mDatas.size == 0) {
                            //第一次加载的第一个标题头
                            preDateString = listData[0].matchTimeStamp
                            val stickyHeaderBean = StickyHeaderBean(
                                BaseHeaderAdapter.TYPE_HEADER,
                                preDateString,
                                BallGameBean.Data()
                            )
                            stickyDatas.add(stickyHeaderBean)
                        } else {
                            //加载更多时取已有数据最后一项的日期
                            preDateString = mDatas[mDatas.size - 1].headerName
                        }
                        // Worked example: the last row is on day A and the new items fall on A, A,
                        // B. They become match A, match A, header B, match B. Each header stores
                        // the timestamp of the first match of its day.
                        listData.forEach {
                            //同一天，直接添加
                            if (MyDateUtils.isSameDate(
                                    preDateString.toLong(),
                                    it.matchTimeStamp.toLong()
                                )
                            ) {
                                val stickyHeaderBean = StickyHeaderBean(
                                    BaseHeaderAdapter.TYPE_DATA,
                                    it.matchTimeStamp,
                                    it
                                )
                                stickyDatas.add(stickyHeaderBean)
                            } else {
                                //不是同一天，添加新的标题
                                preDateString = it.matchTimeStamp
                                val stickyHeaderBean = StickyHeaderBean(
                                    BaseHeaderAdapter.TYPE_HEADER,
                                    preDateString,
                                    BallGameBean.Data()
                                )
                                stickyDatas.add(stickyHeaderBean)
                                //然后添加该天的数据
                                val stickyHeaderBean1 =
                                    StickyHeaderBean(
                                        BaseHeaderAdapter.TYPE_DATA,
                                        preDateString,
                                        it
                                    )
                                stickyDatas.add(stickyHeaderBean1)
                            }
                        }
                        // mDatas must stay aligned with the adapter, because parseBasketballSocket
                        // finds an index in mDatas and then reads the same index from the adapter.
                        if (mDatas.size == 0) {
                            //第一次加载直接设置列表
                            mBallGameAdapter.setList(stickyDatas)
                            mDatas.addAll(stickyDatas)
                        } else {
                            if (loadType == 1) {
                                //加载更多的话，尾部追加
                                mBallGameAdapter.addData(stickyDatas)
                                mDatas.addAll(stickyDatas)
                            } else {
                                //下拉刷新，头部插入
                                mDatas.addAll(0, stickyDatas)
                                mBallGameAdapter.addData(0, stickyDatas)
                            }
                        }
                    }
                    // Only on the first load, the list scrolls to the first row flagged by
                    // locationStatus. Status 1 targets the row just before it; for example, a flag
                    // at index 5 scrolls to 4. Status 2 targets the flagged row itself.
                    if (mDatas.isNotEmpty() && isFirst) {
                        val size = mDatas.size
                        for (index in 0 until size) {
                            if (mDatas[index].data.locationStatus == 1) {
                                moveToPosition(mDatabind?.recyclerView!!, index - 1)
                                break;
                            } else if (mDatas[index].data.locationStatus == 2) {
                                moveToPosition(mDatabind?.recyclerView!!, index)
                                break;
                            }
                        }
                    }
                    isFirst = false
                }.exceptionOrNull()
            // On failure the spinner stops, the running gesture finishes as unsuccessful, and the
            // error is shown. mDatas, mTime and isFirst are left unchanged.
            await?.let {
                mDatabind?.ivReset?.clearAnimation()
                if (loadType == 1) {
                    mDatabind?.smartRefreshLayout?.finishLoadMore(false)
                } else {
                    mDatabind?.smartRefreshLayout?.finishRefresh(false)
                }
                toast(it.getErrorMsg())
            }
        }
    }

    //点击列表事件
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Records a footprint entry with arguments 2 and 2, then opens the detail page. The row's
        // id and matchSportType are passed as route extras.
        val onItem = mBallGameAdapter.getItem(position).data
        mFootPrintViewModel.addFootPrint(onItem.id, 2, 2)
        LogUtils.d("onItemClick", "MatchSportType == ${onItem.matchSportType}")
        ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
            .withInt("findMatchId", onItem.id)
            .withInt("matchSportType", onItem.matchSportType)
            .startNavigation(this)
    }

    // 移动到指定位置
    fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // The decision uses only the rows currently attached. The first and last visible adapter
        // positions bound the case that applies.
        val itemCount = mRecyclerView.childCount
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(itemCount - 1))
        // 然后区分情况
        if (position < firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        } else if (position <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            val childIndex = position - firstItem
            // Guards against the child list changing between the position lookup and getChildAt.
            if (childIndex >= 0 && childIndex < mRecyclerView.childCount) {
                val top: Int =
                    mRecyclerView.getChildAt(childIndex).top - ConvertUtils.dp2px(32f)
                mRecyclerView.scrollBy(0, top)
            }
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(position)
            // 这里这个变量是用在RecyclerView滚动监听里面的
            mToPosition = position
            mShouldScroll = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {
        // Messages that arrive while the fragment is not resumed are dropped, so paused pages miss
        // live updates until they reload.
        if (isResumed) {
            val topic = socketEventBean.topic
            val message: MqttMessage = socketEventBean.message

            if (message.toString().isEmpty())
                return

            // Only the basketball topic is handled. The payload is copied into a Message and
            // parsed later on the handler, not inside the EventBus callback.
            when (topic) {
                "basketball" -> {
                    val handlerMessage = Message.obtain()
                    val bundle = Bundle()
                    bundle.putString(BALLGAME_MSG, message.toString())
                    handlerMessage.data = bundle
                    handlerMessage.what = BASKETBALL_SOCKET
                    mSocketHandler.sendMessage(handlerMessage)
                }
            }
        }
    }

    /**
     * Expects a JSON array and uses only its first object. It finds the row with that id, and if
     * score is an array, it reads the status from index 1 and the home and away scores from
     * indices 3 and 4. The fields stats, tlive and players are read but not applied.
     */
    @Synchronized
    private fun parseBasketballSocket(data: String) {
        val jsonElement = JsonParser.parseString(data)
        var jsonArray: JsonArray
        if (jsonElement.isJsonArray) {
            jsonArray = jsonElement.asJsonArray

            if (jsonArray.isEmpty) {
                return
            }

            val jsonObject = jsonArray[0].asJsonObject
            val id = jsonObject["id"].asInt
            val score = jsonObject["score"]
            val stats = jsonObject["stats"]
            val tlive = jsonObject["tlive"]
            val players = jsonObject["players"]

            val size = mDatas.size

            // Linear scan over mDatas. It stops at the first row with a matching id. Header rows
            // carry an empty Data, so only match rows should match a real id.
            for (i in 0 until size) {
                if (mDatas[i].data.id == id) {
                    if (score.isJsonArray) {
                        jsonArray = score.asJsonArray
                        val stickyHeaderEntity = mBallGameAdapter.getItem(i)
                        val basketball = stickyHeaderEntity.data.basketball
                        basketball!!.statusId = jsonArray[1].toString().toInt()
                        basketball.homeScores = jsonArray[3].toString()
                        basketball.awayScores = jsonArray[4].toString()
                        //更新数据
                        mBallGameAdapter.setData(i, stickyHeaderEntity)
                    }
                    break;
                }
            }
        }
    }

    /**
     * Bound to the layout as its click object. resetData restarts the list the same way
     * onReleaseRefresh does: spinner, clear, today's day, isFirst, then a direction 1 load.
     */
    inner class ProxyClick {
        fun resetData() {
            mDatabind?.ivReset?.startAnimation(mRotateAnim)
            // Only mDatas is cleared here. The adapter keeps its old rows until the next non-empty
            // reply replaces them through setList.
            mDatas.clear()
            mTime = MyDateUtils.getRoundDay()
            isFirst = true
            getData(1)
        }
    }

    override fun onDestroyView() {
        // Passing null removes every pending message and callback, so no queued socket payload is
        // parsed after the view is gone.
        mSocketHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    inner class SocketHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                BASKETBALL_SOCKET -> {
                    // The non-null assertion holds for messages built by getSocketMessage, which
                    // always puts this key.
                    val string = msg.data.getString(BALLGAME_MSG)!!
                    parseBasketballSocket(string)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseRefresh(bean: HomeRefreshBean) {
        // Reacts only while resumed and only for position 1. Other pages of the home screen
        // receive the same event and ignore it.
        if (isResumed && bean.position == 1) {
            mDatabind?.ivReset?.startAnimation(mRotateAnim)
            mDatas.clear()
            mTime = MyDateUtils.getRoundDay()
            isFirst = true
            getData(1)
        }
    }

    /**
     * Both overrides return false: this fragment applies no immersion bar, and it does not consume
     * the back press.
     */
    override fun immersionBarEnabled() = false
    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
