/*
 * Shows the user's shared AI items as a paged list with pull-to-refresh and automatic load-more,
 * ten items per page. Refresh and lazy init reset mPage to 1, load-more increments it, and each
 * path then calls getData, which posts a signed request and passes the returned list to
 * loadDataResult with the current page. On failure a later page is rolled back, so the next
 * load-more asks for the same page again. Tapping an item opens a web detail page keyed by that
 * item's otherMatchId.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.api.baseUrlH5V2
import com.example.framework.extentions.startNavigation
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.MyAIShareAdapter
import com.example.personalcenter.data.MyAiFootBean
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyAiShareBinding
import com.example.personalcenter.viewmodel.MyAIShareViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Description: 我的AI分享
 */
class MyAIShareFragment : BaseVmDbFragment<MyAIShareViewModel, FragmentMyAiShareBinding>() {

    private val mMyAIShareAdapter: MyAIShareAdapter by lazy {
        MyAIShareAdapter()
    }

    /**
     * One-based page index shared by refresh, load-more and getData, so it must always equal the
     * page being requested.
     */
    private var mPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Resets to the first page so the initial load always starts at the top of the list.
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(
            LinearLayoutManager(mActivity),
            mMyAIShareAdapter
        )
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        mMyAIShareAdapter.loadMoreModule.setOnLoadMoreListener {
            // Advanced before fetching, and getData's failure branch decrements it again if this
            // page fails.
            mPage++
            getData()
        }
        mMyAIShareAdapter.loadMoreModule.isAutoLoadMore = true
        mMyAIShareAdapter.setNbOnItemClickListener { _, _, position ->
            val mEntity = mMyAIShareAdapter.getItem(position)
            // The path is baseUrlH5V2 plus "ballWorld/dataDetails" plus the query that
            // onQueryString builds from the item's otherMatchId and isNew=true, and the page title
            // is passed as an empty string.
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle", bundleOf(
                        Pair(
                            "ballWorldWebPath",
                            baseUrlH5V2() + "ballWorld/dataDetails" + onQueryString(
                                "otherMatchId" to mEntity.aidata.otherMatchId,
                                "isNew" to true
                            )
                        ),
                        Pair("ballWorldWebTitle", "")
                    )
                )
                .startNavigation(this)
        }
    }


    /**
     * Copies each field of an Aidata into a MyAiFootBean by position, so the argument order must
     * match the order of MyAiFootBean's constructor parameters.
     */
    private fun createAIDetailTransfer(mEntity: MyFootprintBean.Aidata) = MyAiFootBean(
        mEntity.awayLogo,
        mEntity.awayNameZh,
        mEntity.awayRanking,
        mEntity.awayScores,
        mEntity.awayShortNameZh,
        mEntity.awayTeamId,
        mEntity.competitionId,
        mEntity.homeLogo,
        mEntity.homeNameZh,
        mEntity.homeRanking,
        mEntity.homeScores,
        mEntity.homeShortNameZh,
        mEntity.homeTeamId,
        mEntity.id,
        mEntity.isAiGoals,
        mEntity.isAiHalfRes,
        mEntity.isAiRes,
        mEntity.isAiScore,
        mEntity.isCounts,
        mEntity.matchStatusCode,
        mEntity.matchTime,
        mEntity.matchTimeLong,
        mEntity.matchingBcount,
        mEntity.numBd,
        mEntity.numJc,
        mEntity.numSf,
        mEntity.otherMatchId,
        mEntity.primaryColor,
        mEntity.res,
        mEntity.score,
        mEntity.shortNameZh,
        mEntity.type,
        mEntity.value,
        mEntity.userCounts
    )


    private fun getData() {
        // The sign is computed over the Gson JSON of this map alone, so any new body field must be
        // put in the map before signing if it is to be covered by the sign.
        val params = mutableMapOf<String, Int>()
        params["contentType"] = 3
        params["page"] = mPage
        // Must stay equal to the 10 passed to loadDataResult below.
        params["pageSize"] = 10
        val sign = SignUtils.getSign(Gson().toJson(params), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-share/list")
                .addAll(params)
                .add("sign", sign)
                .toParser(object : ResponseParser<MyFootprintBean>() {})
                .awaitResult {
                    // The refresh spinner is cleared on both success and failure.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, mMyAIShareAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only later pages roll back: a failure on page 3 sets mPage to 2 and marks
                    // load-more as failed, while a failure on page 1 leaves mPage at 1.
                    if (mPage > 1) {
                        mPage--
                        mMyAIShareAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    /**
     * Returns false, turning off the base class's immersion bar handling for this fragment.
     */
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    /**
     * Returns false and does no work of its own on a back press.
     */
    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
