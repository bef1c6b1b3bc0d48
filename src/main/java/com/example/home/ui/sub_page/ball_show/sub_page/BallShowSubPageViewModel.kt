/*
 * Loads one page of videos for the selected lab model from one of three POST endpoints and
 * publishes the result as a ListViewModel through dataModelList. requiredList stores the model in
 * pageModel and then branches. Lab "-1000" goes to the followed or recommended list, chosen by
 * templateCode. Every other lab goes to the general video list, filtered by the lab id. Each fetch
 * runs in a launched coroutine, parses the body into ListViewModel.Succeed with the matching item
 * class, and posts either that result or a ListViewModel.Error. Every request sends pageIndex and
 * a page size of 10.
 */
package com.example.home.ui.sub_page.ball_show.sub_page

import androidx.lifecycle.MutableLiveData
import com.example.arouter.model.ListViewModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.home.ui.sub_page.ball_show.model.BallShowLabModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.AdviseVideoModel
import com.example.home.ui.sub_page.ball_show.sub_page.model.GeneralVideoProxy
import com.example.home.ui.sub_page.ball_show.sub_page.model.MyConcernedMode
import com.example.home.ui.sub_page.ball_show.sub_page.model.VideoItemModelGeneral
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

class BallShowSubPageViewModel : MultiListPage2ViewModel() {

    /**
     * postValue is used throughout because results are produced inside coroutines, and postValue
     * may be called from any thread.
     */
    private val mData = MutableLiveData<ListViewModel>()

    /**
     * Returns the same instance as mData, so observers receive Succeed and Error values from every
     * fetch path.
     */
    val dataModelList: MutableLiveData<ListViewModel> get() = mData

    /**
     * Set only by requiredList; the fetch functions read its id and templateCode when they run.
     */
    private var pageModel: BallShowLabModel? = null

    fun requiredList(model: BallShowLabModel?) {
        // Must be stored before dispatch, because the fetch functions read pageModel instead of
        // taking parameters.
        pageModel = model
        // Lab "-1000" lists followed or recommended videos instead of a video type
        if (model?.id == "-1000") {
            requiredOnConcernVideoList()
        } else {
            requiredGeneralVideoList()
        }
    }

    private fun requiredGeneralVideoList() {
        // Each call launches a separate request, so overlapping calls can both post, and the later
        // result wins.
        lifScope.launch {
            onGeneralVideoList()
        }
    }

    private suspend fun onGeneralVideoList() {

        // TypeBuilder builds the generic type ListViewModel.Succeed<VideoItemModelGeneral> so
        // DataConvert can parse the item list despite type erasure. A null pageModel sends an
        // empty videoTypeId.
        val netResult = RestClient
            .builderOnFlow(
                dataConvert =
                DataConvert(
                    dataType = TypeBuilder
                        .newInstance(ListViewModel.Succeed::class.java)
                        .beginSubType(VideoItemModelGeneral::class.java).endSubType().build()
                )
            )
            .url("/app/cms/video-info/list")
            .params("videoTypeId", pageModel?.id ?: "")
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build()
            .post()

        when (netResult) {
            is NetResult.Success<*> -> {
                // Unchecked cast; it relies on the runtime type matching the type given to
                // DataConvert.
                val data = netResult.data as ListViewModel.Succeed<VideoItemModelGeneral>
                // A null mList skips the tagging, and the data is still posted.
                data.mList?.forEach {
                    // Every item on the page gets the same view type, looked up by templateCode; a
                    // null or unmapped code falls back to -100.
                    it.itemType =
                        GeneralVideoProxy.mapConfig[pageModel?.templateCode] ?: -100
                }
                mData.postValue(data)
            }

            is NetResult.Error -> {
                // A null exception message becomes an empty string.
                mData.postValue(ListViewModel.Error(netResult.exception.msg ?: ""))
            }

            else -> {
                // Any other NetResult variant is reported as an Error with a fixed message.
                mData.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

    private fun requiredOnConcernVideoList() {
        // Only "UnConcerned" and "Concerned" start a request; any other templateCode, including
        // null, posts nothing, so observers get no update.
        when (pageModel?.templateCode) {
            "UnConcerned" -> {
                lifScope.launch {
                    requiredAdviseVideoList()
                }
            }

            "Concerned" -> {
                lifScope.launch {
                    requiredMyFollowedVideoList()
                }
            }

            else -> {
            }
        }
    }

    /**
     * Uses the same request pattern without videoTypeId, parses the items as AdviseVideoModel, and
     * posts them without itemType tagging.
     */
    private suspend fun requiredAdviseVideoList() {
        val netResult = RestClient
            .builderOnFlow(
                dataConvert =
                DataConvert(
                    dataType = TypeBuilder
                        .newInstance(ListViewModel.Succeed::class.java)
                        .beginSubType(AdviseVideoModel::class.java).endSubType().build()
                )
            )
            .url("/app/user/user-recommend-list")
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build()
            .post()

        when (netResult) {
            is NetResult.Success<*> -> {
                // The cast is to a nullable ListViewModel, so a null data value is posted instead
                // of throwing.
                mData.postValue(netResult.data as ListViewModel?)
            }

            is NetResult.Error -> {
                mData.postValue(ListViewModel.Error(netResult.exception.msg ?: ""))
            }

            else -> {
                mData.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }

    /**
     * Mirrors requiredAdviseVideoList for the followed-videos endpoint, parsing MyConcernedMode
     * items.
     */
    private suspend fun requiredMyFollowedVideoList() {
        val netResult = RestClient
            .builderOnFlow(
                dataConvert = DataConvert(
                    dataType = TypeBuilder
                        .newInstance(ListViewModel.Succeed::class.java)
                        .beginSubType(MyConcernedMode::class.java).endSubType().build()
                )
            )
            .url("/app/cms/video-info/follow-video-list")
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build()
            .post()

        when (netResult) {
            is NetResult.Success<*> -> {
                mData.postValue(netResult.data as ListViewModel?)
            }

            is NetResult.Error -> {
                mData.postValue(ListViewModel.Error(netResult.exception.msg ?: ""))
            }

            else -> {
                mData.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }
}
