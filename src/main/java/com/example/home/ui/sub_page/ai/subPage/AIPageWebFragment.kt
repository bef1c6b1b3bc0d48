/*
 * Web fragment for the AI page that takes its segment from pageAI and routes JavaScript calls to
 * an AIPageWebJsInterface bound to it. onRefresh waits until the view exists, then loads the URL
 * the first time and asks the page to refresh after that.
 */
package com.example.home.ui.sub_page.ai.subPage

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.example.arouter.arouter.pageAI
import com.example.arouter.delegate.H5DelegateFragment
import com.example.arouter.delegate.H5DelegateJsInter

class AIPageWebFragment : H5DelegateFragment() {

    override fun getSegment(): String = pageAI()

    companion object {
        fun newInstance(): AIPageWebFragment {
            val args = Bundle()
            val fragment = AIPageWebFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set true by either onViewCreated or onLazyInitView, and never set back to false.
     */
    private var isLazyInitView: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.isLazyInitView = true
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        this.isLazyInitView = true
        this.viewBiding.mHeader.removeAllViews() // 移除头部视图
    }

    private val handle = Handler(Looper.getMainLooper())
    fun onRefresh() {
        // Retries every 100 ms on the main looper until the flag is set, and nothing cancels these
        // posts.
        if (!this.isLazyInitView) { // 没有懒加载完成加入延迟消息
            handle.postDelayed({
                onRefresh()
            }, 100)
            return
        }
        if (!this.isReady) { // 没有加载的url,触发加载
            this.onLoadUrl()
        } else { // web刷新接口
            this.onWebRefresh()
        }
    }

    override fun javascriptInterface(): H5DelegateJsInter = AIPageWebJsInterface(this)

    override fun onBackPressedSupport(): Boolean {
        return false
    }
}
