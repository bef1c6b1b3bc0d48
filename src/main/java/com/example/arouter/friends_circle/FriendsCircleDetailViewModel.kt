/*
 * Loads a friends-circle post's detail and its paged comments for a list page, publishing both
 * through LiveData. On the first page it fetches the detail and stores it in model. It then waits
 * for the comment fetch before posting the detail and sending a view-count report. Later pages
 * reuse the stored model to fetch comments only. newsId must be set before request is called.
 */
package com.example.arouter.friends_circle

import androidx.lifecycle.MutableLiveData
import com.example.arouter.friends_circle.model.CircleDetailModel
import com.example.arouter.friends_circle.model.CircleDetailModelError
import com.example.arouter.friends_circle.model.FriendsCircleDetailCommentFrameModel
import com.example.arouter.friends_circle.model.FriendsCircleDetailCommentModel
import com.example.arouter.friends_circle.model.FriendsCircleDetailModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import kotlinx.coroutines.launch

class FriendsCircleDetailViewModel : SimpleList2PageViewModel() {

    var newsId: String = ""

    /**
     * Observers receive either the detail or a CircleDetailModelError carrying the failure
     * message, so they must check the type.
     */
    val mDetailModel = MutableLiveData<CircleDetailModel>()

    /**
     * On failure this gets an empty list, so observers cannot tell a failed load from a post with
     * no comments.
     */
    val mList = MutableLiveData<List<FriendsCircleDetailCommentModel>>()

    // The first page loads the detail (and its comments); later pages only load more comments.
    fun request() {
        if (pageIndex == mPrimaryPageIndex) {
            lifScope.launch {
                onRequest()
            }
        } else {
            lifScope.launch {
                onCommentList()
            }
        }
    }

    /**
     * Set only by a successful detail fetch; until then onCommentList sends the literal string
     * "null" for objectId and objectType.
     */
    var model: FriendsCircleDetailModel? = null
    private suspend fun onRequest() {
        when (val result = RestClient.builderOnFlow(DataConvert(FriendsCircleDetailModel::class.java))
            .url("/app/cms/getDetail")
            .params("id", newsId)
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build().post()) {
            is NetResult.Success -> {
                model = result.data
                // Awaited here, so the comment list is posted before the detail.
                onCommentList()
                mDetailModel.postValue(result.data)
                onViews()
            }
            is NetResult.Error ->  {
                mDetailModel.postValue(CircleDetailModelError(result.exception.msg ?: "请求失败"))
            }
            else -> {
                mDetailModel.postValue(CircleDetailModelError("请求失败"))
            }
        }
    }

    private fun onViews() {
        // The report is not awaited and its result is ignored; missing model fields fall back to
        // an empty id and -1.
        RestClient.builder(DataConvert())
            .params("contentInfoId", model?.contentInfoId() ?: "")
            .params("contentType", model?.contentType() ?: -1)
            .params("userId", model?.userId() ?: -1)
            .paramsJsonRaw()
            .url("/app/cms/userViewCentent")  //浏览量统计
            .build().post()
    }

    private suspend fun onCommentList() {
        when (val result = RestClient.builderOnFlow(DataConvert(FriendsCircleDetailCommentFrameModel::class.java))
            .url("/app/cms/v2/getComment")
            .params("objectId", model?.id.toString())
            .params("objectType", model?.contentType().toString())
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build().post()) {
            is NetResult.Success -> {
                // Only the current page's comments are posted; merging pages is left to the
                // observer.
                mList.postValue(result.data.commentList.list)
            }
            is NetResult.Error ->  {
                mList.postValue(listOf())
            }
            else -> {
                mList.postValue(listOf())
            }
        }
    }

}
