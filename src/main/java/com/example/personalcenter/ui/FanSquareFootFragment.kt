/*
 * Shows a paged, signed list from /app/ballfans/getViewHisory in a RecyclerView, with
 * pull-to-refresh and automatic load-more, and lets the user follow or unfollow the user on each
 * row. mPage is shared by refresh, load-more and getData: refresh resets it to 1, load-more
 * increments it before the request, and a failed load-more rolls it back. Tapping a row opens a
 * web page through ARouter. Tapping the follow button stores the row in mCurPosition, posts a
 * signed status change, and on success flips that row's followStatus locally.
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
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.framework.api.baseUrlH5V2
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.FanSquareFootAdapter
import com.example.personalcenter.data.FanSquareFootBean
import com.example.personalcenter.databinding.FragmentFanSquareFootBinding
import com.example.personalcenter.viewmodel.FanSquareFootViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class FanSquareFootFragment : BaseVmDbFragment<FanSquareFootViewModel, FragmentFanSquareFootBinding>() {
    private val mFanSquareFootAdapter by lazy { FanSquareFootAdapter() }
    /**
     * Index of the row whose follow button was tapped last. It is read when the response arrives,
     * so a second tap before the first reply redirects the first update to the newer row.
     */
    private var mCurPosition = 0
    //第几页
    private var mPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    /**
     * The first page loads here rather than in onViewCreated, and mPage is reset so this request
     * always asks for page 1.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mFanSquareFootAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        mFanSquareFootAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is incremented before the request, and getData's failure branch decrements
            // it so a retry asks for the same page again.
            mPage++
            getData()
        }
        mFanSquareFootAdapter.loadMoreModule.isAutoLoadMore = true

        //item点击事件
        mFanSquareFootAdapter.setNbOnItemClickListener { _, _, position ->
            val item = mFanSquareFootAdapter.getItem(position)
            ARouter.getInstance()
                .build("/COMMENT_ROOT/BallWorld")
                .withBundle("ballWorldWebBundle", Bundle().apply {
                    // The URL is built from the H5 base plus the row's lastRecommendId; for
                    // example, id 42 gives a path ending in SquareDetails?id=42.
                    putString("ballWorldWebPath", baseUrlH5V2() + "SquareDetails?id=${item.userRecommendStatistics.lastRecommendId}")
                    putString("ballWorldWebTitle", "")
                }).startNavigation(this)
        }

        //item点击关注/取消关注
        mFanSquareFootAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = mFanSquareFootAdapter.getItem(position)
            val userInfo = item.userInfo
            mCurPosition = position
            when (view.id) {
                R.id.tvFollowStatus -> {
                    // A followStatus of 0 sends 0, and any other value, such as 2, sends 1.
                    editFollowStatus(userInfo.userId, if (userInfo.followStatus == 0) 0 else 1)
                }
            }
        }
    }

    /**
     * 关注/取消关注 操作
     * status  0：未关注，1：已关注
     */
    private fun editFollowStatus(userId: String, status: Int) {
        val json = JSONObject()
        json.put("userId", userId)
        json.put("status", status)
        // The string given to SignUtils is the same JSON string later added as the request body.
        val sign = SignUtils.getSign(json.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-fans/status")
                .addAll(json.toString())
                .add("sign", sign)
                .toResponse<String>()
                .awaitResult {
                    // The row is looked up again by mCurPosition when the reply arrives; it is not
                    // captured at click time.
                    val item = mFanSquareFootAdapter.getItem(mCurPosition)
                    val userInfo = item.userInfo
                    // Sent status 0 becomes followStatus 1, and sent 1 becomes 0; setData then
                    // redraws only this row.
                    if (status == 0) {
                        userInfo.followStatus = 1
                    } else {
                        userInfo.followStatus = 0
                    }
                    mFanSquareFootAdapter.setData(mCurPosition, item)
                }.onFailure {
                    toast(it.getErrorMsg())
                }
        }
    }

    private fun getData() {
        val json = JSONObject()
        json.put("page", mPage)
        // This page size must match the 10 passed to loadDataResult below.
        json.put("pageSize", 10)
        val sign = SignUtils.getSign(json.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/ballfans/getViewHisory")
                .addAll(json.toString())
                .add("sign", sign)
                .toResponse<FanSquareFootBean>()
                .awaitResult {
                    // The refresh spinner is cleared here and on failure.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.qiumilist.list, mFanSquareFootAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // When page 1 fails, mPage stays at 1 and only the toast shows. When a later
                    // page fails, the page is rolled back and load-more is marked failed.
                    if (mPage > 1) {
                        mPage--
                        mFanSquareFootAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onBackPressedSupport(): Boolean = false

}
