/*
 * Builds the header state for a match page from matchDetail. mRefreshDataInfo mutates the single
 * HeaderModelInfo held in modelInfo and then reposts it, using matchSportType 1 for football and 2
 * for basketball. For a football match that has not begun, it starts a countdown whose ticks
 * rewrite the kickoff line through proOffsets. When the countdown ends it clears that line and
 * posts a sticky matchRefresh event once, guarded by isRequestLive. upDataALive sets live flags on
 * the same model, and followMatch toggles haveFollow after a successful request. matchDetail
 * should be set before refreshing or following, because every read goes through its current value.
 */
package com.example.home.ui.sub_page.ball_game.header

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.TimeUtils
import com.example.arouter.model.commone.Football
import com.example.arouter.utils.HiDataBus
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.utils.timer.EndTimerListener
import com.example.framework.utils.timer.ITimerListener
import com.example.framework.utils.timer.TimerDelegate
import com.example.home.ui.bean.LiveRoomBeanItem
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.header.model.HeaderModelInfo
import com.example.home.ui.sub_page.ball_game.header.model.HeaderModelSubInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeaderFragmentViewModel : BaseViewModel(), EndTimerListener, ITimerListener {
    val mRootList = mutableListOf<LiveRoomBeanItem>()

    var matchId = 0
    var sportType = 0
    var matchDetail =
        MutableLiveData<MatchDetail>()
    var roomChangeLiveData  = MutableLiveData<LiveRoomBeanItem>()
    var followResult = MutableLiveData<Int>()

    /**
     * Rewrites the fields of the existing model instance rather than replacing it. With a null
     * detail, haveFollow becomes 0, neither sport branch runs, and the model is still reposted.
     */
    fun mRefreshDataInfo() {
        val detail = this@HeaderFragmentViewModel.matchDetail.value
        modelInfo.value?.refresh()
        modelInfo.value?.haveFollow = detail?.haveFollow ?: 0
        when (detail?.matchSportType) {
            1 -> {
                // detail is non-null here, since matching 1 requires a non-null detail.
                val info = detail.football
                modelInfo.value?.apply {
                    // Competition name and round are joined by a tab, and missing parts become
                    // empty, so a null football object yields just the tab.
                    ballGameName = (info?.competitioName ?: "") + "\t" + (info?.round ?: "")
                    ballGameDate = info?.matchTimeStr ?: ""
                    mSubInfo = handleFootballStatus()
                }
            }
            2 -> {
                val info = matchDetail.value?.basketball
                modelInfo.value?.apply {
                    ballGameName = info?.competitioName ?: ""
                    ballGameDate = info?.matchTimeStr ?: ""
                    mSubInfo = handleBasketBallStatus()
                }
            }
            else -> {
            }
        }

        // postValue lets this run off the main thread; observers receive the same mutated
        // instance.
        modelInfo.postValue(modelInfo.value)
    }


    /**
     * Every method here mutates and reposts this one HeaderModelInfo instead of creating a new
     * one.
     */
    var modelInfo = MutableLiveData(HeaderModelInfo())

    /**
     * Only the score is filled for basketball; status and the extra lines stay at their defaults.
     */
    private fun handleBasketBallStatus(): HeaderModelSubInfo {
        val basketball = matchDetail.value?.basketball
        val info = HeaderModelSubInfo()
        info.ballGameScore = basketball?.resultScores ?: ""
        return info
    }

    /**
     * A fresh sub-info is built on each refresh, so any countdown text is replaced. For a match
     * not yet begun, this also restarts the timer as a side effect.
     */
    private fun handleFootballStatus(): HeaderModelSubInfo {
        val football = matchDetail.value?.football
        val info = HeaderModelSubInfo()
        LogUtils.d("roomChangeLiveData", "info ${football}")
        info.ballGameStatus = football?.gameStatusName() ?: ""
        when (football?.statusId) {
            Football.Delay -> {
                // Delay clears the kickoff line.
                info.fromStartTime = ""
            }

            Football.beforeBegin -> {
                info.fromStartTime = football.matchTimeStr
                // Example: a kickoff 10 minutes ahead gives a difference of 600000 ms, so
                // startTime(600) is called with seconds.
                val timeDiff = TimeUtils.string2Millis(football.matchTimeStr) - TimeUtils.getNowMills()
                startTime(timeDiff / 1000)
            }


            Football.extraTimeV1, Football.extraTimeV2 -> {
                // The extra-time statuses keep normal time and extra time on separate lines.
                info.ballGameScore = "${football.normalScore(true)} - ${football.normalScore(false)}"
                info.overTimeScore = "加时 ${football.extraScore(true)} - ${football.extraScore(false)}"
            }
            Football.FirstField -> {
                val minute = football.firstTime
                // Shows the first-half minute with an apostrophe, for example 30 becomes "30'".
                info.ballGameStatus = "${minute}'"
                info.ballGameScore = football.resultScores
            }
            Football.MidField -> {
                info.ballGameScore = football.resultScores
            }
            Football.SecondHalf -> {
                info.ballGameScore = football.resultScores
                if (football.sedTime.isNotEmpty()) {
                    // Only emptiness is checked, so a non-numeric sedTime makes toInt throw.
                    // Worked values: 93 gives "90+3'", while 90 stays "90'".
                    val minute = football.sedTime.toInt()
                    val content = football.sedTime + "'"
                    info.ballGameStatus = if (minute > 90) {
                        "90+" + "${minute - 90}" + "'"
                    } else {
                        content
                    }
                }
            }

            Football.Penalty -> {
                info.ballGameScore = football.resultScores
                info.spotKickScore = "点球 ${football.penaltyScore(true)}-${football.penaltyScore(false)}"
                // During penalties, the extra-time line appears if the note mentions extra time,
                // or otherwise only when either side's extra score is nonzero.
                if (football.note.contains("120分钟") || football.note.contains("加时")) {
                    info.overTimeScore = "加时 ${football.extraScore(true)} - ${football.extraScore(false)}"
                } else {
                    if (football.extraScore(true) != 0 || football.extraScore(false) != 0) {
                        info.overTimeScore = "加时 ${football.extraScore(true)} - ${football.extraScore(false)}"
                    }
                }
            }
            Football.GameOver,
            Football.Suspend,
            Football.YaoZe,
            -> {
                info.ballGameScore = football.resultScores
                val note = football.note
                LogUtils.d("extraTimeV1", "homeScores $football")
                val extraHomeScore = football.extraScore(true)
                val extraGuestScore = football.extraScore(false)
                val penaltyHomeScore = football.penaltyScore(true)
                val penaltyGuestScore = football.penaltyScore(false)
                // The two penalty counts are summed, so a penalty score on either side triggers
                // the penalty line.
                val penaltyScore = penaltyHomeScore + penaltyGuestScore
                val normalHomeScore = football.normalScore(true)
                val normalGuestScore = football.normalScore(false)
                // The extra-time line shows the absolute gap between extraScore and normalScore
                // for each side. For example, an extra score of 3 against a normal score of 2
                // shows 1.
                val extraNormalHomeScore = Math.abs(extraHomeScore - normalHomeScore)
                val extraNormalGuestScore = Math.abs(extraGuestScore - normalGuestScore)

                // When either condition holds, the main score switches from resultScores to the
                // normal-time score.
                if (noteContains(
                        note,
                        *arrayOf(
                            "120分钟", "加时"
                        )
                    ) || extraHomeScore + extraGuestScore != 0
                ) {
                    info.ballGameScore = "${normalHomeScore} - ${normalGuestScore}"
                    info.overTimeScore = "加时 ${extraNormalHomeScore} - ${extraNormalGuestScore}"
                }
                // This rewrites overTimeScore whenever penalties apply, so a penalty finish also
                // shows an extra-time line, possibly "0 - 0".
                if (noteContains(
                        note,
                        *arrayOf("点球")
                    ) || penaltyScore != 0
                ) {
                    info.overTimeScore = "加时 ${extraNormalHomeScore} - ${extraNormalGuestScore}"
                    info.spotKickScore = "点球 $penaltyHomeScore - $penaltyGuestScore"
                }

            }

            else -> {
            }
        }
        return info
    }

    /**
     * return@forEach only moves on to the next element and does not stop the loop. The result is
     * still true if any string matches, and false for an empty list.
     */
    private fun noteContains(note: String, vararg str: String): Boolean {
        var isContain = false
        str.forEach {
            if (note.contains(it)) {
                isContain = true
                return@forEach
            }
        }
        return isContain
    }

    /**
     * Holds at most one active countdown; stopTime releases it.
     */
    private var mTimerDelegate: TimerDelegate? = null

    //开始计时
    private fun startTime(duration: Long) {
        // Stopping the old delegate first keeps repeated refreshes from leaving two timers writing
        // into the same model.
        stopTime()
        mTimerDelegate = TimerDelegate.newInstance()
        mTimerDelegate?.setDuration(duration)?.setIsCountDown(true)
            ?.setEndTimerListener(this)
            ?.setTimerListener(this)
            ?.startTimer()
    }

    //停止计时
    private fun stopTime() {
        mTimerDelegate?.stopTimer()
        mTimerDelegate = null
    }

    /**
     * Stops the countdown so it no longer posts into a view model that has been cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stopTime()
    }


    //计时计时结束
    override fun onTheEnd() {
        // This flag makes the end handling run only once, and nothing here resets it.
        if (isRequestLive) return
        modelInfo.value?.mSubInfo?.fromStartTime = ""
        modelInfo.postValue(modelInfo.value)
        //请求直播
        HiDataBus.with<Boolean>("matchRefresh").postStickyData(true)
        isRequestLive = true
    }

    override fun onTimer(counter: Long) {
        LogUtils.d("roomChangeLiveData", "counter $counter")
        // counter is the remaining time in seconds, converted to milliseconds for formatting.
        modelInfo.value?.mSubInfo?.fromStartTime = proOffsets(counter * 1000)
        modelInfo.postValue(modelInfo.value)
    }

    /**
     * Splits milliseconds into day, hour, minute and second parts. Leading zero units are dropped,
     * and a zero unit becomes "00" only when the next larger unit is positive. For example,
     * 3725000 gives "01:02:05", 3600000 gives "01:00", 45000 gives "45", and 0 gives an empty
     * string.
     */
    private fun proOffsets(diff: Long): String {
        val days = diff / (24 * 60 * 60 * 1000)
        val hours = (diff - days * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
        val minutes =
            (diff - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000)) / (60 * 1000)
        val seconds =
            (diff - days * (24 * 60 * 60 * 1000) - hours * (60 * 60 * 1000) - minutes * (60 * 1000)) / 1000

        val list = mutableListOf<String>()
        LogUtils.d("roomChangeLiveData", "days $days")
        LogUtils.d("roomChangeLiveData", "hours $hours")
        LogUtils.d("roomChangeLiveData", "minutes $minutes")
        LogUtils.d("roomChangeLiveData", "second $seconds")
        if (days > 0) {
            list += if (days < 10) "0$days" else "$days"
        }
        if (hours > 0) {
            list += if (hours < 10) "0$hours" else "$hours"
        } else if (days > 0) {
            list += "00"
        }
        if (minutes > 0) {
            list += if (minutes < 10) "0$minutes" else "$minutes"
        } else if (hours > 0) {
            list += "00"
        }
        if (seconds > 0) {
            list += if (seconds < 10) "0$seconds" else "$seconds"
        } else if (minutes > 0) {
            list += "00"
        }
        return list.joinToString(separator = ":")
    }

    //更新直播数据
    fun upDataALive(item: LiveRoomBeanItem?) {
        // A null item clears both the live flag and the animation flag.
        modelInfo.value?.apply {
            isHaveLive = item?.isHaveLive() == true
            isHaveAnim = item?.isCartoonLiveUrl() == true
        }
        modelInfo.postValue(modelInfo.value)
    }

    var isRequestLive = false
    //关注比赛
    fun followMatch() {
        lifScope.launch {
            onFollowMatch()
        }
    }

    /**
     * status sends the follow state from before the toggle. On success, 0 becomes 1 and any other
     * value becomes 0, changed in place on the detail without reposting matchDetail. Errors post
     * nothing. With a null detail, the request sends 0 for id and type, and success posts null.
     */
    private suspend fun onFollowMatch() {
        withContext(Dispatchers.IO) {
            val matchDetail = matchDetail.value
            val bean = RestClient.builderOnFlow(DataConvert<String>())
                .url("/app/matchWrite/userFollowMatch")
                .params("id", matchDetail?.id ?: 0)
                .params("matchSportType", matchDetail?.matchSportType ?: 0)
                .params("status", matchDetail?.haveFollow ?: 0)
                .paramsJsonRaw()
                .build()
                .post()
            when (bean) {
                is NetResult.Success -> {
                    if (matchDetail?.haveFollow == 0) {
                        matchDetail.haveFollow = 1
                    } else {
                        matchDetail?.haveFollow = 0
                    }
                    followResult.postValue(matchDetail?.haveFollow)
                }
                is NetResult.Error -> {

                }
                else -> {
                }
            }

        }
    }




}
