/*
 * Shows a paged list of an expert's published recommendations, loaded by a signed JSON POST and
 * shown through IssueSchemeAdapter. The recycler, pull-to-refresh and load-more listeners are set
 * up once when the view is created, and the first page loads lazily in onLazyInitView. Every load
 * path first sets or advances mPage and then calls getData, which reads mPage while building the
 * request body. Tapping an item opens a routed web page for that recommendation's id.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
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
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.IssueSchemeAdapter
import com.example.personalcenter.data.IssueSchemeBean
import com.example.personalcenter.databinding.FragmentIssueSchemeBinding
import com.example.personalcenter.viewmodel.IssueSchemeViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class IssueSchemeFragment : BaseVmDbFragment<IssueSchemeViewModel, FragmentIssueSchemeBinding>() {

    private val mIssueSchemeAdapter by lazy { IssueSchemeAdapter() }
    private val mUserInfoBean: UserInfoBean? by lazy { CacheUtils.getUserInfo() }
    /**
     * Current 1-based page number, shared by refresh, load-more and the failure rollback in
     * getData.
     */
    private var mPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(
            LinearLayoutManager(mActivity),
            mIssueSchemeAdapter
        )
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        mIssueSchemeAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before the request is made; if the request fails, getData steps
            // it back, so a failed page 3 leaves mPage at 2.
            mPage++
            getData()
        }
        mIssueSchemeAdapter.loadMoreModule.isAutoLoadMore = true
        mIssueSchemeAdapter.setNbOnItemClickListener { _, _, position ->
            val itemBean = mIssueSchemeAdapter.getItem(position)
            ARouter.getInstance()
                .build("/COMMENT_ROOT/BallWorld")
                .withBundle("ballWorldWebBundle", Bundle().apply {
                    // The detail page URL joins the H5 base URL, the SchemeDetails path and the
                    // tapped item's recommendation id.
                    putString(
                        "ballWorldWebPath", "${baseUrlH5V2()}SchemeDetails?id=${itemBean.expertRecommendInfo.id}"
                    )
                    putString(
                        "ballWorldWebTitle", "专家详情"
                    )
                })
                .startNavigation(this)
        }
    }

    private fun getData() {
        val map = JSONObject().apply {
            this.put("page", mPage)
            // The same page size of 10 is passed to loadDataResult below, so the two values must
            // change together.
            this.put("pageSize", 10)
            // When no user info is cached, putting a null value leaves expertId out of the body.
            this.put("expertId", mUserInfoBean?.expertId)
        }
        // The request body is signed before it is sent
        val sign = SignUtils.getSign(map.toString(), "sign")
        // The signature is computed from the same map.toString() that addAll sends, so the map
        // must not change between signing and sending.
        lifecycleScope.launch {
            RxHttp.postJson("/app/expert/getExpertRecommendList")
                .addAll(map.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<IssueSchemeBean>() {})
                .awaitResult {
                    // The refresh spinner is stopped on success here and on failure below.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, mIssueSchemeAdapter, mPage, 10)
                }
                .onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only load-more failures roll the page back; a failed first load or refresh
                    // keeps mPage at 1 and only shows the toast.
                    if (mPage > 1) {
                        mPage--
                        mIssueSchemeAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }
}
