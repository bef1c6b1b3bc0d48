/*
 * Shows a day-grouped list of football matches for one buy type, pages it by date in both
 * directions, and patches live scores from socket events. onViewCreated reads the type argument,
 * sets up the list with pinned day headers and requests the first page. Refresh and load-more
 * derive mTime from the first or last loaded row and call getData, which builds header and match
 * rows and prepends or appends them to both mAllDatas and the adapter. Socket payloads pass from
 * EventBus through a main-looper Handler to parseFootBallSocket, which edits the matching row in
 * place, so mAllDatas indices are used as adapter positions.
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
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentBallGameFootballChildBinding
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.adapter.BaseHeaderAdapter
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.bean.StickyHeaderBean
import com.example.home.viewmodel.BallGameFootBallChildViewModel
import com.example.home.viewmodel.MyFootPrintViewModel
import com.example.home.widget.stickyheader.PinnedHeaderItemDecoration
import com.google.gson.JsonParser

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

@BindEventBus
class BallGameFootBallChildFragment :
    BaseVmDbFragment<BallGameFootBallChildViewModel, FragmentBallGameFootballChildBinding>() {
    //购买类型
    private var mBuyType = 0

    //重置动画
    private lateinit var mRotateAnim: Animation

    /**
     * One adapter instance backs the list, the click listeners and the socket updates, so every
     * change to a row goes through it.
     */
    private val mBallGameAdapter: BallGameAdapter by lazy {
        BallGameAdapter()
    }
    /**
     * Used only to record a footprint when a match row is tapped.
     */
    private val mFootPrintViewModel: MyFootPrintViewModel by viewModels()
    /**
     * mShouldScroll and mToPosition form a two-step scroll: moveToPosition sets them when the
     * target is off screen, and the next onScrolled callback consumes them.
     */
    private var mShouldScroll = false
    private var mToPosition = 0
    /**
     * Date sent as buyTime; it is recomputed before each refresh, load-more or reset request.
     */
    private var mTime = MyDateUtils.getRoundDay()
    /**
     * Mirror of the adapter's rows in the same order, including header rows, so an index here is
     * also an adapter position.
     */
    val mAllDatas: MutableList<StickyHeaderBean<BallGameBean.Data>> = mutableListOf()
    /**
     * True until a request succeeds; while true the request asks the server to mark the last match
     * and the result triggers the automatic scroll. Both reset paths set it back to true.
     */
    var isFirst = true
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.click = ProxyClick()
        // Falls back to 0 when the fragment was not built through newInstance.
        mBuyType = arguments?.getInt(TYPE) ?: 0
        mRotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.anim_education_rotate)
        initRecycler()

        // The first page uses direction 1 with mTime still at its initial
        // MyDateUtils.getRoundDay() value.
        getData(1)
    }

    /**
     * Ui
     */
    private fun initRecycler() {
        mBallGameAdapter.setType(mBuyType)
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mBallGameAdapter)
        // Rows whose type is BaseHeaderAdapter.TYPE_HEADER are the ones the decoration pins at the
        // top while scrolling.
        mDatabind?.recyclerView?.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(BaseHeaderAdapter.TYPE_HEADER)
                .setDividerId(R.drawable.divider)
                .enableDivider(true)
                .create()
        )
        mDatabind?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The flag is cleared before calling moveToPosition, so the scrollBy that call may
                // issue fires onScrolled again without looping.
                if (mShouldScroll) {
                    mShouldScroll = false
                    moveToPosition(mDatabind?.recyclerView!!, mToPosition)
                }
            }
        })
        //设置条目中的子view点击事件
        mBallGameAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val bean = mBallGameAdapter.getItem(position)
            // Only the flRemind child is handled; following a match requires a cached token.
            when (view.id) {
                R.id.flRemind -> {
                    val token = CacheUtils.token
                    if (token.isNullOrEmpty()) {
                        toast("请先登录")
                    } else {
                        followMatch(bean, position)
                    }
                }
            }
        }
        //设置条目点击事件
        mBallGameAdapter.setNbOnItemClickListener { adapter, view, position ->
            val data = mBallGameAdapter.getItem(position).data
            // The footprint call and the navigation both use the id of the tapped row's match.
            mFootPrintViewModel.addFootPrint(data.id, 2, 1)
            ARouter.getInstance()
                .build("/HOME_Root/BALL_GAME_DETAILS")
                .withInt("findMatchId", data.id)
                .withInt("matchSportType", data.matchSportType)
                .startNavigation(this)
        }
        //设置下拉刷新
        mDatabind?.smartRefreshLayout?.setOnRefreshListener {
            // Refresh anchors on the first loaded row's header date and load-more on the last
            // row's; with nothing loaded, both fall back to the default round day.
            mTime = if (mAllDatas.isNotEmpty()) {
                MyDateUtils.getRoundDay(mAllDatas[0].headerName, 0)
            } else {
                MyDateUtils.getRoundDay()
            }
            getData(2)
        }

        //设置上拉加载更多
        mDatabind?.smartRefreshLayout?.setOnLoadMoreListener {
            mTime = if (mAllDatas.isNotEmpty()) {
                MyDateUtils.getRoundDay(mAllDatas[mAllDatas.size - 1].headerName, 1)
            } else {
                MyDateUtils.getRoundDay()
            }
            getData(1)
        }

    }

    //关注赛事
    private fun followMatch(bean: StickyHeaderBean<BallGameBean.Data>, position: Int) {
        val data = bean.data
        // The current haveFollow value is sent as status, and the local flag is flipped only after
        // the request succeeds.
        val status = data.haveFollow
        val findMatchId = data.id
        val matchSportType = data.matchSportType
        val requestData = JSONObject()
        requestData.put("id", findMatchId)
        requestData.put("matchSportType", matchSportType)
        requestData.put("status", status)
        // The sign is computed over the same JSON text that is sent as the body.
        val sign = SignUtils.getSign(requestData.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/matchWrite/userFollowMatch")
                .addAll(requestData.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    // 0 becomes 1 and any other value becomes 0, then the same bean is set back at
                    // its position to redraw the row.
                    if (status == 0) {
                        data.haveFollow = 1
                    } else {
                        data.haveFollow = 0
                    }
                    mBallGameAdapter.setData(position, bean)
                }.onFailure {
                    toast(it.getErrorMsg())
                }
        }
    }

    /**1加载，2刷新
     * 获取Data
     */
    private fun getData(loadType: Int) {
        val requestData = JSONObject()

        // loadType is sent as direction: 1 for load-more and the first page, 2 for refresh.
        requestData.put("ishot", 0)//是否热门
        requestData.put("buyTime", mTime)//查询日期
        requestData.put("orderType", 1)//排序方式
        requestData.put("cmpetitionIds", "")//赛事id
        requestData.put("direction", loadType)//方向
        requestData.put("buyType", mBuyType)//比赛类型
        requestData.put("isfollow", 0)//是否关注
        requestData.put("isSkipPage", 1)//是否跳转
        requestData.put("matchSportType", 1)//赛事类型
        // isMarkLastMatch is added only while isFirst is true.
        if (isFirst) {
            requestData.put("isMarkLastMatch", 1)//是否标记最后一场比赛
        }

        val sign = SignUtils.getSign(requestData.toString(), "sign")

        lifecycleScope.launch {
            RxHttp.postJson("/app/match/getMatchList")
                .addAll(requestData.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<BallGameBean>() {})
                .awaitResult {
                    // Stops the reset icon spin started by resetData or onReleaseRefresh; the
                    // failure branch does the same.
                    mDatabind?.ivReset?.clearAnimation()
                    val data = it.list.toMutableList()
                    val newData = mutableListOf<StickyHeaderBean<BallGameBean.Data>>()
                    if (data.isEmpty()) {
                        // If nothing is loaded yet, an empty result shows the empty state and
                        // disables both gestures; otherwise the finished direction is marked as
                        // having no more data.
                        if (mAllDatas.isEmpty()) {
                            //第一页没有数据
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
                        //有数据
                        mDatabind?.loadingLayout?.showContent()
                        if (loadType == 1) {
                            mDatabind?.smartRefreshLayout?.finishLoadMore()
                        } else {
                            mDatabind?.smartRefreshLayout?.finishRefresh()
                        }
                        // The grouping date starts at the first match's timestamp on an empty
                        // list, after adding its header, or at the last loaded row's headerName.
                        // Match rows also store their match timestamp there, so appending a match
                        // on the same day as the last row adds no new header.
                        var date = if (mAllDatas.isEmpty()) {
                            val first = data[0].matchTimeStamp
                            // 首次加载时先插入第一天的分组头
                            newData.add(StickyHeaderBean(BaseHeaderAdapter.TYPE_HEADER, first, BallGameBean.Data()))
                            first
                        } else {
                            mAllDatas[mAllDatas.size - 1].headerName
                        }
                        // Each day gets a TYPE_HEADER row with an empty Data, followed by TYPE_DATA
                        // rows that carry the match.
                        for (i2 in data.indices) {
                            val dataBeanX = data[i2]
                            // Example: matches at day A 10:00, day A 18:00 and day B 12:00 on an
                            // empty list give header A, match, match, header B, match, because the
                            // third match fails isSameDate and moves date to day B.
                            if (MyDateUtils.isSameDate(
                                    date.toLong(),
                                    dataBeanX.matchTimeStamp.toLong()
                                )
                            ) {
                                newData.add(
                                    StickyHeaderBean(
                                        BaseHeaderAdapter.TYPE_DATA, dataBeanX.matchTimeStamp, dataBeanX
                                    )
                                )
                            } else {
                                date = dataBeanX.matchTimeStamp
                                newData.add(
                                    StickyHeaderBean(
                                        BaseHeaderAdapter.TYPE_HEADER,
                                        dataBeanX.matchTimeStamp,
                                        BallGameBean.Data()
                                    )
                                )
                                newData.add(
                                    StickyHeaderBean(
                                        BaseHeaderAdapter.TYPE_DATA, dataBeanX.matchTimeStamp, dataBeanX
                                    )
                                )
                            }
                        }
                        // First page: the adapter list is replaced, gestures disabled by an
                        // earlier empty result are re-enabled, and the no-more-data state is
                        // cleared.
                        if (mAllDatas.isEmpty()) {
                            mBallGameAdapter.setList(newData)
                            mAllDatas.addAll(newData)
                            mDatabind?.smartRefreshLayout?.setEnableRefresh(true)
                            mDatabind?.smartRefreshLayout?.setEnableLoadMore(true)
                            mDatabind?.smartRefreshLayout?.resetNoMoreData()
                        } else {
                            if (loadType == 1) {
                                mBallGameAdapter.addData(newData)
                                mAllDatas.addAll(newData)
                            } else {
                                // Refresh results go in front in both lists so indices stay
                                // aligned.
                                mAllDatas.addAll(0, newData)
                                mBallGameAdapter.addData(0, newData)
                            }
                        }
                    }

                    // On the first load, the scan stops at the first row with locationStatus 1 or
                    // 2. For status 1 it scrolls to the row before it, so a hit at index 5 scrolls
                    // to 4; status 2 scrolls to the row itself.
                    if (mAllDatas.isNotEmpty() && isFirst) {
                        //最后一场比赛
                        for (i6 in mAllDatas.indices) {
                            if (mAllDatas[i6].data.locationStatus == 1) {
                                moveToPosition(mDatabind?.recyclerView!!, i6 - 1)
                                break
                            } else if (mAllDatas[i6].data.locationStatus == 2) {
                                moveToPosition(mDatabind?.recyclerView!!, i6)
                                break
                            }
                        }
                    }
                    // Cleared after any successful response, including an empty one.
                    isFirst = false
                }.onFailure {
                    mDatabind?.ivReset?.clearAnimation()
                    // The failed gesture is finished with success=false, and the error message is
                    // shown.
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
     * Brings position into view and leaves it 32dp below the list top. Example: with rows 10 to 20
     * visible, target 15 gives movePosition 5, and the list scrolls by child 5's top minus 32dp.
     * Target 30 is past the last visible row, so scrollToPosition(30) runs and the flags are set;
     * onScrolled then calls back here, and row 30 falls in the visible branch.
     */
    fun moveToPosition(mRecyclerView: RecyclerView, position: Int) {
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < firstItem) {
            // 如果跳转位置在第一个可见位置之前，scrollToPosition直接跳转
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，且在最后一个可见项之前
            // scrollBy来滑动到指定位置
            val movePosition = position - firstItem
            // Guards getChildAt against an offset outside the attached children.
            if (movePosition in 0 until mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.scrollBy(0, top - ConvertUtils.dp2px(32f))
            }
        } else {
            // 如果要跳转的位置在最后可见项之后，则先调用scrollToPosition将要跳转的位置滚动到可见位置
            // 再通过onScrolled再次调用moveToPosition，执行上一个判断中的方法
            mRecyclerView.scrollToPosition(position)
            mToPosition = position
            mShouldScroll = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {
        if (!isResumed) return
        val topic = socketEventBean.topic
        val message = socketEventBean.message
        // A message whose text form is empty is dropped before it reaches the handler.
        if (message.toString().isEmpty()) return
        when (topic) {
            "football" -> {
                // The payload is forwarded as a string in a Bundle and parsed later on the main
                // looper by SocketHandler.
                val msg = Message.obtain()
                val bundle = Bundle()
                bundle.putString(BALLGAME_MSG, message.toString())
                msg.data = bundle
                msg.what = FOOTBALL_SOCKET
                mSocketHandler.sendMessage(msg)
            }
        }
    }

    /**
     * Inner, so handleMessage can reach parseFootBallSocket and the list state.
     */
    inner class SocketHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                FOOTBALL_SOCKET -> {
                    // getSocketMessage always puts BALLGAME_MSG for FOOTBALL_SOCKET messages,
                    // which the non-null assertion relies on.
                    parseFootBallSocket(msg.data.getString(BALLGAME_MSG)!!)
                }
            }
        }
    }

    /**
     * Pending messages are removed in onDestroyView.
     */
    private val mSocketHandler = SocketHandler()

    /**
     * 赛程 足球
     */
    @Synchronized
    private fun parseFootBallSocket(data: String) {
        // Expects a JSON array whose first object has an int id and a score array. Score positions
        // 1 to 4 are read as status, home score, away score and a tlive value.
        val jsonElement = JsonParser.parseString(data)
        if (!jsonElement.isJsonArray) return

        val asJsonArray = jsonElement.asJsonArray
        if (asJsonArray.isEmpty) return

        val asJsonObject = asJsonArray[0].asJsonObject
        val id = asJsonObject["id"].asInt
        val scoreElement = asJsonObject["score"]
        asJsonObject["tlive"]
        // Only the first row whose match id equals the payload id is updated, and the method
        // returns after it even when score is not an array.
        for (i in mAllDatas.indices) {
            if (mAllDatas[i].data.id == id) {
                if (scoreElement.isJsonArray) {
                    val data1 = scoreElement.asJsonArray
                    val itemBean = mBallGameAdapter.getItem(i)
                    val footballGameJson = itemBean.data.football!!

                    //数据赋值
                    footballGameJson.statusId = data1[1].toString().toInt()
                    footballGameJson.homeScores = data1[2].toString()
                    footballGameJson.awayScores = data1[3].toString()

                    // A non-primitive element at index 4 is treated as an empty tlive, which skips
                    // the time update.
                    val tlive = if (data1[4].isJsonPrimitive) data1[4].asString else ""
                    if (tlive.isNotEmpty()) {
                        // The time comes from the absolute value of
                        // MyDateUtils.getMistiming(tlive). If it returns -12, status 2 stores "12"
                        // in firstTime and status 4 stores "57" in sedTime, because 45 is added.
                        if (footballGameJson.statusId == 2) {
                            footballGameJson.firstTime =
                                Math.abs(MyDateUtils.getMistiming(tlive.toLong())).toString()
                        } else if (footballGameJson.statusId == 4) {
                            footballGameJson.sedTime =
                                (Math.abs(MyDateUtils.getMistiming(tlive.toLong())) + 45).toString()

                        }
                    }
                    // Redraws the row after its football fields were changed in place.
                    mBallGameAdapter.setData(i, itemBean)
                }
                return
            }
        }

    }

    /**
     * Set as the layout's click variable in onViewCreated; resetData is its only action.
     */
    inner class ProxyClick() {
        //重置
        fun resetData() {
            mDatabind?.ivReset?.startAnimation(mRotateAnim)
            // Only mAllDatas is cleared; the adapter keeps its rows until the next successful
            // page, which sees the empty mirror and replaces the list with setList.
            mAllDatas.clear()
            mTime = MyDateUtils.getRoundDay()
            isFirst = true
            getData(1)
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseRefresh(bean: HomeRefreshBean) {
        if (!isResumed) return
        // Reacts only to a HomeRefreshBean with position 1, and then repeats resetData's steps.
        if (bean.position == 1) {
            mDatabind?.ivReset?.startAnimation(mRotateAnim)
            mAllDatas.clear()
            mTime = MyDateUtils.getRoundDay()
            isFirst = true
            getData(1)
        }
    }

    /**
     * 不拦截返回键
     */
    override fun onBackPressedSupport() = false

    override fun onPause() {
        super.onPause()
        // Stops the reset icon spin when the page is paused.
        mDatabind?.ivReset?.clearAnimation()

    }

    override fun onDestroyView() {
        // Drops queued socket messages before the view goes away, since handling one touches the
        // adapter.
        mSocketHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        private const val BALLGAME_MSG = "ballgame_msg"
        private const val TYPE = "type"
        private const val FOOTBALL_SOCKET = 1


        /**
         * The only place that stores the buy type under TYPE in the arguments.
         */
        fun newInstance(type: Int): BallGameFootBallChildFragment {
            val args = Bundle()
            args.putInt(TYPE, type)
            val fragment = BallGameFootBallChildFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
