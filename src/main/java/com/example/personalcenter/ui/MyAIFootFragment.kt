/*
 * Shows a paged list of the user's action records and opens a match detail web page when one is
 * tapped. The first page loads in onLazyInitView. Pull-to-refresh resets mPage to 1, and load-more
 * increments it; both then call getData, which signs the query parameters and fetches that page.
 * Results go to loadDataResult with mPage and a page size of 10. A failed load-more rolls mPage
 * back, so the next attempt asks for the same page again.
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
import com.example.personalcenter.adapter.MyAIFootAdapter
import com.example.personalcenter.data.MyAiFootBean
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyAiFootBinding
import com.example.personalcenter.viewmodel.MyAiFootViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyAIFootFragment: BaseVmDbFragment<MyAiFootViewModel, FragmentMyAiFootBinding>() {
    private val mMyAIFootAdapter by lazy { MyAIFootAdapter() }
    /**
     * Page number sent as pageNum, starting at 1. Refresh sets it back to 1, load-more raises it
     * before requesting, and a failed load-more lowers it again.
     */
    private var mPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initRecycler()
        this.mMyAIFootAdapter.setNbOnItemClickListener { adapter, view, position ->
            val mEntity = this.mMyAIFootAdapter.getItem(position)
            // The route carries a bundle whose web path points at ballWorld/dataDetails, with the
            // tapped item's otherMatchId and isNew=true as query parameters, plus an empty title.
            val ballWorldPage = ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle", bundleOf(
                        "ballWorldWebPath" to baseUrlH5V2() + "ballWorld/dataDetails" + onQueryString("otherMatchId" to mEntity.aidata.otherMatchId, "isNew" to true),
                        "ballWorldWebTitle" to ""
                    ))
            ballWorldPage.startNavigation(this)
        }
    }

    /**
     * Arguments are passed by position, so their order must follow MyAiFootBean's constructor
     * parameter order field for field.
     */
    private fun createAIDetailTransfer(mEntity: MyFootprintBean.Aidata): MyAiFootBean {
        return MyAiFootBean(mEntity.awayLogo,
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
            mEntity.userCounts)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Resetting to page 1 here keeps the first load from using a page left over from earlier
        // paging.
        this.mPage = 1
        this.getData()
    }

    private fun initRecycler() {
        this.mDatabind?.recyclerView?.init(
            LinearLayoutManager(this.mActivity),
            this.mMyAIFootAdapter
        )
        this.mDatabind?.swipeLayout?.setOnRefreshListener {
            this.mPage = 1
            this.getData()
        }
        this.mMyAIFootAdapter.loadMoreModule.setOnLoadMoreListener {
            this.mPage += 1
            this.getData()
        }
        // With auto load-more on, the adapter calls the listener above when the list nears its
        // end.
        this.mMyAIFootAdapter.loadMoreModule.isAutoLoadMore = true
    }

    private fun getData() {
        // The same map is serialized for the signature and also sent as query parameters, so a key
        // added to one goes to both. For page 1 the JSON is
        // {"actionType":3,"pageNum":1,"pageSize":10}.
        val params = mutableMapOf<String, Int>()
        params["actionType"] = 3
        params["pageNum"] = this.mPage
        // This 10 must match the page size passed to loadDataResult below.
        params["pageSize"] = 10
        val json = Gson().toJson(params)
        val sign = SignUtils.getSign(json, "sign")
        this.lifecycleScope.launch {
            RxHttp
                .get("/app/user/user-action-record/recordV2")
                .addAll(params)
                .add("sign", sign)
                .toParser(object : ResponseParser<MyFootprintBean>() {}).awaitResult {
                    // The refresh spinner is stopped on both success and failure, so a finished
                    // request never leaves it spinning.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, this@MyAIFootFragment.mMyAIFootAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a failed load-more is rolled back. A failed first page keeps mPage at 1
                    // and just shows the error toast.
                    if (mPage > 1) {
                        mPage -= 1
                        mMyAIFootAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

}
