/*
 * Loads one page of expert columns and publishes the outcome for a multi-type list page. onRequest
 * launches requestNet in the lifecycle scope. requestNet posts the shared mParams filters as a raw
 * JSON body, together with the inherited pageIndex and a fixed page size of 10. It then sorts each
 * returned column into an on-sale list or a history list, and also adds it to a combined list. A
 * single value is posted to mListResult: either a BallWordV2ModelFrame holding the three lists, or
 * a BallWordV2ModelError.
 */
package com.example.home.ui.sub_page.ball_world_v2

import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.utils.LogUtils
import com.example.home.ui.sub_page.author_profile.sub_page.author_sub_page.column.model.ColumnModel
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2Model
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2ModelError
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2ModelFrame
import com.example.home.ui.sub_page.ball_world_v2.model.BallWordV2ModelIdeal
import com.kunminx.architecture.domain.message.MutableResult

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class BallWordV2ViewModel : MultiListPage2ViewModel() {
    val mListResult = MutableResult<BallWordV2ModelIdeal>()

    /**
     * Callers fill these filter keys before calling onRequest, because they are copied into every
     * request body.
     */
    val mParams = mutableMapOf<String, Any>()//参数

    fun onRequest() {
        getLifScope().launch {
            requestNet()
        }
    }

    private suspend fun requestNet() {

        // The full generic type Succeed<ColumnModel> is built at runtime so DataConvert can
        // deserialize the list elements as ColumnModel, which a plain class token cannot express.
        val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(ColumnModel::class.java)
            .endSubType()
            .build()

        val client = RestClient.builderOnFlow(DataConvert<ListViewModel.Succeed<ColumnModel>>(type, false))
            .url("/app/expert/getWinnowRedList")
            .params(mParams)
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build()

        val result = client.post()


        when (result) {
            is NetResult.Success -> {

                LogUtils.d("requestNet", "requestNet ${result.data}")
                // 处理成功的逻辑
                val mDatas = arrayListOf<BallWordV2Model>()
                val mSleepRed = arrayListOf<BallWordV2Model>()
                val mHistory = arrayListOf<BallWordV2Model>()


                // Every column goes into its bucket and into mDatas, so mDatas keeps server order.
                // For example, statuses [1, 0, 1] give two on-sale items, one history item and
                // three combined items. A null status, or any status other than 1, counts as
                // history. A null mList posts three empty lists.
                result.data.mList?.forEach {
                    if (it.expertRecommendInfo?.status == 1) {//在售
                        mSleepRed.add(BallWordV2Model(itemContentL = BallWordV2Model.onSales, mColumn = it))
                        mDatas.add(BallWordV2Model(itemContentL = BallWordV2Model.onSales, mColumn = it))
                    } else {//历史记录
                        mHistory.add(BallWordV2Model(itemContentL = BallWordV2Model.onHistory, mColumn = it))
                        mDatas.add(BallWordV2Model(itemContentL = BallWordV2Model.onHistory, mColumn = it))
                    }

                }
                // isLastPage is passed along so the page can decide whether to offer another page.
                mListResult.postValue(BallWordV2ModelFrame(mSleepRed, mHistory, mDatas, result.data.isLastPage))

            }

            is NetResult.Error -> {
                // A null exception message falls back to the generic failure text.
                val errorMessage = result.exception.msg
                // 处理错误的逻辑
                mListResult.postValue(
                    BallWordV2ModelError(
                        errorMessage ?: "请求失败"
                    )
                )

            }

            else -> {
                // Any result that is neither Success nor Error is also reported as a failure.
                mListResult.postValue(
                    BallWordV2ModelError(
                        "请求失败"
                    )
                )

            }
        }


    }

}
