/*
 * Shows a paged list of expert recommendations the user has shared, fetched by a signed JSON POST
 * and fed into an adapter with pull-to-refresh and automatic load-more. The page counter mPage is
 * the shared state: lazy init and refresh reset it to 1, load-more raises it before fetching, and
 * a failed load-more lowers it again. Every fetch goes through getData, whose result callback
 * stops the refresh spinner and hands the list to loadDataResult with the same page size the
 * request used. Tapping an item routes to a web page built from the item's recommendation id.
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
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.ExpertsPlanShareAdapter
import com.example.personalcenter.data.ExpertsPlanShareBean
import com.example.personalcenter.databinding.FragmentExpertsPlanShareBinding
import com.example.personalcenter.viewmodel.ExpertsPlanShareViewModel

import kotlinx.coroutines.launch

import org.json.JSONObject

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ExpertsPlanShareFragment :
    BaseVmDbFragment<ExpertsPlanShareViewModel, FragmentExpertsPlanShareBinding>() {

    private val mExpertsPlanShareAdapter by lazy { ExpertsPlanShareAdapter() }
    /**
     * Current 1-based page. It is read by getData when the request is built, so it must be set
     * before getData is called.
     */
    var mPage = 1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the list wiring happens here; the first request is made in onLazyInitView.
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    override fun immersionBarEnabled(): Boolean = false

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mExpertsPlanShareAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }

        mExpertsPlanShareAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request so that getData asks for the next page. If the
            // request fails, onFailure lowers it again.
            mPage++
            getData()
        }
        mExpertsPlanShareAdapter.loadMoreModule.isAutoLoadMore = true
        mExpertsPlanShareAdapter.setNbOnItemClickListener { _, _, position ->
            val data = mExpertsPlanShareAdapter.getItem(position)
            val postcard =
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
            // The detail URL is the H5 base plus the recommendation id. For example, id 42 gives
            // baseUrlH5V2() + "SchemeDetails?id=42".
            postcard.withBundle(
                "ballWorldWebBundle",
                bundleOf(
                    "ballWorldWebPath" to baseUrlH5V2() + "SchemeDetails?id=${data.expertRecommendInfo.id}",
                    "ballWorldWebTitle" to "专家详情"
                )
            ).startNavigation(this)
        }
    }

    private fun getData() {
        val json = JSONObject()
        json.put("page", mPage)
        json.put("pageSize", 10)
        // The sign is computed over exactly the JSON string that addAll sends. The pageSize of 10
        // here must match the 10 passed to loadDataResult.
        val sign = SignUtils.getSign(json.toString(), "sign")

        lifecycleScope.launch {
            RxHttp.postJson("/app/expert/getUserShareExpertRecommend")
                .addAll(json.toString())
                .add("sign", sign)
                // Anonymous subclass keeps the generic type for the response parser
                .toParser(object : ResponseParser<ExpertsPlanShareBean>() {})
                .awaitResult {
                    // The spinner is cleared on both the success and the failure path, so a
                    // finished refresh never leaves it spinning.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, 
                        mExpertsPlanShareAdapter,
                        mPage,
                        10
                    )
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a load-more page is rolled back. For example, if page 3 fails, mPage
                    // drops to 2, so the next load-more asks for page 3 again. A failed page 1
                    // keeps mPage at 1 and only shows the toast.
                    if (mPage > 1) {
                        mPage--
                        mExpertsPlanShareAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    override fun onBackPressedSupport(): Boolean = false
}
