/*
 * Shows a paged list of search results under a tab header, where each tab picks a result type. The
 * fragment keeps the keyword and writes keyword, type and page index into its view model before
 * each refresh. The view model posts each page to mListResult, which initView observes and passes
 * to parseDate, or to onTheEnd when there is no list. onSearch can arrive before the view exists,
 * so the keyword is stored and replayed at the end of initView.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelStoreOwner

import com.example.arouter.R
import com.example.arouter.model.ListViewModel
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.framework.utils.NetworkUtil
import com.example.home.ui.sub_page.ball_news.child.search.model.SearchKeyWord
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.model.SearchContentModel
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.provider.BallWorldWSearchExpertProvider
import com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.search_content.provider.BallWorldWSearchPlanProvider
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BallWorldWSearchContentFragment :
    MultiListPage2Fragment<SearchContentModel, BallWorldWSearchContentWorldViewModel>(),
    TabLayout.OnTabSelectedListener {

    private var onSave: SaveSearchKeyCode? = null
    private var keyWord: SearchKeyWord? = null
    /**
     * Gates onSearch; set only after the header and the observer are in place.
     */
    private var isViewCreated = false

    fun setOnSave(onSave: SaveSearchKeyCode?) {
        this.onSave = onSave
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before initView, on the view model this fragment owns (see
        // requiredViewModelStoreOwner).
        mViewModel.addDividerItemDecoration = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        view?.setBackgroundResource(R.color.bg_color_00)
        addFixHeader()
        isViewCreated = true
        // A Succeed with a list goes to parseDate, even when the list is empty; a Succeed with a
        // null list and any other result, such as Error, end paging through onTheEnd.
        mViewModel.mListResult.observe(viewLifecycleOwner) {
            if (it is ListViewModel.Succeed<*>) {
                it.mList?.let { list -> parseDate(list as List<SearchContentModel>) } ?: onTheEnd()
            } else {
                onTheEnd()
            }
        }
        // Replays a keyword that reached onSearch before the view was created.
        keyWord?.let { onSearch(it) }
    }

    private fun addFixHeader() {
        // Clearing first means a repeated call does not stack a second header and tab set.
        viewBiding.header.removeAllViews()
        addHeader(com.example.home.R.layout.ball_world_w_search_content_header)
        val layout: TabLayout = viewBiding.header.findViewById(com.example.home.R.id.mTabLayout)
        // In each title pair, first is the tab text and second the type value that onTabSelected
        // reads back.
        SearchContentModel.title.forEach {
            layout.addTab(layout.newTab().setText(it.first))
        }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first tab fires no onTabSelected and no request.
        layout.addOnTabSelectedListener(this)
    }

    /**
     * The text argument is unused; the message depends only on whether the network is available.
     */
    override fun preEmptyView(text: String) {
        if (!NetworkUtil.isNetAvailable(mActivity)) {
            listEmptyView?.setErrorText("网络异常")
            listEmptyView?.showError()
        } else {
            listEmptyView?.setEmptyText("暂无搜索内容")
            listEmptyView?.showEmpty()
        }
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this
    override fun requireClass(): Class<BallWorldWSearchContentWorldViewModel> {
        return BallWorldWSearchContentWorldViewModel::class.java
    }

    override fun onDelayedTime(): Long = 0

    override fun netRequest() {
        mViewModel.request()
    }

    /**
     * The keyword is stored even when null; paging restarts from mPrimaryPageIndex before the list
     * is cleared and refreshed.
     */
    fun onSearch(keyWord: SearchKeyWord?) {
        this.keyWord = keyWord
        if (!isViewCreated) {
            return
        }
        mViewModel.pageIndex = mViewModel.mPrimaryPageIndex
        mViewModel.keyWord = keyWord
        clears()
        startToRefresh()
    }

    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<SearchContentModel>?) {
        mAdapter?.addItemProvider(BallWorldWSearchExpertProvider())
        mAdapter?.addItemProvider(BallWorldWSearchPlanProvider())
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Map the selected tab title to its search type
        var index = -1
        // return@run stops at the first title that matches; if none matches, index stays -1, no
        // request is made, and the tab is still tracked.
        run {
            SearchContentModel.title.forEach {
                if (it.first == tab?.text) {
                    index = it.second
                    return@run
                }
            }
        }
        if (index >= 0) {
            mViewModel.pageIndex = mViewModel.mPrimaryPageIndex
            mViewModel.type = index
            clears()
            startToRefresh()
        }
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    /**
     * Reselecting the current tab does not reload.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    interface SaveSearchKeyCode {
        fun onSave()
    }

    companion object {
        /**
         * Arguments are an empty bundle; the keyword is passed later through onSearch.
         */
        fun newInstance(): BallWorldWSearchContentFragment {
            return BallWorldWSearchContentFragment().apply {
                val bundle = Bundle()
                arguments = bundle
            }
        }
    }
}
