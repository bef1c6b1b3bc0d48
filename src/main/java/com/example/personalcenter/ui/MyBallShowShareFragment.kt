/*
 * Shows a paged list of shared items, each linked to a video, fetched from
 * /app/user/user-share/list, and lets the user follow or unfollow each item's author. Each page
 * request sends contentType 1, the current page and a page size of 10, signed by SignUtils.
 * Pull-to-refresh and onLazyInitView reset mPage to 1, while load-more adds one to it and a failed
 * later page takes it back. Tapping a row opens the video list for that item's video. Tapping the
 * follow button stores the row in mCurPosition and posts a follow change; when it succeeds, that
 * row's followStatus is flipped locally.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.arouter.video_list.model.VideoListParams
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.MyBallShowShareAdapter
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyBallShowShareBinding
import com.example.personalcenter.viewmodel.MyBallShowShareViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * Page state lives in mPage and the follow target row in mCurPosition; both are read later by the
 * request callbacks.
 */
class MyBallShowShareFragment :
    BaseVmDbFragment<MyBallShowShareViewModel, FragmentMyBallShowShareBinding>() {

    //列表适配器
    private val mMyBallShowShareAdapter: MyBallShowShareAdapter by lazy { MyBallShowShareAdapter() }

    /** 当前页码 */
    var mPage = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Always loads the first page here, even if an earlier page count remains from before.
        mPage = 1
        getData()
    }

    /**
     * 列表初始化
     */
    private fun initRecycler() {
        //布局
        mDatabind?.recyclerView?.init(
            LinearLayoutManager(mActivity),
            mMyBallShowShareAdapter
        )
        // Refresh drops back to page 1 so loadDataResult replaces the list instead of appending.
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        //分页
        mMyBallShowShareAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request; getData's failure branch lowers it again.
            mPage++
            getData()
        }
        mMyBallShowShareAdapter.loadMoreModule.isAutoLoadMore = true
        //Item点击
        mMyBallShowShareAdapter.setNbOnItemClickListener { _, _, position ->
            val item = mMyBallShowShareAdapter.getItem(position)
            // Opens the video list with this item's video id, the value 1 and an empty string.
            ARouter.getInstance()
                .build("/COMMENT_ROOT/VideoList")
                .withParcelable(
                    "VideoListParams",
                    VideoListParams(
                        item.video.id, 1, ""
                    )
                )
                .startNavigation(this)
        }

        mMyBallShowShareAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            mCurPosition = position
            val item = mMyBallShowShareAdapter.getItem(position)
            when (view.id) {
                R.id.tvFollow -> {
                    // The current followStatus is sent as is: 1 sends status 1, and on success the
                    // local flag becomes 0.
                    if (item.video.followStatus == 1) {
                        editFollowStatus(item.userInfo.userId, 1)
                    } else {
                        editFollowStatus(item.userInfo.userId, 0)

                    }
                }
            }
        }
    }

    private var mCurPosition = 0
    private fun editFollowStatus(userId: String, status: Int) {
        val params = JSONObject()
        params.put("userId", userId)
        params.put("status", status)
        // The sign is built from the JSON text of userId and status, so any field added to params
        // changes the sign.
        val sign = SignUtils.getSign("$params", "sign")
        showLoadingDialog()
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-fans/status")
                .addAll("$params")
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    dismissLoadingDialog()
                    // The row is looked up by mCurPosition when the response arrives, not by the
                    // position of the tap that started the request.
                    val item = mMyBallShowShareAdapter.getItem(mCurPosition)
                    if (status == 1) {
                        item.video.followStatus = 0
                    } else {
                        item.video.followStatus = 1
                    }
                    // Writes the item back into the adapter so the follow button redraws with the
                    // new status.
                    mMyBallShowShareAdapter.setData(mCurPosition, item)
                }.onFailure {
                    dismissLoadingDialog()
                    toast(it.getErrorMsg())
                }
        }
    }

    //列表数据请求
    private fun getData() {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["contentType"] = 1
        params["page"] = mPage
        // loadDataResult is also given 10 below; keep the two page sizes the same.
        params["pageSize"] = 10
        val sign =
            SignUtils.getSign(Gson().toJson(params), "sign")
        //协程让异步代码同步执行
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-share/list")
                .addAll(params)
                .add("sign", sign)
                .toParser(object : ResponseParser<MyFootprintBean>() {})
                .awaitResult {
                    // Stops the refresh spinner on success as well as on failure.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, 
                        mMyBallShowShareAdapter,
                        mPage,
                        10
                    )
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only load-more pages are rolled back; for example, if page 3 fails, mPage
                    // goes back to 2 and the next load-more asks for 3 again. A failed page 1
                    // keeps mPage at 1.
                    if (mPage > 1) {
                        mPage--
                        mMyBallShowShareAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onBackPressedSupport(): Boolean = false
}
