/*
 * Loads one page of the experts the user follows and publishes the result through mList. request
 * starts a coroutine in lifScope, which posts to the followed-experts endpoint with the current
 * pageIndex and a page size of 10, then maps the outcome to a ListViewModel.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.my_expert_followed

import androidx.lifecycle.MutableLiveData

import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.ExpertUserInfo
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class MyExpertFollowedViewModel : SimpleList2PageViewModel() {
    val mList = MutableLiveData<ListViewModel>()
    fun request() {
        lifScope.launch {
            onRequest()
        }
    }

     private suspend fun onRequest() {
        // Builds the generic type ListViewModel.Succeed<ExpertUserInfo> so DataConvert parses each
        // response item as ExpertUserInfo.
        val type =
            TypeBuilder.newInstance(ListViewModel.Succeed::class.java).beginSubType(ExpertUserInfo::class.java)
                .endSubType()
                .build()

        val client =
            RestClient.builderOnFlow(DataConvert<ListViewModel>(type, false))
                .url("/app/expert/getExpertList")
                .params("isFollow", 1)
                .params("page", pageIndex)
                .params("pageSize", 10)
                .paramsJsonRaw()
                .build()
        when (val result = client.post()) {
            is NetResult.Success -> {
                mList.postValue(result.data)
            }
            is NetResult.Error -> {
                mList.postValue(ListViewModel.Error(result.exception.msg ?: "请求失败"))
            }
            else -> mList.postValue(ListViewModel.Error("请求失败"))
        }
    }
}
