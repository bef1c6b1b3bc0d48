/*
 * Shows an article body in an X5 WebView running a bundled asset page, with a flow list of topic
 * tags below it. Article HTML comes in through setArticleContent and becomes an insertHtml script.
 * exec runs a script only after the inner WebViewClient has set isReady in onPageFinished. Until
 * then it retries every 100 ms while a view exists, or queues the script in mPendingScripts, which
 * onViewCreated drains. The page calls back into showImg to open a photo list. setTopics stores
 * topics in mTopicLs, and onLazyInitView applies them again.
 */
package com.example.arouter.ball_new_detail.main_content

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.R
import com.example.arouter.ext.isDigits
import com.example.arouter.ext.toIntValue
import com.example.arouter.model.TopicParam
import com.example.arouter.model.commone.news.ContentImage
import com.example.arouter.photo_list.model.PhotoListModelCarrier
import com.example.framework.extentions.gone
import com.example.framework.extentions.startNavigation
import com.example.framework.extentions.startNavigationSelf
import com.example.framework.extentions.visible
import com.example.framework.global.Latte
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.utils.onToMap
import com.example.framework.widget.xview.adapter.CommAdapter
import com.example.framework.widget.xview.adapter.XQuickViewHolder
import com.example.framework.widget.xview.view.XFlowLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class MainContentFragment : BaseFragmentEx() {

    private var mWebView: WebView? = null
    private var isReady: Boolean = false
    /**
     * Scripts that arrive while the fragment has no view wait here; the list lives on the
     * fragment, so it outlives the view and its WebView.
     */
    private val mPendingScripts = mutableListOf<String>()

    private var mTopics: XFlowLayout? = null
    private var mTopicsLay: View? = null
    /**
     * The topic source lives apart from the views, so topics set before the views exist are not
     * lost; onLazyInitView replays them.
     */
    private val mTopicLs = mutableListOf<String>()
    private var mTopicsAdapter: CommAdapter<String>? = null

    companion object {
        private const val jsInter = "articleJsInvoke"
        private const val webImgError = "image/ic_default_article_cover.png"
        fun newInstance(): MainContentFragment {
            val fragment = MainContentFragment()
            val bundle = bundleOf()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Any {
        return R.layout.main_content_fragment
    }

    private var isInitView = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs once for each view this fragment creates.
        if (isInitView) return
        isInitView = true
        mWebView = view.findViewById(R.id.webView)

        mTopics = view.findViewById(R.id.mTopics)
        mTopicsLay = view.findViewById(R.id.mTopicsLay)
        mTopicsAdapter = object : CommAdapter<String>(mActivity, R.layout.main_content_fragment_item) {
            override fun convert(holder: XQuickViewHolder?, item: String?, position: Int) {
                holder ?: return
                holder.setText(R.id.text, item)
                    ?.setOnClickListener(R.id.mTopicsLay) {
                        // The debounce gates only the navigation; the tracking call below runs on
                        // every click.
                        if (DebouncingUtils.isValid(it)) toTopic(item ?: "")
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
            }
        }
        mTopics?.setAdapter(mTopicsAdapter)

        initWebView()
        // Iterates a copy and clears first. The view is attached by now and the page has not
        // finished, so each script goes to the 100 ms retry path in exec rather than back into
        // this list.
        val pending = mPendingScripts.toList()
        mPendingScripts.clear()
        pending.forEach { exec(it) }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // An empty list is skipped here, so the topic area keeps whatever visibility the layout
        // gives it until setTopics is called.
        if (mTopicLs.isNotEmpty()) loadTopic()
    }

    private fun initWebView() {
        mWebView?.settings?.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            // 优先使用缓存
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            textZoom = 100
            blockNetworkImage = false
        }
        // Registers this fragment with page scripts under the name in jsInter; showImg is the
        // method marked for page calls.
        mWebView?.addJavascriptInterface(this, jsInter)
        // The client owns the isReady flag that exec depends on, so it must be set before the load
        // below.
        mWebView?.webViewClient = ArticleDetailContentWebViewClient()
        mWebView?.let {
            // Each load of this page resets isReady in onPageStarted and reopens the gate in
            // onPageFinished.
            it.loadUrl("file:///android_asset/article_h5/index.html")
            SensorsDataAutoTrackHelper.loadUrl2(it, "file:///android_asset/article_h5/index.html")
        }
    }

    internal fun toTopic(mTopic: String) {
        val postcard = ARouter.getInstance()
            .build("/HOME_Root/NewsTopic")
            .withParcelable("TopicParam", TopicParam(mTopic, ""))
        // The parent fragment must be a BaseFragmentEx, or the cast throws.
        postcard.startNavigation(requireParentFragment() as BaseFragmentEx)
    }

    private fun loadTopic() {
        // The topic area is hidden when the list is empty and shown when it has any topic.
        mTopicsAdapter?.replaceAll(mTopicLs)
        if (mTopicLs.isEmpty()) {
            mTopicsLay?.gone()
        } else {
            mTopicsLay?.visible()
        }
    }

    fun setTopics(ls: MutableList<String>) {
        mTopicLs.clear()
        mTopicLs.addAll(ls)
        loadTopic()
    }

    override fun onResume() {
        super.onResume()
        mWebView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mWebView?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webViewDestroy()
        // Clearing both flags makes the next view run setup again, and makes scripts wait for its
        // page to finish loading.
        isInitView = false
        isReady = false
    }

    // 销毁webview
    fun webViewDestroy() {
        mWebView?.destroy()
    }

    fun setArticleContent(mArticleContent: String) {
        LogUtils.d("setArticleContent", "mArticleContent $mArticleContent")
        loadArticleContent(mArticleContent)
    }

    private fun loadArticleContent(mArticleContent: String) {
        // toJson turns the text into a quoted, escaped string literal. For example, He said "hi"
        // becomes "He said \"hi\"", so the call reads insertHtml("He said \"hi\"").
        val script = "javascript:insertHtml(${GsonUtils.toJson(mArticleContent)})"
        exec(script)
    }

    // 页面未加载完成时每100ms重试一次
    private fun exec(trigger: String) {
        // Three cases: the page is ready, so run now; there is no view, so queue; otherwise retry.
        // A script sent just after onViewCreated keeps being re-posted every 100 ms until
        // onPageFinished sets isReady.
        if (isReady) {
            load(trigger)
        } else if (view == null) {
            // With no view the script waits for the next one (onViewCreated runs it).
            mPendingScripts.add(trigger)
        } else {
            // If no handler is returned, the script is not re-posted and is lost.
            Latte.getHandler()
                ?.postDelayed({ exec(trigger) }, 100)
        }
    }

    private fun load(trigger: String) {
        // The result callback is null, so whatever the script returns is ignored.
        mWebView?.evaluateJavascript(
            trigger, null
        )
    }

    /**
     * 点击图片
     */
    @JavascriptInterface
    fun showImg(json: String) {
        LogUtils.d("showImg", "json $json")
        val allImageList = mutableListOf<String>()
        var showIndex = 0
        // Malformed JSON makes parseString throw. Valid JSON that is not an object leaves the list
        // empty, so nothing opens.
        val parser = JsonParser.parseString(json)
        if (parser.isJsonObject) {
            val jsonObject: JsonObject = parser.asJsonObject
            val map = jsonObject.onToMap()
            // showIndex stays 0 unless the value passes isDigits. Example:
            // {"showIndex":"2","allImage":["a","b","c"]} gives index 2, so the viewer opens on
            // "c".
            if (map["showIndex"].isDigits())
                showIndex = map["showIndex"].toIntValue()
            val temp = map["allImage"]
            if (temp is List<*>) {
                for (i in temp) {
                    // gson 转string 类型多出来双引号 手动去掉
                    val key = i.toString()
                    // onToMap gives the items as plain strings; quotes around one are dropped.
                    val str = key.removeSurrounding("\"")
                    allImageList.add(str)
                }
            }
        }
        LogUtils.d("showImg", "allImageList $allImageList")
        if (allImageList.isNotEmpty()) {
            val temp = mutableListOf<ContentImage>()
            for (i in allImageList) {
                temp.add(ContentImage(imagesUrl = i))
            }

            // 如果是默认图，不要跳转
            if (allImageList[showIndex] == webImgError)
                return
            // 切到主线程跳转
            ArchTaskExecutor.getInstance().executeOnMainThread {
                val postcard = ARouter.getInstance()
                    .build("/COMMENT_ROOT/PhotoList")
                    .withSerializable("Carrier", PhotoListModelCarrier(temp, showIndex))
                postcard.startNavigationSelf(requireParentFragment() as BaseFragmentEx)
            }
        }
    }

    inner class ArticleDetailContentWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Closes the gate while a page loads, so exec retries instead of calling into a
            // half-built page.
            isReady = false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Opens the gate; retries still pending run on their next tick.
            isReady = true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning true for every request keeps all link navigation out of this WebView.
            return true
        }
    }

    /**
     * Turns off the base class's immersion bar for this fragment.
     */
    override fun immersionBarEnabled(): Boolean = false
    /**
     * Returning false leaves back handling to the rest of the base-class chain.
     */
    override fun onBackPressedSupport(): Boolean = false
}
