/*
 * Fetches two sets of data for one match and publishes each one through its own LiveData. Both
 * requests send matchId as "id" in a raw JSON body and run one after the other in a single
 * coroutine. Each result becomes either the parsed model or an error object holding a message. The
 * fragment must set matchId before calling request.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.framework.utils.LogUtils
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.FootballOutsInfo
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.HeatBeatController
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.HeatBeatError
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.HeatBeatModel
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.OutsInfoController
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.OutsInfoError
import kotlinx.coroutines.launch

class FootballOutsViewModel : LazyLoaderViewModel() {

    /**
     * Left empty until the fragment sets it; request sends whatever is here.
     */
    var matchId: String = ""

    /**
     * Holds either FootballOutsInfo or OutsInfoError, so observers must check the type.
     */
    val mOutsInfo = MutableLiveData<OutsInfoController>()

    val mHeatBeat = MutableLiveData<HeatBeatController>()

    override fun lazyInit() {
        // Forwards to mLazyLoader when one is set; when it is null, nothing happens.
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }

    fun request() {
        lifScope.launch {
            // Runs in order: the trend request starts only after this one's result has been
            // posted.
            requestFootballOutsInfo()
            requestHeartbeatInfo()
        }
    }

    private suspend fun requestFootballOutsInfo() {
        val onFlowClient =
            RestClient.builderOnFlow(DataConvert(FootballOutsInfo::class.java))
                .url("/app/match/getFootballMatchRealTimeInfo")
                .params("id", matchId)
                .paramsJsonRaw()
                .build()
        // Suspends until the server answers; the answer is then sorted by its NetResult type.
        val result = onFlowClient.post()
        when (result) {
            is NetResult.Success -> {

                LogUtils.d("OutsInfo","requestFootballOutsInfo ${result.data}")

                // postValue hands the value to the main thread, so it works on any dispatcher; if
                // several posts come before it runs, only the last is delivered.
                mOutsInfo.postValue(result.data)
            }
            is NetResult.Error -> {
                // The exception's msg becomes the error text; if msg is null, toString gives the
                // text "null".
                mOutsInfo.postValue(OutsInfoError(result.exception.msg.toString()))
            }
            else -> {
                // Any other NetResult case is reported with a fixed failure message.
                mOutsInfo.postValue(OutsInfoError("请求失败"))
            }
        }
    }

    private suspend fun requestHeartbeatInfo() {
        // Same flow as requestFootballOutsInfo, but it calls the trend endpoint and parses the
        // reply into HeatBeatModel.
        val onFlowClient =
            RestClient.builderOnFlow(DataConvert(HeatBeatModel::class.java))
                .url("/app/match/getFootballMatchTrend")
                .params("id", matchId)
                .paramsJsonRaw()
                .build()
        val result = onFlowClient.post()
        when (result) {
            is NetResult.Success -> {
                mHeatBeat.postValue(result.data)
                LogUtils.d("OutsInfo","requestHeartbeatInfo ${result.data}")
            }
            is NetResult.Error -> {
                mHeatBeat.postValue(HeatBeatError(result.exception.msg.toString() ))
            }
            else -> {
                mHeatBeat.postValue(HeatBeatError("请求失败"))
            }
        }
    }
}
