/*
 * Shows search results as a paged list with several item types inside the search screen. The host
 * passes each keyword to onSearch, which resets the page index, clears the list and starts a
 * refresh. netRequest then asks the view model to search, and results come back through the
 * dateLive observer set in initView. Each successful page is stamped with the keyword and handed
 * to parseDate, and the last page or an error ends loading. A keyword received before the view
 * exists is only stored.
 */
package com.example.home.ui.sub_page.ball_news.child.search

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsListModelImp
import com.example.arouter.model.ListViewModel
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.utils.LogUtils
import com.example.framework.utils.NetworkUtil
import com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.AIProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.AdvertProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.ArticleProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.ExpertRoutingProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.FriendsCircleProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.MatchDynamicProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.MatchProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.VideoProviderV2

class BallSearchContentFragment :
    MultiListPage2Fragment<BallNewsListModelController, BallSearchContentViewModel>() {
    companion object {
        /**
         * Attaches an empty Bundle as the arguments.
         */
        fun newInstance(): BallSearchContentFragment {
            val args = Bundle()
            val fragment = BallSearchContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Suppress("ObjectLiteralToLambda")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // List behaviour is set before the view is built. keyWord here is whatever onSearch stored
        // before onCreate, and it is null if onSearch has not run yet.
        mSuperBackPressedSupport = false
        mViewModel.enableRefresh = false
        mViewModel.addDividerItemDecoration = false
        mViewModel.alwaysRefresh = false
        mViewModel.keyWord = keyWord

    }

    /**
     * Guards onSearch: until initView runs, an incoming keyword is only remembered.
     */
    private var isViewCreated = false

    override fun initView(view: View?) {
        super.initView(view)
        isViewCreated = true
        // Removes the adapter's item click listener.
        mAdapter?.setOnItemClickListener(null)
        mViewModel.dateLive.observe(viewLifecycleOwner) { netModel ->
            when (netModel) {
                is ListViewModel.Succeed<*> -> {
                    LogUtils.d("initView", "ListViewModel.Succeed")
                    // Each item is stamped with the current keyword, the one the page was
                    // requested with: the view model drops a page for a replaced keyword.
                    (netModel.mList as List<BallNewsListModelImp>?)?.forEach { model ->
                        model.mSearchKeyWord = keyWord?.getCurrentKeyWord() ?: ""
                    }
                    parseDate(netModel.mList as List<BallNewsListModelController>?)
                    // Checked after parseDate, so the items of the last page are added before
                    // loading ends.
                    if (netModel.isLastPage) {
                        onTheEnd()
                    }
                }

                is ListViewModel.Error -> {
                    // An error is handled the same way as reaching the last page.
                    onTheEnd()
                }
                else -> {}
            }
        }
    }

    /**
     * Set by the host fragment and set back to null in its onDestroy.
     */
    var onSave: SaveSearchKeyCode? = null

    interface SaveSearchKeyCode {
        fun onSave()
    }

    private var keyWord: SearchKeyWord? = null
    /**
     * Called for every keyword, empty ones included. The keyword is always stored, even when no
     * request follows.
     */
    fun onSearch(keyWord: SearchKeyWord?) {
        this.keyWord = keyWord
        if (!isViewCreated) return
        // Restarts from mPrimaryPageIndex and clears the list, so results for the new keyword are
        // not appended to the pages of the old one.
        mViewModel.pageIndex = mViewModel.mPrimaryPageIndex
        mViewModel.keyWord = keyWord
        clears()
        startToRefresh()
    }

    // 无数据
    override fun preEmptyView(text: String) {
        // The text argument is ignored, and network availability alone picks between the error
        // state and the empty state.
        if (!NetworkUtil.isNetAvailable(mActivity)) {
            listEmptyView?.setErrorText("网络异常")
            listEmptyView?.showError()
        } else {
            listEmptyView?.setEmptyText("暂无搜索内容")
            listEmptyView?.showEmpty()
        }
    }

    override fun onDelayedTime(): Long = 0


    override fun netRequest() {
        // The view model searches with the keyWord set in onCreate or onSearch.
        mViewModel.onSearch()
    }


    override fun requireClass(): Class<BallSearchContentViewModel> =
        BallSearchContentViewModel::class.java

    /**
     * When loaded through loadRootFragment in BallNewSearchFragment, that fragment is the parent
     * whose store holds this view model.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        @Suppress("SENSELESS_COMPARISON")
        return if (parentFragment != null) {
            requireParentFragment()
        } else
            this
    }

    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<BallNewsListModelController>?) {
        // Registers eight providers, and each list item is drawn by the provider that matches its
        // type.
        mAdapter?.addItemProvider(ArticleProviderV2())
        mAdapter?.addItemProvider(AdvertProviderV2())
        mAdapter?.addItemProvider(AIProviderV2())

        mAdapter?.addItemProvider(ExpertRoutingProviderV2())
        mAdapter?.addItemProvider(FriendsCircleProviderV2())
        mAdapter?.addItemProvider(MatchDynamicProviderV2())
        mAdapter?.addItemProvider(MatchProviderV2())
        mAdapter?.addItemProvider(VideoProviderV2())

    }

}
