/*
 * Shows a paged list of the user's AI records and opens a web detail page for a tapped item. The
 * first load, pull-to-refresh and load-more all go through getData, which signs the page request,
 * fetches it in lifecycleScope and hands the list to the adapter. mPage is the state these paths
 * share: refresh resets it to 1, load-more raises it, and a failed later page lowers it again.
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
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.adapter.MyAiAdapter
import com.example.personalcenter.data.MyFootprintBean
import com.example.personalcenter.databinding.FragmentMyAiBinding
import com.example.personalcenter.viewmodel.MyAiViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.launch

import me.yokeyword.fragmentation.anim.FragmentAnimator

import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 我的AI页面
 */
class MyAiFragment : BaseVmDbFragment<MyAiViewModel, FragmentMyAiBinding>() {

    /**
     * Lazily created and shared by the recycler setup, the click handler and the success and
     * failure branches of getData.
     */
    private val mMyAiAdapter by lazy { MyAiAdapter() }

    /**
     * Sent as pageNum. For example, if page 3 fails it drops back to 2, so the next load-more asks
     * for page 3 again.
     */
    private var mPage = 1 //当前页数

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator =
        FragmentAnimator(R.anim.right_in, R.anim.right_out)

    /**
     * Holds no handlers yet and is only assigned to the layout's click variable.
     */
    inner class ProxyClick {

    }

    //初始化数据
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()

        setHeadTitle("我的AI")
        initRecycler()
        // Reset before the first fetch so the request starts from page 1.
        mPage = 1
        getData()
    }

    private fun initRecycler() {
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mMyAiAdapter)

        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        //上拉加载更多
        mMyAiAdapter.loadMoreModule.setOnLoadMoreListener {
            //页码自增
            mPage++
            getData()
        }
        //自动加载更多
        mMyAiAdapter.loadMoreModule.isAutoLoadMore = true
        //列表点击
        mMyAiAdapter.setNbOnItemClickListener { _, _, position ->
            val info = mMyAiAdapter.getItem(position)
            //跳转 AI详情
            val postcard = ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                .withBundle(
                    "ballWorldWebBundle", bundleOf(
                        Pair("ballWorldWebPath", baseUrlH5V2() + "ballWorld/dataDetails" + onQueryString(
                            *arrayOf(
                                Pair("otherMatchId", info.aidata.otherMatchId),
                                Pair("isNew", true),
                            )
                        )),
                        Pair("ballWorldWebTitle", "AI详情")
                    )
                )
            postcard.startNavigation(this)
        }
    }

    /**
     * 获取数据
     */
    private fun getData() {
        // The three values are serialized to JSON to build the sign. The sign is added to the
        // request afterwards, so it is not part of the signed text.
        val map = mutableMapOf<String, Int>()
        map["actionType"] = 3
        map["pageNum"] = mPage
        map["pageSize"] = 10
        val sign = SignUtils.getSign(Gson().toJson(map), "sign")
        lifecycleScope.launch {
            // The awaitResult block runs only when parsing succeeds.
            val awaitResult = RxHttp.get("/app/user/user-action-record/recordV2")
                .addAll(map)
                .add("sign", sign)
                .toParser(object : ResponseParser<MyFootprintBean>() {})
                .awaitResult {
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // The 10 passed here matches pageSize in the request.
                    loadDataResult(it.list, mMyAiAdapter, mPage, 10)
                }
            //处理失败
            awaitResult.onFailure {
                mDatabind?.swipeLayout?.isRefreshing = false
                // A failed first page or refresh keeps mPage at 1 and only stops the refresh
                // spinner and shows a toast. Later pages also step back and mark load-more as
                // failed.
                if (mPage > 1) {
                    mPage--
                    mMyAiAdapter.loadMoreModule.loadMoreFail()
                }
                toast(it.getErrorMsg())
            }

        }
    }
}
