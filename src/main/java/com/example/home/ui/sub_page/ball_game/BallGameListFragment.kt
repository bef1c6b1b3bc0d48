/*
 * Shows the matches of one competition as a day-grouped list with sticky date headers, paged
 * season by season. It pulls more seasons when the user swipes in either direction, and it patches
 * scores live from socket events. initData picks the competition from the database and calls
 * getData. Each response is turned into header and match rows, which go into mDatas and the
 * adapter in the same order. Socket events pass through EventBus, then a main-looper Handler, then
 * a parser that finds the row in mDatas and rebinds the same adapter index. Follow toggles, reset
 * or refresh events and item clicks change the shared paging fields or open the match detail
 * screen.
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
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.example.arouter.bean.BallGameBean
import com.example.arouter.bean.SocketEventBean
import com.example.arouter.database.QiumibangDatabase
import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.arouter.database.ballgame.BallGameTitleDao
import com.example.arouter.database.ballgame.GameTitleRecentBean
import com.example.arouter.database.ballgame.GameTitleRecentDao
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.utils.MyDateUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentBallGameListBinding
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.adapter.BaseHeaderAdapter
import com.example.home.ui.bean.AppointMatchListBean
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.bean.StickyHeaderBean
import com.example.home.viewmodel.BallGameListViewModel
import com.example.home.viewmodel.MyFootPrintViewModel
import com.example.home.widget.stickyheader.PinnedHeaderItemDecoration
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 *  比赛列表fragment
 */
@BindEventBus
class BallGameListFragment : BaseVmDbFragment<BallGameListViewModel, FragmentBallGameListBinding>(), OnItemClickListener {

    /**
     * moveToPosition sets these two fields when the target row is not laid out. The next
     * onScrolled callback reads them and runs moveToPosition again, so the row can be offset once
     * it is on screen.
     */
    private var mShouldScroll = false
    private var mToPosition = 0
    private val mBallGameAdapter: BallGameAdapter by lazy { BallGameAdapter() }
    /**
     * Mirrors the adapter list item for item, header rows included. The socket parsers find an
     * index here and then read the adapter at that same index, so every change to one list must be
     * made to the other in the same order.
     */
    private val mDatas = mutableListOf<StickyHeaderBean<BallGameBean.Data>>()

    /**
     * 1.足球，2.篮球
     */
    private var mMatchType = 1

    /**
     * Lazy, because building the database needs mActivity.
     */
    private val mBallGameTitleDao: BallGameTitleDao by lazy {
        QiumibangDatabase.getDatabase(mActivity).ballGameTitleDao()
    }

    private val mGameTitleRecentDao: GameTitleRecentDao by lazy {
        QiumibangDatabase.getDatabase(mActivity).gameTitleRecentDao()
    }

    /**
     * Competition id sent as competitionId in every list request; initData sets it from the chosen
     * title.
     */
    private var mTitleId = ""

    /**
     * mSeasonId is the season for the next request; 0 starts a fresh load. mNextSeasonId and
     * mLastSeasonId come from the last response and feed load-more and refresh. A 0 from the
     * server means no more seasons in that direction.
     */
    private var mSeasonId = 0
    private var mNextSeasonId = 0
    private var mLastSeasonId = 0

    /**
     * Only the first successful response after a fresh load scrolls to a located match.
     */
    private var isFirst = true

    private lateinit var mRotateAnim: Animation

    /**
     * Delivers socket messages on the main looper. Pending messages are dropped in onDestroyView.
     */
    private val mSocketHandler = SocketHandler()

    private val mFootPrintViewModel by viewModels<MyFootPrintViewModel>()

    /**
     * Binds the click proxy, loads the spin animation and sets up the recycler, adapter and
     * listeners that getData later fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.click = ProxyClick()
        mRotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_education_rotate)
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initData()
    }

    /**
     * A filter event clears the list and paging state and reloads. Because mDatas is empty when
     * the response arrives, getData replaces the adapter list with setList.
     */
    override fun onHandMessage(msg: MessageWrap?) {
        super.onHandMessage(msg)
        if(msg?.message == "BallGameFilterEvent" && isAdded){
            mDatas.clear()
            mSeasonId = 0
            isFirst = true
            initData()
        }
    }

    /**
     * Loads every stored title, picks this page's competition, records the visit and requests the
     * first page.
     */
    private fun initData() {
        // The position comes from newInstance; !! throws if the argument is missing.
        val position = arguments?.getInt(POSITION)!!
        val titles = mutableListOf<BallGameTitleBean>()
        val result = mBallGameTitleDao.getAll()
        if (!result.isNullOrEmpty()) {
            result.forEach {
                titles.add(it)
            }
        }
        // position - 4 must be a valid index into the stored titles, otherwise this throws. For
        // example, position 5 picks the second stored title.
        val titleBean = titles[position - 4]
        mTitleId = titleBean.titleId
        mMatchType = titleBean.type
        //最近访问记录
        val bean = mGameTitleRecentDao.loadById(mTitleId, mMatchType)
        if (null != bean) {
            bean.date = TimeUtils.getNowString()
            mGameTitleRecentDao.update(bean)
        } else {
            //添加到最近访问
            mGameTitleRecentDao.insert(
                GameTitleRecentBean(
                    titleBean.titleId,
                    titleBean.titleName,
                    TimeUtils.getNowString(),
                    titleBean.type
                )
            )

        }
        // loadType 1 with an empty mDatas makes the response become the whole list.
        getData(1)
    }

    override fun onPause() {
        super.onPause()
        // Stops the reset icon from spinning while the fragment is paused.
        mDatabind?.ivReset?.clearAnimation()
    }


    override fun onDestroyView() {
        // Removed before the views go, so queued socket updates cannot rebind rows afterwards.
        mSocketHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mBallGameAdapter)
        // The decoration keys on TYPE_HEADER, so the current day's header stays pinned at the top
        // while its matches scroll.
        mDatabind?.recyclerView?.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(BaseHeaderAdapter.TYPE_HEADER)
                .setDividerId(R.drawable.divider)
                .enableDivider(true)
                .create()
        )
        mDatabind?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The flag is cleared before the call. moveToPosition can set it again only if the
                // row is still off screen.
                if (mShouldScroll) {
                    mShouldScroll = false
                    moveToPosition(mDatabind?.recyclerView!!, mToPosition)
                }
            }
        })
        mBallGameAdapter.setNbOnItemChildClickListener { _, view, position ->
            val bean = mBallGameAdapter.getItem(position)
            when (view.id) {
                // Following needs a cached token; without one the user only gets a toast.
                R.id.flRemind -> {//关注
                    if (CacheUtils.getToken().isNullOrEmpty()) {
                        toast("请先登录")
                    } else {
                        followMatch(bean, position)
                    }
                }
            }
        }
        mBallGameAdapter.setOnItemClickListener(this)
        mDatabind?.smartRefreshLayout?.run {
            // Pull-to-refresh requests the previous season and prepends it. Load-more requests the
            // next season and appends it.
            setOnRefreshListener {
                mSeasonId = mLastSeasonId
                getData(2)
            }
            setOnLoadMoreListener {
                mSeasonId = mNextSeasonId
                getData(1)
            }
        }
    }

    /**
     * Sends the row's current haveFollow as status. On success, 0 becomes 1 and any other value
     * becomes 0, and the row is rebound. The bean changes only after the request succeeds.
     */
    private fun followMatch(stickyBean: StickyHeaderBean<BallGameBean.Data>, position: Int) {
        val bean = stickyBean.data
        val status = bean.haveFollow
        val id = bean.id
        val sportType = bean.matchSportType
        val params = JSONObject()
        params.put("id", id)
        params.put("matchSportType", sportType)
        params.put("status", status)
        // The sign is computed over the same JSON text that forms the body and is then added as an
        // extra field.
        val sign = SignUtils.getSign(params.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/matchWrite/userFollowMatch")
                .addAll(params.toString())
                .add("sign", sign)
                .toParser<String>(object : ResponseParser<String>(){})
                .awaitResult {
                if (status == 0) {
                    bean.haveFollow = 1
                } else {
                    bean.haveFollow = 0
                }
                mBallGameAdapter.setData(position, stickyBean)
            }.onFailure {
                toast(it.getErrorMsg())
            }
        }
    }

    /**
     * @param loadType 1 加载更多，2 下拉刷新
     */
    private fun getData(loadType: Int) {
        // The season ids in the response decide which season each later refresh or load-more asks
        // for.
        val params = JSONObject()
        params.put("competitionId", mTitleId)
        params.put("sportType", mMatchType)
        params.put("seasonId", mSeasonId)
        val sign = SignUtils.getSign(params.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/match/getMatchListByCompetitionId")
                .addAll(params.toString())
                .add("sign", sign)
                .toParser<AppointMatchListBean>(object : ResponseParser<AppointMatchListBean>(){})
                .awaitResult {
                // Stops the reset spin on success; the failure branch does the same.
                mDatabind?.ivReset?.clearAnimation()
                mLastSeasonId = it.lastSeasonId
                mNextSeasonId = it.nextSeasonId
                // A zero id ends that gesture with no-more-data, so it does not fire again in that
                // direction.
                if (mLastSeasonId == 0) {
                    mDatabind?.smartRefreshLayout?.finishRefreshWithNoMoreData()
                }
                if (mNextSeasonId == 0) {
                    mDatabind?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
                val matchList = it.matchList.list.toMutableList()
                val items = mutableListOf<StickyHeaderBean<BallGameBean.Data>>()
                // An empty page shows the empty view and turns off both gestures only when nothing
                // is loaded yet. Rows already shown stay.
                if (matchList.isNullOrEmpty()) {
                    if (mDatas.isNullOrEmpty()) {
                        mDatabind?.loadingLayout?.showEmpty()
                        mDatabind?.smartRefreshLayout?.setEnableRefresh(false)
                        mDatabind?.smartRefreshLayout?.setEnableLoadMore(false)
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
                    // The header day continues from the last stored row, so an appended page that
                    // starts on the same day gets no duplicate header.
                    var timeHeader: String
                    if (mDatas.isNullOrEmpty()) {
                        // A fresh list opens with a header for the first match's day.
                        timeHeader = matchList[0].matchTimeStamp
                        //初始头部
                        items.add(
                            StickyHeaderBean(
                                BaseHeaderAdapter.TYPE_HEADER,
                                timeHeader,
                                BallGameBean.Data()
                            )
                        )
                    } else {
                        timeHeader = mDatas[mDatas.size - 1].headerName
                    }
                    // Rows are grouped by day. TYPE_HEADER is a header holding an empty Data, and
                    // TYPE_DATA is a match row. For timestamps on days A, A, B this produces: header A,
                    // row, row, header B, row.
                    matchList.forEachIndexed { _, data ->
                        if (MyDateUtils.isSameDate(timeHeader.toLong(), data.matchTimeStamp.toLong())) {
                            items.add(StickyHeaderBean(BaseHeaderAdapter.TYPE_DATA, data.matchTimeStamp, data))
                        } else {
                            items.add(
                                StickyHeaderBean(
                                    BaseHeaderAdapter.TYPE_HEADER,
                                    data.matchTimeStamp,
                                    BallGameBean.Data()
                                )
                            )
                            items.add(StickyHeaderBean(BaseHeaderAdapter.TYPE_DATA, data.matchTimeStamp, data))
                            // The current header moves on, so later matches on this day group
                            // under it without another header.
                            timeHeader = data.matchTimeStamp
                        }
                    }
                    // An empty store is replaced with setList, load-more appends to both lists,
                    // and refresh inserts at index 0 in both, which keeps them aligned.
                    if (mDatas.isNullOrEmpty()) {
                        mBallGameAdapter.setList(items)
                        mDatas.addAll(items)
                    } else if (loadType == 1) {
                        mBallGameAdapter.addData(items)
                        mDatas.addAll(items)
                    } else {
                        mDatas.addAll(0, items)
                        mBallGameAdapter.addData(0, items)
                    }
                }
                //滚动到指定位置
                if (!mDatas.isNullOrEmpty() && isFirst) {
                    // The first row with locationStatus 1 scrolls to the row before it;
                    // locationStatus 2 scrolls to the row itself. For example, status 1 at index 5
                    // targets index 4.
                    for (index in mDatas.indices) {
                        if (mDatas[index].data.locationStatus == 1) {
                            moveToPosition(mDatabind?.recyclerView!!, index - 1)
                            break
                        } else if (mDatas[index].data.locationStatus == 2) {
                            moveToPosition(mDatabind?.recyclerView!!, index)
                            break
                        }
                    }
                }
                // Cleared after any successful response, even when no row matched, so later pages
                // never auto-scroll.
                isFirst = false
            }.onFailure {
                mDatabind?.ivReset?.clearAnimation()
                // A failed request ends the gesture that started it, marked as failed.
                if (loadType == 1) {
                    mDatabind?.smartRefreshLayout?.finishLoadMore(false)
                } else {
                    mDatabind?.smartRefreshLayout?.finishRefresh(false)
                }
                toast(it.getErrorMsg())
            }
        }
    }


    /**
     * @param mRecyclerView RecyclerView
     * @param position      定位item
     */
    fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // These are the layout positions of the first and last visible children; together they
        // choose one of the three scroll cases below.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.scrollBy(0, top - ConvertUtils.dp2px(32f))
            }
        } else {
            // If the row is below the screen, it jumps there and lets onScrolled finish the
            // offset, as it does for rows above the screen.
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {
        // Only a resumed page handles socket events, and only the football and basketball topics.
        // The message is copied into a Bundle as a string, and the handler parses it.
        if (isResumed) {
            val topic = socketEventBean.topic
            //判断是否为比赛socket
            if ("football" != topic && "basketball" != topic) return
            val msg = socketEventBean.message
            if (msg.toString().isNullOrEmpty()) return
            //判断是哪个球的比赛
            var sportType = 0
            if ("football" == topic) {
                sportType = FOOTBALL_SOCKET
            } else if ("basketball" == topic) {
                sportType = BASKETBALL_SOCKET
            }
            val message = Message.obtain()
            val bundle = Bundle()
            bundle.putString(BALLGAME_MSG, msg.toString())
            message.data = bundle
            message.what = sportType
            mSocketHandler.sendMessage(message)
        }
    }

    /**
     * Reads only the first array element. It matches that element's id against mDatas and returns
     * at the first matching row, whether or not a score array was present.
     */
    @Synchronized
    private fun parseFootBallSocket(data: String) {
        val dataElement = JsonParser.parseString(data)
        if (dataElement.isJsonArray) {
            val dataArray = dataElement.asJsonArray
            if (!dataArray.isEmpty) {
                val dataObject = dataArray[0].asJsonObject
                val matchId = dataObject.get("id").asInt
                val score: JsonElement = dataObject.get("score")
                val live: JsonElement = dataObject.get("tlive")
                for (indexes in mDatas.indices) {
                    if (mDatas[indexes].data.id == matchId) {
                        if (score.isJsonArray) {
                            val scoreArray = score.asJsonArray
                            val dataBean = mBallGameAdapter.getItem(indexes)
                            val footBallBean = dataBean.data.football
                            // From the score array, index 1 is the status, 2 the home score, 3 the
                            // away score and 4 the live time. Each is taken from the element's
                            // JSON text.
                            footBallBean!!.statusId = scoreArray[1].toString().toInt()
                            footBallBean.homeScores = scoreArray[2].toString()
                            footBallBean.awayScores = scoreArray[3].toString()
                            val liveTime = scoreArray[4].toString()
                            if (liveTime.isNotEmpty()) {
                                // The live time is the absolute value of MyDateUtils.getMistiming.
                                // Status 2 stores it as firstTime; status 4 adds 45 and stores
                                // sedTime. For example, a result of -12 with status 4 stores "57".
                                if (footBallBean.statusId == 2) {
                                    footBallBean.firstTime =
                                        abs(MyDateUtils.getMistiming(liveTime.toLong())).toString()
                                } else if (footBallBean.statusId == 4) {
                                    footBallBean.sedTime =
                                        (abs(MyDateUtils.getMistiming(liveTime.toLong())) + 45).toString()
                                }
                            }
                            mBallGameAdapter.setData(indexes, dataBean)
                        }
                        return
                    }
                }
            }
        }
    }

    /**
     * Uses the same lookup and early return as the football parser. Score index 1 is the status,
     * and 3 and 4 are the home and away scores.
     */
    @Synchronized
    private fun parseBasketballSocket(data: String) {
        val dataElement = JsonParser.parseString(data)
        if (dataElement.isJsonArray) {
            val dataArray = dataElement.asJsonArray
            if (!dataArray.isEmpty) {
                val dataObject = dataArray[0].asJsonObject
                val matchId = dataObject.get("id").asInt
                val score: JsonElement = dataObject.get("score")
                val statsArray: JsonElement = dataObject.get("stats")
                val liveTime: JsonElement = dataObject.get("tlive")
                val players: JsonElement = dataObject.get("players")
                for (indexes in mDatas.indices) {
                    if (mDatas[indexes].data.id == matchId) {
                        if (score.isJsonArray) {
                            val scoreArray = score.asJsonArray
                            val dataBean = mBallGameAdapter.getItem(indexes)
                            val basketBallBean = dataBean.data.basketball
                            basketBallBean!!.statusId = scoreArray[1].toString().toInt()
                            basketBallBean.homeScores = scoreArray[3].toString()
                            basketBallBean.awayScores = scoreArray[4].toString()
                            mBallGameAdapter.setData(indexes, dataBean)
                        }
                        return
                    }
                }
            }
        }
    }


    /**
     * Routes each message by its what value to the matching parser. The string put in by
     * getSocketMessage must be present, or !! throws.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseRefresh(bean: HomeRefreshBean) {
        // Only a resumed page acts, and only for position 1. It then spins the reset icon and
        // reloads from a fresh state, like resetData.
        if (isResumed && bean.position == 1) {
            mDatabind?.ivReset?.startAnimation(mRotateAnim)
            mDatas.clear()
            mSeasonId = 0
            isFirst = true
            getData(1)
        }
    }

    /**
     * Bound to the layout's click variable in onViewCreated. resetData clears the list and paging
     * state and reloads from the start.
     */
    inner class ProxyClick {
        fun resetData() {
            mDatabind?.ivReset?.startAnimation(mRotateAnim)
            mDatas.clear()
            mSeasonId = 0
            isFirst = true
            getData(1)
        }
    }

    /**
     * The footprint is recorded before the debounce check, so repeated taps still record it.
     * Navigation opens at most once per debounce window.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = mBallGameAdapter.getItem(position).data
        //添加足迹
        mFootPrintViewModel.addFootPrint(bean.id, 2, bean.matchSportType)
        LogUtils.d("onItemClick", "MatchSportType == ${bean.matchSportType}")
        //防止快速点击跳转多个页面
        if (!DebouncingUtils.isValid(view)) return
        ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
            .withInt("findMatchId", bean.id)
            .withInt("matchSportType", bean.matchSportType)
            .startNavigation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the item click listener, which refers to this fragment.
        mBallGameAdapter.setOnItemClickListener(null)
    }

    companion object {
        private const val FOOTBALL_SOCKET = 1
        private const val BASKETBALL_SOCKET = 2
        private const val POSITION = "position"
        private const val BALLGAME_MSG = "ballgame_msg"
        /**
         * The position stored here is read back in initData to pick the competition title.
         */
        fun newInstance(position: Int): BallGameListFragment {
            val fragment = BallGameListFragment()
            val args = Bundle()
            args.putInt(POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Turns off the base class's immersion bar for this page.
     */
    override fun immersionBarEnabled(): Boolean = false

    /**
     * Returns false from the back-press hook.
     */
    override fun onBackPressedSupport() = false

}
