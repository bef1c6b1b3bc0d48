/*
 * Shows the live status of one football match: scoring news, dynamic news, a home and away player
 * with ratings, team logos and card counts, a box-score list and a timeline of incidents. The view
 * model loads the match data once in onCreate and publishes it through mOutsBeanInfo, which
 * initView observes and routes either into onLoadData or into an empty state. Socket messages
 * delivered through EventBus on the main thread, filtered by the same match id, rebuild the box
 * score and the timeline. Both paths go through initBoxScoreData and initEventData, which share
 * the last-rendered size and JSON fields so a repeated payload is not rendered again.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.bean.SocketEventBean
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showNormalImage
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.FragmentOutsBinding
import com.example.home.ui.adapter.EventDescAdapter
import com.example.home.ui.adapter.OutsBoxScoreAdapter
import com.example.home.ui.adapter.OutsDynamicAdapter
import com.example.home.ui.adapter.OutsEventAdapter
import com.example.home.ui.adapter.OutsScoreAdapter
import com.example.home.ui.bean.EventDescBean
import com.example.home.ui.bean.OutsBean
import com.example.home.ui.bean.OutsBeanError
import com.example.home.ui.bean.OutsEventBean
import com.example.home.viewmodel.OutsViewModel
import com.example.home.widget.GapDecoration
import com.google.gson.Gson
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import ikidou.reflect.TypeToken
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class OutsFragment : LazyFragment<FragmentOutsBinding, OutsViewModel>() {

    companion object {
        /**
         * Stores the id under "matchId", the same key onCreate reads back, so a fragment built any
         * other way falls back to match 0.
         */
        fun newInstance(id: Int) = OutsFragment().apply {
            arguments = bundleOf(
                "matchId" to id
            )
        }
    }

    /**
     * Copied from the arguments in onCreate, then used by getSocketMessage to drop socket updates
     * that belong to other matches.
     */
    private var matchId = 0
    private val mOutsScoreAdapter: OutsScoreAdapter by lazy { OutsScoreAdapter() }
    private val mOutsDynamicAdapter: OutsDynamicAdapter by lazy { OutsDynamicAdapter() }
    private val mOutsBoxScoreAdapter: OutsBoxScoreAdapter by lazy { OutsBoxScoreAdapter() }
    private val mOutsEventAdapter: OutsEventAdapter by lazy { OutsEventAdapter() }
    private val mEventDescAdapter: EventDescAdapter by lazy { EventDescAdapter() }
    /**
     * Incident count of the last rendered timeline, shared by the initial load and socket updates;
     * 0 means nothing has been rendered yet.
     */
    private var mOldIncidentSize = 0
    /**
     * This size and mOldStatsJson describe the last rendered stat list; initBoxScoreData compares
     * both before rebuilding the box score.
     */
    private var mOldStatsSize = 0
    private var mOldStatsJson = ""

    override fun getLayoutId_2(): Int {
        return R.layout.fragment_outs
    }

    override fun requireClass(): Class<OutsViewModel> {
        return OutsViewModel::class.java
    }

    /**
     * Returning the fragment itself scopes OutsViewModel to this fragment instead of the host
     * activity.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * All five lists get their layout managers and adapters before the observer is attached, so
     * data arriving on the first emission has somewhere to go.
     */
    override fun initView(view: View) {
        viewBiding.viewModel = mViewModel
        initScoreRecycler()
        initDynamicRecycler()
        initBoxScoreRecycler()
        initEventRecycler()
        initDescRecycler()
        // LiveData hands the latest value to a new observer, so a result that arrived before the
        // view existed is still rendered here.
        mViewModel.mOutsBeanInfo.observe(viewLifecycleOwner) {
            when (it) {
                is OutsBean -> {
                    viewBiding.loadingLayout.showContent()
                    onLoadData(it)
                }
                is OutsBeanError -> {
                    viewBiding.loadingLayout.setEmptyText("暂无赛况")
                    viewBiding.loadingLayout.showEmpty()
                }
                else -> {}
            }
        }
    }

    /**
     * matchId has to be on the view model before getOutsInfo runs, because that call starts the
     * load whose result initView observes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchId = arguments?.getInt("matchId", 0) ?: 0
        mViewModel.matchId = matchId
        immersionBarEnabled = false
        mSuperBackPressedSupport = false
        mViewModel.getOutsInfo()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun lazyInit() {

    }

    /**
     * Stats are the gate: with no stats the whole section shows the empty text and returns, even
     * if news or player data exist.
     */
    private fun onLoadData(it: OutsBean) {
        if (it.matchOuts.stats.isNullOrEmpty()) {
            viewBiding.loadingLayout.setEmptyText("暂无赛况")
            viewBiding.loadingLayout.showEmpty()
            return
        }
        val matchNews = it.matchNews
        if (matchNews.isEmpty()) {
            // Visibility flags are posted, so the view model's observers apply them later on the
            // main thread rather than during this call.
            mViewModel.scoreVisibleState.postValue(false)
        } else {
            mViewModel.scoreVisibleState.postValue(true)
            mOutsScoreAdapter.setList(matchNews)
        }
        if (it.dynamicNews.isEmpty()) {
            mViewModel.dynamicVisibleState.postValue(false)
        } else {
            mViewModel.dynamicVisibleState.postValue(true)
            mOutsDynamicAdapter.setList(it.dynamicNews)
        }
        val homePlayer = it.homePlayer
        val awayPlayer = it.awayPlayer
        // The player block is hidden only when the home player's name is an empty string; the away
        // player's data is not checked.
        if (homePlayer.name?.isEmpty() == true) {
            mViewModel.highScoreVisibleState.postValue(false)
        } else {
            mViewModel.highScoreVisibleState.postValue(true)
            viewBiding.tvHomePlayerName.text = homePlayer?.player?.shortNameZh ?: ""
            viewBiding.tvAwayPlayerName.text = awayPlayer?.player?.shortNameZh ?: ""
            viewBiding.ivHomePlayerHead.showNormalImage(
                "https://cdn.sportnanoapi.com/football/player/" + homePlayer.logo
            )
            viewBiding.ivAwayPlayerHead.showNormalImage(
                "https://cdn.sportnanoapi.com/football/player/" + awayPlayer.logo
            )
            viewBiding.tvHomePlayerScore.text = homePlayer.rating
            viewBiding.tvAwayPlayerScore.text = awayPlayer.rating
        }
        val homeTeamInfo = it.homeTeamInfo
        viewBiding.ivHomeCover.showNormalImage(homeTeamInfo.logo)
        viewBiding.ivHomeCover1.showNormalImage(homeTeamInfo.logo)
        viewBiding.tvHomeName.text = homeTeamInfo.shortNameZh
        val awayTeamInfo = it.awayTeamInfo
        viewBiding.ivAwayCover.showNormalImage(awayTeamInfo.logo)
        viewBiding.ivAwayCover1.showNormalImage(awayTeamInfo.logo)
        viewBiding.tvAwayName.text = awayTeamInfo.shortNameZh
        // Expects at least four entries in score, and entries 2 and 3 (home and away) each to hold
        // at least four values, with values 2 and 3 shown as red and yellow card counts.
        if (it.matchOuts.score.isNotEmpty()) {
            // Round-trips the entry through JSON so an untyped element becomes a List<Any> that
            // can be indexed.
            val mHomeScoreList: List<Any> = GsonUtils.fromJson(GsonUtils.toJson(it.matchOuts.score[2]),
                TypeBuilder.newInstance(List::class.java).beginSubType(Any::class.java).endSubType().build())
            val mAwayScoreList: List<Any> = GsonUtils.fromJson(GsonUtils.toJson(it.matchOuts.score[3]),
                TypeBuilder.newInstance(List::class.java).beginSubType(Any::class.java).endSubType().build())
            viewBiding.tvTeamARedCardNum.text = "${mHomeScoreList[2]}"
            viewBiding.tvTeamAYellowCardNum.text = "${mHomeScoreList[3]}"
            viewBiding.tvTeamBRedCardNum.text = "${mAwayScoreList[2]}"
            viewBiding.tvTeamBYellowCardNum.text = "${mAwayScoreList[3]}"
        }
        // The box score and the timeline are built last, using the same methods the socket handler
        // calls, so both update paths share their skip checks.
        initBoxScoreData(it.matchOuts.stats)
        initEventData(it.matchOuts.incidents)
    }

    private fun initScoreRecycler() {
        viewBiding.rvScore.init(
            LinearLayoutManager(mActivity),
            mOutsScoreAdapter,
        )
        viewBiding.rvScore.isNestedScrollingEnabled = false
        // A tapped scoring item opens the news detail route with the item's id.
        mOutsScoreAdapter.setNbOnItemClickListener { _, _, position ->
            val bean = mOutsScoreAdapter.getItem(position)
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", bean.id)
                .startNavigation(this)
        }
    }

    private fun initDynamicRecycler() {
        viewBiding.rvDynamic.init(
            LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false),
            mOutsDynamicAdapter,
        )
        // Same route as the score list, but dynamic items also pass newsType "5".
        mOutsDynamicAdapter.setNbOnItemClickListener { _, _, position ->
            val bean = mOutsDynamicAdapter.getItem(position)
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", bean.id)
                .withString("newsType", "5")
                .startNavigation(this)
        }
    }

    private fun initBoxScoreRecycler() {
        viewBiding.rvBoxScore.init(
            LinearLayoutManager(mActivity),
            mOutsBoxScoreAdapter,
        )
        // Nested scrolling is turned off on the vertical lists, but it stays on for the horizontal
        // dynamic list.
        viewBiding.rvBoxScore.isNestedScrollingEnabled = false
    }

    private fun initEventRecycler() {
        viewBiding.rvEvent.init(
            LinearLayoutManager(mActivity),
            mOutsEventAdapter,
        )
        viewBiding.rvEvent.isNestedScrollingEnabled = false
        val decoration = GapDecoration.getInstance(mActivity)
        // Adds a 64-unit divider with a gray color between timeline rows.
        decoration.setDividerHeight(64)
        decoration.setDividerColor(com.example.arouter.R.color.color_b3b3b3)
        viewBiding.rvEvent.addItemDecoration(decoration)
    }

    /**
     * Fills a static legend of ten event icons with labels; the five-column grid lays it out as
     * two rows.
     */
    private fun initDescRecycler() {
        viewBiding.rvDesc.init(
            GridLayoutManager(mActivity, 5),
            mEventDescAdapter,
        )
        viewBiding.rvDesc.isNestedScrollingEnabled = false
        val list = arrayListOf<EventDescBean>()
        list.add(EventDescBean(R.drawable.ic_home_goal, "进球"))
        list.add(EventDescBean(R.drawable.ic_home_spot_kick, "点球"))
        list.add(EventDescBean(R.drawable.ic_home_own_goal, "乌龙球"))
        list.add(EventDescBean(R.drawable.ic_home_assist, "助攻"))
        list.add(EventDescBean(R.drawable.ic_home_corner, "角球"))
        list.add(EventDescBean(R.drawable.ic_home_substitute, "换人"))
        list.add(EventDescBean(R.drawable.ic_home_red_card, "红牌"))
        list.add(EventDescBean(R.drawable.ic_home_yellow_card, "黄牌"))
        list.add(EventDescBean(R.drawable.ic_home_yellow_red, "两黄一红"))
        list.add(EventDescBean(R.drawable.ic_home_var, "VAR"))
        mEventDescAdapter.setList(list)
    }

    /**
     * Always renders the same six stat types in this order, filling each from the incoming entries
     * whose type matches.
     */
    private fun initBoxScoreData(boxScores: List<OutsBean.MatchOuts.Stat>) {
        // The six entries are created fresh on each call, so sums never carry over from an earlier
        // payload.
        val stats = arrayListOf<OutsBean.MatchOuts.Stat>()
        stats.add(OutsBean.MatchOuts.Stat(25))
        stats.add(OutsBean.MatchOuts.Stat(31))
        stats.add(OutsBean.MatchOuts.Stat(21))
        stats.add(OutsBean.MatchOuts.Stat(23))
        stats.add(OutsBean.MatchOuts.Stat(24))
        stats.add(OutsBean.MatchOuts.Stat(2))
        if (boxScores.isNotEmpty()) {
            // A stat list identical to the last one rendered is skipped, so any change in the
            // entries or their values re-renders the box score; the first call always passes
            // because the size starts at 0.
            val statsJson = GsonUtils.toJson(boxScores)
            if (mOldStatsSize == boxScores.size && mOldStatsJson == statsJson) return
            // Entries that share a type are added together. For example, a type-21 entry of 3–1
            // and a type-22 entry of 2–4 give type 21 a 3–1 total and add 5–5 to the type-31
            // entry.
            for (i in boxScores.indices) {
                for (j in stats.indices) {
                    if (boxScores[i].type == stats[j].type) {
                        val oldHome = stats[j].home
                        val oldAway = stats[j].away
                        stats[j].home = oldHome + boxScores[i].home
                        stats[j].away = oldAway + boxScores[i].away
                    }
                }
                // types 21 and 22 are also summed into the second entry (type 31)
                if (boxScores[i].type == 21 || boxScores[i].type == 22) {
                    val oldHome = stats[1].home
                    val oldAway = stats[1].away
                    stats[1].home = oldHome + boxScores[i].home
                    stats[1].away = oldAway + boxScores[i].away
                }
            }
            // Records the rendered input only after the sums are done, so the next identical
            // payload returns early.
            mOldStatsSize = boxScores.size
            mOldStatsJson = statsJson
            mOutsBoxScoreAdapter.setList(stats)
        }
    }

    /**
     * Turns raw incidents into timeline rows: a fixed first row, then one row per distinct
     * incident time, in the order each time first appears.
     */
    private fun initEventData(list: List<OutsBean.MatchOuts.Incident>) {
        if (list.isNotEmpty()) {
            // Only the incident count is compared, so a list of the same size is not rendered
            // again; the first non-empty list always renders because the count starts at 0.
            if (mOldIncidentSize == list.size) return
            val events = arrayListOf<OutsEventBean>()
            events.add(OutsEventBean(0, "开始"))
            // A LinkedHashMap keeps rows in the order their time was first inserted, and replacing
            // the value for an existing time keeps its place.
            val groupedByTime = LinkedHashMap<Int, OutsEventBean>()
            for (d in list.indices) {
                val data = list[d]
                when (data.type_v2) {
                    // Only these type_v2 values become player rows; types 12, 19 and 26 become
                    // marker rows, and any other type is ignored.
                    1, 2, 3, 4, 8, 9, 15, 17, 18, 28 -> {
                        val time = data.time
                        // Position 0 stays 0 and any other value becomes 1, so position 2, for
                        // example, maps to 1.
                        val position = if (data.position == 0) 0 else 1
                        val datas = arrayListOf<OutsEventBean.IncidentPlayer>()
                        if (!data.player_name.isNullOrEmpty()) {
                            datas.add(
                                OutsEventBean.IncidentPlayer(
                                    data.player_id,
                                    data.player_name,
                                    data.type_v2,
                                    data.position
                                )
                            )
                        }
                        when (data.type_v2) {
                            // Assists are added after the main player and tagged 31 and 32 instead
                            // of the incident's type_v2, which sets them apart from the scorer's
                            // entry.
                            1 -> {
                                if (!data.assist1_name.isNullOrEmpty()) {
                                    datas.add(
                                        OutsEventBean.IncidentPlayer(
                                            data.assist1_id,
                                            data.assist1_name,
                                            31,
                                            data.position
                                        )
                                    )
                                }
                                if (!data.assist2_name.isNullOrEmpty()) {
                                    datas.add(
                                        OutsEventBean.IncidentPlayer(
                                            data.assist2_id,
                                            data.assist2_name,
                                            32,
                                            data.position
                                        )
                                    )
                                }
                            }
                            // Substitutions list the incoming player as 33, then the outgoing
                            // player as 34.
                            9 -> {
                                if (!data.in_player_name.isNullOrEmpty()) {
                                    datas.add(
                                        OutsEventBean.IncidentPlayer(
                                            data.in_player_id,
                                            data.in_player_name,
                                            33,
                                            data.position
                                        )
                                    )
                                }
                                if (!data.out_player_name.isNullOrEmpty()) {
                                    datas.add(
                                        OutsEventBean.IncidentPlayer(
                                            data.out_player_id,
                                            data.out_player_name,
                                            34,
                                            data.position
                                        )
                                    )
                                }
                            }
                            else -> {}
                        }
                        // A second incident at the same time appends its players to the existing
                        // row, while the row keeps the position, score and reason of the first
                        // incident.
                        if (groupedByTime.containsKey(time)) {
                            groupedByTime[time]?.let {
                                if (it.datas.isNullOrEmpty()) {
                                    it.datas = datas
                                } else {
                                    it.datas = it.datas.orEmpty() + datas
                                }
                            }
                        } else {
                            val bean = OutsEventBean(
                                position,
                                "$time",
                                data.var_reason,
                                time,
                                datas
                            )
                            bean.apply {
                                // A type-1 row shows the home–away score at that incident, for
                                // example "2-1"; every other type keeps reason_type instead.
                                if (data.type_v2 == 1) {
                                    gameScore = "${data.home_score}-${data.away_score}"
                                } else {
                                    reasonType = data.reason_type
                                }
                            }
                            groupedByTime[time] = bean
                        }
                    }
                    // A marker row replaces any row already stored for the same time but keeps
                    // that time's place in the order.
                    12 -> {
                        val bean = OutsEventBean(0, "结束")
                        groupedByTime[data.time] = bean
                    }
                    19, 26 -> {
                        val bean = OutsEventBean(
                            0,
                            if (data.type_v2 == 19) "伤停补时" else "加时赛结束",
                        )
                        groupedByTime[data.time] = bean
                    }
                }
            }
            // Rows follow the fixed first row in map order, which is the order incidents arrive in
            // the list, not sorted by time.
            if (groupedByTime.isNotEmpty()) {
                for (value in groupedByTime.values) {
                    events.add(value)
                }
            }
            // The count is saved before setList, so a later call with the same count returns early
            // even when it comes from the socket.
            mOldIncidentSize = list.size
            mOutsEventAdapter.setList(events)
        }
    }

    /**
     * EventBus calls this on the main thread; updates that arrive while the fragment is not
     * resumed are dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {
        if (isResumed) {
            val topic: String = socketEventBean.topic
            val message = socketEventBean.message
            // An empty message string returns before parsing.
            if (message.toString().isEmpty()) return
            if ("football" == topic) {
                val element = JsonParser.parseString(message.toString())
                // Only a JSON array is handled, and only its first element is read; it must hold
                // an int id plus incidents and stats arrays.
                if (element.isJsonArray) {
                    val rootObject = element.asJsonArray
                    if (rootObject.isEmpty) return
                    val zeroObject = rootObject[0].asJsonObject
                    val id = zeroObject["id"].asInt //比赛id
                    if (matchId == id) {
                        // Incidents and stats are applied on their own, so a payload with only one
                        // of them updates just that part.
                        val incidents = zeroObject["incidents"].asJsonArray
                        if (!incidents.isEmpty) {
                            // A new Gson instance parses the array straight into incident beans,
                            // the same type onLoadData passes to initEventData.
                            val incidentList: List<OutsBean.MatchOuts.Incident> = Gson().fromJson(
                                incidents,
                                object : TypeToken<List<OutsBean.MatchOuts.Incident?>?>() {}.type
                            )
                            initEventData(incidentList)
                        }
                        val stats = zeroObject["stats"].asJsonArray
                        if (!stats.isEmpty) {
                            val statList: List<OutsBean.MatchOuts.Stat> = Gson().fromJson(
                                stats,
                                object : TypeToken<List<OutsBean.MatchOuts.Stat?>?>() {}.type
                            )
                            // Goes through the same JSON comparison as the initial load, so a
                            // stats payload that did not change leaves the box score as it is.
                            initBoxScoreData(statList)
                        }
                    }
                }
            }
        }
    }
}
