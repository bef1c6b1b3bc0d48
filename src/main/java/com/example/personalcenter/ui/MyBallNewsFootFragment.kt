/*
 * Shows the user's footprint records, fetched page by page with actionType 0 and ten rows per
 * page, in a list with pull-to-refresh and automatic load-more. Refresh and the lazy first load
 * reset mPage to 1, and scrolling to the end raises it. getData signs the query, sends it in a
 * coroutine on lifecycleScope, and hands the rows to loadDataResult. Tapping a row opens the news
 * detail route for that item.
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
import com.example.personalcenter.adapter.MyBallNewsFootAdapter
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyBallNewsFootBinding
import com.example.personalcenter.viewmodel.MyBallNewsFootViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyBallNewsFootFragment :
        BaseVmDbFragment<MyBallNewsFootViewModel, FragmentMyBallNewsFootBinding>() {
    private val mMyBallNewsFootAdapter: MyBallNewsFootAdapter by lazy { MyBallNewsFootAdapter() }

    /**
     * Current page, starting at 1. It is lowered again after a failed load-more.
     */
    private var mPage = 1

    override fun immersionBarEnabled() = false

    override fun onBackPressedSupport() = false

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
        mDatabind?.recyclerView?.init(
            LinearLayoutManager(mActivity),
            mMyBallNewsFootAdapter
        )

        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }

        // Fires when the list reaches its end; it asks for the next page.
        mMyBallNewsFootAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            getData()
        }
        mMyBallNewsFootAdapter.loadMoreModule.isAutoLoadMore = true

        mMyBallNewsFootAdapter.setNbOnItemClickListener { _, _, position ->
            val item = mMyBallNewsFootAdapter.getItem(position)
            // The news id of the tapped row is passed as newsId to the detail screen.
            ARouter.getInstance()
                .build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", item.news.id)
                .startNavigation(onGetSuperFragment())
        }
    }

    private fun getData() {
        // A LinkedHashMap keeps insertion order, so the JSON that gets signed always lists the
        // keys in this order.
        val map = LinkedHashMap<String, Int>()
        map["actionType"] = 0
        map["pageNum"] = mPage
        map["pageSize"] = 10

        // The signature covers only the three paging params; sign itself is added to the request
        // afterwards.
        val sign = SignUtils.getSign(Gson().toJson(map), "sign")
        lifecycleScope.launch {
            RxHttp.get("/app/user/user-action-record/recordV2")
                .addAll(map)
                .add("sign", sign)
                .toParser(object : ResponseParser<MyFootprintBean>() {})
                .awaitResult {
                    // Both result paths stop the refresh spinner.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    loadDataResult(it.list, mMyBallNewsFootAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a failed load-more rolls the page back: if page 3 fails, mPage returns
                    // to 2 and the next scroll asks for page 3 again.
                    if (mPage > 1) {
                        mMyBallNewsFootAdapter.loadMoreModule.loadMoreFail()
                        mPage--
                    }
                    toast(it.getErrorMsg())
                }
        }
    }
}
