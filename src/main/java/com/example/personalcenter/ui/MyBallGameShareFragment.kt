/*
 * Shows a paged list of the user's shared content in a RecyclerView, fetched with signed POST
 * requests. mPage drives paging: first lazy init and pull-to-refresh reset it to 1, load-more
 * increments it, and getData sends it and rolls it back if a later page fails. Tapping an item
 * navigates to the match-details route with that item's match id and sport type.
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
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.adapter.MyBallGameShareAdapter
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyBallGameShareBinding
import com.example.personalcenter.viewmodel.MyBallGameShareViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 *  球玩分享
 */
class MyBallGameShareFragment : BaseVmDbFragment<MyBallGameShareViewModel, FragmentMyBallGameShareBinding>() {

    private val mMyBallGameShareAdapter by lazy {
        MyBallGameShareAdapter()
    }

    /**
     * Current 1-based page, shared by refresh, load-more and getData; it is changed before getData
     * runs, so getData always requests the page already stored here.
     */
    var mPage: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()

        // Reads the tapped item's nested match and passes match.id and matchSportType as route
        // extras.
        mMyBallGameShareAdapter.setNbOnItemClickListener { _, _, position ->
            var data = mMyBallGameShareAdapter.getItem(position)
            ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS").withInt("findMatchId", data.match.id).withInt("matchSportType", data.match.matchSportType).startNavigation(this)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mMyBallGameShareAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()

        }
        mMyBallGameShareAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            getData()
        }
        // Load-more fires automatically when the list reaches its end, running the listener above.
        mMyBallGameShareAdapter.loadMoreModule.isAutoLoadMore = true
    }

    private fun getData() {
        var map = mutableMapOf<String, Any>()
        map["contentType"] = 2
        map["page"] = mPage
        map["pageSize"] = 10
        val gson = Gson()
        val json = gson.toJson(map)
        // The signature covers the JSON of the map before "sign" is added, so only contentType,
        // page and pageSize are signed; the request below sends that same map plus the signature.
        val sign = SignUtils.getSign(json, "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-share/list")
                    .addAll(map)
                    .add("sign", sign)
                    .toParser(object : ResponseParser<MyFootprintBean>() {})
                    .awaitResult {
                        // The refresh spinner is cleared on both success and failure.
                        mDatabind?.swipeLayout?.isRefreshing = false
                        // The page size 10 passed here matches pageSize in the request; change
                        // both together.
                        loadDataResult(it.list, mMyBallGameShareAdapter, mPage, 10)
                    }.onFailure {
                        mDatabind?.swipeLayout?.isRefreshing = false
                        // A failed first page keeps mPage at 1; a failed later page steps it back,
                        // e.g. a failed page 3 sets mPage to 2, so the next load-more requests
                        // page 3 again.
                        if (mPage > 1) {
                            mPage--
                            mMyBallGameShareAdapter.loadMoreModule.loadMoreFail()
                        }
                        toast(it.getErrorMsg())
                    }
        }
    }

}
