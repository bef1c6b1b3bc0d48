/*
 * Hosts an X5 WebView page inside a data-binding fragment and turns the web clients' callbacks
 * into open hooks that subclasses can override. On first view creation it routes resource requests
 * through the shared WebViewCacheInterceptorInst cache, registers a JavaScript interface and one
 * listener on both clients, then loads the URL built from getSegment. The listener drives the
 * loading overlay and progress bar and keeps isReady in step with page loads. exec waits on
 * isReady before running script. The file chooser first checks runtime permissions, and the picked
 * result returns through onActivityResult to the chrome client's upload callbacks.
 */
package com.example.framework.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.example.framework.R
import com.example.framework.databinding.BaseTbsH5FragmentBinding
import com.example.framework.extentions.gone
import com.example.framework.extentions.goneAlphaAnimation
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import com.example.framework.utils.LogUtils
import com.example.framework.utils.webview_cache.WebResourceRequestAdapter
import com.example.framework.utils.webview_cache.WebResourceResponseAdapter
import com.example.framework.webviewlib.base.X5WebChromeClient
import com.example.framework.webviewlib.client.JsX5WebViewClient
import com.example.framework.webviewlib.inter.DefaultWebListener
import com.example.framework.webviewlib.utils.X5LogUtils
import com.example.framework.webviewlib.view.X5WebView
import com.permissionx.guolindev.PermissionX
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst

/**
 * Subclasses supply only getSegment; they can override the protected hooks to change overlay,
 * progress, title or chooser handling.
 */
abstract class BaseTBSH5Fragment : BaseDataBindingFragment<BaseTbsH5FragmentBinding>() {
    companion object {
        const val tBSH5 = "tBSH5Init"
    }

    //页面加载完成时为true，开始加载时为false
    protected var isReady: Boolean = false

    private var domRenderOver: Boolean = false

    /**
     * Set only by an ERROR_PAGE error and cleared by the retry button; while true, onPageFinished
     * leaves the error overlay on screen.
     */
    private var isPageNotFound: Boolean = false

    /**
     * Makes initWebView, the first load and the retry wiring run at most once per fragment
     * instance, even if onViewCreated is called again.
     */
    private var isViewCreated = false

    protected open var onJavaScriptEnabled: Boolean = true

    /**
     * Name under which javascriptInterface() is registered, read from configuration; it falls back
     * to an empty name when the key is absent.
     */
    private val jsInter: String =
        Latte.configurator.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE) as String?
            ?: ""

    /**
     * Prefix that getUrl puts before any segment that is not already a full or file URL.
     */
    private val webHost: String = Latte.getConfiguration(ConfigKeys.WEB_HOST)

    private var firstLoad: Boolean = true

    /**
     * A single instance is given to both the chrome client and the web client, so their callbacks
     * all reach the same hooks.
     */
    private var interWebListener = object : DefaultWebListener() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onWithPageStarted();
            // Clearing the flag makes exec calls made during a load wait for the next
            // onPageFinished.
            isReady = false
        }

        override fun onPageFinished(url: String?) {
            super.onPageFinished(url)
            // Set before onWithPageFinished so that the hook can call exec and have its script run
            // at once, not polled.
            isReady = true
            onWithPageFinished()
            if (!isPageNotFound) {
                onHidProgressBar()
            }
        }

        override fun hindProgressBar() {
            super.hindProgressBar()
            onHindProgressBar()
        }

        override fun startProgress(newProgress: Int) {
            super.startProgress(newProgress)
            onStartProgress(newProgress)
        }

        override fun showErrorView(type: Int) {
            super.showErrorView(type)

            when (type) {
                // Only ERROR_PAGE shows the error overlay; other types leave the view as it is.
                JsX5WebViewClient.ERROR_PAGE -> {
                    isPageNotFound = true
                    // The overlay may have faded out after an earlier load, so it is faded back in
                    // before it shows the error state.
                    viewBiding.mLoading.visibleAlphaAnimation()
                    viewBiding.mLoading.errorText = "加载失败"
                    viewBiding.mLoading.showError()
                }
            }
        }

        // Reports that the request is handled; the chooser opens at once if nothing is missing,
        // otherwise only after every permission is granted.
        override fun openFileChooserImpl(uploadMsg: ValueCallback<Uri>?): Boolean {
            val list: List<String> = checkPermission()
            if (list.isEmpty()) {
                onOpenFileChooserImpl()
            } else {
                requestPermission(list) {
                    if (it) {
                        onOpenFileChooserImpl()
                    } else {
                        // On denial a cancelled result with no data goes to the chrome client, so
                        // the page does not stay waiting for a file.
                        viewBiding.mWebViewFrame.webView.x5WebChromeClient?.uploadMessage(null, Activity.RESULT_CANCELED)
                    }
                }
            }

            return true
        }

        // Same permission flow as the older callback, but it ends in the Android 5 chooser and its
        // upload callback.
        override fun openFileChooserImplForAndroid5(
            view: WebView?,
            uploadMsg: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            val list: List<String> = checkPermission()
            if (list.isEmpty()) {
                onOpenFileChooserImplForAndroid5()
            } else {
                requestPermission(list) {
                    if (it) {
                        onOpenFileChooserImplForAndroid5()
                    } else {
                        viewBiding.mWebViewFrame.webView.x5WebChromeClient?.uploadMessageForAndroid5(null, Activity.RESULT_CANCELED)
                    }
                }
            }

            return true
        }

        override fun showTitle(title: String?) {
            super.showTitle(title)
            onmReceivedTitle(title)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the WebView's back/forward history come back through onViewStateRestored.
        viewBiding.mWebViewFrame.webView.saveState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        viewBiding.mWebViewFrame.webView.restoreState(savedInstanceState)
    }

    override fun getLayoutId_2(): Int {
        return R.layout.base_tbs_h5_fragment
    }

    /**
     * The retry listener clears the error flag, then the whole cache including disk files, and
     * reloads, so a failed page is fetched again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isViewCreated) return
        isViewCreated = true
        initWebView()
        onLoadUrl()
        viewBiding.mLoading.setRetryListener {
            isPageNotFound = false
            viewBiding.mWebViewFrame.webView.clearCache(true)
            viewBiding.mWebViewFrame.webView.reload()
        }
    }

    /**
     * Returns either a complete http, https or file URL, or a path that getUrl appends to webHost.
     */
    abstract fun getSegment(): String?

    protected open fun showLoading() {
        // Switches the overlay to its content state and hides it without animation.
        viewBiding.mLoading.showContent()
        viewBiding.mLoading.gone()
    }

    private fun listenerDomRenderOver(): String {
        return """
             document.addEventListener('load', function (event) {
                    
                     console.log('内容完全加载完毕');
                     window.$jsInter.domRenderOve();
                     document.removeEventListener('load',this);
                      
                },true);
        """.trimIndent()
    }


    /**
     * Loads the page in the WebView and also passes the same URL and the WebView's user agent to
     * the cache interceptor; the log records the elapsed milliseconds.
     */
    protected open fun onLoadUrl() {
        val startTime = System.currentTimeMillis()
        val webView = viewBiding.mWebViewFrame.webView
        webView.loadUrl(getUrl())
        WebViewCacheInterceptorInst.getInstance()
            .loadUrl(getUrl(), viewBiding.mWebViewFrame.webView.settings.userAgentString)
        LogUtils.d("time-cost", "cost time: " + (System.currentTimeMillis() - startTime))
    }

    private fun initWebView() {
        viewBiding.mWebViewFrame.webView.run {
            X5WebViewClientDelegate(this, mActivity)
        }
        with(viewBiding.mWebViewFrame.webView) {
            //去除滚动条
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            scrollBarStyle = View.SCROLLBARS_INSIDE_INSET
            // Page scripts reach the object from javascriptInterface() as window.<jsInter>.
            addJavascriptInterface(javascriptInterface(), jsInter)

            //滚动条轨道设为透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The track drawable setter exists only from Android 10; a color of 0 is fully
                // transparent, so older versions keep their default track.
                setVerticalScrollbarTrackDrawable(ColorDrawable(0))
            }
            scrollBarFadeDuration = 0

            // Both clients get the same listener, so errors from the web client and progress from
            // the chrome client feed the same overlay state.
            x5WebChromeClient?.run {
                setWebListener(interWebListener)
            }
            x5WebViewClient?.setWebListener(interWebListener)

        }


    }


    /**
     * Called from onPageFinished only when no error page is being shown; it fades the overlay out.
     */
    open fun onHidProgressBar() {
        X5LogUtils.i("-------onHidProgressBar111-------")
        viewBiding.mLoading.showContent()
        viewBiding.mLoading.goneAlphaAnimation()
    }

    /**
     * Runs when the client signals that loading progress should no longer be shown.
     */
    protected open fun onHindProgressBar() {
        viewBiding.mProgressBar.gone()
    }

    protected open fun onStartProgress(newProgress: Int) {
        viewBiding.mProgressBar.setProgress(newProgress)
    }

    protected open fun onWithPageStarted() {
        viewBiding.mLoading.visibleAlphaAnimation()
        viewBiding.mLoading.showContent()
    }

    protected open fun onWithPageFinished() {

    }

    protected open fun onmReceivedTitle(mTitle: String?) {

    }

    /**
     * Calls back with true only when every requested permission is granted; any denial gives
     * false.
     */
    private fun requestPermission(checkPermission: List<String>, call: (Boolean) -> Unit) {

        PermissionX.init(this)
            .permissions(checkPermission)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    call(true)
                } else {
                    call(false)
                }
            }
    }

    /**
     * These must be granted before either chooser is opened; the storage entries are only checked
     * below Android 10.
     */
    private val permissionAlbum = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * From Android 10 on only CAMERA is checked. Example: on Android 9 with only CAMERA granted,
     * the result is [WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE]. An empty list means nothing
     * is missing.
     */
    private fun checkPermission(): MutableList<String> {
        val permissions: MutableList<String> = ArrayList()
        for (permission in permissionAlbum) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && permission != Manifest.permission.CAMERA
            ) continue
            val result = ContextCompat.checkSelfPermission(mActivity, permission)
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission)
            }
        }

        return permissions
    }

    /**
     * Uses FILE_CHOOSER_RESULT_CODE_5 and wraps the image picker in an ACTION_CHOOSER, so the user
     * picks an app under a fixed title.
     */
    protected open fun onOpenFileChooserImplForAndroid5() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val intent2 = Intent(Intent.ACTION_CHOOSER)
        intent2.putExtra(Intent.EXTRA_INTENT, intent)
        intent2.putExtra(Intent.EXTRA_TITLE, "图片选择")
        startActivityForResult(intent2, X5WebChromeClient.FILE_CHOOSER_RESULT_CODE_5)
    }

    /**
     * The older path uses FILE_CHOOSER_RESULT_CODE; both choosers offer only images.
     */
    protected open fun onOpenFileChooserImpl() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        startActivityForResult(
            Intent.createChooser(intent, "文件选择"),
            X5WebChromeClient.FILE_CHOOSER_RESULT_CODE
        )
    }

    /**
     * requestCode is not checked; the SDK version alone picks the callback, with Android 5.0 (API
     * 21) and below taking the older uploadMessage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            viewBiding.mWebViewFrame.webView.x5WebChromeClient?.uploadMessage(data, resultCode)
        } else {
            viewBiding.mWebViewFrame.webView.x5WebChromeClient?.uploadMessageForAndroid5(
                data,
                resultCode
            )
        }
    }

    /**
     * Example: segment "page/a" with webHost "H" gives "Hpage/a", while a segment starting with
     * "file" is returned unchanged.
     */
    protected open fun getUrl(): String? {
        val segment = getSegment()
        //完整地址或本地网页直接使用，否则拼接webHost
        return if (segment?.startsWith("http") == true
            || segment?.startsWith("file") == true
            || segment?.startsWith("https") == true
        ) {
            segment
        } else {
            webHost + segment
        }
    }

    /**
     * Override to register a different bridge object; it is always registered under jsInter.
     */
    open fun javascriptInterface() = JavascriptInterfaceImp(this)

    override fun onPause() {
        viewBiding.mWebViewFrame.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        viewBiding.mWebViewFrame.webView.onResume()
        super.onResume()
    }

    //页面就绪后交给load处理，否则每100ms重试一次
    fun exec(trigger: String, callback: ValueCallback<String>? = null) {
        if (isReady) {
            load(trigger, callback)
        } else {
            viewBiding.mWebViewFrame.webView.postDelayed({
                exec(trigger, callback)
            }, 100)
        }
    }

    //在页面中执行脚本，结果交给callback
    private fun load(trigger: String, callback: ValueCallback<String>?) {
        LogUtils.d("load1234", trigger)
        // The "javascript:" prefix goes in front of the script before evaluateJavascript, and the
        // script's result is passed to callback.
        val trigger = "javascript:" + trigger
        viewBiding.mWebViewFrame.webView.evaluateJavascript(trigger, callback)
    }

    /**
     * Both shouldInterceptRequest overloads turn X5 request types into the cache library's types
     * and back. A response from the cache interceptor is served in place of a network fetch.
     */
    inner class X5WebViewClientDelegate(webView: X5WebView, context: Context) :
        JsX5WebViewClient(webView, context) {
        override fun shouldInterceptRequest(
            view: WebView?,
            url: String?
        ): WebResourceResponse? {
            X5LogUtils.i("-------onReceivedHttpError------s-$url")
            val interceptRequest = WebViewCacheInterceptorInst.getInstance()
                .interceptRequest(url)
            return WebResourceResponseAdapter.adapter(interceptRequest)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            webResourceRequest: WebResourceRequest?
        ): WebResourceResponse? {
            X5LogUtils.i("-------onReceivedHttpError------s-${webResourceRequest?.url.toString()}")
            val adapter = WebResourceRequestAdapter.adapter(webResourceRequest)
            val interceptRequest = WebViewCacheInterceptorInst.getInstance()
                .interceptRequest(adapter)
            return WebResourceResponseAdapter.adapter(interceptRequest)
        }
    }

    override fun onDestroy() {
        // The web view frame is torn down before the fragment's own destroy runs.
        viewBiding.mWebViewFrame.onDestroy()
        super.onDestroy()
    }

}
