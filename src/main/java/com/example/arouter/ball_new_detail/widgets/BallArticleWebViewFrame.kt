/*
 * Wraps a WebView in a FrameLayout. Construction inflates the layout, builds the WebView in code
 * and adds it to the inner mWebViewContent container. It also sets up the WebView with JavaScript
 * and DOM storage on, caching off, zoom off and a wide viewport. Callers reach the page through
 * webView and must call onDestroy when done. After onDestroy, webView should not be used.
 */
package com.example.arouter.ball_new_detail.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.example.arouter.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

@SuppressLint("SetJavaScriptEnabled")
class BallArticleWebViewFrame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {
    /**
     * This is the inner container from the inflated layout, and it is the only parent webView is
     * ever added to.
     */
    private val  mWebViewContent : FrameLayout
	val webView : WebView

    init {
        inflate(context,R.layout.ball_article_webview_frame,this)
        mWebViewContent = findViewById(R.id.mWebViewContent)
        webView = WebView(context)

        // The WebView fills the width, and its height follows the loaded content.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        webView.layoutParams = layoutParams
        mWebViewContent.addView(webView)

        val webSite = webView.settings
        webSite.javaScriptEnabled = true
        //缓存初始
        webSite.cacheMode = WebSettings.LOAD_NO_CACHE
        webSite.setAppCacheEnabled(false)
        webSite.setSupportZoom(false)
        // Together with useWideViewPort, this makes pages lay out at their viewport width and then
        // shrink to fit the screen.
        webSite.loadWithOverviewMode = true
        webSite.useWideViewPort = true
        webSite.setJavaScriptCanOpenWindowsAutomatically(true)
        webSite.domStorageEnabled = true
        webSite.useWideViewPort = true
    }

    /**
     * The WebView is detached from its container first, then blanked, stopped and stripped of its
     * clients and history, and only after that destroyed.
     */
    fun onDestroy(){
        mWebViewContent.removeAllViews()
        webView.loadUrl("")
        SensorsDataAutoTrackHelper.loadUrl2(webView, "")
        webView.stopLoading()
        webView.webChromeClient = null
        webView.webViewClient = null
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroyDrawingCache()
        webView.destroy()
    }
}
