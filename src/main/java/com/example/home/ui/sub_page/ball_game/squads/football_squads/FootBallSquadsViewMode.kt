/*
 * Loads a football match lineup, then the match's real-time info, adds the real-time events to the
 * players' stats and publishes the lineup through LiveData. requestFootBallSquads starts a
 * coroutine that POSTs the lineup request and stores the result in mSquadsMode, then POSTs the
 * real-time request. The raw JSON answer is parsed on the IO executor into matchOutLs, and
 * notifyMode applies its incidents to the home and away players before posting mSquadsMode to
 * mode. ballGameDates must be set first because its id is sent with both requests; if it is null,
 * the text "null" is sent.
 */
package com.example.home.ui.sub_page.ball_game.squads.football_squads

import android.annotation.SuppressLint
import android.view.View

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.MutableLiveData

import com.example.framework.global.AppGlobals
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.model.FootballIncidents
import com.example.home.ui.sub_page.ball_game.model.FootballScoredModel
import com.example.home.ui.sub_page.ball_game.model.FootballStatus
import com.example.home.ui.sub_page.ball_game.model.FootballTLive
import com.example.home.ui.sub_page.ball_game.model.MatchOuts
import com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsItem
import com.example.home.ui.sub_page.ball_game.squads.football_squads.model.FootBallSquadsMode
import com.example.home.ui.sub_page.ball_game.widgets.battle_array.PlacesStatus
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.orhanobut.logger.Logger

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

/**
 * ArchTaskExecutor is a restricted API, so the lint check is suppressed for the class.
 */
@SuppressLint("RestrictedApi")
class FootBallSquadsViewMode : LazyLoaderViewModel() {
    /**
     * Match whose id is the only request parameter; set it before requestFootBallSquads.
     */
    private var ballGameDates: MatchDetail? = null
    /**
     * Lineup from the last successful lineup request; computerValue changes its items in place on
     * the IO thread.
     */
    private var mSquadsMode: FootBallSquadsMode? = null
    /**
     * Only ever filled with postValue, so it can be set from the IO executor as well as the
     * coroutine.
     */
    val mode = MutableLiveData<FootBallSquadsMode>()
    fun getMSquadsMode() = mSquadsMode
    fun setMSquadsMode(mSquadsMode: FootBallSquadsMode?) {
        this.mSquadsMode = mSquadsMode
    }

    /**
     * Parsed real-time parts; a key missing from a response leaves the matching field as it was.
     */
    private var matchOutLs: MatchOuts = MatchOuts()
    fun getMatchOutLs() = matchOutLs
    fun setMatchOutLs(matchOutLs: MatchOuts) {
        this.matchOutLs = matchOutLs
    }

    /**
     * Shared Gson used to parse the three event lists.
     */
    private val gson = Gson()

    fun getBallGameDates() = ballGameDates
    fun setBallGameDates(ballGameDates: MatchDetail?) {
        this.ballGameDates = ballGameDates
    }

    fun requestFootBallSquads() {
        lifScope.launch {
            onRequestFootBallSquads()
        }
    }

    /**
     * A failed lineup request only shows a toast (server message or the fallback text), so mode is
     * not posted and the real-time request is never made.
     */
    private suspend fun onRequestFootBallSquads() {
        when (val result =
            RestClient.builderOnFlow(DataConvert(FootBallSquadsMode::class.java))
                .url("/app/match/getFballMatchLineup")
                .params("id", "${ballGameDates?.id}")
                .paramsJsonRaw()
                .build()
                .post()) {
            is NetResult.Success -> {
                // Stored before the second request because both its error path and notifyMode
                // publish this field.
                mSquadsMode = result.data
                onMatchStatus()

            }
            is NetResult.Error -> normalShortToast(
                AppGlobals.getApplication(),
                result.exception.msg ?: "请求失败"
            )
        }
    }


    /**
     * DataConvert<String> returns the raw body, which is why handleMatchStatusData parses the JSON
     * by hand.
     */
    private suspend fun onMatchStatus() {
        when (val result =
            RestClient.builderOnFlow(DataConvert<String>())
                .url("/app/match/getFootballMatchRealTimeInfo")
                .params("id", "${ballGameDates?.id}")
                .paramsJsonRaw()
                .build()
                .post()) {
            is NetResult.Success -> {
                onHandleMatchStatusData(result.data)
            }
            is NetResult.Error -> {
                normalShortToast(
                    AppGlobals.getApplication(),
                    result.exception.msg ?: "请求失败"
                )
                // Publishes the lineup without event counts so the screen still gets its squads
                // when real-time info fails.
                mode.postValue(mSquadsMode)
            }
        }
    }

    private fun onHandleMatchStatusData(data: String) {
        // Parsing and counting run off the coroutine's thread; mode is later posted from this
        // executor thread.
        ArchTaskExecutor.getIOThreadExecutor().execute {
            //处理
            handleMatchStatusData(data)
        }
    }

    private fun handleMatchStatusData(data: String) {
        val element = JsonParser.parseString(data)
        // If the root is not an object, nothing is parsed, but notifyMode below still runs with
        // the current matchOutLs.
        if (element.isJsonObject) {
            val elementAt = element.asJsonObject.get("matchOuts")
            Logger.json("$elementAt")
            if (elementAt != null && elementAt.isJsonObject) {
                val matchOut = elementAt.asJsonObject
                val scored = matchOut.get("score")
                if (scored != null && scored.isJsonArray) {
                    val scoreAt = scored.asJsonArray
                    val footballScoredModelInfo = FootballScoredModel()
                    footballScoredModelInfo.computerArray(scoreAt)
                    matchOutLs.score = footballScoredModelInfo
                    // stats sits inside the score check, so stats are only read when a score array
                    // is also present.
                    val stats = matchOut.get("stats")
                    if (stats != null && stats.isJsonArray) {
                    // TypeBuilder gives Gson the full List<FootballStatus> type so each element
                    // becomes a FootballStatus object.
                    val data: List<FootballStatus> = gson.fromJson(
                        stats,
                        TypeBuilder
                                .newInstance(
                                    MutableList::class.java
                                )
                                .beginSubType(FootballStatus::class.java)
                                .endSubType()
                                .build()
                    )
                    matchOutLs.statLs = data
                    }
                }
                // incidents and tlive are read whether or not score was present.
                val incidents = matchOut.get("incidents")
                LogUtils.d("incidents", "incidents $incidents")
                if (incidents != null && incidents.isJsonArray) {
                    val data: List<FootballIncidents> = gson.fromJson(
                        incidents,
                        TypeBuilder
                                .newInstance(
                                    MutableList::class.java
                                )
                                .beginSubType(FootballIncidents::class.java)
                                .endSubType()
                                .build()
                    )
                    matchOutLs.incidentLs = data
                }
                val tlive = matchOut.get("tlive")
                if (tlive != null && tlive.isJsonArray) {
                    val data: List<FootballTLive> = gson.fromJson(
                        tlive,
                        TypeBuilder
                                .newInstance(
                                    MutableList::class.java
                                )
                                .beginSubType(FootballTLive::class.java)
                                .endSubType()
                                .build()
                    )
                    matchOutLs.tliveLs = data
                }
            }
        }
        // Runs on every parse path, so mode is always posted once the real-time request succeeds.
        notifyMode()
    }


    /**
     * Counts are added on top of the values the items already hold, so running this twice on the
     * same mSquadsMode counts every incident twice. If mSquadsMode is null, no player changes and
     * null is posted.
     */
    private fun notifyMode() {
        matchOutLs.incidentLs?.filterNotNull()?.forEach {
            // positionHome updates the home list and positionWay the away list; incidents with any
            // other position are skipped.
            when (it.position) {
                FootballIncidents.positionHome -> {
                    computerValue(mSquadsMode?.home, it)
                }
                FootballIncidents.positionWay -> {
                    computerValue(mSquadsMode?.away, it)
                }
            }
        }
        mode.postValue(mSquadsMode)
    }


    /**
     * Walks every player in the list and updates the one whose id matches the incident. Example: a
     * type 3 incident with player_id 7 raises player 7's yellowCards from 0 to 1. Goal types 1, 8
     * and 17 instead read a count object, add one to scoredTime and write it back through the
     * matching reset call.
     */
    private fun computerValue(ls: List<FootBallSquadsItem>?, event: FootballIncidents) {
        ls?.forEach {
            when (event.type_v2) {
                1 -> {
                    if (it.id == event.player_id) {
                        LogUtils.d("incidents", "event.type_v2 ${event.type_v2}")
                        // The goal count is read, raised by one and handed back through
                        // resetScoredGoal.
                        val info = it.onScored().scoredGoal()
                        info.scoredTime = info.scoredTime + 1
                        it.onScored().resetScoredGoal(info)
                    }
                }


                //点球
                8 -> {
                    if (it.id == event.player_id) {
                        val info = it.onScored().punishGoal()
                        info.scoredTime = info.scoredTime + 1
                        it.onScored().resetPunishGoal(info)
                    }
                }


                //两黄变红
                15 -> {
                    if (it.id == event.player_id) {
                        it.playerStatsDetail.yellow2redCards =
                            it.playerStatsDetail.yellow2redCards + 1
                    }
                }


                //黄牌
                3 -> {
                    if (it.id == event.player_id) {
                        it.playerStatsDetail.yellowCards =
                            it.playerStatsDetail.yellowCards + 1
                    }
                }


                //红牌
                4 -> {
                    if (it.id == event.player_id) {
                        it.playerStatsDetail.redCards =
                            it.playerStatsDetail.redCards + 1
                    }
                }

                //乌龙球
                17 -> {
                    if (it.id == event.player_id) {
                        val info = it.onScored().ownGoal()
                        info.scoredTime = info.scoredTime + 1
                        it.onScored().resetOwnGoal(info)
                    }
                }

                //助攻
                18 -> {
                    // The assist ids are checked instead of player_id. Both are checked on their
                    // own, so a player named as both assisters gets two assists.
                    if (it.id == event.assist1_id) {
                        it.playerStatsDetail.assists =
                            it.playerStatsDetail.assists + 1
                    }
                    if (it.id == event.assist2_id) {
                        it.playerStatsDetail.assists =
                            it.playerStatsDetail.assists + 1
                    }
                }
                else -> {
                    // Every type not listed above comes here, so any such incident that carries
                    // matching in or out ids changes a player's place status. Example: time 63
                    // makes the incoming player PlacesStatus(0, "63") and the outgoing one
                    // PlacesStatus(1, "63").
                    if (it.id == event.in_player_id) {
                        it.mPlacesStatus =
                            PlacesStatus(0, event.time.toString())
                    }
                    if (it.id == event.out_player_id) {
                        it.mPlacesStatus =
                            PlacesStatus(1, event.time.toString())
                    }
                }
            }
        }
    }

    /**
     * Lifecycle calls are forwarded to mLazyLoader and do nothing once it is null.
     */
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that later lazyInit and initView calls become no-ops.
        mLazyLoader = null
    }
}
