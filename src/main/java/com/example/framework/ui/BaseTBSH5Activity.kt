/*
 * Hosts a Tencent X5 WebView page that subclasses fill in by giving a URL segment. onCreate sets
 * up the view, registers a JavaScript bridge under a configured name and loads the URL from
 * getUrl. The two client objects then drive the progress bar, the loading/error view and the title
 * callback. isPageNotFound links the HTTP-error callback, onPageStarted and the retry listener.
 * isReady is false between page start and finish, and exec waits on it before running script.
 */
package com.example.framework.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.example.framework.R
import com.example.framework.databinding.BaseTbsH5ActivityBinding
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

abstract class BaseTBSH5Activity:BaseDataBindingBaseActivity<BaseTbsH5ActivityBinding>() {

    /**
     * Name the bridge is exposed under to page scripts; it falls back to an empty string when no
     * configuration entry exists, and the same name is used to remove the bridge in onDestroy.
     */
    private val jsInter: String =
        (Latte.configurator.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE) as String?) ?: ""
    private val webHost: String? = Latte.getConfiguration(ConfigKeys.WEB_HOST)


    /**
     * Set only by onReceivedHttpError and cleared only by the retry listener; while true,
     * onPageStarted leaves the error view showing.
     */
    private var isPageNotFound = false

    override fun layoutId() = R.layout.base_tbs_h5_activity

    /**
     * Read once in initWebView during onCreate, so an override must return its value by then;
     * later changes do not reach the settings.
     */
    protected open var onJavaScriptEnabled = true

    protected var isReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clients and the bridge must be attached before loadUrl so the first page's callbacks and
        // scripts see them.
        initWebView()

        val url = getUrl()
        viewBinding.mWebView.loadUrl(url)
        SensorsDataAutoTrackHelper.loadUrl2(viewBinding.mWebView, url)

        viewBinding.mLoading.setRetryListener {
            isPageNotFound = false
            viewBinding.mLoading.goneAlphaAnimation()
            //清除所有的缓存
            viewBinding.mWebView.clearCache(true)
            viewBinding.mWebView.reload()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun initWebView() = with(viewBinding.mWebView) {
        isHorizontalScrollBarEnabled = false
        isVerticalScrollBarEnabled = false
        scrollBarStyle = View.SCROLLBARS_INSIDE_INSET

        addJavascriptInterface(javascriptInterface(), jsInter)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            verticalScrollbarTrackDrawable = ColorDrawable(Color.TRANSPARENT)
        }
        scrollBarFadeDuration = 0

        settings?.run {
            //2: https 页面只加载 http 的图片等资源，不加载 http 脚本
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptEnabled = onJavaScriptEnabled
            allowContentAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            // Cached resources are used even when expired; the network is used only when nothing
            // is cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            setAppCacheEnabled(true)
            // Keeps page text at its own size regardless of the system font scale.
            textZoom = 100
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setGeolocationEnabled(false)
            setSupportZoom(true)
        }

        viewBinding.mWebView.webChromeClient = getWebChromeClient()
        viewBinding.mWebView.webViewClient = getWebViewClient()
    }

    private fun getWebViewClient() = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // A new page start hides the loading view, unless it is showing the 404 error, which
            // stays until the user retries.
            if (viewBinding.mLoading.visibility == View.VISIBLE && !isPageNotFound) {
                viewBinding.mLoading.goneAlphaAnimation()
            }
            //重置进度
            viewBinding.mProgressBar.progress = 0
            viewBinding.mProgressBar.visibleAlphaAnimation()
            isReady = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            viewBinding.mProgressBar.goneAlphaAnimation()

            isReady = true
        }


        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            LogUtils.d("onReceivedError", "onReceivedError")
        }


        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            LogUtils.d("onReceivedError", "onReceivedSslError")
        }

        //页面本身返回 404 时显示错误页
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            response: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, response)
            // Only the main page counts: the request URL must equal getUrl() exactly, so a 404 on
            // an image or script does not match. A missing response maps to 0 and never shows the
            // error.
            if (request?.url.toString() == getUrl() && (response?.statusCode ?: 0) == 404) {
                isPageNotFound = true
                viewBinding.mLoading.visibleAlphaAnimation()
                viewBinding.mLoading.setErrorText("加载失败")
                viewBinding.mLoading.showError()
            }
        }
    }

    private fun getWebChromeClient() = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // newProgress runs from 0 to 100 and feeds the bar reset in onPageStarted.
            viewBinding.mProgressBar.progress = newProgress
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            onmReceivedTitle(title)
        }
    }


    abstract fun getSegment():String?
    protected open fun onmReceivedTitle(mTitle: String?) {

    }

    protected open fun getUrl(): String? {
        val segment = getSegment()
        return if (segment?.startsWith("http") == true) segment else webHost + segment
    }

    open fun javascriptInterface():JavascriptInterfaceActivityImp{
        return JavascriptInterfaceActivityImp(this)
    }

    override fun onPause() {
        viewBinding.mWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        viewBinding.mWebView.onResume()
        super.onResume()
    }

    /**
     * Checks every 100 ms, posted on the WebView, until onPageFinished sets isReady, then runs the
     * script once; it keeps re-posting for as long as the page has not finished.
     */
    private fun exec(trigger: String){
       if (isReady){
           load("javascript:$trigger")
       }else{
           viewBinding.mWebView.postDelayed({ exec(trigger) },100)
       }
    }

    private fun load(trigger: String){
        //方法执行
        viewBinding.mWebView.evaluateJavascript(trigger,null)
    }

    override fun onDestroy() {
        // The bridge is removed and the view detached from its parent before stopLoading and
        // destroy release the WebView.
        super.onDestroy()

        viewBinding.mWebView.removeJavascriptInterface(jsInter);
        val parent: ViewParent? = viewBinding.mWebView.parent;
        if (parent is ViewGroup) {
            parent.removeView(viewBinding.mWebView);
        }
        viewBinding.mWebView.stopLoading();
        viewBinding.mWebView.clearCache(true);
        viewBinding.mWebView.clearHistory();
        viewBinding.mWebView.removeAllViews();
        viewBinding.mWebView.destroyDrawingCache()
        viewBinding.mWebView.destroy();
    }
}
