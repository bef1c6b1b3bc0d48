/*
 * Fetches one page of comments for an article and publishes it on mData, either as a parsed list
 * or as an ArticleCommentModelError. request() launches onRequest on lifScope, which sends the
 * base class's pageIndex with 10 items per page. A successful body is parsed by onParseData. Any
 * exception during parsing becomes an error value instead of escaping the coroutine.
 */
package com.example.arouter.ball_new_detail.comment_list

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModel
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModelController
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModelError
import com.example.arouter.ball_new_detail.comment_list.model.ArticleCommentModelFrameModelList
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.listPage.base_list.simple_list.SimpleList2PageViewModel
import com.google.gson.JsonParser
import ikidou.reflect.TypeBuilder
import kotlinx.coroutines.launch

class CommentListViewModel : SimpleList2PageViewModel() {
    val mData = MutableLiveData<ArticleCommentModelController>()
    /**
     * Sent as objectId together with objectType "0"; set it before request().
     */
    var newsId = ""

    fun request() {
        lifScope.launch {
            onRequest()
        }
    }

    private suspend fun onRequest() {
        val netResult =
            RestClient.builderOnFlow(DataConvert(String::class.java))
                .url("/app/cms/getComment")
                .params("objectId", newsId).params("objectType", "0")
                .params("page", pageIndex)
                .params("pageSize", 10)
                .paramsJsonRaw().build().post()
        if (netResult is NetResult.Success) {
            try {
                mData.postValue(onParseData(netResult.data))
            } catch (e: Exception) {
                e.printStackTrace()
                mData.postValue(ArticleCommentModelError("数据异常"))
            }

        } else if (netResult is NetResult.Error) {
            mData.postValue(ArticleCommentModelError(netResult.exception.msg.toString()))
        } else {
            mData.postValue(ArticleCommentModelError("请求失败"))
        }
    }

    /**
     * Example: on the first page, {"total":25,"isLastPage":false,"list":[...]} yields the list
     * items, total 25 and isLastPage false. A body that is not a JSON object yields an empty list,
     * total 0 and false.
     */
    private fun onParseData(response: String): ArticleCommentModelFrameModelList {
        val dataList = ArrayList<ArticleCommentModel>()
        var total = 0
        var isLastPage = false
        val jsonResponse = JsonParser.parseString(response)
        if (jsonResponse.isJsonObject) {
            val jsonObject = jsonResponse.asJsonObject
            // total is read only for the first page and stays 0 for later pages.
            if (isFirstPage()) {
                total = jsonObject["total"].asInt
            }
            isLastPage = jsonObject["isLastPage"].asBoolean
            val jsonElement = jsonObject["list"]
            if (jsonElement.isJsonArray) {
                // Re-serializes the array and parses it as List<ArticleCommentModel>, using a type
                // built with TypeBuilder so the element type survives erasure.
                dataList.addAll(
                    GsonUtils.fromJson(
                        GsonUtils.toJson(jsonElement.asJsonArray),
                        TypeBuilder
                            .newInstance(List::class.java)
                            .beginSubType(ArticleCommentModel::class.java)
                            .endSubType()
                            .build()
                    )
                )
            }
        }
        return ArticleCommentModelFrameModelList(dataList, total, isLastPage)
    }
}
