/*
 * Fetches one page of news for the match held in mData with a JSON POST and publishes the outcome
 * on mDataLs as either Succeed or Error.
 */
package com.example.home.ui.sub_page.ball_game.ball_news

import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.OnFlowClient
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.ball_news.model.BallGameDetailsNewsModel
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

/**
 * 球赛新闻
 */
class BallNewsDetailsViewModel:SimpleList2PageViewModel() {

    /**
     * Set by the fragment from the parent's match detail before requestNews is called.
     */
    var mData:MatchDetail? = null

    val mDataLs = MutableLiveData<ListViewModel>()


    fun requestNews(){
        lifScope.launch {
            onRequestNews()
        }
    }
    private suspend fun onRequestNews(){
        // Builds the full generic type ListViewModel.Succeed<BallGameDetailsNewsModel> at runtime,
        // so the converter can deserialize list elements that erasure would otherwise hide.
        val type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(BallGameDetailsNewsModel::class.java)
            .endSubType()
            .build()
        // The page number is pageIndex from the base list view model, the page size is fixed at
        // 10, and all params are sent as a raw JSON body.
        val c = RestClient.builderOnFlow(DataConvert<ListViewModel.Succeed<BallGameDetailsNewsModel>>(type))
            .url("/app/match/getFballMatchNewsV2")
            .params("findMatchId", mData?.id.toString())
            .params("matchSportType", mData?.matchSportType.toString())
            .params("page", pageIndex)
            .params("pageSize",10)
            .paramsJsonRaw()
            .build()
        // postValue is used so the result can be published from whatever thread the coroutine runs
        // on.
        when (val result = c.post()) {
            is NetResult.Success -> {
                mDataLs.postValue(result.data)
            }
            is NetResult.Error -> {
                // A null exception message falls back to "请求失败", and any other NetResult produces
                // the same text.
                mDataLs.postValue(ListViewModel.Error( result.exception.msg?:"请求失败"))
            }
            else -> {
                mDataLs.postValue(ListViewModel.Error( "请求失败"))
            }
        }
    }

}
