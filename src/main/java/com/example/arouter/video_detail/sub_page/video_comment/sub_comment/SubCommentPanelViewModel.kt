/*
 * Loads one page of child comments for a parent comment and publishes the outcome as a
 * ListViewModel through mDataLs. requestComment starts onRequestComment in the scope from
 * getLifScope. That method posts a JSON body built from dataInfo's id and pageIndex, then parses
 * the reply into ListViewModel.Succeed holding SubCommentModel items. Callers set dataInfo and
 * pageIndex before calling, since nothing here changes them.
 */
package com.example.arouter.video_detail.sub_page.video_comment.sub_comment

import androidx.lifecycle.MutableLiveData

import com.example.arouter.model.ListViewModel
import com.example.arouter.video_detail.sub_page.video_comment.model.VideoCommentModel
import com.example.arouter.video_detail.sub_page.video_comment.sub_comment.model.SubCommentModel
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.BaseViewModel

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.launch

class SubCommentPanelViewModel : BaseViewModel() {

    var dataInfo: VideoCommentModel? = null

    var pageIndex: Int = 1

    var mDataLs = MutableLiveData<ListViewModel>()

    fun requestComment() {
        getLifScope().launch {
            onRequestComment()
        }
    }

    private suspend fun onRequestComment() {
        // The converter needs the full generic type, ListViewModel.Succeed parameterized by
        // SubCommentModel, to deserialize the list items.
        val type = TypeBuilder
            .newInstance(ListViewModel.Succeed::class.java)
            .beginSubType(SubCommentModel::class.java)
            .endSubType()
            .build()
        // A null dataInfo sends an empty commentId, and the page size is fixed at 10.
        val model = RestClient.builderOnFlow(
            DataConvert(
                type
            )
        )
            .url("/app/cms/getChildComment")
            .params("commentId", dataInfo?.id ?: "")
            .params("page", pageIndex)
            .params("pageSize", 10)
            .paramsJsonRaw()
            .build()

        val result = model.post()
        when (result) {
            is NetResult.Success -> {
                val succeed = result.data as ListViewModel

                // postValue lets the update be delivered whatever thread the coroutine resumes on.
                mDataLs.postValue(
                    succeed
                )
            }

            is NetResult.Error -> {
                // An exception without a message yields an Error with an empty text.
                mDataLs.postValue(ListViewModel.Error(result.exception.msg ?: ""))
            }

            else -> {
                // Any NetResult that is neither Success nor Error gets this fixed failure message.
                mDataLs.postValue(ListViewModel.Error("请求失败"))
            }
        }
    }
}
