/*
 * Loads one page of the expert red list for a match and publishes it through mData. netRequest
 * starts a coroutine in the lifecycle scope, and onRequest switches to the IO dispatcher. It posts
 * a JSON body with the match id and the current page, then maps every result to a ListViewModel
 * success or error.
 */
package com.example.home.ui.sub_page.ball_game.expert_list

import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.home.ui.sub_page.ball_game.expert_list.model.ExpertListModel
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExpertListViewModel : SimpleList2PageViewModel() {

    val mData: MutableLiveData<ListViewModel> = MutableLiveData()

    /**
     * Sent as the matchId parameter, so set it before calling netRequest, because it is read when
     * the request is built.
     */
    var matchId: Int = 0

    fun netRequest() {
        getLifScope().launch {
            onRequest()
        }
    }

    private suspend fun onRequest() {
        withContext(Dispatchers.IO) {
            // Builds the generic type ListViewModel.Succeed<ExpertListModel> so the converter can
            // parse the nested item type.
            val ref: Type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(ExpertListModel::class.java)
                .endSubType()
                .build()
            val convert = DataConvert<ListViewModel.Succeed<ExpertListModel>>(ref)
            val post = RestClient
                .builderOnFlow(convert)
                .params("matchId", matchId)
                .params("page", getPageIndex())
                .params("pageSize", 10)
                .params("roleType", 0)
                .paramsJsonRaw()
                .url("/app/expert/getWinnowRedList")
                .build()
            when (val success = post.post()) {
                is NetResult.Success -> {
                    // Uses postValue rather than setValue because this runs on an IO thread.
                    mData.postValue(success.data)
                }

                is NetResult.Error -> {
                    // A null exception message becomes an empty error text.
                    mData.postValue(ListViewModel.Error(success.exception.msg ?: ""))
                }

                else -> {
                    mData.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }
    }
}
