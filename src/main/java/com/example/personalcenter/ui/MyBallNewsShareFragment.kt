/*
 * Shows the user's shared news as a paged list, loaded from a signed JSON POST with
 * pull-to-refresh and automatic load-more. Tapping an item opens the news detail route with that
 * item's news id. The field mPage is the state that the refresh, load-more and failure paths
 * share: refresh sets it to 1, load-more raises it, and a failed load-more lowers it again. The
 * list is wired up in onViewCreated, and onLazyInitView then fetches the first page.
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
import com.example.personalcenter.adapter.MyBallNewsShareAdapter
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyBallNewsShareBinding
import com.example.personalcenter.viewmodel.MyBallNewsShareViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyBallNewsShareFragment : BaseVmDbFragment<MyBallNewsShareViewModel, FragmentMyBallNewsShareBinding>() {

    override fun onBackPressedSupport(): Boolean = false

    /**
     *
     * 沉浸式栏不显示
     */
    override fun immersionBarEnabled(): Boolean = false

    private val mMyBallNewsShareAdapter: MyBallNewsShareAdapter by lazy {
        MyBallNewsShareAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
    }

    /**
     * The first visible load always starts from page 1.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mMyBallNewsShareAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        // The page is raised before the request is made, so the failure path must undo it.
        mMyBallNewsShareAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            getData()
        }
        mMyBallNewsShareAdapter.loadMoreModule.isAutoLoadMore = true
        mMyBallNewsShareAdapter.setNbOnItemClickListener { _, _, position ->
            val bean = mMyBallNewsShareAdapter.getItem(position)
            // The tapped item's news.id is passed as "newsId" to the detail route.
            val postcard = ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail").withString("newsId",bean.news.id)
            startNavigation(postcard, this)
        }
    }

    /**
     * The page number is 1-based.
     */
    var mPage = 1

    private fun getData() {
        // insertion order is kept so the signed JSON matches the posted parameters
        val params: MutableMap<String, Int> = LinkedHashMap()
        params.put("contentType", 0)
        params.put("page",mPage)
        params.put("pageSize",10)
        // The sign covers the parameters in insertion order, so for page 2 it signs
        // {"contentType":0,"page":2,"pageSize":10}.
        var sign = SignUtils.getSign(Gson().toJson(params),"sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/user/user-share/list")
                .addAll(params)
                .add("sign",sign)
                .toParser(object : ResponseParser<MyFootprintBean>() {})
                .awaitResult {
                    // The refresh spinner is stopped on success and on failure alike.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // The 10 here matches pageSize, so the adapter can tell when the last page has
                    // arrived.
                    loadDataResult(it.list, mMyBallNewsShareAdapter, mPage, 10)
                }.onFailure {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a failed load-more rolls the page back. If page 3 fails, mPage returns
                    // to 2 and the next scroll asks for page 3 again.
                    if (mPage > 1) {
                        mPage--
                        mMyBallNewsShareAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.getErrorMsg())
                }
        }
    }

}
