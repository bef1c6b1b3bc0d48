/*
 * Backs an expert detail page by loading the expert's profile into infoResult and paging through
 * that expert's recommendations into mList. Both requests run in lifScope coroutines and send
 * mUserId, so it must be set before netRequest or requestAuthor is called. status chooses between
 * on-sale and history recommendations. It starts as on-sale and switches to history once the first
 * on-sale page comes back empty.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed_detail

import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.ExpertRouting
import com.example.arouter.model.commone.ExpertUserInfo
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.kunminx.architecture.domain.message.MutableResult

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class MyExpertFollowedDetailViewModel : SimpleList2PageViewModel() {
    companion object {
        const val statusOnSales = 1
        const val statusHistory = 3
    }

    var mUserId = ""
    val mList = MutableResult<ListViewModel>()
    val infoResult = MutableResult<ExpertUserInfo>()
    /**
     * Nothing in this class sets status back to statusOnSales after the fallback, so later pages
     * and refreshes keep requesting history.
     */
    var status = statusOnSales

    fun netRequest() {
        lifScope.launch {
            onWithRequest()
        }
    }

    fun requestAuthor() {
        lifScope.launch {
            onWithRequestAuthor()
        }
    }

    private suspend fun onWithRequest() {
        // The item type here is ExpertRouting, so the list holds recommendations rather than
        // expert profiles.
        val type =
            TypeBuilder.newInstance(ListViewModel.Succeed::class.java).beginSubType(ExpertRouting::class.java)
                .endSubType().build()

        val client =
            RestClient.builderOnFlow(DataConvert<ListViewModel>(type, false))
                .url("/app/expert/getExpertRecommendList")
                .params("userId", mUserId)
                .params("status", status)
                .params("page", pageIndex)
                .params("pageSize", 10)
                .paramsJsonRaw()
                .build()
        when (val result = client.post()) {
            is NetResult.Success -> {
                if (status == statusOnSales) {
                    // No items on sale on the first page: fall back to the history list
                    if (pageIndex == mPrimaryPageIndex &&
                        (result.data as? ListViewModel.Succeed<*>)?.mList?.isEmpty() == true
                    ) {
                        status = statusHistory
                        // The retry runs in the same coroutine with the same pageIndex and status
                        // now set to history, so it cannot fall back again. Observers get only the
                        // history result, never the empty on-sale page.
                        onWithRequest()
                    } else {
                        // Also reached when mList is null or a later page is empty, since only an
                        // empty first page triggers the fallback.
                        mList.postValue(result.data)
                    }
                } else {
                    mList.postValue(result.data)
                }
            }
            is NetResult.Error -> {
                mList.postValue(ListViewModel.Error(result.exception.msg ?: "请求失败"))
            }
            else -> mList.postValue(ListViewModel.Error("请求失败"))
        }
    }

    private suspend fun onWithRequestAuthor() {
        val client =
            RestClient.builderOnFlow(
                DataConvert<ExpertUserInfo>(
                    ExpertUserInfo::class.java,
                    false
                )
            )
                .url("/app/expert/getExpertDetail")
                .params("id", mUserId)
                .paramsJsonRaw()
                .build()
        // Only a successful response is posted. On failure infoResult keeps its old value, and
        // observers get no signal.
        when (val result = client.post()) {
            is NetResult.Success -> {
                infoResult.postValue(result.data)
            }
            else -> {
            }
        }
    }
}
