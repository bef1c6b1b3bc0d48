/*
 * Shows one of two layouts, chosen by the view model's mHaveMyConcernAuthor flag: a black,
 * page-snapping feed of videos from followed authors with auto-play, or recommended videos below a
 * visible list header. netRequest resets per-refresh state on the first page and asks the view
 * model for data. The mData observer tags each model with an item type and mVideoCategory, hands
 * the list to parseDate, updates the header, and applies the layout once through
 * addAutoPlayingSetting. Adapter attach and detach callbacks register video containers with
 * playDetector, which active and inActive resume or pause only in the followed layout.
 */
package com.example.arouter.video_list.sub.my_concern

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.arouter.R
import com.example.arouter.utils.LiveDataBus
import com.example.arouter.video_list.model.AuthorFollowUtil
import com.example.arouter.video_list.model.PageCurrentInfo
import com.example.arouter.video_list.model.SubPageNotify
import com.example.arouter.video_list.model.VideoListSubPage
import com.example.arouter.video_list.model.VideoListSubPageStyleChange
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayDetector
import com.example.arouter.video_list.sub.advise.widgets.video_player.utils.VideoListPageListPlayManager
import com.example.arouter.video_list.sub.my_concern.model.MyVideoAuthor
import com.example.arouter.video_list.sub.my_concern.model.MyVideoListModel
import com.example.arouter.video_list.sub.my_concern.provider.AdviseVideoProvider
import com.example.arouter.video_list.sub.my_concern.provider.MyFollowVideoProvider
import com.example.arouter.video_list.sub.my_concern.widgets.MyVideoListConcernHeader
import com.example.arouter.video_list.sub.my_concern.widgets.VideoListFollowView
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.visible
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.utils.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MyVideoListConcernFragment :
    MultiListPage2Fragment<MyVideoListModel, MyVideoListConcernViewModel>(),
    SubPageNotify<MyVideoListConcernFragment> {
    /**
     * Fades items while the list moves; it is added in initView and removed in onDestroy.
     */
    private val mPageScrolling = PageScrolling()
    /**
     * Stays -1 until pagePos() is called, and onSupportVisible compares it with the pager's
     * current index.
     */
    private var pagePos: Int = -1
    /**
     * A random suffix per instance, such as "MyVideoListConcernFragment-523.4…", scopes this
     * fragment's player releases and follow-state cleanup to its own items.
     */
    private val mVideoCategory: String = "MyVideoListConcernFragment-${Math.random() * 1000}"
    override fun requireClass() = MyVideoListConcernViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is set in onCreate, which runs before initView.
        mViewModel.setAddDividerItemDecoration(false)
    }

    companion object {
        fun newInstance() =
            MyVideoListConcernFragment().apply {
                arguments = bundleOf()
            }
    }

    override fun onBackPressedSupport() = false

    /**
     * Null until addHeaderAndFooterInList creates it, so the safe calls in initView skip listener
     * setup if it has not run yet.
     */
    private var mListHeader: MyVideoListConcernHeader? = null
    private var mSnapHelper: PagerSnapHelper? = null //列表滚动帮助类
    override fun initView(view: View?) {
        super.initView(view)
        // The container is cleared first so that repeated initView calls do not stack header
        // layouts.
        viewBiding.header.removeAllViews()
        addHeader(R.layout.video_list_my_concern_fragment_header)



        viewBiding.footer.removeAllViews()
        addFooter(R.layout.video_list_my_concern_fragment_footer)

        // Debouncing gates only the navigation, so every tap is still tracked.
        mListHeader?.moreBtn()?.setOnClickListener {
            if (DebouncingUtils.isValid(it)) {
                enterProfile()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Every pull and load-more gesture is off, so the list reloads only through the header's
        // onRefresh or netRequest.
        viewBiding.mSwipeRefreshLayout.setEnableLoadMore(false)
        viewBiding.mSwipeRefreshLayout.setEnableAutoLoadMore(false)
        viewBiding.mSwipeRefreshLayout.setEnableFooterTranslationContent(false)
        viewBiding.mSwipeRefreshLayout.setEnableLoadMore(false)
        viewBiding.mSwipeRefreshLayout.setEnableRefresh(false)

        mListHeader?.setEnterAuthorProfile { item ->
            if (DebouncingUtils.isValid(viewBiding.header)) {
                enterAuthorProfile(item)
            }
        }
        viewBiding.mRecyclerView.addOnScrollListener(mPageScrolling)
        mAdapter?.setOnItemClickListener(null)

        mListHeader?.setToRefresh(object : MyVideoListConcernHeader.ToRefresh {
            override fun onRefresh() {
                // The flag is cleared before refreshing so that the view model requests followed
                // authors again.
                mViewModel.mMyVideoList.mIsRequestedMyConcernAuthor = false
                startToRefresh()
            }
        })
        // An error ends the list with no items. Otherwise followed mode uses mMyFollowVideo and
        // the other mode uses mAdviseVideo.mNormalVideo, and a null list adds nothing.
        mViewModel.mData.observe(viewLifecycleOwner) {
            if (it.isError) {
                onTheEnd(emptyList())
            } else {
                val data = arrayListOf<MyVideoListModel>()
                if (it.mHaveMyConcernAuthor) {

                    // 关注作者的视频条目
                    it.mMyFollowVideo?.map { model ->
                        model.itemType = MyVideoListModel.MyFollowVideo
                        model.mCategory = mVideoCategory
                        data.add(model)
                    }
                } else {
                    // 推荐视频条目
                    it.mAdviseVideo?.mNormalVideo?.map { model ->
                        model.itemType = MyVideoListModel.mAdviseVideo
                        model.mCategory = mVideoCategory

                        data.add(model)
                    }
                }
                parseDate(data)
                LogUtils.d("requestMyFollowAuthor", "it.mAdviseVideo " + "${it.mAdviseVideo}")
                mListHeader?.upDataMyVideoList(it)

                // This applies the layout only once per first-page load, and later pages return
                // early.
                addAutoPlayingSetting()
                // isLoadOver closes paging with an empty final batch.
                if (it.isLoadOver) {
                    onTheEnd(emptyList())
                }
            }

        }
    }


    /**
     * netRequest resets this flag on the first page, so the layout is chosen again after each
     * refresh.
     */
    private var addAutoPlayingSetting = false
    private fun addAutoPlayingSetting() {
        if (addAutoPlayingSetting) return
        addAutoPlayingSetting = true
        // One helper is kept and reused across layout switches.
        if (mSnapHelper == null) {
            mSnapHelper = PagerSnapHelper()
        }
        // Followed layout: black background, hidden list header, page snapping, and a StyleChange
        // event with mStyle = WhiteStyle. The recommended layout posts mStyle = DarkStyle instead.
        if (mViewModel.mMyVideoList.mHaveMyConcernAuthor) {
            viewBiding.mLoading.setBackgroundResource(R.color.black)
            viewBiding.header.gone()
            LiveDataBus.get().with("StyleChange")
                .postValue(
                    VideoListSubPageStyleChange(mSubPageType = VideoListSubPage.myConcern, mStyle = VideoListSubPage.WhiteStyle)
                )
            //打开滚动帮助
            mSnapHelper?.attachToRecyclerView(null)
            mSnapHelper?.attachToRecyclerView(viewBiding.mRecyclerView)
        } else {
            viewBiding.mLoading.setBackgroundResource(R.color.bg_color_00)
            viewBiding.header.visible()
            LiveDataBus.get().with("StyleChange")
                .postValue(
                    VideoListSubPageStyleChange(mSubPageType = VideoListSubPage.myConcern, mStyle = VideoListSubPage.DarkStyle)
                )
            // The recommended layout detaches the helper, which gives free scrolling with no page
            // snapping.
            mSnapHelper?.attachToRecyclerView(null)
        }
        // This runs after the flag is known, because the status bar font depends on it.
        initImmersionBar()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The bar is reapplied only when the screen returns to portrait.
        if (ScreenUtils.isPortrait()) {
            initImmersionBar()
        }
    }

    override fun getAdapter(): JssBaseMultiAdapter<MyVideoListModel> {
        // A new detector bound to the view lifecycle is created each time an adapter is built.
        playDetector = VideoListPageListPlayDetector(viewLifecycleOwner, viewBiding.mRecyclerView)
        return object : JssBaseMultiAdapter<MyVideoListModel>(mData) {
            override fun onViewAttachedToWindow(holder: JssBaseViewHolder) {
                super.onViewAttachedToWindow(holder)
                // Holders without a VideoListFollowView yield null and register nothing, so only
                // followed-video rows become play targets.
                val mContentView = holder.findView22<VideoListFollowView>(R.id.mContentView)
                mContentView?.videoContainer()?.let {
                    playDetector?.addTarget(
                        it
                    )
                }
            }

            override fun onViewDetachedFromWindow(holder: JssBaseViewHolder) {
                super.onViewDetachedFromWindow(holder)
                val mContentView = holder.findView22<VideoListFollowView>(R.id.mContentView)

                mContentView?.videoContainer()?.let {
                    playDetector?.removeTarget(
                        it
                    )
                }
            }

            // This delegates to the fragment's addOnListItemProvider, which registers both
            // providers.
            override fun addListItemProvider(mAdapter: JssBaseMultiAdapter<MyVideoListModel>) {
                addOnListItemProvider(mAdapter)
            }
        }
    }

    private fun enterProfile() {
        ARouter.getInstance().build("/COMMENT_ROOT/AuthorAdvise").startNavigation(this)
    }

    /**
     * The view model is scoped to this fragment, not shared with the activity.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        if (mListHeader == null) {
            mListHeader = MyVideoListConcernHeader(mActivity)
            // The header is attached once, and later calls keep the existing instance.
            mAdapter?.setHeaderView(mListHeader!!)
        }
    }

    private var mCurrentInfo: PageCurrentInfo? = null
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Playback resumes only when this fragment's pagePos matches the pager's current index;
        // for example, pagePos 1 and current 1 calls active(). If mCurrentInfo is null, nothing
        // resumes.
        if (mCurrentInfo?.getCurrent() == pagePos) {
            active()
        }
        initImmersionBar()

    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Leaving the page pauses playback in the followed layout.
        inActive()
    }

    override fun initImmersionBar() {
        // Dark status-bar text is used over the light recommended layout, and light text over the
        // black followed layout.
        ImmersionBar.with(this).transparentBar()
            .statusBarDarkFont(!mViewModel.mMyVideoList.mHaveMyConcernAuthor).keyboardEnable(false)
            .init()
    }

    override fun netRequest() {

        //仅第一页时重置状态
        if (isFirstPage()) {
            mViewModel.mMyVideoList.mIsRequestedMyConcernAuthor = false
            addAutoPlayingSetting = false
            mListHeader?.isDataLoadOver = false
            playDetector?.removeAll()
            VideoListPageListPlayManager.release(mVideoCategory)
        }
        mViewModel.request()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cached follow state under this instance's category is dropped when the fragment is
        // destroyed.
        AuthorFollowUtil
            .clear(mVideoCategory)
        mCurrentInfo = null
        viewBiding.mRecyclerView.removeOnScrollListener(mPageScrolling)
        VideoListPageListPlayManager.release(mVideoCategory)


    }

    /**
     * The bar is applied by this fragment's own initImmersionBar calls instead.
     */
    override fun immersionBarEnabled() = false

    override fun onDelayedTime(): Long = 0L

    private var playDetector: VideoListPageListPlayDetector? = null

    private fun enterAuthorProfile(item: MyVideoAuthor?) {
        ARouter.getInstance().build("/HOME_Root/AuthorProfile")
            .withString("USE_ID", item?.userId).startNavigation(this)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The tapped model, or null, is forwarded to the event bus.
        enterVideo(mAdapter?.getItem(position))


    }

    private fun enterVideo(mItem: MyVideoListModel?) {
        // A sticky post means a subscriber that registers after this call still receives the
        // selected item.
        LiveDataBus.get()
            .with("MyVideoListEvent").postStickyData(mItem)
    }

    /**
     * One provider handles each item type the observer assigns.
     */
    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<MyVideoListModel>?) {
        //通用视频
        mAdapter?.addItemProvider(AdviseVideoProvider())
        //关注的类视频
        mAdapter?.addItemProvider(MyFollowVideoProvider())
    }

    override fun inActive() {
        // Recommended items have no detector-managed playback, so pausing and resuming are skipped
        // there.
        if (mViewModel.mMyVideoList.mHaveMyConcernAuthor)
            playDetector?.onPause()
    }

    override fun active() {
        if (mViewModel.mMyVideoList.mHaveMyConcernAuthor)
            playDetector?.onResume()
    }

    /**
     * This returns this, so the setter can be chained with setViewPageCurrentIndex.
     */
    override fun pagePos(pagePos: Int): MyVideoListConcernFragment {
        this.pagePos = pagePos
        return this
    }

    override fun setViewPageCurrentIndex(mCurrentInfo: PageCurrentInfo): MyVideoListConcernFragment {
        this.mCurrentInfo = mCurrentInfo
        return this
    }


    inner class PageScrolling : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Idle rows are fully opaque, and while dragging or settling they drop to 0.2.
            val alpha = if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                1.0f
            } else {
                0.2f
            }
            // Only children currently laid out are updated, and children without mContentView are
            // skipped.
            for (index in 0..recyclerView.childCount - 1) {
                recyclerView.getChildAt(index).findViewById<VideoListFollowView>(R.id.mContentView)
                    ?.onChangAlpha(alpha)
            }
        }
    }
}
