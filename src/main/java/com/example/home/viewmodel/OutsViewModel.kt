/*
 * Loads real-time info for one football match and exposes it through LiveData. getOutsInfo
 * launches onOutsInfo in lifScope. onOutsInfo switches to the IO dispatcher and posts id=matchId
 * as a raw JSON body. It then maps the NetResult into mOutsBeanInfo. Set matchId before calling,
 * because it starts at 0.
 */
package com.example.home.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.home.ui.bean.OutsBean
import com.example.home.ui.bean.OutsBeanError
import com.example.home.ui.bean.OutsBeanFrame
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OutsViewModel:LazyLoaderViewModel(){

    var matchId:Int = 0

    var scoreVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Receives either the parsed OutsBean or an OutsBeanError, so observers must check which
     * subtype arrived.
     */
    var mOutsBeanInfo: MutableLiveData<OutsBeanFrame> = MutableLiveData<OutsBeanFrame>()

    var dynamicVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)
    var highScoreVisibleState: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }


    fun getOutsInfo() {

        lifScope.launch { onOutsInfo() }


    }

    private suspend fun onOutsInfo() {
        withContext(Dispatchers.IO) {
            val builder =
                RestClient.builderOnFlow(DataConvert(OutsBean::class.java))
                    .url("/app/match/getFootballMatchRealTimeInfo")
                    .params("id", matchId)
                    .paramsJsonRaw()
                    .build()
            // The call runs on an IO thread, so results go out with postValue and not setValue.
            val result = builder.post()
            // An error posts the exception's message text, and any other result posts a fixed
            // failure message, so observers always receive a value.
            when (result) {
                is NetResult.Success -> mOutsBeanInfo.postValue(result.data)
                is NetResult.Error -> mOutsBeanInfo.postValue(
                    OutsBeanError(
                        result.exception.msg.toString()
                    )
                )
                else -> mOutsBeanInfo.postValue(
                    OutsBeanError("请求失败")
                )
            }
        }
    }
}
