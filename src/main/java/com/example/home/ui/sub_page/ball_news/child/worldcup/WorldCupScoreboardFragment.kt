/*
 * Shows a points table as two linked lists plus an embedded web page. When the view is created,
 * both lists are set up and a request is launched. From the first result, the top list gets its
 * groups, with the first group pre-selected, and the lower list gets that group's detail list.
 * Tapping another group moves the selection and swaps the lower list's contents. The WebView is
 * built only after the enter animation ends, added to flWeb, and torn down in onDestroyView.
 */
package com.example.home.ui.sub_page.ball_news.child.worldcup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.ext.toast
import com.example.arouter.model.WorldCupModel
import com.example.arouter.parser.ResponseParser
import com.example.framework.api.baseUrlH5
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.databinding.FragmentWorldCupScoreboardBinding
import com.example.home.ui.adapter.HomeMonthlyAdapter
import com.example.home.ui.adapter.HomeScoreboardAdapter
import com.example.home.viewmodel.WorldCupScoreboardViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.launch
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 世界杯积分榜
 */
class WorldCupScoreboardFragment : BaseVmDbFragment<WorldCupScoreboardViewModel, FragmentWorldCupScoreboardBinding>() {

    companion object {
        fun newInstance(): WorldCupScoreboardFragment {
            return WorldCupScoreboardFragment()
        }
    }

    /**
     * Null means no web view is attached. initWebView creates it and onDestroyView clears it, so a
     * later initWebView call builds a fresh one.
     */
    private var mWebView: WebView? = null
    private val mHomeScoreboardAdapter: HomeScoreboardAdapter by lazy { HomeScoreboardAdapter() }
    private val mHomeMonthlyAdapter: HomeMonthlyAdapter by lazy { HomeMonthlyAdapter() }

    override fun onBackPressedSupport() = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHomeScoreboardRecycler()
        initHomeMonthlyRecycler()
        getScoreboardData()
    }

    /**
     * The web view is built here rather than in onViewCreated, so page loading starts only after
     * the enter animation has finished.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initWebView()
    }

    /**
     * The view is detached from flWeb and destroyed before super runs, while the binding is still
     * reachable through mDatabind.
     */
    override fun onDestroyView() {
        if (mWebView != null) {
            mDatabind?.flWeb?.removeView(mWebView)
            mWebView!!.destroy()
            mWebView = null
        }
        super.onDestroyView()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }


    /**
     * 初始化主页积分榜adapter
     */
    private fun initHomeScoreboardRecycler() {
        mDatabind?.rvTitle?.init(LinearLayoutManager(mActivity), mHomeScoreboardAdapter)
        // 切换选中分组，并刷新对应的月份列表
        mHomeScoreboardAdapter.setNbOnItemClickListener { adapter, view, position ->
            val data = mHomeScoreboardAdapter.data
            // The cast assumes every item in the adapter's data is a SeasonTableGroup.
            val seasonTableGroup = (data[position] as WorldCupModel.PointRank.SeasonTableGroup)
            // Tapping the group that is already selected does nothing, which skips a redundant
            // refresh of both lists.
            if (seasonTableGroup.select) return@setNbOnItemClickListener
            // Every flag is cleared before one is set, so at most one group stays selected. For
            // example, tapping position 2 while 0 is selected leaves only 2 true.
            data.forEach { (it as WorldCupModel.PointRank.SeasonTableGroup).select = false }
            seasonTableGroup.select = true
            // The list gets a full refresh because both the old and the new selected rows change.
            mHomeScoreboardAdapter.notifyDataSetChanged()
            mHomeMonthlyAdapter.setList(seasonTableGroup.seasonTableDetailList)
        }
    }

    /**
     * 初始化主页月份adapter
     */
    private fun initHomeMonthlyRecycler() {
        mDatabind?.rvMonthly?.init(LinearLayoutManager(mActivity), mHomeMonthlyAdapter)
    }

    private fun getScoreboardData(){
        // The coroutine runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            RxHttp.get("app/data/football-score/season/table/10810")
                .toParser(object : ResponseParser<List<WorldCupModel.PointRank>>() {})
                .awaitResult {
                    // On an empty result, a toast is shown and both lists keep their current
                    // contents.
                    if (it.isEmpty()) {
                        toast("数据为空")
                        return@awaitResult
                    }
                    // The flag is set before setList so that the first group renders as selected.
                    // Only the first PointRank and its first group are used.
                    it[0].seasonTableGroupList[0].select = true
                    mHomeScoreboardAdapter.setList(it[0].seasonTableGroupList)
                    mHomeMonthlyAdapter.setList(it[0].seasonTableGroupList[0].seasonTableDetailList)
                }
        }
    }





    private fun initWebView() {
        // Because of this guard, repeated calls reuse the same view and only reapply the settings
        // and reload the page.
        if (mWebView == null) {
            mWebView = WebView(mActivity)
            mDatabind?.flWeb?.addView(mWebView)
        }
        mWebView?.apply {
            val webSettings = settings
            webSettings.javaScriptEnabled = true
            // 设置自适应屏幕，两者合用
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            // 缩放操作
            webSettings.displayZoomControls = false // 隐藏原生的缩放控件
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT // 默认缓存模式
            webSettings.defaultTextEncodingName = "utf-8"//设置编码格式
            webSettings.allowFileAccess = true // 设置可以访问文件
            webSettings.javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口
            webSettings.loadsImagesAutomatically = true // 支持自动加载图片
            webSettings.defaultTextEncodingName = "utf-8" // 设置编码格式
            // The page id matches the id in the scoreboard request path.
            val url = "${baseUrlH5()}match-tree/index?id=10810"
            loadUrl(url)
            // The same URL is also passed to the analytics helper after loadUrl.
            SensorsDataAutoTrackHelper.loadUrl2(this, url)
        }
    }
}
