/*
 * Shows a paged list of shared pre-orders, fetched by a signed POST request, and opens a detail
 * screen when an item is tapped. The current page lives in mPage: pull-to-refresh resets it to 1,
 * load-more increments it, and getData requests that page with a fixed size of 10. Results go
 * through loadDataResult into the adapter. On failure a load-more page is rolled back so the next
 * attempt asks for the same page again.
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
import com.example.personalcenter.databinding.FragmentSharePreOrderBinding
import com.example.personalcenter.viewmodel.SharePreOrderViewModel
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.wrapper.param.RxHttp
import rxhttp.toParser
import kotlinx.coroutines.launch

class SharePreOrderFragment : BaseVmDbFragment<SharePreOrderViewModel, FragmentSharePreOrderBinding>() {
    private val mReleasedPreOrderAdapter : ReleasedPreOrderAdapter by lazy {
        ReleasedPreOrderAdapter()
    }
    private var mPage = 1

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        // The fragment instance can outlive its view, so mPage is reset to keep a recreated view
        // starting from page 1.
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
            mPage++
            getData()
        }
        mReleasedPreOrderAdapter.loadMoreModule.isAutoLoadMore = true
        mReleasedPreOrderAdapter.setNbOnItemClickListener {_, _, position ->
            val releaseBean :PreorderBean.Data =mReleasedPreOrderAdapter.getItem(position)
            // The detail route receives the tapped item's expertRecommendInfo id and an isPreShare
            // flag set to true.
            ARouter.getInstance().build("/PERSONAL_ROOT/PRE_ORDER_DETAILS_FRAGMENT")
                .withString("preOrderId",releaseBean.expertRecommendInfo.id)
                .withBoolean("isPreShare",true)
                .startNavigation(this@SharePreOrderFragment)
        }
    }
    private fun getData(){
        val params = JSONObject()
        params.put("page", mPage)
        params.put("pageSize", 10)
        // The signature is computed over the same JSON text later passed to addAll, so params must
        // not change between signing and sending.
        val sign = SignUtils.getSign(params.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/ballfans/getPublishHisoryShare")
                .addAll(params.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<PreorderBean>() {})
                .awaitResult {
                    // The refresh spinner is stopped on both the success and failure paths.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, mReleasedPreOrderAdapter, mPage ,10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only load-more pages are rolled back: if page 3 fails, mPage returns to 2,
                    // so the next load-more requests page 3 again.
                    if (mPage > 1) {
                        mPage--
                        mReleasedPreOrderAdapter.loadMoreModule.loadMoreFail()
                    }
                    it.getErrorMsg().toast()
                }

        }
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

}
