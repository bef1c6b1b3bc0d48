/*
 * Loads one page of MyPreBuyModel records for userId and publishes the outcome, success or error,
 * through mList. request starts the work in lifScope. onRequest builds a typed POST from userId
 * and the inherited pageIndex, awaits it, and turns every NetResult case into a posted
 * ListViewModel.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_pre_buy

import androidx.lifecycle.MutableLiveData

import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.framework.utils.LogUtils
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.my_pre_buy.model.MyPreBuyModel

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class MyPreBuyViewModel : SimpleList2PageViewModel() {
    val mList = MutableLiveData<ListViewModel>()
    /**
     * Read only when onRequest builds the client, so set it before calling request.
     */
    var userId = ""


    fun request() {
        lifScope.launch {
            onRequest()
        }
    }

    private suspend fun onRequest() {
        // Builds the generic type ListViewModel.Succeed<MyPreBuyModel> so DataConvert can parse
        // the body despite type erasure.
        val type =
            TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(MyPreBuyModel::class.java)
                .endSubType()
                .build()

        val client = RestClient.builderOnFlow<ListViewModel>(DataConvert(type))
            .url("/app/ballfans/getOtherHisoryPlan")
            .params("userId", userId)
            .params("pageSize", 10)
            .params("page", pageIndex)
            .paramsJsonRaw()
            .build()

        when (val result = client.post()) {
            is NetResult.Success -> {
                LogUtils.d("onRequest", "ArenaInfo ${result.data}")
                mList.postValue(result.data)
            }
            is NetResult.Error -> {
                // If msg is null, toString yields the text null.
                val mes = result.exception.msg.toString()
                mList.postValue(ListViewModel.Error(mes))
            }
            else -> {
                mList.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }


}
