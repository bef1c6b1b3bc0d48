/*
 * Shows a lazily loaded, vertical, one-item-per-screen list of advise videos and drives their
 * playback. Loads go through the view model's request(), and results come back through the
 * observed mData LiveData. Each batch is filtered by id against the adapter, placed in the
 * adapter, and then closed out by onTheEnd. Rows register their player views with a play detector
 * as they attach and detach, and the detector is paused or resumed as the fragment loses or gains
 * visibility. mVideoCategory keys the shared follow and player state that onDestroy releases.
 */
package com.example.arouter.video_list.sub.advise

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.example.arouter.R
import com.example.arouter.databinding.VideoListAdviseFragmentBinding
import com.example.arouter.model.ListViewModel
import com.example.arouter.video_list.model.AuthorFollowUtil
import com.example.arouter.video_list.model.PageCurrentInfo
import com.example.arouter.video_list.model.SubPageNotify
import com.example.arouter.video_list.model.VideoListParams
import com.example.arouter.video_list.sub.advise.model.VideoListAdviseModel
import com.example.arouter.video_list.sub.advise.widgets.VideoListAdviseContentView
import com.example.arouter.video_list.sub.advise.widgets.video_player.VideoListListPlayerView
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayDetector
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.framework.global.Latte
import com.example.framework.ui.LazyFragment
import com.example.framework.ui.recycler.JssBaseQuickAdapter
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.utils.LogUtils
import com.example.framework.utils.SmoothLinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class VideoListAdviseFragment : LazyFragment<VideoListAdviseFragmentBinding, VideoListAdviseViewModel>(), SubPageNotify<VideoListAdviseFragment> {

    /**
     * Guards initView so the listeners, adapter and LiveData observer are set up only once, even
     * if initView runs again.
     */
    private var isInitView = false;

    /**
     * Checked by onLoading, which skips load-more while this is true.
     */
    private var isUpFetching = false

    private var mParams: VideoListParams? = null
    /**
     * Must be called before onCreate, because onCreate is where the params get their category and
     * are handed to the view model.
     */
    fun setParams(params: VideoListParams?) {
        mParams = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stamps this instance's random category onto the params. If setParams was never called,
        // the view model receives null params.
        mParams?.mVideoCategory = mVideoCategory
        mViewModel.mParams = mParams
    }

    private var mVideoAdapter: JssBaseQuickAdapter<VideoListAdviseModel>? = null


    override fun getLayoutId_2(): Int {
        return R.layout.video_list_advise_fragment;
    }

    /**
     * Runs on first lazy display, and again from onPageWithReplace after the list has been
     * cleared.
     */
    override fun lazyInit() {
        viewBiding.mLoadingLayout.showLoading()
        onRequest()
    }



    override fun initView(view: View) {
        if (isInitView) {
            return
        }
        isInitView = true;

        // A retry shows the loading state again and requests the current pageIndex.
        viewBiding.mLoadingLayout.setRetryListener { v ->
            viewBiding.mLoadingLayout.showLoading()
            onRequest()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Snapping makes every fling settle on a single item, so one video fills the screen at a
        // time.
        PagerSnapHelper().attachToRecyclerView(viewBiding.mRecyclerView)

        mVideoAdapter = createAdapter()

        viewBiding.mRecyclerView.layoutManager = SmoothLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

        // Load-more and refresh on the refresh layout are switched off. Paging comes from the
        // adapter's loadMoreModule, and the refresh listener below fires only if refresh is
        // enabled.
        viewBiding.mRefreshLayout.setEnableAutoLoadMore(false)
        viewBiding.mRefreshLayout.setEnableFooterTranslationContent(false)
        viewBiding.mRefreshLayout.setEnableLoadMore(false)
        viewBiding.mRefreshLayout.setEnableRefresh(false)

        viewBiding.mRefreshLayout.setOnRefreshListener { onRefreshing() }

        viewBiding.mRecyclerView.setHasFixedSize(true)

        viewBiding.mRecyclerView.setAdapter(mVideoAdapter)
        mVideoAdapter?.footerWithEmptyEnable = true
        mVideoAdapter?.headerWithEmptyEnable = true
        mVideoAdapter?.headerViewAsFlow = true
        mVideoAdapter?.footerViewAsFlow = true
        mVideoAdapter?.loadMoreModule?.isEnableLoadMore = true
        mVideoAdapter?.loadMoreModule?.loadMoreView
        mVideoAdapter?.loadMoreModule?.setOnLoadMoreListener { onLoading() }

        // On Succeed, the content shows and the list is merged. On Error, the load is closed with
        // the message and pageIndex is rolled back past the first page. For example, a failure on
        // page 3 sets the index to 2, so the next load-more asks for page 3 again. Any other state
        // ends with an empty list, which on the first page shows the error view with the default
        // message.
        mViewModel.mData.observe(viewLifecycleOwner, Observer<ListViewModel> { model: ListViewModel ->
            if (model is ListViewModel.Succeed<*>) {
                viewBiding.mLoadingLayout.showContent()
                onLoadList(model.mList as List<VideoListAdviseModel>)
            } else if (model is ListViewModel.Error) {
                onTheEnd(emptyList(), model.msg)
                if (!mViewModel.isFirstPage()) {
                    mViewModel.pageIndex = mViewModel.pageIndex - 1
                }
            } else {
                onTheEnd(emptyList())
            }

        })
    }

    /**
     * Reloads only when the model's id differs from the current videoId, compared as strings. It
     * resets to page 1 and clears the adapter and the detector's targets before lazyInit. The same
     * id does nothing.
     */
    private fun onPageWithReplace(model: MyVideoListModel) {
        if (mViewModel.mParams?.videoId.toString() != model.id.toString()) {
            mViewModel.mParams?.videoId = model.id.toString()
            mViewModel.pageIndex = 1
            mVideoAdapter?.clears()
            playDetector?.removeAll()
            lazyInit()
        }
    }

    private var playDetector: VideoListPageListPlayDetector? = null
    private fun createAdapter(): JssBaseQuickAdapter<VideoListAdviseModel> {
        // Uses viewLifecycleOwner and the recycler view, so createAdapter can only run once the
        // view exists, as it does from initView.
        playDetector = VideoListPageListPlayDetector(viewLifecycleOwner, viewBiding.mRecyclerView)
        return object : JssBaseQuickAdapter<VideoListAdviseModel>(R.layout.video_list_advise_fragment_item) {
            override fun convert(helper: JssBaseViewHolder?, item: VideoListAdviseModel?) {
                super.convert(helper, item)
                // Stores the item's layout position and this fragment's category on the model
                // before the content view binds it.
                item?.setUiPos(helper?.layoutPosition ?: 0)
                item?.mCategory = mVideoCategory
                val contentView = helper?.findView22<VideoListAdviseContentView>(R.id.mContentView)
                contentView?.onUpModel(item)
            }

            // Attaching adds the row's player view to the detector, and detaching removes it, so
            // the detector tracks only players currently on screen.
            override fun onViewAttachedToWindow(holder: JssBaseViewHolder) {
                super.onViewAttachedToWindow(holder)
                val contentView = holder.findView22<VideoListAdviseContentView>(R.id.mContentView)
                contentView?.let {
                    val videoContainer: VideoListListPlayerView? = it.videoContainer()
                    videoContainer?.let { playDetector?.addTarget(it) }
                }
            }

            override fun onViewDetachedFromWindow(holder: JssBaseViewHolder) {
                super.onViewDetachedFromWindow(holder)
                val contentView = holder.findView22<VideoListAdviseContentView>(R.id.mContentView)
                contentView?.let {
                    val videoContainer: VideoListListPlayerView? = it.videoContainer()
                    videoContainer?.let { playDetector?.removeTarget(it) }
                }
            }


        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies the immersion bar after a configuration change, but only when back in
        // portrait.
        if (ScreenUtils.isPortrait()) {
            initImmersionBar()
        }
    }

    @SuppressLint("RestrictedApi")
    private fun onLoadList(mList: List<VideoListAdviseModel>?) {
        // Skip items the adapter already holds
        val temp = mutableListOf<VideoListAdviseModel>()
        mList?.let {
            for (model in it) {
                var fl = false
                // Every incoming model is compared against all models the adapter holds. For
                // example, if the adapter holds ids 1 and 2 and the response brings 2 and 3, temp
                // ends up holding only 3.
                mVideoAdapter?.data?.let {
                    for (dataModel in it) {
                        if (model.id == dataModel.id) {
                            fl = true
                        }
                    }
                }
                if (!fl) {
                    temp.add(model)
                }
            }
        }


        // On the first page, an empty adapter takes the list as is. A non-empty one, as after a
        // refresh, gets the new items prepended at index 0. Later pages append.
        if (mViewModel.isFirstPage()) {
            if (mVideoAdapter?.data?.isEmpty() == true) {
                mVideoAdapter?.setList(temp)
                mVideoAdapter?.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
            } else {
                mVideoAdapter?.addData(0, temp)
            }
        } else {
            mVideoAdapter?.addData(temp)
        }

        // Receives the filtered list, so a first page made entirely of duplicates counts as empty
        // and shows the error view.
        onTheEnd(temp)
    }

    @SuppressLint("RestrictedApi")
    private fun onTheEnd(mList: List<VideoListAdviseModel>?, msg: String = "请求失败") {
        // Ends the refresh state and turns load-more back on.
        if (mRefreshing) {
            mRefreshing = false;
            mVideoAdapter?.loadMoreModule?.isEnableLoadMore = !mRefreshing
        }

        // Triggers the next load while that many items are still ahead. For example, 10 items
        // gives 9. If the data is null, the value becomes 1.
        mVideoAdapter?.loadMoreModule?.preLoadNumber = (mVideoAdapter?.data?.size ?: 2) - 1
        mVideoAdapter?.loadMoreModule?.loadMoreComplete()
        mVideoAdapter?.loadMoreModule?.checkDisableLoadMoreIfNotFullPage()

        // Only an empty list on the first page changes the UI. Empty later pages just stop here.
        mList?.let {
            if (it.isEmpty()) {
                if (mViewModel.isFirstPage()) {
                    viewBiding.mLoadingLayout.setErrorText(msg)
                    viewBiding.mLoadingLayout.showError()
                }
                return
            }


        }
    }

    private fun onRefreshing() {
        LogUtils.d("lazyInit", "onUpFetch")
        // Sets the refresh flag and resets to page 1, disables up-fetch while refreshing, then
        // posts the request 5000 ms later. If Latte's handler is null, no request is sent.
        mRefreshing = true;
        mViewModel.pageIndex = 1
        mVideoAdapter?.upFetchModule?.isUpFetchEnable = !mRefreshing

        Latte.getHandler()?.postDelayed({ onRequest() }, 5000L)
    }

    private fun onLoading() {
        // While refreshing or up-fetching, the load-more indicator is completed and no page is
        // requested.
        if (isUpFetching || mRefreshing) {
            mVideoAdapter?.loadMoreModule?.loadMoreComplete()
            return
        }
        // Moves to the next page. The Error branch of the observer undoes this if the request
        // fails.
        mViewModel.pageIndex = mViewModel.pageIndex + 1

        Latte.getHandler()?.postDelayed({ onRequest() }, 5000L)
    }

    private fun onRequest() {
        mViewModel.request()
    }

    /**
     * Set by onRefreshing and cleared in onTheEnd.
     */
    private var mRefreshing: Boolean = false;

    companion object {
        fun newInstance(): VideoListAdviseFragment {
            return VideoListAdviseFragment()
        }

        const val onRefresh = "onEnterRefresh"
    }

    /**
     * Scopes the view model to this fragment, so each instance keeps its own paging state.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .statusBarDarkFont(false)
            .keyboardEnable(false)
            .init()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Paired with the removal in onSupportInvisible so the listener is never registered twice.
        // Playback resumes only when the shared current index equals this page's pagePos.
        viewBiding.mRecyclerView.addOnScrollListener(mPageScrolling)
        if (mCurrentInfo?.getCurrent() == pagePos) {
            active()
        }
        initImmersionBar()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Pauses the detected players whenever the fragment becomes invisible.
        inActive()
        viewBiding.mRecyclerView.removeOnScrollListener(mPageScrolling)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the follow state and player manager registered under this instance's category.
        AuthorFollowUtil.clear(mVideoCategory)
        VideoListPageListPlayManager.release(mVideoCategory)
    }


    private val mPageScrolling: RecyclerView.OnScrollListener = PageScrolling()

    override fun requireClass(): Class<VideoListAdviseViewModel> {
        return VideoListAdviseViewModel::class.java
    }


    override fun inActive() {
        playDetector?.onPause()
    }

    override fun active() {
        playDetector?.onResume()
    }

    /**
     * Set through pagePos() and compared against mCurrentInfo in onSupportVisible. It stays -1
     * until set.
     */
    private var pagePos = -1
    override fun pagePos(pagePos: Int): VideoListAdviseFragment {
        this.pagePos = pagePos
        return this
    }

    /**
     * Dims every visible content view to 0.2 alpha while the list drags or settles, and restores
     * 1.0 once scrolling is idle.
     */
    inner class PageScrolling : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val alpa = if (newState == RecyclerView.SCROLL_STATE_IDLE) 1.0f else 0.2f;
            compat(recyclerView, alpa)
        }

        private fun compat(recyclerView: RecyclerView, alpa: Float) {
            val childCount: Int = recyclerView.childCount
            for (index in 0 until childCount) {
                val findChildViewUnder: VideoListAdviseContentView? = recyclerView.getChildAt(index)?.findViewById<VideoListAdviseContentView>(R.id.mContentView)
                findChildViewUnder?.let {
                    it.onChangAlpha(alpa)
                }
            }
        }
    }

    /**
     * Appends a random number below 1000 to the prefix so each instance gets its own key, used for
     * adapter items, the follow state and the play manager.
     */
    private var mVideoCategory: String = "VideoListAdviseFragment-" + java.lang.Math.random() * 1000
    private var mCurrentInfo: PageCurrentInfo? = null
    /**
     * Stores the shared current-page info that onSupportVisible checks before resuming playback.
     */
    override fun setViewPageCurrentIndex(mCurrentInfo: PageCurrentInfo): VideoListAdviseFragment {
        this.mCurrentInfo = mCurrentInfo
        return this
    }


    /**
     * Returns false while this fragment still calls initImmersionBar itself on visibility and
     * portrait configuration changes.
     */
    override fun immersionBarEnabled(): Boolean {
        return false;
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    /**
     * A null model is ignored. Otherwise the list is replaced when the video id changes.
     */
    fun setRefresh(model: MyVideoListModel?) {
        model?.let { onPageWithReplace(it) }
    }

}
