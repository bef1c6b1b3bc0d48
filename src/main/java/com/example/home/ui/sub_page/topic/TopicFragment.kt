/*
 * Shows one topic's news as a paged multi-type list under a toolbar titled with the topic.
 * onCreate hands the TopicParam from the arguments to the view model. initView replaces the header
 * with a navigator toolbar and observes the view model's results; each news row is marked as shown
 * on a topic page before the rows go to the list. netRequest asks the view model to load, and the
 * eight news providers registered with the adapter draw the rows.
 */
package com.example.home.ui.sub_page.topic

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStoreOwner
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.BallNewsListModelImp
import com.example.arouter.model.ListViewModel
import com.example.arouter.model.TopicParam
import com.example.framework.ui.listPage.base_list.multi_list.MultiListPage2Fragment
import com.example.framework.ui.recycler.multi22.JssBaseMultiAdapter
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.AIProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.AdvertProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.ArticleProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.ExpertRoutingProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.FriendsCircleProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.MatchDynamicProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.MatchProviderV2
import com.example.home.ui.sub_page.ball_news.sub_page.new_provider.VideoProviderV2

/**
 * The topic feed (NewsTopic route): the news of one topic, given as the "TopicParam" parcelable,
 * in the news tab's rows; the topic link of a row on this page leads nowhere further.
 */
class TopicFragment : MultiListPage2Fragment<BallNewsListModelController, TopicFragmentViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, or no parcelable under that key, the param is null and the title
        // shows an empty topic between the two # signs.
        mViewModel.mParam = arguments?.getParcelable(TopicParam.TopicParam)
        mViewModel.addDividerItemDecoration = false
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Clears any header the base page placed before adding the navigator layout, so only the
        // toolbar shows.
        viewBiding.header.removeAllViews()
        addHeader(com.example.framework.R.layout.header_navigator)
        viewBiding.header.findViewById<Toolbar>(com.example.framework.R.id.mToolbar).apply {
            title = "#${mViewModel.mParam?.topic ?: ""}#"
            setNavigationOnClickListener { onBackPressedSupport() }
        }
        // Drops any whole-row click listener the base page set.
        mAdapter?.setOnItemClickListener(null)
        mViewModel.dateLive.observe(viewLifecycleOwner) {
            when (it) {
                is ListViewModel.Succeed<*> -> {
                    val items = it.mList as List<BallNewsListModelController>?
                    items?.forEach { item -> (item as? BallNewsListModelImp)?.isAtTopicPage = true }
                    parseDate(items)
                    // Any result that is not a success also ends the list, the same way a last
                    // page does.
                    if (it.isLastPage) onTheEnd()
                }
                else -> onTheEnd()
            }
        }
    }

    override fun netRequest() {
        mViewModel.request()
    }

    override fun onDelayedTime(): Long = 0

    override fun addOnListItemProvider(mAdapter: JssBaseMultiAdapter<BallNewsListModelController>?) {
        mAdapter?.addItemProvider(ArticleProviderV2())
        mAdapter?.addItemProvider(AdvertProviderV2())
        mAdapter?.addItemProvider(AIProviderV2())
        mAdapter?.addItemProvider(ExpertRoutingProviderV2())
        mAdapter?.addItemProvider(FriendsCircleProviderV2())
        mAdapter?.addItemProvider(MatchDynamicProviderV2())
        mAdapter?.addItemProvider(MatchProviderV2())
        mAdapter?.addItemProvider(VideoProviderV2())
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun requireClass(): Class<TopicFragmentViewModel> = TopicFragmentViewModel::class.java
}
