/*
 * Lists the user's published entries page by page from a POST endpoint, with pull-to-refresh,
 * automatic load-more and tap-to-open details. The first request runs straight from onViewCreated,
 * right after the list and its listeners are wired. Refresh and load-more adjust the shared mPage
 * before calling getData, and a failed load-more moves it back one page.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.bean.PreorderBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.ReleasedPreOrderAdapter
import com.example.personalcenter.databinding.FragmentReleasedPreOrderBinding
import com.example.personalcenter.viewmodel.ReleasedPreOrderViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ReleasedPreOrderFragment :
    BaseVmDbFragment<ReleasedPreOrderViewModel, FragmentReleasedPreOrderBinding>() {

    private val mReleasedPreOrderAdapter by lazy { ReleasedPreOrderAdapter() }

    /**
     * Page number sent in the next request. It is reset to 1 on the first load and on refresh, and
     * raised by one for each load-more.
     */
    var mPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind!!.recyclerView.init(LinearLayoutManager(mActivity), mReleasedPreOrderAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        mReleasedPreOrderAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage += 1
            getData()
        }
        mReleasedPreOrderAdapter.loadMoreModule.isAutoLoadMore = true
        // Tapping a row opens the details screen through ARouter, passing that row's
        // expertRecommendInfo.id as preOrderId.
        mReleasedPreOrderAdapter.setNbOnItemClickListener { _, _, position ->
            val bean = mReleasedPreOrderAdapter.getItem(position)
            ARouter.getInstance().build("/PERSONAL_ROOT/PRE_ORDER_DETAILS_FRAGMENT")
                .withString("preOrderId", bean.expertRecommendInfo.id).startNavigation(this@ReleasedPreOrderFragment)
        }
    }

    /**
     * Sends the page and a pageSize of 10, signed over the same JSON text the body carries. The 10
     * is also passed to loadDataResult, so page size and result handling agree.
     */
    private fun getData() {
        val jsonData = JSONObject().apply {
            put("page", mPage)
            put("pageSize", 10)
        }
        val sign = SignUtils.getSign(jsonData.toString(),"sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/ballfans/getPublishHisory")
                .addAll(jsonData.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<PreorderBean>() {})
                .awaitResult {
                    // The refresh spinner is cleared here on success and again below on failure.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, mReleasedPreOrderAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a failed load-more is undone. A failed page 2 returns mPage to 1 and
                    // marks load-more failed so it can be retried. A failed first load or refresh
                    // keeps mPage at 1 and just shows the error toast.
                    if (mPage > 1) {
                        mPage -= 1
                        mReleasedPreOrderAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onBackPressedSupport() = false
}
