/*
 * A web-page fragment on H5DelegateFragment. It shows the progress bar while the page loads and
 * installs BallLeiWebInterface as the JavaScript bridge. It pushes data into the page by running
 * JavaScript functions through exec. isLoadingOver makes the progress bar hide only once, and
 * later visits show the content view directly.
 */
package com.example.home.ui.sub_page.ball_lei.sub_page

import android.os.Bundle

import com.example.arouter.arouter.ballLei
import com.example.arouter.delegate.H5DelegateFragment
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.framework.extentions.visible
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils

import rxhttp.wrapper.utils.GsonUtil

class BallLeiFragment : H5DelegateFragment() {
    /**
     * Set by the first onHidProgressBar; onSupportVisible reads it.
     */
    private var isLoadingOver = false

    companion object {

        fun newInstance(): BallLeiFragment {
            val bundle = Bundle()
            val fragment = BallLeiFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * =================================================================-H5页-====================================================================
     */
    override fun onWithPageStarted() {
        viewBiding.mProgressBar.visible()
    }

    override fun showLoading() {
        viewBiding.mProgressBar.visible()
    }

    override fun getSegment(): String = ballLei()

    /**
     * Returns an empty string when getUrl gives null.
     */
    fun onWebUrl(): String = getUrl() ?: ""

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs after the base setup so the header views it added are cleared.
        viewBiding.mHeader.removeAllViews()
    }

    override fun javascriptInterface(): H5DelegateJsInter {
        return BallLeiWebInterface(this)
    }

    override fun onWebRefresh() {
        // Refresh requests that arrive before isReady is set are dropped.
        if (!isReady) {
            return
        }
        super.onWebRefresh()
    }

    /**
     * 刷新
     */
    fun onWebResultRefresh(obj: Any) {
        LogUtils.d("onWebResultRefresh", "obj $obj")
        // obj is only logged; the page is asked to call its RefreshData function.
        exec("RefreshData()")
    }

    /**
     * 刷页面
     */
    fun onWebResultSection(obj: Any) {
        // The same JSON goes to three page functions in order; for example, a map {"a":1} becomes
        // FiltrateResult1({"a":1}).
        exec("FiltrateResult1(${GsonUtil.toJson(obj)})")
        exec("FiltrateResult2(${GsonUtil.toJson(obj)})")
        exec("FiltrateResult3(${GsonUtil.toJson(obj)})")
    }

    /**
     * js-执行完毕 隐藏进度条
     */
    override fun onHidProgressBar() {
        // Only the first call reaches the base behaviour; later calls do nothing.
        if (!isLoadingOver) {
            super.onHidProgressBar()
            isLoadingOver = true
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (isLoadingOver) {
            viewBiding.mLoading.showContent()
        }

    }

    fun onReLoading() {
        // Reloads only while the fragment is visible.
        if (isVisible()) {
            viewBiding.mWebViewFrame.webView.reLoadView()
        }
    }

    override fun onResultTag(): String {
        // requireParentFragment throws when there is no parent fragment; a BaseFragmentEx parent
        // supplies the tag.
        val parent = requireParentFragment()

        if (parent is BaseFragmentEx) {
            return parent.onResultTag()
        }
        return super.onResultTag()
    }


    override fun immersionBarEnabled(): Boolean = false

    override fun onBackPressedSupport(): Boolean = false

}
