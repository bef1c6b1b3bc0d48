/*
 * Loads the data for the match information page in two network calls, run one after the other in a
 * single coroutine. Match info comes from a GET through RestClient and is posted to mInfo as
 * either a model or an error. The expert distribution comes from a signed JSON POST through RxHttp
 * and is posted to expertRecDistributionResult, or null on failure. matchId must be set before
 * requestData, because both requests read it when they run.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_info

import android.view.View
import androidx.lifecycle.viewModelScope
import com.example.framework.api.matchInfo
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.OnFlowClient
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.framework.utils.SignUtils
import com.example.home.ui.bean.ExpertRecDistributionBean
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformation
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformationError
import com.example.home.ui.sub_page.ball_game.information.model.ShowInformationModel
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ShowInformationViewModel : LazyLoaderViewModel() {

    /**
     * Holds either a ShowInformationModel or a ShowInformationError, and the observer tells them
     * apart by type.
     */
    var mInfo = MutableResult<ShowInformation>()

    var matchId: String = ""
    var matchType: String = ""

    var expertRecDistributionResult = MutableResult<ExpertRecDistributionBean>()

    /**
     * Both overrides delegate to mLazyLoader and do nothing when it is null.
     */
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }

    fun requestData() {
        // The expert request starts only after the info request completes; each call launches a
        // new coroutine, so repeated calls can run at the same time.
        viewModelScope.launch {
            onRequestData()
            getExpertRecDistribution()
        }
    }

    private suspend fun onRequestData() {
        val client = RestClient.builderOnFlow(DataConvert<ShowInformationModel>(ShowInformationModel::class.java, false))
            .url(matchInfo(matchId))
            .build()
        val result = client.get()
        // Any result that is neither Success nor Error is reported with a fixed fallback message.
        when(result) {
            is NetResult.Success -> {
                mInfo.postValue(result.data)
            }
            is NetResult.Error -> {
                mInfo.postValue(ShowInformationError("${result.exception.msg}"))
            }
            else -> {
                mInfo.postValue(ShowInformationError("获取失败"))
            }
        }
    }

    private suspend fun getExpertRecDistribution() {
        // The body holds only matchId, and the sign is computed over this exact JSON string and
        // sent as an extra field beside it.
        val json = JSONObject()
        json.put("matchId", matchId)
        val signJson = SignUtils.getSign(json.toString(), "sign")
        val await = RxHttp.postJson("app/expert/getExpertRecDistribution")
            .addAll(json.toString())
            .add("sign", signJson)
            .toParser<ExpertRecDistributionBean>(ExpertRecDistributionParser())
            .awaitResult {
                expertRecDistributionResult.postValue(it)
            }
        // On failure, an empty value hides the expert recommendation block
        if (await.exceptionOrNull() != null) expertRecDistributionResult.postValue(null)
    }
}
