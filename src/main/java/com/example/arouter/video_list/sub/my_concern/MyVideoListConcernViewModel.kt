/*
 * Decides which video list the "my concern" page shows and publishes it through mData. request()
 * branches on whether a stored token exists and on two flags kept in mMyVideoList. Without a token
 * it loads recommended videos. With a token it first loads the followed authors, then either the
 * followed videos or the recommended videos. Every loader switches to Dispatchers.IO, writes into
 * the one shared mMyVideoList and posts it to mData with postValue, so observers receive it on the
 * main thread.
 */
package com.example.arouter.video_list.sub.my_concern

import androidx.lifecycle.MutableLiveData

import com.example.arouter.model.ListViewModel
import com.example.arouter.video_list.sub.my_concern.model.AdviseVideoListModel
import com.example.arouter.video_list.sub.my_concern.model.MyAdviseVideoListModelEntity
import com.example.arouter.video_list.sub.my_concern.model.MyVideoAuthor
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModelEntity
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.net_work.onFlow.model.NetResult
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2ViewModel
import com.example.framework.utils.LogUtils

import ikidou.reflect.TypeBuilder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * lifScope and pageIndex are not declared in this class; they are used as inherited from the
 * MultiListPage2ViewModel base.
 */
class MyVideoListConcernViewModel : MultiListPage2ViewModel() {
    val mData = MutableLiveData<MyVideoListModelEntity>()
    /**
     * Kept across request() calls, so its flags remember the outcome of the followed-authors
     * lookup between refreshes and page loads.
     */
    var mMyVideoList = MyVideoListModelEntity()
    fun request() {
        lifScope.launch {
            // An empty token skips both follow endpoints and goes straight to the recommended
            // list.
            if (CacheUtils.getToken().isEmpty()) {
                // 查询推荐视频列表
                requestAdviseVideo()
            } else {
                // The authors endpoint is called until one call succeeds. After that, request()
                // reuses the stored mHaveMyConcernAuthor and never fetches authors again.
                if (!mMyVideoList.mIsRequestedMyConcernAuthor) {
                    // 查询我关注的作者
                    requestMyFollowAuthor()
                } else {
                    if (mMyVideoList.mHaveMyConcernAuthor) {
                        // 查询我关注的视频列表
                        requestMyFollowVideo()
                    } else {
                        // 查询推荐视频列表
                        requestAdviseVideo()
                    }
                }
            }
        }
    }

    // 查询我关注的作者
    private suspend fun requestMyFollowAuthor() {
        withContext(Dispatchers.IO) {
            // Builds the parameterized type ListViewModel.Succeed<MyVideoAuthor> so DataConvert
            // knows the element type of mList; the raw class alone would not carry it.
            val type = TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                .beginSubType(MyVideoAuthor::class.java).endSubType().build()
            // pageSize Int.MAX_VALUE with page 1 asks for every followed author in a single
            // response.
            RestClient.builderOnFlow(DataConvert(type))
                .url("/app/user/follow-list")
                .params("pageSize", Int.MAX_VALUE)
                .params("page", 1)
                .paramsJsonRaw().build().post().let {
                    if (it is NetResult.Success) {
                        // This unchecked cast holds only because the converter was built from the
                        // same type as above.
                        val data = it.data as ListViewModel.Succeed<MyVideoAuthor>
                        LogUtils.d(
                            "requestMyFollowAuthor",
                            "it.data.mList ${data.mList}"
                        )
                        mMyVideoList.isError = false
                        // 标识已经请求过我关注的作者
                        mMyVideoList.mIsRequestedMyConcernAuthor = true
                        // A null list and an empty list both count as no followed authors. For
                        // example, mList = [] gives false, and the recommended list is loaded
                        // instead.
                        mMyVideoList.mHaveMyConcernAuthor = !(data.mList.isNullOrEmpty())
                        // The MyConcernAuthor tag separates these authors from the BestAuthorModel
                        // entries set by requestAdviseVideo.
                        data.mList?.forEach { author -> author.mType = MyVideoAuthor.MyConcernAuthor }
                        mMyVideoList.mMyFollowAuthor = data.mList
                        // 请求我关注的视频列表
                        if (mMyVideoList.mHaveMyConcernAuthor) {
                            // The authors are not posted here; they reach observers with the next
                            // post made by the video request.
                            requestMyFollowVideo()
                        } else {
                            // 查询推荐视频列表
                            requestAdviseVideo()
                        }
                    } else if (it is NetResult.Error) {
                        // The requested flag stays unset on failure, so the next request() tries
                        // the authors endpoint again.
                        mMyVideoList.isError = true
                        mMyVideoList.errorMsg = it.exception.msg.toString()
                        mData.postValue(mMyVideoList)
                    } else {
                        // Any other NetResult variant is reported as a failure with the generic
                        // message.
                        mMyVideoList.isError = true
                        mMyVideoList.errorMsg = "请求失败"
                        mData.postValue(mMyVideoList)
                    }
                }
        }
    }

    // 查询推荐视频列表
    private suspend fun requestAdviseVideo() {
        withContext(Dispatchers.IO) {
            RestClient.builderOnFlow(
                DataConvert(
                    AdviseVideoListModel::class.java
                )
            )
                .url("/app/cms/video-info/recommendVideoInfo").paramsJsonRaw().build().post()
                .let {
                    if (it is NetResult.Success) {
                        val data = it.data as AdviseVideoListModel
                        // Tags the recommended authors with BestAuthorModel so they are not mixed
                        // up with followed authors.
                        data.querySumFansVos?.forEach { entity ->
                            entity.mType = MyVideoAuthor.BestAuthorModel
                        }
                        val mEntity = MyAdviseVideoListModelEntity()
                        mEntity.mNormalVideo = data.generalVideos
                        mEntity.mBestVideo = data.miniVideos
                        mEntity.mBestAuthor = data.querySumFansVos
                        mMyVideoList.isError = false
                        // The recommended list comes in one response with no paging, so loading is
                        // marked finished at once.
                        mMyVideoList.isLoadOver = true
                        mMyVideoList.mAdviseVideo = mEntity
                        // Posts the value returned by createNew() rather than the shared
                        // mMyVideoList itself.
                        mData.postValue(mMyVideoList.createNew())
                    } else if (it is NetResult.Error) {
                        mMyVideoList.isError = true
                        mMyVideoList.errorMsg = it.exception.msg.toString()
                        mData.postValue(mMyVideoList.createNew())
                    } else {
                        mMyVideoList.isError = true
                        mMyVideoList.errorMsg = "请求失败"
                        mData.postValue(mMyVideoList.createNew())
                    }
                }
        }
    }

    // 查询我关注的视频列表
    private suspend fun requestMyFollowVideo() {
        withContext(Dispatchers.IO) {
            val type =
                TypeBuilder.newInstance(ListViewModel.Succeed::class.java)
                    .beginSubType(MyVideoListModel::class.java).endSubType().build()
            RestClient.builderOnFlow(DataConvert(type))
                .url("/app/cms/video-info/follow-video-list")
                .params("page", pageIndex)
                .params("pageSize", 10)
                .paramsJsonRaw().build().post().let {
                    if (it is NetResult.Success) {
                        mMyVideoList.isError = false
                        // The server's isLastPage flag decides whether more pages can be loaded.
                        mMyVideoList.isLoadOver = (it.data as ListViewModel.Succeed<MyVideoListModel>).isLastPage
                        // Replaces mMyFollowVideo with the current page only; nothing here joins
                        // it with earlier pages.
                        mMyVideoList.mMyFollowVideo = (it.data as ListViewModel.Succeed<MyVideoListModel>).mList
                        mData.postValue(mMyVideoList.createNew())
                    } else if (it is NetResult.Error) {
                        mMyVideoList.isError = true
                        mMyVideoList.errorMsg = it.exception.msg.toString()
                        mData.postValue(mMyVideoList.createNew())
                    } else {
                        mMyVideoList.isError = true
                        mMyVideoList.errorMsg = "请求失败"
                        mData.postValue(mMyVideoList.createNew())
                    }
                }
        }
    }
}
