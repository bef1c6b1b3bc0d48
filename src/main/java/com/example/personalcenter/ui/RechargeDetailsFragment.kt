/*
 * Shows a paged list of records fetched from a POST endpoint, with pull-to-refresh and automatic
 * load-more. The list and its listeners are wired up when the view is created. The first request
 * waits for onLazyInitView, which sets mPage to 1 before fetching. Refresh, load-more and getData
 * share mPage: each listener changes it before calling getData, and a failed load-more moves it
 * back one page.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.RechargeDetailsAdapter
import com.example.personalcenter.data.RechargeDetailsBean
import com.example.personalcenter.databinding.FragmentRechargeDetailsBinding
import com.example.personalcenter.viewmodel.RechargeDetailsViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RechargeDetailsFragment :
    BaseVmDbFragment<RechargeDetailsViewModel, FragmentRechargeDetailsBinding>() {

    /**
     * Page to request next. It starts at 0, but every path into getData first resets it to 1 or
     * raises it by one, so 0 itself is never sent.
     */
    var mPage = 0

    private val mRechargeDetailsAdapter by lazy {
        RechargeDetailsAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.rvRecharge?.init(LinearLayoutManager(mActivity), mRechargeDetailsAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        mRechargeDetailsAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage += 1
            getData()
        }
        mRechargeDetailsAdapter.loadMoreModule.isAutoLoadMore = true
    }

    /**
     * Builds a body with the fixed id, the current page and a pageSize of 10. The same 10 goes to
     * loadDataResult, so the two must change together. The sign value is computed over the exact
     * JSON text that addAll sends.
     */
    private fun getData() {

        val jsonData = JSONObject().apply {
            put("id", 1)
            put("page", mPage)
            put("pageSize", 10)
        }
        val sign = SignUtils.getSign(jsonData.toString(),"sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/trade/funds-record/pageV2")
                .addAll(jsonData.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<RechargeDetailsBean>() {})
                .awaitResult {
                    // The spinner is cleared on both the success and the failure path, so a
                    // finished request never leaves it spinning.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, mRechargeDetailsAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a failed load-more is undone. If page 3 fails, mPage drops back to 2
                    // and the load-more footer is marked failed, so the next load-more asks for
                    // page 3 again. A failed first page or refresh keeps mPage at 1 and only shows
                    // the toast.
                    if (mPage > 1) {
                        mPage -= 1
                        mRechargeDetailsAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onBackPressedSupport() = false
}
