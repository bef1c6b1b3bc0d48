/*
 * Loads one page of suggested videos for a given video and publishes the outcome through mData.
 * request launches onRequest on lifScope, which moves to the IO dispatcher, posts a JSON request
 * built from pageIndex and mParams, and reports back as ListViewModel.Succeed or
 * ListViewModel.Error. Callers set mParams and pageIndex before calling request, since both are
 * read when the request is built.
 */
package com.example.arouter.video_list.sub.advise

import android.view.View
import com.example.arouter.model.ListViewModel
import com.example.arouter.video_list.model.VideoListParams
import com.example.arouter.video_list.sub.advise.model.VideoListAdviseModel
import com.example.framework.callback.livedata.UnPeekLiveData
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import ikidou.reflect.TypeBuilder
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoListAdviseViewModel : LazyLoaderViewModel() {
    public var mParams: VideoListParams? = null
    public var mData: UnPeekLiveData<ListViewModel> = UnPeekLiveData<ListViewModel>()
    /**
     * Pages count from 1, which isFirstPage relies on; nothing in this class advances it, so
     * callers move it between requests.
     */
    public var pageIndex = 1
    fun request() {
        lifScope.launch {
            onRequest()
        }
    }

    fun isFirstPage(): Boolean {
        return pageIndex == 1
    }

    private suspend fun onRequest() =
        withContext(Dispatchers.IO) {
            // Response type: ListViewModel.Succeed<VideoListAdviseModel>
            val type: Type = TypeBuilder
                .newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(VideoListAdviseModel::class.java)
                .endSubType()
                .build()
            // The page size is fixed at 10 and contentType at 1; with no mParams or videoId, an
            // empty videoId is sent.
            val client = RestClient.builderOnFlow<ListViewModel>(DataConvert(type))
                .url(
                    "/app/cms/v3/getVideoListByColumnId"
                )
                .params("page", pageIndex)
                .params("pageSize", 10)
                .params("contentType", 1)
                .params("videoId", mParams?.videoId ?: "")
                .paramsJsonRaw()
                .build()
            when (val result = client.post()) {
                is NetResult.Success -> {
                    (result.data as ListViewModel.Succeed<*>).mList?.forEach {
                        (it as VideoListAdviseModel).mCategory = mParams?.mVideoCategory ?: ""
                    }
                    // postValue is needed because this runs off the main thread; items are tagged
                    // with the category first, so observers always see it filled.
                    mData.postValue(result.data)
                }
                is NetResult.Error -> {
                    mData.postValue(ListViewModel.Error(result.exception.msg.toString()))
                }
                else -> {
                    // Any other NetResult outcome is reported with a fixed failure message.
                    mData.postValue(ListViewModel.Error("请求失败"))
                }
            }
        }

    /**
     * Both overrides hand off to mLazyLoader and do nothing while it is null.
     */
    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }
}
