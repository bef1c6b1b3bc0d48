/*
 * Loads a news article's detail and, for a logged-in user, the author's follow state, then
 * publishes the outcome through mNewsDetailController. request() launches getNewsDetail on
 * lifScope. The detail request runs on Dispatchers.IO and stores its result in mNewsDetail. The
 * code then either posts that result directly or hands off to isFansRequest, which reads the same
 * field. Each branch posts one value, either the detail or a NewsDetailError, and the lazy-loading
 * hooks are passed straight to mLazyLoader.
 */
package com.example.arouter.ball_new_detail

import android.view.View
import com.example.arouter.ball_new_detail.model.NewsDetail
import com.example.arouter.ball_new_detail.model.NewsDetailError
import com.example.arouter.ball_new_detail.model.NewsModelController
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.example.framework.utils.LogUtils
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BallNewsDetailViewModel : LazyLoaderViewModel() {
    /**
     * Shared between getNewsDetail and isFansRequest; it is set only when the detail response
     * succeeds.
     */
    var mNewsDetail: NewsDetail? = null
    /**
     * Must be set before request(), because it is sent as the id parameter.
     */
    var newsId = ""
    val mNewsDetailController = MutableResult<NewsModelController>()
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View?) {
        mLazyLoader?.initView(view)
    }

    fun request() {
        lifScope.launch {
            getNewsDetail()
        }
    }

    private suspend fun getNewsDetail() {
        withContext(Dispatchers.IO) {
            // Requests page 1 with Int.MAX_VALUE as the page size, sending the parameters as a
            // JSON body.
            val netResult: NetResult<NewsDetail?> =
                RestClient.builderOnFlow(DataConvert(NewsDetail::class.java))
                    .url("/app/cms/getDetail")
                    .params("id", newsId).params("page", 1).params("pageSize", Int.MAX_VALUE)
                    .paramsJsonRaw().build().post()
            when (netResult) {
                is NetResult.Success -> {
                    LogUtils.d("getNewsDetail", netResult.data.toString())
                    mNewsDetail = netResult.data
                    // A non-empty cached token means a logged-in user, so posting waits for
                    // isFansRequest.
                    if (CacheUtils.getToken().isNotEmpty()) {
                        isFansRequest()
                    } else {
                        mNewsDetailController.postValue(netResult.data)
                    }
                }
                is NetResult.Error -> {
                    LogUtils.d("getNewsDetail", "NetResult.Error")
                    mNewsDetailController.postValue(NewsDetailError(netResult.exception.msg.toString()))
                }
                else -> {
                    mNewsDetailController.postValue(NewsDetailError("请求失败"))
                }
            }
        }
    }

    // Logged-in users: fetch the follow state of the author before publishing the detail
    private suspend fun isFansRequest() {
        val result = RestClient.builderOnFlow(DataConvert(Boolean::class.java))
            .url("/app/user/user-fans/isfans")
            .params("id", mNewsDetail?.userId ?: 0).params("page", 1)
            .params("pageSize", Int.MAX_VALUE)
            .paramsJsonRaw().build().post()
        // If the follow check fails, the detail is still posted with its followStatus unchanged; a
        // true result gives 1 and false gives 0.
        if (result is NetResult.Success) {
            mNewsDetail?.followStatus = if (result.data) 1 else 0
        }
        mNewsDetailController.postValue(mNewsDetail)
    }

}
