/*
 * Wraps a SizeWebView that loads an animation page, sends page start, page finish and
 * content-height events to an AnimWebListener, and runs JavaScript once the page is ready. The
 * WebViewClient clears isReady when a load starts and sets it when the load finishes. exec retries
 * every 100 ms until then. After each finish, an injected script reports the height of the
 * animation element through the AnimWebJs bridge, which moves the call onto the UI thread before
 * notifying the listener. onDestroy detaches and tears down the web view.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets.anim_web

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.example.framework.global.AppGlobals
import com.example.framework.utils.LogUtils
import com.example.framework.widget.JsViewFrame
import com.example.framework.widget.SizeWebView
import com.example.home.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.ValueCallback

class AnimWeb @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle)
{

    companion object
    {
        // The bridge name the page sees, so the injected script calls window.AnimWeb.webHeight.
        const val mJsInter = "AnimWeb"
    }


    private val mWeb: SizeWebView

    private var isReady = false

    /**
     * Header height in pixels, used as the divisor for the initial scale.
     */
    private var matchLiveHeight = 0

    init
    {
        FrameLayout.inflate(context, R.layout.match_anim_web, this)
        matchLiveHeight =
            context.resources.getDimensionPixelSize(com.example.arouter.R.dimen.match_live_header_height)
        mWeb = findViewById(R.id.mWeb)
        initWebView()
        initWebViewSettings()
        mWeb.setBackgroundColor(Color.WHITE)
        mWeb.addJavascriptInterface(AnimWebJs(), mJsInter)

        mWeb.setWebViewClient(object : WebViewClient()
        {
            override fun onPageStarted(view: WebView?, url: String?,
                                       favicon: Bitmap?)
            {
                super.onPageStarted(view, url, favicon)
                // Cleared here so that exec calls made while the page loads wait instead of
                // running too early.
                isReady = false
                mAnimWebListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?)
            {
                super.onPageFinished(view, url)
                isReady = true
                mAnimWebListener?.onPageFinished(view, url)

                // Integer division: a content height of 600 with a 300 px header gives scale 2,
                // and content shorter than the header gives 0.
                view?.setInitialScale(view.getContentHeight() / matchLiveHeight)

                // Registered in the capture phase, so load events from elements such as images
                // reach it. The first basketball element wins over football, and with neither the
                // height is 0. Each page finish adds another listener.
                val script = "document.addEventListener('load', function (event) {\n\n" +
                        "           var basketball= document.getElementsByClassName('basketball-animate');\n\n" +
                        "        var football= document.getElementsByClassName('football-animate');\n\n" +
                        "        var height=0;\n\n" +
                        "        console.log('basketball='+basketball)\n" +
                        "        console.log('football='+football)\n\n" +
                        "           if(basketball.length>0){\n" +
                        "               height=basketball[0].clientHeight;\n" +
                        "           }else if(football.length>0){\n" +
                        "               height=football[0].clientHeight;\n" +
                        "           }\n\n" +
                        "           window." + mJsInter + ".webHeight(height);\n" +
                        "         \n" +
                        "         //document.removeEventListener('load',this)\n" +
                        "},true);\n"
                exec(script)
            }
        })
    }


    private var mAnimWebListener: AnimWebListener? = null
    fun setOnContentChangeListener(mAnimWebListener: AnimWebListener? = null)
    {
        this.mAnimWebListener = mAnimWebListener
    }

    fun onLoad(url: String)
    {
        LogUtils.d("onLoad", "onLoad $url")
        mWeb.loadUrl(url)
        SensorsDataAutoTrackHelper.loadUrl2(mWeb, url)
    }

    /**
     * While not ready, this reposts itself every 100 ms with the same script and callback until a
     * page finishes loading.
     */
    fun exec(trigger: String, callback: ValueCallback<String>? = null)
    {
        if (isReady)
        {
            load(trigger, callback)
        } else
        {
            mWeb.postDelayed({ exec(trigger, callback) }, 100L)
        }
    }

    private fun load(trigger: String, callback: ValueCallback<String>?)
    {
        LogUtils.d("load", trigger)
        val s = "javascript:$trigger"
        // Wraps the Tencent ValueCallback in a platform callback; a null callback passes null, so
        // the script's result is dropped.
        mWeb.evaluateJavascript(s, callback?.let { cb -> android.webkit.ValueCallback<String> { cb.onReceiveValue(it) } })
    }

    fun onDestroy()
    {
        // The bridge and listener are dropped first, so late JavaScript calls have nowhere to go.
        // The view is then detached from its parent before being destroyed.
        mWeb.removeJavascriptInterface(mJsInter)
        mAnimWebListener = null
        val parent = mWeb.parent
        if (parent is ViewGroup)
        {
            parent.removeView(mWeb)
        }
        mWeb.stopLoading()
        mWeb.clearCache(true)
        mWeb.clearHistory()
        mWeb.removeAllViews()
        mWeb.destroyDrawingCache()
        mWeb.destroy()
    }

    inner class AnimWebJs
    {
        @JavascriptInterface
        fun webHeight(height: Int)
        {
            onWebHeight(height)
        }

        private fun onWebHeight(height: Int)
        {
            LogUtils.d("showAnim", "onWebHeight height $height")
            // JavaScript bridge methods run off the main thread, so the listener is called back on
            // the UI thread.
            ThreadUtils.runOnUiThread {
                //js 回调方法在工作线程
                mAnimWebListener?.onWebHeight(height)
            }
        }
    }

    private fun initWebView()
    {
        // 100 percent scale until onPageFinished sets a scale from the content height.
        mWeb.setInitialScale(100)
        setRemoveJavascriptInterface()
    }

    //Removing a JavaScript Interface
    private fun setRemoveJavascriptInterface()
    {
        // Removes interfaces that some system WebViews register by default.
        mWeb.removeJavascriptInterface("searchBoxJavaBridge_")
        mWeb.removeJavascriptInterface("accessibility")
        mWeb.removeJavascriptInterface("accessibilityTraversal")
    }

    private fun initWebViewSettings()
    {
        val settings = mWeb.settings

        //webview setting
        settings.loadWithOverviewMode = true
        settings.saveFormData = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false


        //缓存
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setAppCachePath(AppGlobals.getApplication().cacheDir.absolutePath)
        settings.setDatabasePath(AppGlobals.getApplication().getDir("databases", 0).path)
        // No size limit is set on the app cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE)

        //渲染
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Fixed at 100 so the page's text does not follow the system font size; images wait until
        // loading is turned on.
        settings.textZoom = 100
        settings.loadsImagesAutomatically = false


        //其它
        settings.setAllowContentAccess(true)
        settings.setDatabaseEnabled(true)
        settings.setAllowFileAccess(true)
        settings.setAppCacheEnabled(true)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setSupportMultipleWindows(true)

    }
}
