/*
 * Shows one column of a ball-news feed as a multi-type list, with either a followed-authors header
 * for the concern column or a banner header for every other column. The column model and bottom
 * bar info are set through the chained setters, then copied into the page's own view model in
 * onCreate. Pull-to-refresh and load-more set the view model's page index and call netRequest.
 * Results come back through the view model's live data and are parsed into the adapter, and
 * onTheEnd settles the refresh layout. Header data strings are saved in the instance bundle under
 * keys that include the column name.
 */
package com.example.home.ui.sub_page.ball_news.sub_page

import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.DefaultItemAnimator

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.Concerned
import com.example.arouter.model.ListViewModel
import com.example.arouter.utils.HiDataBus
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.widget.JsRecyclerView
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.AIProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.AdvertProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.ArticleProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.ExpertRoutingProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.FriendsCircleProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.MatchDynamicProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.MatchProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.VideoProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.WorldCupProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.widget.BannerView
import com.example.home.widget.my_concern.ConcernHeaderBroader
import com.example.home.widget.my_concern.ConcernHeaderBroaderProxy
import com.scwang.smart.refresh.layout.api.RefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Also implements the concern-header proxy interface, so this page is what onSupportVisible hands
 * to the author header.
 */
@BindEventBus
class BallNewsSubPageFragment :
    MultiListPage2Fragment<BallNewsListModelController, BallNewsSubPageViewModel>(),
    BallNewsSubPage<BallNewsSubPageFragment>, ConcernHeaderBroaderProxy {

    companion object {

        /**
         * Only the position goes into the arguments bundle; the column model and bottom bar info
         * must be set afterwards with setFirstChildModel and setBottomBorInfo.
         */
        fun newInstance(position: Int): BallNewsSubPageFragment {
            val fragment = BallNewsSubPageFragment()
            val bundle = Bundle()
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun requireClass(): Class<BallNewsSubPageViewModel> {
        return BallNewsSubPageViewModel::class.java
    }

    /**
     * Returning the fragment itself scopes the view model to this page, so each column page gets
     * its own view model instance.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    /**
     * Keys are built from save_TAG, which setFirstChildModel sets to the column name; a column
     * named "News" saves its banner data under "mBannerView-News".
     */
    private fun mBannerViewDataSaveKey(columnName: String) = "mBannerView-${columnName}"
    private fun mAuthorViewDataSaveKey(columnName: String) = "mAuthorView-${columnName}"
    /**
     * Restored header data, held until initView passes it to the header; stays empty when nothing
     * was saved.
     */
    private var mBannerViewDataStr: String = ""
    private var mAuthorViewDataStr: String = ""

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the header used by this column exists, so the other key stores null, and restoring
        // that null falls back to an empty string.
        outState.putString(mBannerViewDataSaveKey(save_TAG), mBannerView?.getBannerDateStr())
        outState.putString(mAuthorViewDataSaveKey(save_TAG), mAuthorView?.getDataStr())
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A missing bundle or a missing key both give an empty string.
        mBannerViewDataStr = savedInstanceState?.getString(mBannerViewDataSaveKey(save_TAG)) ?: ""
        mAuthorViewDataStr = savedInstanceState?.getString(mAuthorViewDataSaveKey(save_TAG)) ?: ""
    }


    private var modelLab: BallNewsLabChildModel? = null
    private var mBorInfo: BottomBorInfo? = null
    private var refreshConcernedCurrent: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These fields are read only here, so setFirstChildModel and setBottomBorInfo must run
        // before onCreate for the view model to see them.
        mViewModel.modelLab = modelLab
        mViewModel.mBorInfo = mBorInfo
        mSuperBackPressedSupport = false
        mViewModel.addDividerItemDecoration = false
    }

    override fun setFirstChildModel(modelLab: BallNewsLabChildModel): BallNewsSubPageFragment {
        this.modelLab = modelLab
        // Setting the column also fixes save_TAG, which keys the saved header data.
        save_TAG = modelLab.columnName
        return this
    }

    override fun getFirstChildModel(): BallNewsLabChildModel? {
        return modelLab
    }

    override fun setBottomBorInfo(mBorInfo: BottomBorInfo?): BallNewsSubPageFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return mBorInfo
    }

    private var mAuthorView: ConcernHeaderBroader? = null
    private var mBannerView: BannerView? = null

    /**
     * The author header is created and added only once. The banner is set as the header on every
     * call and is bound again to this fragment and its lifecycle each time.
     */
    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        if (isAboutOnConcern()) {
            if (mAuthorView == null) {
                val broader = ConcernHeaderBroader(mActivity)
                mAuthorView = broader
                mAdapter?.setHeaderView(broader)
            }
        } else {
            if (mBannerView == null) {
                mBannerView = BannerView(mActivity)
            }

            mBannerView?.let { mAdapter?.setHeaderView(it) }
            mBannerView?.withFragment(this)
            mBannerView?.withLifecycle(this)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)

        // Item animation and RecyclerView change animations are turned off, so updated rows are
        // replaced in place without the change cross-fade.
        mAdapter?.animationEnable = false
        view?.setBackgroundColor(Color.TRANSPARENT)

        viewBiding.mSwipeRefreshLayout.apply {
            // Load-more may run even when the list does not fill the screen, and the footer does
            // not follow the content once there is no more data.
            setEnableLoadMoreWhenContentNotFull(true)
            setEnableFooterFollowWhenNoMoreData(false)
        }

        (viewBiding.mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false

        viewBiding.mRecyclerView.setDispatchTouchEvent(object :
            JsRecyclerView.WithHandleDispatchTouchEvent {
            override fun onHandleDispatchTouchEvent(ev: MotionEvent?) {
                viewBiding.mRecyclerView.handleDispatchTouchEvent(ev)
            }
        })

        // Each Succeed is parsed into the list (its list is cast unchecked), and onTheEnd() runs
        // on the last page. An Error goes straight to onTheEnd().
        mViewModel.getDateLive().observe(viewLifecycleOwner) {
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    parseDate(it.mList as List<BallNewsListModelController>?)
                    if (it.isLastPage) {
                        onTheEnd()
                    }
                }
                is ListViewModel.Error -> {
                    onTheEnd()
                }
            }
        }

        mAdapter?.setOnItemClickListener(null)

        // The sticky observer is bound to this page's view lifecycle, and onDestroyView removes it.
        // Without that, each recreated view would add another observer.
        HiDataBus.with<Concerned>("AuthorConcernedChange")
            .observerSticky(viewLifecycleOwner, true, Observer {
                // A concern change restarts the refresh only on the concern column; all other
                // columns ignore it.
                if (isAboutOnConcern()) {
                    startToRefresh()
                }
            })

        // Hands the restored data string to whichever header this column uses.
        if (isAboutOnConcern()) {
            mAuthorView?.upData(mAuthorViewDataStr)
        } else {
            mBannerView?.upData(mBannerViewDataStr)
        }

    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Paging goes back to the view model's primary index before the request.
        mViewModel.pageIndex = mViewModel.mPrimaryPageIndex

        // Hides the empty view while a pull-down refresh runs; onTheEnd turns it on again only
        // when the first page comes back empty.
        if (mViewModel.isDowToRefresh || viewBiding.mSwipeRefreshLayout.isRefreshing) {
            mAdapter?.isUseEmpty = false
        }

        // Clears the no-more-data state left by an earlier last page, so load-more works again
        // after a refresh.
        viewBiding.mSwipeRefreshLayout.resetNoMoreData()
        // onDelayedTime() is 0 here, so the request is posted to run on the next message loop turn
        // rather than inline.
        viewBiding.mSwipeRefreshLayout.postDelayed({
            netRequest()
        }, onDelayedTime())
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index advances only if the last page had data; after an empty page the same index is
        // requested again.
        if (!mViewModel.mIsLastPageDataEmpty) {
            mViewModel.pageIndex = mViewModel.pageIndex + 1
        }

        viewBiding.mSwipeRefreshLayout.postDelayed({
            netRequest()
        }, onDelayedTime())
    }

    override fun netRequest() {

        // On the concern column the first page goes through the author header and returns with no
        // view-model request; myFollowListStatus is where this class then calls request(true).
        if (isFirstPage() && isAboutOnConcern()) {
            mAuthorView?.onQuery(refreshConcernedCurrent)
            return
        }

        if (isFirstPage()) {
            // Column id 68 asks the banner for list type "6", and every other non-concern column
            // asks for "1".
            if (modelLab?.id == 68) {
                mBannerView?.requiredListV2("6")
            } else {
                mBannerView?.requiredListV2("1")
            }
        }

        if (isAboutOnConcern()) {
            mViewModel.request(true)
        } else {
            mViewModel.request(false)
        }
    }

    private fun isAboutOnConcern(): Boolean {
        // Column id MyConcernColumn selects the author-header path everywhere in this class; any
        // other id, or no model, uses the banner path.
        return modelLab != null && modelLab?.id == BallNewsLabChildModel.MyConcernColumn
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    /**
     * A zero delay makes posted requests run right away, and the layout's finish calls below
     * settle with no wait.
     */
    override fun onDelayedTime(): Long {
        return 0L
    }

    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<BallNewsListModelController>?) {
        mAdapter?.addItemProvider(ArticleProviderV2())
        mAdapter?.addItemProvider(AdvertProviderV2())
        mAdapter?.addItemProvider(AIProviderV2())
        mAdapter?.addItemProvider(ExpertRoutingProviderV2())
        mAdapter?.addItemProvider(FriendsCircleProviderV2())
        mAdapter?.addItemProvider(MatchDynamicProviderV2())
        mAdapter?.addItemProvider(MatchProviderV2())
        mAdapter?.addItemProvider(VideoProviderV2())
        mAdapter?.addItemProvider(WorldCupProviderV2())
    }

    /**
     * An empty first page shows the empty view and marks no more data. An empty later page, for
     * example page 3, finishes load-more as successful without setting no-more-data. Non-empty
     * pages finish the refresh or the load-more the same way.
     */
    override fun onTheEnd(current: List<BallNewsListModelController>) {
        if (current.isEmpty()) {
            if (isFirstPage()) {
                preEmptyView()
                mAdapter?.isUseEmpty = true
                notifyAdapterView()
                viewBiding.mSwipeRefreshLayout.finishRefreshWithNoMoreData()
            } else {
                viewBiding.mSwipeRefreshLayout.finishLoadMore(
                    onDelayedTime().toInt(),
                    true,
                    false
                )
            }
        } else {
            if (isFirstPage()) {
                viewBiding.mSwipeRefreshLayout.finishRefresh(
                    onDelayedTime().toInt(),
                    true,
                    false
                )
            } else {
                viewBiding.mSwipeRefreshLayout.finishLoadMore(
                    onDelayedTime().toInt(),
                    true,
                    false
                )
            }
        }

        // Pull-to-refresh is re-enabled or disabled after every finish according to the view
        // model's alwaysRefresh.
        viewBiding.mSwipeRefreshLayout.setEnableRefresh(mViewModel.alwaysRefresh)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The proxy is attached again each time the page becomes visible, and onDestroyView clears
        // it.
        mAuthorView?.setProxy(this)
    }

    /**
     * The item id is the column id widened to Long, so id 68 gives 68L and no model gives 0L.
     */
    override fun pageItemId(): Long = 1L * (modelLab?.id ?: 0)

    override fun onDestroyView() {
        super.onDestroyView()
        HiDataBus.with<Concerned>("AuthorConcernedChange").removeObservers(viewLifecycleOwner)
        // Clears the links to this fragment that were set in onSupportVisible and
        // addHeaderAndFooterInList.
        mAuthorView?.setProxy(null)
        mBannerView?.withFragment(null)
    }

    override fun myFollowListStatus() {
        // Records whether the author header reports follows, false when there is no header, then
        // requests the concern list.
        mViewModel.hasMyFollow = mAuthorView?.hasMyFollow() ?: false
        mViewModel.request(true)
    }

    /**
     * Builds an ARouter route from the path and navigates with this fragment.
     */
    override fun pageIntent(path: String) {
        ARouter.getInstance().build(path)
            .startNavigation(this)
    }

    override fun pageIntent(postcard: Postcard) {
        postcard.startNavigation(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseRefresh(bean: HomeRefreshBean) {
        // Only a resumed page reacts, and only to events for position 0; autoRefresh starts the
        // layout's refresh, which leads to onRefresh.
        if (isResumed && bean.position == 0) {
            viewBiding.mSwipeRefreshLayout.autoRefresh()
        }
    }

}
