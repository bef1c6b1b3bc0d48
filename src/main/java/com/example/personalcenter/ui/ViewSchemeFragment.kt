/*
 * Shows a paged list of expert recommendations fetched with signed JSON POST requests. mPage holds
 * the current page. The first lazy init and pull-to-refresh reset it to 1, load-more increments
 * it, and a failed load-more decrements it again. Each response is passed to loadDataResult
 * together with the page number and the page size of 10. Tapping an item opens a web detail page
 * for it, and tapping the avatar opens the author's profile.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.bean.SchemeBean
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.api.baseUrlH5V2
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.ViewSchemeAdapter
import com.example.personalcenter.databinding.FragmentViewSchemeBinding
import com.example.personalcenter.viewmodel.ViewSchemeViewModel

import kotlinx.coroutines.launch

import org.json.JSONObject

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ViewSchemeFragment : BaseVmDbFragment<ViewSchemeViewModel, FragmentViewSchemeBinding>() {

    private val mViewSchemeAdapter: ViewSchemeAdapter by lazy{ ViewSchemeAdapter() }
    /**
     * This 1-based page number is shared by refresh, load-more and the failure handler, so each of
     * them must keep it consistent with what the adapter holds.
     */
    private var mPage: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    /**
     * The first fetch happens here rather than in onViewCreated, and it always asks for page 1.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mViewSchemeAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        mViewSchemeAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request is sent. For example, if page 3 fails,
            // onFailure drops mPage back to 2, so the next load-more asks for 3 again.
            mPage++
            getData()
        }
        mViewSchemeAdapter.loadMoreModule.isAutoLoadMore = true

        mViewSchemeAdapter.setNbOnItemClickListener { _, _, position ->
            val item = mViewSchemeAdapter.getItem(position)
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle("ballWorldWebBundle", Bundle().apply {
                    // The detail URL carries the recommendation's id as its query parameter.
                    putString("ballWorldWebPath", baseUrlH5V2() + "SchemeDetails?id=${item.expertRecommendInfo?.id}")
                    putString("ballWorldWebTitle", "专家详情")
                })
                .startNavigation(this)
        }

        mViewSchemeAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = mViewSchemeAdapter.getItem(position)
            // Only the avatar view is handled; clicks on any other child view are ignored.
            when (view.id) {
                R.id.ivHead -> {
                    ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                        .withString("USE_ID", item.expertUserInfo.userInfo.userId)
                        .startNavigation(this)
                }
            }
        }
    }

    private fun getData() {
        val params = JSONObject().apply {
            put("page", mPage)
            put("pageSize", 10)
        }
        // The signature is computed over the same JSON string that addAll sends, so the sent
        // params and the signed params must not diverge.
        val sign = SignUtils.getSign(params.toString(), "sign")
        // The request runs in the fragment's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch {
            RxHttp.postJson("/app/expert/getUserActionExpertRecommend")
                .addAll(params.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<SchemeBean>() {})
                .awaitResult {
                    // The refresh spinner is cleared in both the success and failure branches.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // The 10 passed here must match the pageSize sent in the request.
                    loadDataResult(it.list, mViewSchemeAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only load-more failures roll back the page and mark load-more as failed. A
                    // failure on page 1, whether from the first load or a refresh, leaves mPage at
                    // 1 and only shows the error toast.
                    if (mPage > 1) {
                        mPage--
                        mViewSchemeAdapter.loadMoreModule.loadMoreFail()
                    }
                    it.getErrorMsg().toast()
                }
        }
    }

}
