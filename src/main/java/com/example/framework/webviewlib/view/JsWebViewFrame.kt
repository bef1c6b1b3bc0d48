/*
 * Inflates js_webview_frame and holds its X5WebView inside a FrameLayout. It turns on JavaScript,
 * DOM storage, wide viewport and script-opened windows, and turns off zoom and app cache.
 * onDestroy tears the view down and ends with destroy, so it must be the last call on the view.
 */
package com.example.framework.webviewlib.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.example.framework.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.WebSettings

class JsWebViewFrame : FrameLayout {
    val webView: X5WebView
    private val mWebViewContent: FrameLayout
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        FrameLayout.inflate(context, R.layout.js_webview_frame,this)
        mWebViewContent = findViewById(R.id.mWebViewContent)
        webView = findViewById(R.id.mWebView)
        val settings = webView.settings
        // 设置一些信息
        settings.javaScriptEnabled = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setAppCacheEnabled(false)
        //不支持缩放
        settings.setSupportZoom(false)
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
    }

    fun onDestroy() {
        // The container's children are removed first. The web view is then blanked, stopped,
        // unhooked from its clients, and cleared of history and cache before it is destroyed.
        mWebViewContent.removeAllViews()
        webView.loadUrl("")
        // The empty URL is loaded both directly and through the Sensors Data tracking helper.
        SensorsDataAutoTrackHelper.loadUrl2(webView, "")
        webView.stopLoading()
        webView.webChromeClient = null
        webView.webViewClient = null
        webView.clearHistory()
        webView.clearCache(true)
        webView.removeAllViews()
        webView.destroyDrawingCache()
        webView.destroy()
    }

}
