/*
 * Shows a vertical list of video items that snaps one item into view at a time, filled from
 * VideoSubListViewModel. Pull-to-refresh, up-fetch at the top and load-more at the bottom each set
 * the view model's page index and request data after a 5000 ms delay. Results arrive through the
 * observed mData, and onLoadList merges them. It uses the page index to choose between replacing,
 * prepending or appending, and it clears the isUpFetching and mRefreshing flags.
 */
package com.example.arouter.video_list.sub

import android.content.res.Configuration
import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.databinding.VideoSubListFragmentBinding
import com.example.arouter.video_list.model.VideoContentModel
import com.example.arouter.video_list.widgets.VideoContentView
import com.example.framework.global.Latte
import com.example.framework.ui.LazyFragment
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SmoothLinearLayoutManager

class VideoSubListFragment:
    LazyFragment<VideoSubListFragmentBinding, VideoSubListViewModel>() {

    companion object {
        /**
         * Packs the page type into the arguments under the key "mPageType", so it survives the
         * fragment being recreated.
         */
        fun newInstance(mPageType: Int): VideoSubListFragment {
            val args = bundleOf(
                "mPageType" to mPageType
            )
            val fragment = VideoSubListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId_2(): Int {
        return R.layout.video_sub_list_fragment
    }

    private var mVideoAdapter: JssBaseQuickAdapter<VideoContentModel>? = null

    /**
     * Guards initView so the adapter, listeners and mData observer are set up only once.
     */
    private var isInitView: Boolean = false

    /**
     * True from onUpFetch until onLoadList handles the next result; onLoading skips paging while
     * it is set.
     */
    private var isUpFetching: Boolean = false

    /**
     * True from onRefreshing until onLoadList finishes the refresh; it also blocks onLoading.
     */
    private var mRefreshing: Boolean = false

    /**
     * The fragment itself owns the view model, so its page index is per fragment.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun lazyInit() {
        onRequest()
    }

    override fun initView(view: View) {
        view?.setBackgroundColor(Color.TRANSPARENT)
        if (isInitView) return
        isInitView = true
        PagerSnapHelper().attachToRecyclerView(viewBiding.mRecyclerView)
        mVideoAdapter = object : JssBaseQuickAdapter<VideoContentModel>(R.layout.video_sub_list_fragment_item) {
            override fun convert(holder: JssBaseViewHolder?, item: VideoContentModel?) {
                super.convert(holder, item)
                holder?.getView<VideoContentView>(R.id.mContentView)?.onUpModel(item)
            }
        }
        viewBiding.mRecyclerView.layoutManager = SmoothLinearLayoutManager(
            mActivity,
            LinearLayoutManager.VERTICAL,
            false
        )
        viewBiding.mRefreshLayout.setEnableAutoLoadMore(false)
        viewBiding.mRefreshLayout.setEnableFooterTranslationContent(false)
        viewBiding.mRefreshLayout.setEnableRefresh(true)
        viewBiding.mRefreshLayout.setOnRefreshListener {
            onRefreshing()
        }
        viewBiding.mRecyclerView.setHasFixedSize(true)
        viewBiding.mRecyclerView.adapter = mVideoAdapter
        mVideoAdapter?.let {
            it.footerWithEmptyEnable = true
            it.headerWithEmptyEnable = true
            it.headerViewAsFlow = true
            it.footerViewAsFlow = true
            it.upFetchModule.isUpFetchEnable = true
            it.upFetchModule.startUpFetchPosition = 0
            it.upFetchModule.setOnUpFetchListener {
                onUpFetch()
            }
            it.loadMoreModule.isEnableLoadMore = true
            it.loadMoreModule.loadMoreView
            it.loadMoreModule.setOnLoadMoreListener {
                onLoading()
            }
        }
        // Every posted page flows through onLoadList; observing with viewLifecycleOwner stops
        // delivery once the view is destroyed.
        mViewModel.mData.observe(viewLifecycleOwner) {
            onLoadList(it)
        }
    }

    private fun onLoadList(list: List<VideoContentModel>?) {
        val isFirstPage = mViewModel.isFirstPage()
        // Page 1 with an empty adapter is the initial load and replaces the data; page 1 with
        // existing items comes from a refresh or up-fetch, so the new items go in at index 0.
        if (isFirstPage) {
            val isEmpty = mVideoAdapter?.data?.isEmpty()
            if (isEmpty == true) {
                mVideoAdapter?.setList(list ?: listOf())
                mVideoAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
            } else {
                mVideoAdapter?.addData(0, list ?: listOf())
            }
        } else {
            mVideoAdapter?.addData(list ?: listOf())
        }
        // Only an empty result on a later page counts as the end; an empty first page does not.
        val isEnded = list.isNullOrEmpty() && !mViewModel.isFirstPage()
        if (isEnded) {
            mVideoAdapter?.loadMoreModule?.loadMoreEnd(false)
        }
        if (isUpFetching) {
            isUpFetching = false
            mVideoAdapter?.upFetchModule?.isUpFetching = isUpFetching
        }
        LogUtils.d("lazyInit", "onLoadList")
        if (mRefreshing) {
            mRefreshing = false
            viewBiding.mRefreshLayout.finishRefresh(0)
            // Because the flag was just cleared, load-more and up-fetch are both turned back on,
            // undoing the disable in onRefreshing.
            mVideoAdapter?.loadMoreModule?.isEnableLoadMore = !mRefreshing
            mVideoAdapter?.upFetchModule?.isUpFetchEnable = !mRefreshing
        }
        // Ties the preload threshold to the item count: 11 items give 10 and 22 give 21; with no
        // data list it falls back to 1.
        mVideoAdapter?.loadMoreModule?.preLoadNumber = (mVideoAdapter?.data?.size ?: 2) - 1
        // loadMoreComplete would set the ended state back to Complete.
        if (!isEnded) mVideoAdapter?.loadMoreModule?.loadMoreComplete()
        mVideoAdapter?.loadMoreModule?.checkDisableLoadMoreIfNotFullPage()
    }

    private fun onUpFetch() {
        LogUtils.d("lazyInit", "onUpFetch")
        isUpFetching = true
        mVideoAdapter?.upFetchModule?.isUpFetching = isUpFetching
        // Resetting to page 1 makes the result take the prepend path in onLoadList.
        mViewModel.pageIndex = VideoSubListViewModel.pageIndexPrimary
        // The request runs 5000 ms later on the shared handler; if there is no handler, nothing is
        // requested.
        Latte.getHandler()?.postDelayed({
            onRequest()
        }, 5000)
    }

    private fun onRefreshing() {
        LogUtils.d("lazyInit", "onUpFetch")
        mRefreshing = true
        mViewModel.pageIndex = VideoSubListViewModel.pageIndexPrimary
        // Up-fetch is switched off until onLoadList finishes the refresh.
        mVideoAdapter?.upFetchModule?.isUpFetchEnable = !mRefreshing
        Latte.getHandler()?.postDelayed({
            onRequest()
        }, 5000)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (ScreenUtils.isPortrait()) {
            initImmersionBar()
        }
    }

    private fun onLoading() {
        // Skip paging while a pull-down fetch or refresh is still running
        if (isUpFetching || mRefreshing) {
            mVideoAdapter?.loadMoreModule?.loadMoreComplete()
            return
        }
        // The index advances now, before the delay, so isFirstPage already reads false when the
        // result arrives.
        mViewModel.pageIndex = mViewModel.pageIndex + 1
        Latte.getHandler()?.postDelayed({
            onRequest()
        }, 5000)
    }

    private fun onRequest() {
        mViewModel.request()
    }

    override fun requireClass(): Class<VideoSubListViewModel> {
        return VideoSubListViewModel::class.java
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
