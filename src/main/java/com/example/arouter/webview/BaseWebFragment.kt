package com.example.arouter.webview

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.example.arouter.R
import com.example.framework.extentions.gone
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.ui.BaseFragmentEx
import com.just.agentweb.AgentWeb
import com.just.agentweb.IWebLayout

/**
 * Base of the plain web pages (layout fragment_base_web): a title bar, shown when
 * [setToolbarVisible] and titled by [setHeadTitle], over a WebView that AgentWeb drives. The view
 * takes [WebCustomSettings], answers the page through [AgentJavascriptInterface] under the app's
 * JavaScript-interface name, opens [getUrl], walks its history on back, and is paused, resumed and
 * destroyed with the page.
 */
abstract class BaseWebFragment : BaseFragmentEx() {

    protected var mAgentWeb: AgentWeb? = null

    protected var mToolbar: Toolbar? = null

    override fun getLayoutId(): Any = R.layout.fragment_base_web

    abstract fun getUrl(): String

    open fun setToolbarVisible(): Boolean = true

    fun setHeadTitle(title: String) {
        mToolbar?.title = title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar = view.findViewById(R.id.mToolbar)
        if (!setToolbarVisible()) mToolbar?.gone()
        mToolbar?.setNavigationOnClickListener { onBackPressedSupport() }
        val webView = view.findViewById<WebView>(R.id.webView)
        mAgentWeb = AgentWeb(object : IWebLayout<WebView, ViewGroup> {
            override fun getLayout(): ViewGroup = view as ViewGroup
            override fun getWebView(): WebView = webView
        })
        WebCustomSettings().toSetting(webView)
        webView.webViewClient = WebViewClient()
        webView.addJavascriptInterface(
            AgentJavascriptInterface(this),
            Latte.getConfiguration<String>(ConfigKeys.JAVASCRIPT_INTERFACE)
        )
        webView.loadUrl(getUrl())
    }

    override fun onBackPressedSupport(): Boolean {
        val webView = view?.findViewById<WebView>(R.id.webView)
        if (webView?.canGoBack() == true) {
            webView.goBack()
            return true
        }
        pop()
        return true
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        mAgentWeb = null
        super.onDestroyView()
    }
}
