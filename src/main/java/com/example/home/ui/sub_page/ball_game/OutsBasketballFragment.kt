/*
 * Shows one basketball match's live status page by loading a single signed request and spreading
 * its result over several sections: the news and dynamic lists, the home and away top-player
 * lists, the per-quarter score table, the box-score statistics and the per-quarter event tabs. The
 * match id comes from the arguments written by newInstance, and the request is launched from
 * onCreate. Each section's visibility and the score-table cells live in the fragment-scoped
 * ViewModel, which the layout reads through data binding. The adapters are created lazily,
 * attached to their RecyclerViews in initView, and filled from the request result. EventBus socket
 * messages are only inspected while the page is resumed.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.bean.SocketEventBean
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showNormalImage
import com.example.arouter.parser.ResponseParser
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentOutsBasketballBinding
import com.example.home.ui.adapter.BasketballBoxScoreAdapter
import com.example.home.ui.adapter.BasketballOutsTabAdapter
import com.example.home.ui.adapter.OutsBasketballDynamicAdapter
import com.example.home.ui.adapter.OutsBasketballScoreAdapter
import com.example.home.ui.adapter.OutsManMatchAdapter
import com.example.home.ui.bean.BasketballBoxScoreBean
import com.example.home.ui.bean.OutsBasketballBean
import com.example.home.ui.bean.OutsManMatchBean
import com.example.home.viewmodel.OutsBasketballViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * desc   : 篮球-赛况
 */
@BindEventBus
class OutsBasketballFragment :
    LazyFragment<FragmentOutsBasketballBinding, OutsBasketballViewModel>() {

    /**
     * Read from the arguments in onCreate and sent as the "id" field of the request; it stays 0
     * when no argument was supplied.
     */
    private var matchId: Int = 0    //赛事ID

    // 分数
    internal val mOutsScoreAdapter: OutsBasketballScoreAdapter by lazy {
        // Created on first access from initScoreRecycler, then filled with matchNews; item clicks
        // open the news detail page.
        OutsBasketballScoreAdapter()
    }

    // 动态
    internal val mDynamicAdapter: OutsBasketballDynamicAdapter by lazy {
        // Backs the horizontal dynamic list, which is filled with dynamicNews.
        OutsBasketballDynamicAdapter()
    }

    //主队大牛
    internal val mHomeManMatchAdapter: OutsManMatchAdapter by lazy {
        // Holds the home side's top players, each wrapped as an OutsManMatchBean of type 1.
        OutsManMatchAdapter()
    }

    //客队大牛
    internal val mAwayManMatchAdapter: OutsManMatchAdapter by lazy {
        // Holds the away side's top players, each wrapped as an OutsManMatchBean of type 2.
        OutsManMatchAdapter()
    }

    //数据统计
    private val mBoxScoreAdapter: BasketballBoxScoreAdapter by lazy {
        // Receives the statistic rows built by initBoxScoreData, with one home value and one away
        // value per row.
        BasketballBoxScoreAdapter()
    }
    /**
     * Holds one title per quarter tab, from one to four entries. It is rebuilt on every
     * initEventData call, and makeTabView reads it by index, so it must be filled before the tabs
     * are created.
     */
    val eventTitles: MutableList<String> = mutableListOf()       //tab
    private val mBasketballOutsTabAdapter: BasketballOutsTabAdapter by lazy {
        // Uses childFragmentManager, so the quarter pages are child fragments of this fragment and
        // share its lifecycle.
        BasketballOutsTabAdapter(childFragmentManager, 1)
    }    //事件阵容Tab适配器
    /**
     * Checked in initEventData to decide whether to attach the pager adapter and the tab and page
     * listeners.
     */
    private var isFirst = true   //是否第一次加载

    /**
     * Scopes the ViewModel to this fragment, so each match page keeps its own visibility flags and
     * score fields.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun immersionBarEnabled(): Boolean = false

    /**
     * Loading starts here rather than in lazyInit, so the request is already running while the
     * view is being built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBarEnabled(false)  ////禁用状态栏管理
        setMSuperBackPressedSupport(false)    //禁用返回键处理
        // A missing argument bundle or key both give 0.
        matchId = arguments?.getInt(MATCH_ID, 0) ?: 0
        //开始获取视图数据
        getOutsInfo()
    }

    override fun getLayoutId_2(): Int = R.layout.fragment_outs_basketball

    override fun initView(view: View) {
        // Binding the ViewModel lets the layout observe the visibility LiveData and the observable
        // score strings filled by getOutsInfo.
        viewBiding.viewModel = mViewModel
        //初始化分数数据
        initScoreRecycler()
        //初始化动态数据
        initDynamicRecycler()
        //初始化主客队大牛List
        initManMatchRecycler()
        //初始化数据统计
        initBoxScoreRecycler()
    }

    /**
     * Left empty because all loading happens from onCreate.
     */
    override fun lazyInit() {

    }

    /**
     * Supplies the class that the base fragment uses to create the ViewModel through
     * requiredViewModelStoreOwner.
     */
    override fun requireClass(): Class<OutsBasketballViewModel> {
        return OutsBasketballViewModel::class.java
    }

    /**
     * 接收EventBus消息
     * @param socketEventBean socket事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {

        // 只有在当前页正在展示的时候才去处理socket消息
        if (!isResumed) return

        // Messages whose text is empty are dropped below; only the "basketball" topic is parsed
        // further.
        val topic = socketEventBean.topic                 //topic 话题
        val message = socketEventBean.message             //message 消息内容
        val msg = message.toString()                      //消息转化String

        if (msg.isNullOrEmpty()) {
            return
        }

        // 确保是篮球消息类型
        if ("basketball" == topic) {
            // Only a non-empty JSON array is handled: its first element is read as an object and
            // its "id" is taken as an Int.
            val jsonElement = JsonParser.parseString(message.toString())
            if (jsonElement.isJsonArray) {
                val array = jsonElement.asJsonArray
                if (array.isEmpty) return

                val item = array[0].asJsonObject
                val id = item["id"].asInt
            }
        }
    }

    /**
     * Returns false, so this fragment does not consume the back press.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }

    /**
     * 初始化分数RecyclerView的方法
     */
    private fun initScoreRecycler() {
        // 初始化RecyclerView，使用线性布局管理器
        viewBiding.rvVarReport.init(LinearLayoutManager(mActivity), mOutsScoreAdapter)
        //RecyclerView 在嵌套滚动时禁用嵌套滚动功能
        viewBiding.rvVarReport.setNestedScrollingEnabled(false);

        // Opens the news detail route with the clicked item's id as "newsId".
        mOutsScoreAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = mOutsScoreAdapter.getItem(position)
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", item.id)
                .startNavigation(this)
        }
    }

    /**
     * 初始化动态RecyclerView的方法
     */
    private fun initDynamicRecycler() {
        // 初始化RecyclerView，使用横向线性布局管理器
        viewBiding.rvDynamic.init(
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false),
            mDynamicAdapter
        )
        // Also passes contentType as a string under "newsType", so the detail page can tell the
        // kind of dynamic news.
        mDynamicAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = mDynamicAdapter.getItem(position)
            ARouter.getInstance()
                .build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", item.id)
                .withString("newsType", item.contentType.toString())
                .startNavigation(this)
        }
    }

    /**
     * 初始化主客队大牛List的方法
     */
    private fun initManMatchRecycler() {
        // Both player lists use a vertical layout with nested scrolling turned off, so their
        // scrolling is handled by the enclosing container.
        viewBiding.rvHomeManMatch?.let {
            it.init(LinearLayoutManager(mActivity), mHomeManMatchAdapter)
        }

        viewBiding.rvHomeManMatch?.let {
            it.setNestedScrollingEnabled(false);
        }

        viewBiding.rvAwayManMatch?.let {
            it.init(LinearLayoutManager(mActivity), mAwayManMatchAdapter)
        }

        viewBiding.rvAwayManMatch?.let {
            it.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 初始化BoxScore RecyclerView的方法
     */
    private fun initBoxScoreRecycler() {
        // 初始化RecyclerView，使用线性布局管理器
        viewBiding.rvBoxScore?.let {
            // The statistics list is also vertical with nested scrolling off, for the same reason
            // as the player lists.
            it.init(LinearLayoutManager(mActivity), mBoxScoreAdapter)
        }
        viewBiding.rvBoxScore?.let {
            it.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 获取赛况信息
     */
    private fun getOutsInfo() {
        // The body is the JSON object {"id": matchId}. The same text is passed to SignUtils, and
        // the resulting signature is added as a separate "sign" field.
        val params = JSONObject().apply {
            put("id", matchId)
        }
        val sign = SignUtils.getSign(params.toString(), "sign")

        // Runs in lifecycleScope, so the request is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            val result = RxHttp.postJson("/app/match/getBasketballMatchRealTimeInfo")
                .addAll(params.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<OutsBasketballBean>() {})
                .awaitResult {
                    // The block passed to awaitResult runs only on success; the failure case is
                    // handled after it returns.
                    viewBiding.loadingLayout?.showContent()

                    //分数
                    if (it.matchNews.isNullOrEmpty()) {
                        // Visibility is posted through LiveData, which the bound layout observes.
                        mViewModel.varReportVisibleState.postValue(false)
                    } else {
                        mViewModel.varReportVisibleState.postValue(true)
                        mOutsScoreAdapter.setList(it.matchNews)
                    }

                    //动态
                    if (it.dynamicNews.isNullOrEmpty()) {
                        mViewModel.dynamicVisibleState.postValue(false)
                    } else {
                        mViewModel.dynamicVisibleState.postValue(true)
                        mDynamicAdapter.setList(it.dynamicNews)
                    }

                    //主队
                    val homeInfo = it.homeTeamInfo
                    viewBiding.ivHomeCover?.showNormalImage(homeInfo.logo)
                    viewBiding.ivHomeCover1?.showNormalImage(homeInfo.logo)
                    viewBiding.tvHomeName?.text = homeInfo.shortNameZh

                    //客队
                    val awayInfo = it.awayTeamInfo
                    viewBiding.ivAwayCover?.showNormalImage(awayInfo.logo)
                    viewBiding.ivAwayCover1?.showNormalImage(awayInfo.logo)
                    viewBiding.tvAwayName?.text = awayInfo.shortNameZh

                    //分数
                    val score = it.matchOuts.score
                    // Entries 3 and 4 of score are JSON array strings holding the home and away
                    // per-period points. Indices 0 to 3 fill the quarter cells, and the total also
                    // adds index 4. For example, [25,20,30,22,5] shows 25/20/30/22 and a total of
                    // 102. Each array needs at least five elements that parse as integers.
                    if (score.isNullOrEmpty()) {
                        mViewModel.scoreVisibleState.postValue(false)//分数列表隐藏
                    } else {
                        mViewModel.scoreVisibleState.postValue(true)//分数列表显示
                        val homeScoreArray = JSONArray(score[3])
                        val awayScoreArray = JSONArray(score[4])

                        // 主队分数 存在表格分数<1-4节 + 加时>的情况
                        mViewModel.homeOneScore.set(homeScoreArray.get(0).toString())
                        mViewModel.homeTwoScore.set(homeScoreArray.get(1).toString())
                        mViewModel.homeThreeScore.set(homeScoreArray.get(2).toString())
                        mViewModel.homeFourScore.set(homeScoreArray.get(3).toString())
                        val homeTotal = homeScoreArray.get(0).toString().toInt() + homeScoreArray.get(1).toString().toInt() +
                                homeScoreArray.get(2).toString().toInt() + homeScoreArray.get(3).toString().toInt() +
                                homeScoreArray.get(4).toString().toInt()
                        mViewModel.homeTotalScore.set(homeTotal.toString())

                        // 客队分数 存在表格分数<1-4节 + 加时>的情况
                        mViewModel.awayOneScore.set(awayScoreArray.get(0).toString())
                        mViewModel.awayTwoScore.set(awayScoreArray.get(1).toString())
                        mViewModel.awayThreeScore.set(awayScoreArray.get(2).toString())
                        mViewModel.awayFourScore.set(awayScoreArray.get(3).toString())
                        val awayTotal = awayScoreArray.get(0).toString().toInt() + awayScoreArray.get(1).toString().toInt() +
                                awayScoreArray.get(2).toString().toInt() + awayScoreArray.get(3).toString().toInt() +
                                awayScoreArray.get(4).toString().toInt()
                        mViewModel.awayTotalScore.set(awayTotal.toString())
                    }

                    //主客队大牛List
                    val homePlayer = it.homePlayer
                    val awayPlayer = it.awayPlayer
                    // The top-player section is hidden only when both sides have no players.
                    if (homePlayer.isNullOrEmpty() && awayPlayer.isNullOrEmpty()) {
                        mViewModel.manMatchVisibleState.postValue(false)
                    } else {
                        mViewModel.manMatchVisibleState.postValue(true)
                    }
                    // An empty or null side leaves its adapter unchanged.
                    if (!homePlayer.isNullOrEmpty()) {
                        val homeList = arrayListOf<OutsManMatchBean>()
                        for (homePlayers in homePlayer) {
                            // Type 1 marks the entry as home; the away loop below uses 2.
                            val item = OutsManMatchBean(1,OutsManMatchBean.Data(homePlayers.id, homePlayers.logo, homePlayers.name, homePlayers.numbers, homePlayers.statsAssists, homePlayers.statsBackboard, homePlayers.statsPoint, homePlayers.statsType, homePlayers.statsValue))
                            homeList.add(item)
                        }
                        mHomeManMatchAdapter.setList(homeList)
                    }

                    if(!awayPlayer.isNullOrEmpty()) {
                        val awayList = arrayListOf<OutsManMatchBean>()
                        for (awayPlayers in awayPlayer) {
                            val item = OutsManMatchBean(2,OutsManMatchBean.Data(awayPlayers.id, awayPlayers.logo, awayPlayers.name, awayPlayers.numbers, awayPlayers.statsAssists, awayPlayers.statsBackboard, awayPlayers.statsPoint, awayPlayers.statsType, awayPlayers.statsValue))
                            awayList.add(item)
                        }
                        mAwayManMatchAdapter.setList(awayList)
                    }

                    //数据统计（BoxScore）
                    if (it.matchOuts.stats.isNullOrEmpty()) {
                        if (it.matchOuts.players.isNullOrEmpty()) {
                            mViewModel.statsVisibleState.postValue(false)
                        } else {
                            mViewModel.statsVisibleState.postValue(true)
                            initBoxScoreData(it.matchOuts.stats, it.matchOuts.players)
                        }
                    } else {
                        mViewModel.statsVisibleState.postValue(true)
                        initBoxScoreData(it.matchOuts.stats, it.matchOuts.players)
                    }

                    //事件阵容
                    if (it.matchOuts.tlive.isNullOrEmpty()) {
                        mViewModel.eventVisibleState.postValue(false)
                    } else {
                        mViewModel.eventVisibleState.postValue(true)
                        // tlive holds one entry per quarter page and is cast to ArrayList for
                        // initEventData.
                        initEventData(it.matchOuts.tlive as ArrayList<String>, homeInfo.logo, awayInfo.logo)
                    }

                }

            // On failure the loading layout switches to its empty state with the "暂无赛况" text.
            if (result.isFailure) {
                viewBiding.loadingLayout?.let {
                    it.setEmptyText("暂无赛况")
                    it.showEmpty()
                }
            }
        }
    }

    /**
     * 处理数据统计（BoxScore）数据
     * @param stats 统计
     * @param players 队员
     */
    internal fun initBoxScoreData(stats: List<String>?, players: List<Any>?) {
        // Row order matters because stats and players write by position. With player data the list
        // has 11 rows: 得分, 3分球, 2分球, 罚球, 篮板, 助攻, 抢断, 盖帽, 失误, 本节犯规数, 剩余暂停数. Without player data the
        // five player rows are skipped, leaving 6 rows.
        val dataList = arrayListOf<BasketballBoxScoreBean>()
        dataList.add(BasketballBoxScoreBean("得分"))
        dataList.add(BasketballBoxScoreBean("3分球"))
        dataList.add(BasketballBoxScoreBean("2分球"))
        dataList.add(BasketballBoxScoreBean("罚球"))

        // Player rows are added only when players has more than two entries, because indices 2 and
        // 3 are read later.
        if (players.isNullOrEmpty() || players.size <= 2) {
        } else {
            dataList.add(BasketballBoxScoreBean("篮板"))
            dataList.add(BasketballBoxScoreBean("助攻"))
            dataList.add(BasketballBoxScoreBean("抢断"))
            dataList.add(BasketballBoxScoreBean("盖帽"))
            dataList.add(BasketballBoxScoreBean("失误"))
        }

        dataList.add(BasketballBoxScoreBean("本节犯规数"))
        dataList.add(BasketballBoxScoreBean("剩余暂停数"))

        if (!stats.isNullOrEmpty()) {
            val statsArray = JSONArray(stats)
            for (i in 0 until statsArray.length()) {
                val item = JSONArray(statsArray[i].toString())
                // Each stats entry is [code, home, away]. Codes 1 to 3 fill the 3分球, 2分球 and 罚球
                // rows, code 4 fills the last row (剩余暂停数), code 5 fills the second-to-last row
                // (本节犯规数), and code 6 gives the percentages. For example, [1,8,6] sets 3分球 to 8
                // for home and 6 for away. Other codes are ignored.
                when (item[0].toString().toInt()) {
                    1 -> {
                        dataList[1].home = item[1].toString().toInt()
                        dataList[1].away = item[2].toString().toInt()
                    }
                    2 -> {
                        dataList[2].home = item[1].toString().toInt()
                        dataList[2].away = item[2].toString().toInt()
                    }
                    3 -> {
                        dataList[3].home = item[1].toString().toInt()
                        dataList[3].away = item[2].toString().toInt()
                    }
                    4 -> {
                        // Offsets from the end keep codes 4 and 5 on the right rows whether the
                        // list has 11 rows or 6.
                        dataList[dataList.size - 1].home = item[1].toString().toInt()
                        dataList[dataList.size - 1].away = item[2].toString().toInt()
                    }
                    5 -> {
                        dataList[dataList.size - 2].home = item[1].toString().toInt()
                        dataList[dataList.size - 2].away = item[2].toString().toInt()
                    }
                    6 -> {
                        // The percentages are stored as text in the ViewModel, and the progress
                        // bars take the float truncated to an Int, so "45.6" becomes 45.
                        val arr = JSONArray(item.toString())

                        mViewModel.homePercentage.set(arr[1].toString())
                        mViewModel.awayPercentage.set(arr[2].toString())

                        viewBiding.cpHomeHitRate?.let {
                            it.progress = arr[1].toString().toFloat().toInt()
                        }

                        viewBiding.cpAwayHitRate?.let {
                            it.progress = arr[2].toString().toFloat().toInt()
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // 得分 is filled only from player data, so without it that row is removed. The removal
        // happens after the stats pass so that indices 1 to 3 stayed valid during that pass.
        if (players.isNullOrEmpty() || players.size <= 2) {
            dataList.removeAt(0)
        } else {
            // players[2] and players[3] are '^'-separated strings for home and away. Field 13
            // feeds 得分, and fields 6 to 10 feed 篮板, 助攻, 抢断, 盖帽 and 失误 in order. Each string needs
            // at least 14 numeric-compatible fields.
            val home = players[2].toString()
            val away = players[3].toString()
            val homeArr = home.split("^")
            val awayArr = away.split("^")
            dataList[0].home = homeArr[13].toInt()
            dataList[0].away = awayArr[13].toInt()

            dataList[4].home = homeArr[6].toInt()
            dataList[4].away = awayArr[6].toInt()

            dataList[5].home = homeArr[7].toInt()
            dataList[5].away = awayArr[7].toInt()

            dataList[6].home = homeArr[8].toInt()
            dataList[6].away = awayArr[8].toInt()

            dataList[7].home = homeArr[9].toInt()
            dataList[7].away = awayArr[9].toInt()

            dataList[8].home = homeArr[10].toInt()
            dataList[8].away = awayArr[10].toInt()
        }

        mBoxScoreAdapter.setList(dataList)
    }

    /**
     * 事件阵容
     * @param tLives tLives
     * @param homeIcon 主队icon
     * @param awayIcon 客队icon
     */
    internal fun initEventData(tLives: ArrayList<String>, homeIcon: String, awayIcon: String) {
        // With no quarter data the tabs and pager are left unchanged.
        if (tLives.isEmpty()) return

        if (!eventTitles.isEmpty()) {
            eventTitles.clear()
        }
        // One title is added per tLives entry, up to four. A list of five still gets four tabs,
        // although the adapter receives all five entries.
        eventTitles.add("第一节")

        if (tLives.size > 1) {
            eventTitles.add("第二节")
        }
        if (tLives.size > 2) {
            eventTitles.add("第三节")
        }
        if (tLives.size > 3) {
            eventTitles.add("第四节")
        }

        // Existing tabs are removed so that repeated calls do not duplicate them.
        viewBiding.tbEvent?.let {
            it.removeAllTabs()
        }
        eventTitles.forEachIndexed { index, s ->
            val newTab = viewBiding.tbEvent?.newTab()
            // The custom view's title comes from eventTitles at the same index, so the titles must
            // be built first.
            newTab?.customView = makeTabView(index)
            viewBiding.tbEvent?.let {
                it.addTab(newTab!!)
            }
        }

        // The adapter receives the full quarter list and both team logos, which are passed to its
        // pages.
        mBasketballOutsTabAdapter.setList(tLives, homeIcon, awayIcon)
        // Attaches the adapter and listeners and selects the first tab; this runs whenever isFirst
        // is true.
        if (isFirst) {
            viewBiding.vpEvent.adapter = mBasketballOutsTabAdapter
            viewBiding.tbEvent.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The title's selected state drives its styling; onTabUnselected clears it.
                    tab.customView?.findViewById<TextView>(R.id.tvTitle)?.isSelected = true
                    viewBiding.vpEvent?.let {
                        it.currentItem = tab.position
                    }
                    // Reports the tab selection to Sensors analytics.
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tvTitle)?.isSelected = false
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
            // Swiping the pager moves the tab indicator, which completes the two-way sync with
            // onTabSelected.
            viewBiding.vpEvent.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(viewBiding.tbEvent))
            // The first tab was selected automatically when the tabs were added, before the
            // listener existed, so its title is marked selected here by hand.
            viewBiding.tbEvent.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tvTitle)?.isSelected = true
            viewBiding.vpEvent.currentItem = 0
        }
    }

    /**
     * 创建单个自定义TabView
     */
    private fun makeTabView(position: Int): View {
        // Inflated without a parent; TabLayout applies its own layout params when the view is set
        // as the tab's custom view.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.layout_basketball_outs_tab, null)
        val title: TextView = view.findViewById(R.id.tvTitle)
        title.text = eventTitles[position]

        return view
    }

    companion object {
        /**
         * The argument key shared by newInstance and onCreate.
         */
        private const val MATCH_ID = "matchId"

        /**
         * 创建OutsBasketballFragment实例，并传递赛事ID
         * @param matchId matchId
         * @return 实例化的OutsBasketballFragment对象
         */
        fun newInstance(matchId: Int): OutsBasketballFragment {
            // The id is stored in the arguments rather than a field, so it is restored when the
            // system recreates the fragment.
            val args = Bundle()
            args.putInt(MATCH_ID, matchId)
            val fragment = OutsBasketballFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
