/*
 * Shows a football match's lineups: starters on a pitch view or in plain per-team lists, plus
 * substitutes and injured players, and applies live match incidents to the displayed players. The
 * match from the fragment arguments goes into the view model in onCreate, and lazyInit requests
 * the squads. The view model's mode LiveData then drives handleMode, which fills every adapter and
 * picks the layout through isZeroPointCount. Socket events with the "football" topic are parsed on
 * the main thread; their incidents are added onto the players already held by the adapters, and
 * the affected lists are then redrawn.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ListView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.example.arouter.bean.SocketEventBean
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.onFindView2
import com.example.framework.glidmodule.GlideOptions
import com.example.framework.ui.LazyFragment
import com.example.framework.ui.lazyloader.LazyLoader
import com.example.framework.utils.LogUtils
import com.example.home.R
import com.example.home.databinding.FootBallSquadsBinding
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.model.FootballIncidents
import com.example.home.ui.sub_page.ball_game.squads.SquadsViewModel
import com.example.framework.utils.coment_list_adapter.AdapterHelper
import com.example.home.ui.sub_page.ball_game.squads.football_squads.adapter.ListAdapter
import com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsItem
import com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsMode
import com.example.home.ui.sub_page.ball_game.squads.football_squads.model.InjuryItem
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.PlacesStatus
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.ScoredModeInfo
import com.example.home.ui.sub_page.ball_game.widgets.z_linear_view.z_line_view.BattleArrayCellAdapter
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser

import com.ruffian.library.widget.RTextView

import ikidou.reflect.TypeBuilder

import java.net.URLDecoder

import kotlin.text.Charsets

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rxhttp.wrapper.utils.GsonUtil

@BindEventBus
class FootBallSquads :
    LazyFragment<FootBallSquadsBinding, FootBallSquadsViewMode>(),
    LazyLoader {

    /**
     * Set by handleMode: true when starters are shown as plain lists (homFirst/wayFirst), false
     * when shown on the pitch (mCellAdapter). The mode observer and handleIncidents both branch on
     * it, so it must be set before either reads it.
     */
    private var isZeroPointCount: Boolean = false

    /**
     * Starters of the home and away team as plain lists; they only receive data when the list
     * layout is chosen.
     */
    private var homFirst: ListAdapter<FootBallSquadsItem>? = null
    private var wayFirst: ListAdapter<FootBallSquadsItem>? = null

    /**
     * Substitutes, meaning players whose isFirst() is false, for home and away; they are filled on
     * every mode emission whatever the layout.
     */
    private var homTiBu: ListAdapter<FootBallSquadsItem>? = null
    private var wayTiBu: ListAdapter<FootBallSquadsItem>? = null


    /**
     * Injured players for home and away, filled straight from the model's injury lists.
     */
    private var mHomeInjury: ListAdapter<InjuryItem>? = null
    private var mWayInjury: ListAdapter<InjuryItem>? = null

    /**
     * Main-thread handler: getSocketMessage already runs on MAIN, so posting here defers parsing
     * to a later loop turn and keeps its exceptions inside the try block of the runnable.
     */
    private var mHandler = Handler(Looper.getMainLooper())

    companion object {
        // The match is stored as a Serializable under "mData"; onCreate reads it back with the
        // same key, so both must change together.
        fun newInstance(mData: MatchDetail): FootBallSquads {
            val args = Bundle()
            args.putSerializable("mData", mData)
            val fragment = FootBallSquads()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBarEnabled(false)
        setMSuperBackPressedSupport(false)
        // A missing argument yields null through the nullable cast, so handleBallGameDates then
        // does nothing; an argument of another type would throw ClassCastException.
        mViewModel.setBallGameDates(arguments?.getSerializable("mData") as MatchDetail?)
    }

    /**
     * The squads state is shared with the parent fragment's SquadsViewModel; requireParentFragment
     * throws IllegalStateException if this fragment is not nested in another fragment.
     */
    private fun requiredParentViewModel():SquadsViewModel{
        return ViewModelProvider(this.requireParentFragment()).get(SquadsViewModel::class.java)
    }

    /**
     * Squads are requested only when the stored match has matchSportType 1; for any other value,
     * or a null match, no request is made here.
     */
    private fun handleBallGameDates(){
        mViewModel.getBallGameDates()?.let {
            if (it.matchSportType == 1) {
                mViewModel.requestFootBallSquads()
            }
        }
    }

    override fun getLayoutId_2(): Int {
        return R.layout.foot_ball_squads
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * Runs after onCreate has stored the match, so the type check in handleBallGameDates sees it.
     */
    override fun lazyInit() {
        handleBallGameDates()
    }

    /**
     * Pitch (formation) cell adapter; in the pitch layout it gets both teams' starters together in
     * one list.
     */
    private var mCellAdapter: BattleArrayCellAdapter? = null

    /**
     * The panel stays hidden until the first mode emission, which makes it visible.
     */
    override fun initView(view: View) {
        viewBiding.mPanel.visibility = View.GONE
        mCellAdapter = BattleArrayCellAdapter(mActivity)
        viewBiding.mZLinePlaceView.getSpotView().setAdapter(mCellAdapter)
        viewBiding.mZLinePlaceView.getSpotView().withLifeCycle(this)
        // Home starter row. The onEach loop keeps overwriting s, so s becomes the last entry of
        // createInfo() whose scoredTime is above 0. Example: entries with counts 1, 0, 2 give the
        // third entry, so "x2'" is shown with that entry's image. With no such entry s stays null
        // and goal_level is hidden. placeStatus is shown only when placesStatus() is non-null and
        // not "none", because "== false" treats null as hidden. radial is hidden only when the
        // text is exactly "0.0".
        homFirst = object : ListAdapter<FootBallSquadsItem>(mActivity, R.layout.home_first_xgrid_home_item) {
            override fun onUpData(mHelper: AdapterHelper, item: FootBallSquadsItem, position: Int) {
                var s: ScoredModeInfo? = null
                item.onScored().createInfo().onEach { it1 ->
                    if (it1.scoredTime > 0) {
                        s = it1
                    }
                }
                val ntv =  mHelper.getView(R.id.ballNum) as RTextView?
                ntv?.helper?.setBackgroundColorNormal(ContextCompat.getColor(mActivity,item.bgColor()))
                mHelper.setText(R.id.tvName, item.playerName())
                    .setText(R.id.role, item.positionName())
                    .setText(R.id.radial, item.playerRadio())
                    .setVisible(R.id.radial, item.playerRadio() != "0.0")
                    .setText(R.id.ballNum, item.ballNum())
                    .setIconText(R.id.placeStatus, "${item.placesStatus()?.time}'")
                    .setIconTextImg(R.id.placeStatus, item.placesStatus()?.placesStatusImg() ?: 0)
                    .setVisible(R.id.placeStatus, item.placesStatus()?.isPlacesStatusNone() == false)
                    .setIconText(R.id.goal_level, "x${s?.scoredTime}'")
                    .setIconTextImg(R.id.goal_level, item.onScored().onScoredImg(s?.type ?: -100))
                    .setVisible(R.id.goal_level, s != null)
                    .setIconText(R.id.assistance, "x${item.assistanceTime()}")
                    .setVisible(R.id.assistance, item.assistanceTime() > 0)
                    .setIconTextImg(R.id.cardFlag, item.cardFlag().onCardFlagImg())
                    .setVisible(R.id.cardFlag, !item.cardFlag().isCardNone())
                    .displayImage(R.id.avatar, item.playerAvatar(), GlideOptions().placeholder(R.mipmap.team_ele))
            }
        }
        view.onFindView2<ListView>(R.id.homeFirstXGrid)?.apply {
            adapter = homFirst
        }

        // Away starter row: the same bindings as the home row with a different layout; only the
        // order of the assistance and goal_level calls differs.
        wayFirst = object : ListAdapter<FootBallSquadsItem>(mActivity, R.layout.way_first_xgrid_way_item) {
            override fun onUpData(mHelper: AdapterHelper, item: FootBallSquadsItem, position: Int) {
                var s: ScoredModeInfo? = null
                item.onScored().createInfo().onEach { it1 ->
                    if (it1.scoredTime > 0) {
                        s = it1
                    }
                }
                val ntv =  mHelper.getView(R.id.ballNum) as RTextView?
                ntv?.helper?.setBackgroundColorNormal(ContextCompat.getColor(mActivity,item.bgColor()))
                mHelper.setText(R.id.tvName, item.playerName())
                    .setText(R.id.role, item.positionName())
                    .setText(R.id.radial, item.playerRadio())
                    .setVisible(R.id.radial, item.playerRadio() != "0.0")
                    .setText(R.id.ballNum, item.ballNum())
                    .setIconText(R.id.placeStatus, "${item.placesStatus()?.time}'")
                    .setIconTextImg(R.id.placeStatus, item.placesStatus()?.placesStatusImg() ?: 0)
                    .setVisible(R.id.placeStatus, item.placesStatus()?.isPlacesStatusNone() == false)
                    .setIconText(R.id.assistance, "x${item.assistanceTime()}")
                    .setVisible(R.id.assistance, item.assistanceTime() > 0)
                    .setIconText(R.id.goal_level, "x${s?.scoredTime}'")
                    .setIconTextImg(R.id.goal_level, item.onScored().onScoredImg(s?.type ?: -100))
                    .setVisible(R.id.goal_level, s != null)
                    .setIconTextImg(R.id.cardFlag, item.cardFlag().onCardFlagImg())
                    .setVisible(R.id.cardFlag, !item.cardFlag().isCardNone())
                    .displayImage(R.id.avatar, item.playerAvatar(), GlideOptions().placeholder(R.mipmap.team_ele))
            }
        }
        view.onFindView2<ListView>(R.id.wayFirstXGrid)?.apply {
            adapter = wayFirst
        }
        // Home substitute row, with the same bindings as the starter rows.
        homTiBu = object : ListAdapter<FootBallSquadsItem>(mActivity, R.layout.home_ti_bu_xgrid_home_item) {
            override fun onUpData(mHelper: AdapterHelper, item: FootBallSquadsItem, position: Int) {
                var s: ScoredModeInfo? = null
                item.onScored().createInfo().onEach { it1 ->
                    if (it1.scoredTime > 0) {
                        s = it1
                    }
                }
                val ntv =  mHelper.getView(R.id.ballNum) as RTextView?
                ntv?.helper?.setBackgroundColorNormal(ContextCompat.getColor(mActivity,item.bgColor()))
                mHelper.setText(R.id.tvName, item.playerName())
                    .setText(R.id.role, item.positionName())
                    .setText(R.id.radial, item.playerRadio())
                    .setVisible(R.id.radial, item.playerRadio() != "0.0")
                    .setText(R.id.ballNum, item.ballNum())
                    .setIconText(R.id.placeStatus, "${item.placesStatus()?.time}'")
                    .setIconTextImg(R.id.placeStatus, item.placesStatus()?.placesStatusImg() ?: 0)
                    .setVisible(R.id.placeStatus, item.placesStatus()?.isPlacesStatusNone() == false)
                    .setIconText(R.id.goal_level, "x${s?.scoredTime}'")
                    .setIconTextImg(R.id.goal_level, item.onScored().onScoredImg(s?.type ?: -100))
                    .setVisible(R.id.goal_level, s != null)
                    .setIconText(R.id.assistance, "x${item.assistanceTime()}")
                    .setVisible(R.id.assistance, item.assistanceTime() > 0)
                    .setIconTextImg(R.id.cardFlag, item.cardFlag().onCardFlagImg())
                    .setVisible(R.id.cardFlag, !item.cardFlag().isCardNone())
                    .displayImage(R.id.avatar, item.playerAvatar(), GlideOptions().placeholder(R.mipmap.team_ele))
            }
        }
        view.onFindView2<ListView>(R.id.homeTiBuXGrid)?.apply {
            adapter = homTiBu
        }
        // Away substitute row, with the same bindings as the home substitute row.
        wayTiBu = object : ListAdapter<FootBallSquadsItem>(mActivity, R.layout.home_ti_bu_xgrid_way_item) {
            override fun onUpData(mHelper: AdapterHelper, item: FootBallSquadsItem, position: Int) {
                var s: ScoredModeInfo? = null
                item.onScored().createInfo().onEach { it1 ->
                    if (it1.scoredTime > 0) {
                        s = it1
                    }
                }
                val ntv =  mHelper.getView(R.id.ballNum) as RTextView?
                ntv?.helper?.setBackgroundColorNormal(ContextCompat.getColor(mActivity,item.bgColor()))
                mHelper.setText(R.id.tvName, item.playerName())
                    .setText(R.id.role, item.positionName())
                    .setText(R.id.radial, item.playerRadio())
                    .setVisible(R.id.radial, item.playerRadio() != "0.0")
                    .setText(R.id.ballNum, item.ballNum())
                    .setIconText(R.id.placeStatus, "${item.placesStatus()?.time}'")
                    .setIconTextImg(R.id.placeStatus, item.placesStatus()?.placesStatusImg() ?: 0)
                    .setVisible(R.id.placeStatus, item.placesStatus()?.isPlacesStatusNone() == false)
                    .setIconText(R.id.assistance, "x${item.assistanceTime()}")
                    .setVisible(R.id.assistance, item.assistanceTime() > 0)
                    .setIconText(R.id.goal_level, "x${s?.scoredTime}'")
                    .setIconTextImg(R.id.goal_level, item.onScored().onScoredImg(s?.type ?: -100))
                    .setVisible(R.id.goal_level, s != null)
                    .setIconTextImg(R.id.cardFlag, item.cardFlag().onCardFlagImg())
                    .setVisible(R.id.cardFlag, !item.cardFlag().isCardNone())
                    .displayImage(R.id.avatar, item.playerAvatar(), GlideOptions().placeholder(R.mipmap.team_ele))
            }
        }
        view.onFindView2<ListView>(R.id.wayTiBuXGrid)?.apply {
            adapter = wayTiBu
        }


        // Home injury row: name, reason, a fixed "01" number, the icon from mTypeFlag() and the
        // player logo.
        mHomeInjury = object : ListAdapter<InjuryItem>(mActivity, R.layout.m_home_injury_info_xgrid_adapter) {
            override fun onUpData(mHelper: AdapterHelper, item: InjuryItem, position: Int) {
                mHelper.setText(R.id.tvName, item.player.nameZh)
                    .setText(R.id.role, item.reason)
                    .setText(R.id.ballNum, "01")
                    .setIconTextImg(R.id.cardFlag, item.mTypeFlag())
                    .displayImage(R.id.avatar, item.player.logo, GlideOptions().placeholder(R.mipmap.team_ele))
            }
        }
        view.onFindView2<ListView>(R.id.mHomeInjuryInfoXGrid)?.apply {
            adapter = mHomeInjury
        }

        // Away injury row, with the same bindings as the home one.
        mWayInjury = object : ListAdapter<InjuryItem>(mActivity, R.layout.m_way_injury_info_xgrid_adapter) {
            override fun onUpData(mHelper: AdapterHelper, item: InjuryItem, position: Int) {
                mHelper.setText(R.id.tvName, item.player.nameZh)
                    .setText(R.id.role, item.reason)
                    .setText(R.id.ballNum, "01")
                    .setIconTextImg(R.id.cardFlag, item.mTypeFlag())
                    .displayImage(R.id.avatar, item.player.logo, GlideOptions().placeholder(R.mipmap.team_ele))
            }
        }
        view.onFindView2<ListView>(R.id.mWayInjuryInfoXGrid)?.apply {
            adapter = mWayInjury
        }
        viewBiding.mViewModel = mViewModel
        // handleMode must run first, because it sets isZeroPointCount. The pitch view is
        // invalidated only when the pitch layout was chosen.
        mViewModel.mode.observe(viewLifecycleOwner){
            handleMode(it)
            viewBiding.mPanel.visibility = View.VISIBLE
            if (!isZeroPointCount){
                viewBiding.mZLinePlaceView.onItemsInvalidate()
            }
        }
    }
    /**
     * Splits the model into starters and substitutes, decides between pitch and list layouts, and
     * pushes every list into its adapter. A null model still signals loading over and hides
     * nothing; every adapter then gets null or empty data.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun handleMode(model:FootBallSquadsMode?){
        // The parent is told loading is over before any data is applied, even when the model is
        // null.
        requiredParentViewModel().isLoadingOver.postValue(true)
        // temp collects both teams' starters for the pitch or for the count check, temp1 only home
        // starters, and temp2 only away starters.
        val temp = ArrayList<FootBallSquadsItem>()
        val temp1 = ArrayList<FootBallSquadsItem>()
        var zeroPoint =0
        // Marks home starters and counts those with both x and y at or below 0, meaning no pitch
        // position. filter builds a new list, but the elements are the model's own objects, so
        // homeTeam is set on them.
        model?.home?.filter {
            it.isFirst()
        }?.onEach { homeMode ->
            homeMode.homeTeam = true
            if (homeMode.x <=0 && homeMode.y <= 0){
                zeroPoint += 1
            }
        }?.also {
            temp.addAll(it)
            temp1.addAll(it)
        }

        val temp2 = ArrayList<FootBallSquadsItem>()
        // The same for away starters; zeroPoint keeps counting across both teams.
        model?.away?.filter {
            it.isFirst()
        }?.onEach {
            it.homeTeam = false
            if (it.x <=0 && it.y <= 0){
                zeroPoint +=1
            }
        }?.also {
            temp.addAll(it)
            temp2.addAll(it)

        }
        // No usable formation coordinates: show plain lists instead of the pitch view
        if (zeroPoint >=temp.size){
            // Example: 22 starters with 22 at (0,0) gives 22 >= 22, the list layout; with 21 at
            // (0,0) the pitch is used. With no starters at all, 0 >= 0 also picks the list layout.
            viewBiding.mArrays.visibility = View.GONE
            viewBiding.mLists.visibility = View.VISIBLE

                homFirst?.replaceAll(temp1)
                wayFirst?.replaceAll(temp2)

            // Read later by the mode observer and handleIncidents to know which starter adapters
            // hold live data.
            isZeroPointCount = true
        }else{
            // In the pitch layout homFirst/wayFirst keep whatever data they had before; only
            // mCellAdapter is refreshed.
            mCellAdapter?.changeAll(temp)
            viewBiding.mArrays.visibility = View.VISIBLE
            viewBiding.mLists.visibility = View.GONE
            isZeroPointCount = false
        }


        // Substitutes flagged by team. The last one is marked with setIsLast; the flag is set on
        // the shared model object and is never cleared here.
        homTiBu?.apply {
            val temp22 = model?.home
                ?.filter { !it.isFirst() }?.onEach {
                    it.homeTeam = true
                }
            if (!temp22.isNullOrEmpty()){
                temp22.last().setIsLast(true)
            }
            replaceAll(temp22)
        }

        wayTiBu?.apply {
            val temp22 = model?.away
                ?.filter { !it.isFirst() }?.onEach {
                    it.homeTeam = false
                }
            if (!temp22.isNullOrEmpty()){
                temp22.last().setIsLast(true)
            }
            replaceAll(temp22)
        }



        // The last injury entry gets isLast, mutating the model's own item before it is handed to
        // the adapter.
        mHomeInjury?.apply {
            val homeInjury = model?.homeInjury
            if (!homeInjury.isNullOrEmpty()){
                homeInjury.last().isLast = true
            }
            replaceAll(homeInjury)
        }

        mWayInjury?.apply {
            val awayInjury = model?.awayInjury
            if (!awayInjury.isNullOrEmpty()){
                awayInjury.last().isLast = true
            }
            replaceAll(awayInjury)
        }

    }


    /**
     * Events are handled only while this fragment is visible and the topic is "football";
     * everything else is dropped, not queued. JsonSyntaxException is a subclass of
     * JsonParseException, so malformed JSON is caught too. Other exceptions are not caught here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSocketMessage(socketEventBean: SocketEventBean) {
        if (isSupportVisible()) {
            val topic = socketEventBean.topic
            LogUtils.d("handleSocketEvent", "payload $topic")
            if ("football" == topic) {
                mHandler.post{
                    try {
                        handleSocketEvent(socketEventBean)
                    } catch (e: IllegalArgumentException) {
                        LogUtils.d("handleSocketEvent", "payload dropped ${e.message}")
                    } catch (e: JsonParseException) {
                        LogUtils.d("handleSocketEvent", "payload dropped ${e.message}")
                    }
                }
            }
        }
    }
    /**
     * Turns the raw payload bytes into UTF-8 text, URL-decodes it, and parses it as JSON. Only a
     * top-level array is used: each object element in it is scanned for an "incidents" key.
     * Top-level objects or primitives are ignored silently.
     */
    private fun handleSocketEvent(socketEventBean: SocketEventBean){
        @Suppress("UNCHECKED_CAST")
        socketEventBean.message.payload.let { payload->
            val payloadStr = String(payload, Charsets.UTF_8)
            if (payloadStr.isEmpty()) return
            // URLDecoder turns '+' into a space and throws IllegalArgumentException on a malformed
            // % escape. The posted runnable in getSocketMessage catches that.
            URLDecoder.decode(payloadStr, Charsets.UTF_8.toString())?.let { value ->
                LogUtils.d("handleSocketEvent", "payload $value")
                if (value.isEmpty()) {
                    return
                }
                // JsonParser throws JsonSyntaxException on malformed input, and the posted
                // runnable catches it.
                val parseObject = JsonParser.parseString(value)

                // Each array element holding "incidents" triggers its own handleIncidents call, so
                // several such elements add their incidents several times.
                if (parseObject.isJsonArray){
                    //前端使用数组，其中的数据使用map
                    parseObject.asJsonArray.forEach { jsonElement ->
                        if (jsonElement.isJsonObject){
                            jsonElement.asJsonObject.entrySet().let { jsonObject ->
                                for (entry in jsonObject) {
                                    if ("incidents" == entry.key){
                                        handleIncidents(entry.value)
                                        // Only the first "incidents" entry of each object is used.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Deserializes the incidents as a List of FootballIncidents, using TypeBuilder to build the
     * generic type. It applies them to the substitutes, then to the starters of whichever layout
     * is active, and then redraws those adapters.
     */
    private fun handleIncidents(value: JsonElement?){
        if (value == null) return
        val mIncidents: List<FootballIncidents> = GsonUtil.fromJson<List<FootballIncidents>>(
            value.toString(),
            TypeBuilder.newInstance(MutableList::class.java).beginSubType(FootballIncidents::class.java)
                .endSubType().build()
        )


        // notifyItem adds onto counters already held by the items, so the same incident delivered
        // twice is counted twice.
        homTiBu?.getData()?.forEach {item ->
            notifyItem(item,mIncidents)
        }

        wayTiBu?.getData()?.forEach {item ->
            notifyItem(item,mIncidents)
        }
        homTiBu?.notifyDataSetChanged()
        wayTiBu?.notifyDataSetChanged()

        // Only the starter adapters of the layout handleMode chose are updated; the other set is
        // left as it was.
        if (isZeroPointCount){
            homFirst?.getData()?.forEach {item ->
                notifyItem(item,mIncidents)
            }

            wayFirst?.getData()?.forEach {item ->
                notifyItem(item,mIncidents)
            }

            homFirst?.notifyDataSetChanged()
            wayFirst?.notifyDataSetChanged()
        }else{
            mCellAdapter?.getData()?.forEach {item ->
                (item as FootBallSquadsItem).let {
                    notifyItem(it,mIncidents)
                }
            }
            mCellAdapter?.upDataAll()
        }
    }


    /**
     * 个人信息统计
     * 进球
     * 助攻统计
     * 上下场时间
     */
    private fun notifyItem(item: FootBallSquadsItem,mIncidents: List<FootballIncidents>){
        // Every incident is checked against this one player by id, and counts add up over the
        // list. Example: a type 18 incident whose assist1_id and assist2_id both equal item.id
        // adds 2 to assists.
        mIncidents.forEach {
            when(it.type_v2){
                // assists
                18 ->{
                    if (item.id == it.assist1_id){
                        item.playerStatsDetail.assists +=1
                    }
                    if (item.id == it.assist2_id){
                        item.playerStatsDetail.assists +=1
                    }
                }
                // yellow card
                3 -> {
                    if (item.id == it.player_id){
                        item.playerStatsDetail.yellowCards += 1
                    }
                }
                // red card
                4 ->{
                    if (item.id == it.player_id){
                        item.playerStatsDetail.redCards += 1
                    }
                }

                // second yellow to red
                15 ->{
                    if (item.id == it.player_id){
                        item.playerStatsDetail.yellow2redCards += 1
                    }
                }

                // goal
                1 ->{
                    if (item.id == it.player_id){
                        // Each of the three goal kinds reads the entry from scoredGoal(), adds 1
                        // to its scoredTime, and passes it to its own reset method; the row
                        // binding later shows the last entry of createInfo() with scoredTime above
                        // 0.
                        val info  = item.onScored().scoredGoal()
                        info.scoredTime +=1
                        item.onScored().resetScoredGoal(info)
                    }
                }

                // own goal
                17 ->{
                    if (item.id == it.player_id){
                        val info  = item.onScored().scoredGoal()
                        info.scoredTime +=1
                        item.onScored().resetOwnGoal(info)
                    }
                }

                // penalty goal
                8 ->{
                    if (item.id == it.player_id){
                        val info  = item.onScored().scoredGoal()
                        info.scoredTime +=1
                        item.onScored().resetPunishGoal(info)
                    }
                }

                // substitution: player in / player out
                else ->{
                    // Any type_v2 not listed above is checked against the in and out player ids.
                    // Flag 0 marks coming on and flag 1 marks going off, and the incident time is
                    // stored as text. If both ids match the same player, the later assignment,
                    // flag 1, wins. A later matching incident replaces the earlier status.
                    if (item.id == it.in_player_id){
                        item.mPlacesStatus = (PlacesStatus(flag = 0, time = it.time.toString()))
                    }
                    if (item.id == it.out_player_id){
                        item.mPlacesStatus = (PlacesStatus(flag = 1, time = it.time.toString()))

                    }
                }
            }
        }
    }
    /**
     * Gives the class of the view model used as mViewModel.
     */
    override fun requireClass() = FootBallSquadsViewMode::class.java
}
