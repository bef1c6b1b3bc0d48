/*
 * Loads an expert's column list from the getExpertRecommendList endpoint. On the first page,
 * onRequest fetches every status-1 (sales) item in one request, then calls onReq to fetch one page
 * of status-3 (history) items and merges the two lists. Later pages fetch history only. Each
 * result or error is posted to mDataResult. The paging state (pageIndex, isFirstPage) and lifScope
 * are inherited.
 */
package com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column

import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.example.home.ui.sub_page.author_profile.model.ExpertInfoBean
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModel
import com.kunminx.architecture.domain.message.MutableResult

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthorSubColumnPageViewModel : SimpleList2PageViewModel() {
    var userId: String = ""
    var expertInfo: ExpertInfoBean? = null
    /**
     * Receives either a Succeed or an Error. postValue is used because both requests run on
     * Dispatchers.IO.
     */
    var mDataResult = MutableResult<ListViewModel>()

    fun onRequest() {
        // Without expertInfo nothing is requested or posted, so observers receive no result.
        if (expertInfo == null) return
        lifScope.launch {
            // onReqSales itself calls onReq on success, so history is requested at most once per
            // call.
            if (isFirstPage()) {
                //获取销售课
                onReqSales()
            } else {
                onReq()
            }
        }
    }

    private suspend fun onReqSales() {
        withContext(Dispatchers.IO) {
            // Builds the generic type Succeed<ColumnModel> at runtime so DataConvert can parse the
            // parameterised response despite type erasure.
            val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(ColumnModel::class.java)
                .endSubType()
                .build()
            val client = RestClient.builderOnFlow(DataConvert<ListViewModel.Succeed<ColumnModel>>(type))
                .url("/app/expert/getExpertRecommendList")
                .params("expertId", expertInfo?.id ?: 0)
                .params("status", 1)
                .params("page", 1)
                .params("pageSize", Int.MAX_VALUE)
                .paramsJsonRaw()
                .build()
            when (val res = client.post()) {
                is NetResult.Success -> {
                    res.data.mList?.forEach {
                        // mType records which request an item came from: sales_case here,
                        // history_case in onReq.
                        it.mType = ColumnModel.sales_case
                    }
                    res.data.mList?.let {
                        if (it.isNotEmpty()) {
                            // Only the first item of the group is flagged. An empty or null list
                            // flags nothing.
                            it.first().mShowLab = true
                        }
                    }
                    // History is requested only after sales succeed. A sales error posts that
                    // error and skips history.
                    onReq(res.data)
                }
                is NetResult.Error -> mDataResult.postValue(ListViewModel.Error(res.exception.msg ?: "请求失败"))
                else -> mDataResult.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

    private suspend fun onReq(suc: ListViewModel.Succeed<ColumnModel>? = null) {
        withContext(Dispatchers.IO) {
            val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(ColumnModel::class.java)
                .endSubType()
                .build()
            val client = RestClient.builderOnFlow(DataConvert<ListViewModel.Succeed<ColumnModel>>(type))
                .url("/app/expert/getExpertRecommendList")
                .params("expertId", expertInfo?.id ?: 0)
                .params("status", 3)
                .params("page", pageIndex)
                .params("pageSize", 10)
                .paramsJsonRaw()
                .build()
            when (val res = client.post()) {
                is NetResult.Success -> {
                    val temp: MutableList<ColumnModel> = ArrayList()
                    res.data.mList?.forEach {
                        it.mType = ColumnModel.history_case
                    }
                    // Only the first page flags its first history item, so later pages do not
                    // repeat the flag.
                    if (isFirstPage()) {
                        res.data.mList?.let {
                            if (it.isNotEmpty()) {
                                it.first().mShowLab = true
                            }
                        }
                    }
                    // Sales items go first. For example, 3 sales plus 10 history items gives 13
                    // posted items. Null lists count as empty.
                    suc?.let {
                        temp.addAll(it.mList ?: mutableListOf())
                    }
                    temp.addAll(res.data.mList ?: mutableListOf())
                    // Replaces the response's list with the merged one, so the posted Succeed
                    // carries both groups.
                    res.data.mList = temp
                    mDataResult.postValue(res.data)
                }
                is NetResult.Error -> mDataResult.postValue(ListViewModel.Error(res.exception.msg ?: "请求失败"))
                else -> mDataResult.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

}
