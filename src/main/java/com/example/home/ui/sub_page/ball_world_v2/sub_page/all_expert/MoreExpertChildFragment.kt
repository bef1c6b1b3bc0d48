/*
 * Shows a paged, sortable list of experts for one scheme type, loaded from the getStarList
 * endpoint. The tabs choose the sort, while swipe-to-refresh and the adapter's load-more change
 * the page. Each of these writes mSortType or mPage before it calls getData, which reads both to
 * build a signed request. Results fill MoreExpertAdapter, whose rows open detail or profile routes
 * or send a follow request. mSchemeType is read from the arguments only in onViewCreated, and that
 * must happen before initRecycler hands it to the adapter.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.errorMsg
import com.example.arouter.ext.init
import com.example.arouter.ext.loadDataResult
import com.example.arouter.ext.setNbOnItemChildClickListener
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.home.R
import com.example.home.databinding.FragmentMoreExpertChildBinding
import com.example.home.ui.adapter.MoreExpertAdapter
import com.example.home.ui.sub_page.ball_world_v2.ByWayModel
import com.example.home.viewmodel.MoreExpertChildViewModel
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.launch

class MoreExpertChildFragment :
    BaseVmDbFragment<MoreExpertChildViewModel, FragmentMoreExpertChildBinding>() {

    /**
     * Set from the SCHEME_TYPE argument; schemeSingle gets no 盈利榜 tab.
     */
    private var mSchemeType = MoreExpertBean.schemeSingle

    // mByLianHong 连红榜, mByTarget 命中榜, mByProfit 盈利榜
    private var mSortType = ByWayModel.mByLianHong
    /**
     * Page to request next: reset to 1 by a tab change or refresh, incremented by load-more, and
     * stepped back when a later page fails.
     */
    private var mPage = 1
    private val mMoreExpertAdapter by lazy {
        MoreExpertAdapter()
    }

    companion object {
        /**
         * Stores schemeType under SCHEME_TYPE, the key onViewCreated reads back, so use this
         * factory rather than the bare constructor.
         */
        fun newInstance(schemeType: Int) = MoreExpertChildFragment().apply {
            arguments = Bundle().apply {
                putInt("SCHEME_TYPE", schemeType)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressedSupport() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to schemeSingle when arguments are null or lack the key.
        mSchemeType = arguments?.getInt("SCHEME_TYPE", MoreExpertBean.schemeSingle) ?: MoreExpertBean.schemeSingle

        // Tab position indexes this list, so tab order must match list order: schemeSingle gives
        // sorts mByLianHong and mByTarget, others add mByProfit third.
        val titles = mutableListOf(
            "连红榜" to ByWayModel.mByLianHong,
            "命中榜" to ByWayModel.mByTarget
        ).apply {
            if (mSchemeType != MoreExpertBean.schemeSingle) {
                add("盈利榜" to ByWayModel.mByProfit)
            }
        }
        titles.forEach {
            mDatabind!!.tlTitle.addTab(mDatabind!!.tlTitle.newTab().setText(it.first))
        }
        mDatabind!!.tlTitle.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                // Switching sort restarts from page 1 and passes the new sort to the adapter
                // before the fetch.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val index = tab!!.position
                    mPage = 1
                    mSortType = titles[index].second
                    mMoreExpertAdapter.setSort(mSortType)
                    getData()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

            }
        )

        initRecycler()


        mPage = 1
        // The first tab is selected as it is added, before the listener exists, so no callback
        // fires for it; this call does the initial load.
        getData()
    }

    private fun initRecycler() {
        // Must run after mSchemeType is read from the arguments, since the adapter receives the
        // scheme only here.
        mMoreExpertAdapter.setScheme(mSchemeType)
        mDatabind?.recyclerView?.init(LinearLayoutManager(mActivity), mMoreExpertAdapter)
        mDatabind?.swipeLayout?.setOnRefreshListener {
            mPage = 1
            getData()
        }
        // Advances mPage before fetching; on failure getData steps it back, so if page 3 fails
        // mPage returns to 2 and the next load-more asks for 3 again.
        mMoreExpertAdapter.loadMoreModule.setOnLoadMoreListener {
            mPage++
            getData()
        }
        mMoreExpertAdapter.loadMoreModule.isAutoLoadMore = true
        // A row tap opens the expert's followed-detail route, forwarding the current scheme type
        // along with the user id.
        mMoreExpertAdapter.setNbOnItemClickListener { adapter, view, position ->
            val userId = mMoreExpertAdapter.getItem(position).userInfo.userId
            ARouter.getInstance().build("/HOME_Root/MyExpertFollowedDetailPath").withString(
                "USE_ID",
                userId
            ).withInt(
                "SCHEME_TYPE",
                mSchemeType
            ).startNavigation(this)
        }
        mMoreExpertAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = mMoreExpertAdapter.getItem(position)
            when (view.id) {
                R.id.ivHead -> {
                    val userId = item.userInfo.userId
                    ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString(
                        "USE_ID",
                        userId
                    ).withInt(
                        "PAGE_TYPE",
                        400
                    ).startNavigation(this)
                }
                R.id.ivFollow -> {
                    // When the follow call reports back, its result is stored on the item and only
                    // that row is redrawn.
                    HandleConcernCallHelper.holder.addConcernExpert(item) {
                        item.onSetStatus(it.toString())
                        mMoreExpertAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * Builds the request from the current mSchemeType, mSortType and mPage, so callers set those
     * first; the response then goes to the adapter or the error views.
     */
    private fun getData() {
        // A linked map keeps key order fixed, so the JSON signed below always lists schemeType,
        // sortType, page and pageSize in that order.
        val map = linkedMapOf(
            "schemeType" to mSchemeType,
            "sortType" to mSortType,
            "page" to mPage,
            "pageSize" to 10
        )
        // The sign covers only these four fields and is appended as a separate field after them.
        val sign = SignUtils.getSign(Gson().toJson(map), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/expert/getStarList")
                .addAll(map)
                .add("sign", sign)
                .toParser(MoreExpertResponseParser())
                .awaitResult {
                    // On success the refresh spinner stops and the content view shows, then the
                    // list goes to loadDataResult with the page and the same page size of 10.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    mDatabind?.loadingLayout?.showContent()
                    loadDataResult(it.list, mMoreExpertAdapter, mPage, 10)
                }.onFailure {
                    // The spinner is stopped on failure too; otherwise a failed pull-to-refresh
                    // would keep spinning.
                    mDatabind?.swipeLayout?.isRefreshing = false
                    // Only a first-page failure replaces the list with the error view; later pages
                    // step the page back, mark load-more failed and toast.
                    if (mPage == 1) {
                        mDatabind?.loadingLayout?.setErrorText(it.errorMsg)
                        mDatabind?.loadingLayout?.showError()
                    } else {
                        mPage--
                        mMoreExpertAdapter.loadMoreModule.loadMoreFail()
                    }
                    toast(it.errorMsg)
                }
        }

    }

}
