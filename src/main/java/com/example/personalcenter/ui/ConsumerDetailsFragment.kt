/*
 * Shows funds records as a paged RecyclerView list, loaded with signed POST requests. The page
 * counter mPage is shared by lazy first load, pull-to-refresh and load-more. Each of these sets or
 * advances mPage and then calls getData, which reads mPage to build the request. On success,
 * getData hands the list to the adapter. When a later page fails, getData rolls mPage back so the
 * next load-more asks for the same page again.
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
import com.example.personalcenter.adapter.ConsumerDetailsAdapter
import com.example.personalcenter.data.ConsumerDetailsBean
import com.example.personalcenter.databinding.FragmentConsumerDetailsBinding
import com.example.personalcenter.viewmodel.ConsumerDetailsViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ConsumerDetailsFragment : BaseVmDbFragment<ConsumerDetailsViewModel, FragmentConsumerDetailsBinding>() {

    /**
     * Stays 0 until onLazyInitView sets it to 1, since pages count from 1.
     */
    private var mPage: Int = 0
    private val mConsumerDetailsAdapter by lazy { ConsumerDetailsAdapter() }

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
        mDatabind?.rvRecharge?.apply {
            init(LinearLayoutManager(mActivity), mConsumerDetailsAdapter)
        }
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }

        // Example: after page 1 has loaded, reaching the list end makes mPage 2 and requests page
        // 2; if that fails, mPage returns to 1.
        mConsumerDetailsAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            getData()
        }
        mConsumerDetailsAdapter.loadMoreModule.isAutoLoadMore = true
    }

    private fun getData() {
        // The body is serialized once so the signature below is computed over exactly the string
        // that is sent; add every field before signing.
        val postJson = JSONObject().apply {
            put("id", 0)
            put("page", mPage)
            put("pageSize", 10)
        }.toString()
        val sign = SignUtils.getSign(postJson, "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/trade/funds-record/pageV2")
                    .addAll(postJson)
                    .add("sign", sign)
                    .toParser(object : ResponseParser<ConsumerDetailsBean>() {})
                    .awaitResult {
                        // Cleared in both branches so the refresh spinner never stays on.
                        mDatabind?.swipeLayout?.isRefreshing = false
                        // The page size passed here must match pageSize in the body.
                        loadDataResult(it.list, mConsumerDetailsAdapter, mPage, 10)
                    }.onFailure {
                        mDatabind?.swipeLayout?.isRefreshing = false
                        // A failed page-1 load keeps mPage at 1, so pull-to-refresh retries page 1
                        // and only load-more is marked failed.
                        if (mPage > 1) {
                            mPage--
                            mConsumerDetailsAdapter.loadMoreModule.loadMoreFail()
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
