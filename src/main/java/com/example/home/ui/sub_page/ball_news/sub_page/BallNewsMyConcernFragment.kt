/*
 * Shows the "my follows" list page of the ball-news tab as a multi-type list with a
 * follow-broadcast header placed above the items. On the first page the request goes to the
 * header's onQuery. Later pages, and myFollowListStatus, ask the view model for the list, passing
 * the header's hasMyFollow flag. Results come back through the view model's LiveData into
 * parseDate and onTheEnd. The header's data string is saved under a key built from the column name
 * and given back to the header when the view is built. A refresh is started by the sticky
 * AuthorConcernedChange bus event and by a HomeRefreshBean with position 0.
 */
package com.example.home.ui.sub_page.ball_news.sub_page

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.model.Concerned
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.arouter.model.commone.FootballNewsEntityWrapper
import com.example.arouter.utils.HiDataBus
import com.example.arouter.widget.BallHeaderRefresh
import com.example.framework.annotation.BindEventBus
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.ui.bean.HomeRefreshBean
import com.example.home.ui.sub_page.ball_news.sub_page.model.BallNewsLabChildModel
import com.example.home.ui.sub_page.ball_news.sub_page.provider.AIProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.AdvertProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.ArticleProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.ExpertRoutingProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.FriendsCircleProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.GameDynamicProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.GameProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.MyConcernAuthorProvider
import com.example.home.ui.sub_page.ball_news.sub_page.provider.VideoProvider
import com.example.home.widget.my_concern.ConcernHeaderBroader
import com.example.home.widget.my_concern.ConcernHeaderBroaderProxy

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 球讯--子标签页"我的关注"底层封装
 */
@BindEventBus
class BallNewsMyConcernFragment :
    MultiListPage2Fragment<FootballNewsEntityWrapper<FootballNewsEntity>, BallNewsMyConcernViewModel>(),
    BallNewsSubPage<BallNewsMyConcernFragment>, ConcernHeaderBroaderProxy {

    companion object {
        /**
         * Returns a bare instance; setFirstChildModel and setBottomBorInfo must be called before
         * onCreate, which copies their values into the view model.
         */
        fun newInstance(): BallNewsMyConcernFragment {
            return BallNewsMyConcernFragment()
        }
    }

    /**
     * Created only once, in addHeaderAndFooterInList, and not cleared in onDestroyView, so the
     * same header is kept if the view is rebuilt.
     */
    private var mAuthorView: ConcernHeaderBroader? = null //关注广播(头布局区域)


    /**
     * Its columnName becomes save_TAG for the state keys, and its id gives pageItemId.
     */
    private var modelLab: BallNewsLabChildModel? = null
    private var mBorInfo: BottomBorInfo? = null
    /**
     * Passed to the header's onQuery on the first page; nothing in this class sets it to anything
     * but false.
     */
    private var refreshConcernedCurrent = false
    /**
     * For a column named "A" this gives "mBannerView-A", so pages for different columns use
     * different keys in the bundle.
     */
    private fun mBannerViewDataSaveKey(columnName: String): String {//保存banner轮播数据,用于重建恢复页面
        return "mBannerView-$columnName"
    }

    private fun mAuthorViewDataSaveKey(columnName: String): String {//保存关注广播及框数据,用于重建恢复页面
        return "mAuthorView-$columnName"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Puts null under the key when the header has not been created yet.
        outState.putString(mAuthorViewDataSaveKey(save_TAG), mAuthorView?.getDataStr())
    }

    private var mAuthorViewDataStr = ""
    private var mBannerViewDataStr = ""
    /**
     * A null bundle or a missing key leaves both strings empty rather than null.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mBannerViewDataStr =
            savedInstanceState?.getString(mBannerViewDataSaveKey(save_TAG)) ?: ""
        mAuthorViewDataStr =
            savedInstanceState?.getString(mAuthorViewDataSaveKey(save_TAG)) ?: ""
    }

    override fun setFirstChildModel(modelLab: BallNewsLabChildModel): BallNewsMyConcernFragment {
        this.modelLab = modelLab
        // Must run before onSaveInstanceState and onViewStateRestored, or the keys are built from
        // whatever save_TAG held before.
        save_TAG = modelLab.columnName
        return this
    }

    override fun getFirstChildModel(): BallNewsLabChildModel? {
        return this.modelLab
    }

    override fun setBottomBorInfo(mBorInfo: BottomBorInfo?): BallNewsMyConcernFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return this.mBorInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets null here if the setters were not called before the fragment was
        // created.
        mViewModel.modelLab = this.modelLab
        mViewModel.mBorInfo = this.mBorInfo
        mSuperBackPressedSupport = false
        mViewModel.addDividerItemDecoration = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        view?.setBackgroundColor(Color.TRANSPARENT)
        viewBiding.mSwipeRefreshLayout.setRefreshHeader(BallHeaderRefresh(mActivity))
        val itemAnimator = viewBiding.mRecyclerView.itemAnimator
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mViewModel.getDateLive()
            .observe(viewLifecycleOwner) {
                // A successful page is parsed, and the last page also ends loading; an error ends
                // loading in the same way.
                if (it is ListViewModel.Succeed<*>) {
                    this.parseDate(it.mList as List<FootballNewsEntityWrapper<FootballNewsEntity>>?)
                    if (it.isLastPage) {
                        this.onTheEnd()
                    }
                } else if (it is ListViewModel.Error) {
                    this.onTheEnd()
                }
            }
        mAdapter?.setOnItemClickListener(null)
        // The observer is bound to the activity, not to the view, so onDestroyView removes it by
        // hand.
        HiDataBus //关注后刷新当前内容
            .with<Concerned>("AuthorConcernedChange")
            .observerSticky(requireActivity(), true) {
                startToRefresh()
            }
        // Sends the restored string to the header; it is empty when nothing was restored.
        mAuthorView?.upData(mAuthorViewDataStr)
    }

    override fun addHeaderAndFooterInList() {
        super.addHeaderAndFooterInList()
        // The null check keeps a second header from being added if the base class calls this
        // again.
        if (mAuthorView == null) {
            val broader = ConcernHeaderBroader(mActivity)//关注广播
            mAuthorView = broader
            mAdapter?.setHeaderView(broader)
        }
    }

    override fun requiredViewModelStoreOwner() = this

    override fun requireClass(): Class<BallNewsMyConcernViewModel> {
        return BallNewsMyConcernViewModel::class.java
    }

    /**
     * No delay before the first load.
     */
    override fun onDelayedTime() = 0L

    /**
     * One provider is registered per item kind; the casts let each provider sit on the adapter's
     * single wrapper type, so a mismatch would only show up when an item is bound.
     */
    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<FootballNewsEntityWrapper<FootballNewsEntity>>?) {
        mAdapter?.addItemProvider(ArticleProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //文章
        mAdapter?.addItemProvider(AdvertProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //广告
        mAdapter?.addItemProvider(AIProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //ai栏目
        mAdapter?.addItemProvider(FriendsCircleProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //球友圈
        mAdapter?.addItemProvider(GameDynamicProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //赛事动态
        mAdapter?.addItemProvider(VideoProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //视频
        mAdapter?.addItemProvider(GameProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //赛程
        mAdapter?.addItemProvider(MyConcernAuthorProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //作者 我的关注
        mAdapter?.addItemProvider(ExpertRoutingProvider() as JssBaseItemProvider<FootballNewsEntityWrapper<FootballNewsEntity>, JssBaseViewHolder>) //球探专家
    }

    override fun netRequest() {
        // On the first page the follow query comes first; later pages skip it and request
        // directly, with false when there is no header.
        if (isFirstPage()) {
            mAuthorView?.onQuery(refreshConcernedCurrent)//（先请求关注）
        } else {
            mViewModel.requestMyConcern(mAuthorView?.hasMyFollow() ?: false) //请求"我的关注"相关数据
        }
    }


    override fun pageItemId(): Long {
        // Multiplying by 1L gives a Long, for example id 5 becomes 5L; a missing model gives 0.
        return (modelLab?.id ?: 0) * 1L
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same activity owner that the observer was registered with, and unhooks the
        // header so it no longer calls back into a fragment whose view is gone.
        HiDataBus.with<Any>("AuthorConcernedChange").removeObservers(requireActivity())
        mAuthorView?.setProxy(null)
    }

    override fun pageIntent(path: String) {
        // Builds the route and starts it from this fragment; the Postcard overload below starts a
        // route that is already built.
        ARouter.getInstance().build(path)
            .startNavigation(this)
    }

    override fun pageIntent(postcard: Postcard) {
        postcard.startNavigation(this)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // The proxy is set each time the page becomes visible and cleared in onDestroyView.
        mAuthorView?.setProxy(this)
    }

    override fun myFollowListStatus() {//我的关注列表状态更新
        // Makes the same request as the later-page branch of netRequest, using the header's
        // current follow flag.
        mViewModel.requestMyConcern(mAuthorView?.hasMyFollow() ?: false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReleaseRefresh(bean: HomeRefreshBean) {
        // Only a resumed page reacts, and only to position 0; other positions and hidden pages
        // ignore the event.
        if (isResumed) {
            if (bean.position == 0) {
                viewBiding.mSwipeRefreshLayout.autoRefresh()
            }
        }
    }
}
