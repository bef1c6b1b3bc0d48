/*
 * Shows a paged list of expert recommendation plans fetched from a signed POST endpoint, with
 * pull-to-refresh and automatic load-more. The refresh and load-more listeners, and the first lazy
 * init, each set the page counter and then call the shared fetch method. Results go to the adapter
 * through loadDataResult. A failed later page rolls the counter back so the next load-more asks
 * for the same page again. Tapping a row opens a web page for that recommendation's id.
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
import com.example.personalcenter.adapter.ExpertsPlanFootAdapter
import com.example.personalcenter.data.ExpertsPlanFootBean
import com.example.personalcenter.databinding.FragmentExpertsPlanFootBinding
import com.example.personalcenter.viewmodel.ExpertsPlanFootViewModel

import kotlinx.coroutines.launch

import org.json.JSONObject

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ExpertsPlanFootFragment : BaseVmDbFragment<ExpertsPlanFootViewModel,FragmentExpertsPlanFootBinding>(){

    val mExpertsPlanFootAdapter: ExpertsPlanFootAdapter by lazy { ExpertsPlanFootAdapter() }

    /**
     * Current page, starting at 1. Refresh and lazy init reset it to 1, load-more increments it
     * before fetching, and a failed load-more decrements it.
     */
    var mPage = 1
    override fun onBackPressedSupport(): Boolean = false

    override fun immersionBarEnabled() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage=1
        getData()
    }

    private fun initRecycler(){

        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mExpertsPlanFootAdapter)

        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }

        mExpertsPlanFootAdapter.loadMoreModule.setOnLoadMoreListener {
            // Increment first so that getData requests the next page; after page 2 has loaded,
            // this asks for page 3.
            mPage++
            getData()
        }
        mExpertsPlanFootAdapter.loadMoreModule.isAutoLoadMore = true

        mExpertsPlanFootAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = mExpertsPlanFootAdapter.getItem(position)
            // The detail URL is built from the H5 base address plus the recommendation id, and it
            // is passed with a page title in a bundle.
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle("ballWorldWebBundle", bundleOf(
                    "ballWorldWebPath" to baseUrlH5V2() + "SchemeDetails?id=" + item.expertRecommendInfo.id,
                    "ballWorldWebTitle" to "专家详情",
                ))
                .startNavigation(this@ExpertsPlanFootFragment)
        }

    }

    private fun getData(){
        val json = JSONObject().apply {
            put("page", mPage)
            put("pageSize", 10)
        }
        //生成签名
        val sign = SignUtils.getSign(json.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/expert/getUserActionExpertRecommend")
                .addAll(json.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<ExpertsPlanFootBean>() {})
                .awaitResult<ExpertsPlanFootBean> {
                    // This stops the pull-to-refresh indicator when the request succeeds.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // The page number and the size of 10 given here match the values that were
                    // sent in the request.
                    loadDataResult(it.list, 
                        mExpertsPlanFootAdapter,
                        mPage,
                        10
                    )
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only load-more failures roll back. For example, if loading page 3 fails,
                    // mPage returns to 2 and the next load-more asks for page 3 again. A failed
                    // page-1 load keeps mPage at 1.
                    if (mPage > 1) {
                        mPage--
                        mExpertsPlanFootAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }

    }
}
