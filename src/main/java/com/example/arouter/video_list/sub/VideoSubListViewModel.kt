/*
 * Holds the page index for the video sub-list and produces a page of 11 placeholder items for it,
 * posting them to mData for the fragment to merge.
 */
package com.example.arouter.video_list.sub

import android.view.View
import com.example.arouter.video_list.model.VideoContentModel
import com.example.framework.ui.lazyloader.LazyLoaderViewModel
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch

class VideoSubListViewModel: LazyLoaderViewModel() {

    companion object {
        const val pageIndexPrimary: Int = 1
    }

    var mData: MutableResult<List<VideoContentModel>> = MutableResult()
    /**
     * The fragment sets this before each request; isFirstPage compares it with 1.
     */
    var pageIndex: Int = pageIndexPrimary

    override fun lazyInit() {
        mLazyLoader?.lazyInit()
    }

    override fun initView(view: View) {
        mLazyLoader?.initView(view)
    }

    fun request() {
        lifScope.launch { onRequest() }
    }

    fun isFirstPage(): Boolean {
        return pageIndex == pageIndexPrimary
    }

    // Builds a page of placeholder items for the current page index
    private suspend fun onRequest() {
        val mutableList = mutableListOf<VideoContentModel>()
        // Each label records the page and position; for example, page 2 yields "pageIndex=2
        // index=0" through "index=10".
        repeat(11) {
            mutableList.add(VideoContentModel("pageIndex=$pageIndex index=$it"))
        }
        mData.postValue(mutableList)
    }

}
