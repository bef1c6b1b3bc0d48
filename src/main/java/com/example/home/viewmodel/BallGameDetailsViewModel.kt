/*
 * Loads a match's detail and then its live-room list in two chained POST requests, merging the
 * list into the detail before publishing it. requestMatchDetail launches on lifScope, and
 * onRequestMatchDetail stores the detail in matchDetailModel. Only on success does it call
 * onRequestRoomInfo, which sets mRoomList and posts matchDetailModel to matchDetail. Set
 * findMatchId and matchSportType before calling requestMatchDetail, because both requests send
 * them as parameters. On failure, either step shows a toast and still posts to matchDetail.
 */
package com.example.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.example.framework.global.AppGlobals
import com.example.framework.global.Latte
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.home.ui.bean.LiveRoomBeanItem
import com.example.home.ui.bean.MatchDetail
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BallGameDetailsViewModel:BaseViewModel() {
    var findMatchId = 0
    var matchSportType = 0
    /**
     * Holds the detail between the two requests; onRequestRoomInfo fills its mRoomList before it
     * is posted.
     */
    var matchDetailModel:MatchDetail? = null
    var matchDetail = MutableLiveData<MatchDetail>()
    var roomChangeLiveData = MutableLiveData<LiveRoomBeanItem>()
    fun requestMatchDetail(){
        lifScope.launch {
            onRequestMatchDetail()
        }
    }
    private suspend fun onRequestMatchDetail(){
        // Runs the request on an IO thread, which is why every update uses postValue rather than
        // setValue.
        withContext(Dispatchers.IO){
            val client = RestClient.builderOnFlow(DataConvert<MatchDetail>(MatchDetail::class.java))
                .url("/app/match/getMatchDetail")
                .params("findMatchId", findMatchId)
                .params("matchSportType", matchSportType)
                .paramsJsonRaw()
                .build()
            when(val result = client.post()){
                is NetResult.Success->{
                    // The detail is not posted here; posting waits for the room request so
                    // observers see it with mRoomList already filled.
                    matchDetailModel= result.data
                    onRequestRoomInfo()
                }
                is NetResult.Error->{
                    // The toast is posted to Latte's handler so it is shown off the IO thread; if
                    // getHandler() returns null the toast is skipped, but the LiveData post below
                    // still happens.
                    Latte.getHandler()?.post {
                        AppGlobals.getApplication().normalShortToast(
                            result.exception.msg ?: "请求失败"
                        )
                    }
                    // An empty MatchDetail is posted so observers get an update even when the
                    // detail request fails and no room request follows.
                    matchDetail.postValue(MatchDetail())
                }
                else -> {
                    Latte.getHandler()?.post {
                        AppGlobals.getApplication().normalShortToast("请求失败")
                    }
                    matchDetail.postValue(MatchDetail())
                }
            }

        }
    }

    private suspend fun onRequestRoomInfo(){
        withContext(Dispatchers.IO){
            // Builds a runtime type for MutableList<LiveRoomBeanItem> so DataConvert knows the
            // element type when parsing the list, which a plain class literal cannot carry.
            val type = TypeBuilder.newInstance(MutableList::class.java)
                .beginSubType(LiveRoomBeanItem::class.java)
                .endSubType()
                .build()
            val client = RestClient.builderOnFlow(
                DataConvert<List<LiveRoomBeanItem>>(type)
            )
                .url("/app/match/getLiveInfoByIdV2")
                .params("matchId", findMatchId)
                .params("sportType", matchSportType)
                .paramsJsonRaw()
                .build()
            when(val result = client.post()){
                is NetResult.Success->{
                    LogUtils.d("onRequestRoomInfo", result.data.toString())
                    // Reached only after the detail request succeeded, so matchDetailModel holds
                    // that response when the room list is attached.
                    matchDetailModel?.mRoomList = result.data
                    matchDetail.postValue(matchDetailModel)
                }
                is NetResult.Error->{
                    Latte.getHandler()?.post {
                        AppGlobals.getApplication().normalShortToast(
                            result.exception.msg ?: "请求失败"
                        )
                    }
                    // When the room request fails, the detail from the first request is still
                    // posted, with mRoomList left as that response set it.
                    matchDetail.postValue(matchDetailModel)
                }
                else -> {
                    Latte.getHandler()?.post {
                        AppGlobals.getApplication().normalShortToast("请求失败")
                    }
                    matchDetail.postValue(matchDetailModel)
                }
            }

        }
    }
}
