/*
 * Fetches the match analysis for one match and publishes the outcome through modelLive. Callers
 * set matchType, matchId and matchDetail, then call requestModel, which chooses the football or
 * basketball endpoint and runs the request in a coroutine. Success posts the parsed model tagged
 * with matchDetail, and failure posts an AnalyseError, so observers read both from one LiveData.
 */
package com.example.home.ui.sub_page.ball_game.analyse2

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.framework.utils.LogUtils
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseBasketBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseError
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseFootBallModel
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController

import kotlinx.coroutines.launch

class AnalyseV2ViewModel : LazyLoaderViewModel() {

    /**
     * Receives either a sport-specific model or an AnalyseError, so observers must check which
     * subtype arrived.
     */
    val modelLive = MutableLiveData<AnalyseModelController>()

    /**
     * Selects the endpoint in requestModel: "1" is football and "2" is basketball. Any other
     * value, including the empty default, sends no request.
     */
    var matchType: String = ""
    var matchId: String = ""

    /**
     * Attached to the parsed model on success. It may still be null at that point and is passed
     * through as is.
     */
    var matchDetail: MatchDetail?=null

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }

    /**
     * Call only after matchType and matchId are set. Earlier requests are not cancelled, so
     * several responses can be posted in turn.
     */
    fun requestModel() {
        if (matchType == "2") {
            lifScope.launch {
                requestBasketballModel()
            }
        } else if (matchType == "1") {
            lifScope.launch {
                requestFootballModel()
            }
        }
    }

    private suspend fun requestFootballModel() {
        // Asks for page 1 with a page size of Int.MAX_VALUE, so the whole analysis is requested in
        // a single page.
        val on = RestClient
            .builderOnFlow(DataConvert(AnalyseFootBallModel::class.java, false))
            .url("/app/match/getFootballMatchAnalysis")
            .params("id", matchId)
            .params("page", 1)
            .params("pageSize", Int.MAX_VALUE)
            .paramsJsonRaw()
            .build()
        when (val result = on.post()) {
            is NetResult.Success<*> -> {
                // The cast holds because the converter was built for AnalyseFootBallModel.
                // postValue lets the update be delivered from whatever thread the coroutine runs
                // on.
                val data = result.data as AnalyseFootBallModel
                data.setMatchInfo(matchDetail)
                modelLive.postValue(data)
                LogUtils.d("AnalyseV2", "FootballModel " + result.data)
            }

            is NetResult.Error -> {
                modelLive.postValue(AnalyseError(result.exception.msg.toString()))
            }

            else -> {
                // Any other result type posts a fixed fallback message.
                modelLive.postValue(AnalyseError("请求失败"))
            }
        }
    }

    /**
     * Same flow as the football request, with the basketball endpoint and model class.
     */
    private suspend fun requestBasketballModel() {
        val on = RestClient
            .builderOnFlow(DataConvert(AnalyseBasketBallModel::class.java, false))
            .url("/app/match/getBasketballMatchAnalysis")
            .params("id", matchId)
            .params("page", 1)
            .params("pageSize", Int.MAX_VALUE)
            .paramsJsonRaw()
            .build()
        when (val result = on.post()) {
            is NetResult.Success<*> -> {
                val data = result.data as AnalyseBasketBallModel
                data.setMatchInfo(matchDetail)
                modelLive.postValue(data)
                LogUtils.d("AnalyseV2", "BasketballModel " + result.data)
            }

            is NetResult.Error -> {
                modelLive.postValue(AnalyseError(result.exception.msg.toString()))
            }

            else -> {
                modelLive.postValue(AnalyseError("请求失败"))
            }
        }
    }


}
