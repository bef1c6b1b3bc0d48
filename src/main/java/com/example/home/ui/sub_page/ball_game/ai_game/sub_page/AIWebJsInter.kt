/*
 * Lets a web page's JavaScript drive the hosting fragment. The page can read the cached token,
 * open the member center, change navigation and status-bar colours, and send JSON messages to
 * onNotifyApp. In those messages the "active" field picks an action, and the "data" field is
 * turned back into a JSON string and handed to a handler. WebView runs JavascriptInterface methods
 * on a background thread, so most steps that touch the UI are posted to the main thread through
 * ArchTaskExecutor. Colour and paying calls reach the fragment only when it implements
 * BallWorldWebIdeal.
 */
package com.example.home.ui.sub_page.ball_game.ai_game.sub_page

import android.webkit.JavascriptInterface

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.os.bundleOf

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.ball_world.BallWorldWebIdeal
import com.example.arouter.web_second.WebSecondJsInterface
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.utils.onToMap
import com.google.gson.JsonParser

class AIWebJsInter(fragment: BaseFragmentEx) : WebSecondJsInterface(fragment) {

    /**
     * Returns the token straight from CacheUtils on the calling thread, with no hop to the main
     * thread.
     */
    @JavascriptInterface
    fun withToken(): String {
        return CacheUtils.getToken()
    }

    @JavascriptInterface
    fun enterMember(pageIndex: Int) {
        LogUtils.d("hookNavigation", "pageIndex ${pageIndex}")
        // Routing must start on the main thread. pageIndex travels to the target page under
        // "MemberCenterPageIndex".
        ArchTaskExecutor.getInstance().executeOnMainThread {
            val builder = ARouter.getInstance()
                .build("/PERSONAL_ROOT/MemberCenterFragment")
                .withInt("MemberCenterPageIndex", pageIndex)
            builder.startNavigation(mFragmentEx)
        }
    }

    @JavascriptInterface
    fun hookNavigation(navigationBgColor: String, fontColor: String) {
        LogUtils.d("hookNavigation", "navigationBgColor ${navigationBgColor}")
        LogUtils.d("hookNavigation", "fontColor ${fontColor}")
        ArchTaskExecutor.getInstance().executeOnMainThread {
            // Hosts that do not implement BallWorldWebIdeal ignore the colours without any error.
            if (mFragmentEx is BallWorldWebIdeal) {
                (mFragmentEx as BallWorldWebIdeal).changeNavigation(
                    navigationBgColor,
                    fontColor
                )
            }
        }
    }
    @JavascriptInterface
    fun statusNavigationColor(statusColor: String) {
        ArchTaskExecutor.getInstance().executeOnMainThread {
            if (mFragmentEx is BallWorldWebIdeal) {
                (mFragmentEx as BallWorldWebIdeal).statusNavigationColor(
                    statusColor
                )
            }
        }
    }
    /**
     * Input that is not a JSON object, or whose "active" matches no branch, is ignored. Malformed
     * JSON makes parseString throw, and nothing here catches it.
     */
    override fun onNotifyApp(data: String) {
        val dataE = JsonParser.parseString(data)
        if (dataE.isJsonObject) {
            val map = dataE.asJsonObject.onToMap()
            val active = isExistEle("active", map)
            val rData = isExistEle("data", map)
            when (active) {
                "pageIntent" -> {
                    // rData is turned back into a string so pageIntentV2 can parse it again. For
                    // example, {"active":"pageIntent","data":{"path":"p"}} gives
                    // "{\"path\":\"p\"}".
                    val pageIntent = GsonUtils.toJson(rData)
                    pageIntentV2(pageIntent)
                }

                "paying" -> {
                    val isPlaying = GsonUtils.toJson(rData)
                    onPaying(isPlaying)
                }

                "shareH5" -> {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onShareH5(GsonUtils.toJson(rData))
                    }
                }

                "scheduleShare" -> {
                    // Unlike the other branches, this one reads vxStr from the top-level message,
                    // not from data. If the value is not a String, nothing is shared.
                    val vxStr = isExistEle("vxStr", map)
                    if (vxStr is String) {
                        ArchTaskExecutor.getInstance().executeOnMainThread {
                            onShareText(vxStr)
                        }
                    }
                }

                "shareAgentImage" -> {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onShareAgentImage(GsonUtils.toJson(rData))
                    }
                }

                "saveAgentImage" -> {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onSaveAgentImage(GsonUtils.toJson(rData))
                    }
                }
                "checkHeader" ->{
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onHeaderChange(GsonUtils.toJson(rData))
                    }
                }
                "bannerJumpList" ->{
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        // Only the banner handler is wrapped in try/catch. Its failures are
                        // printed and swallowed inside the posted task.
                        try {
                            onBannerClick(GsonUtils.toJson(rData))
                        }catch (e: Exception){
                            e.printStackTrace()
                        }

                    }
                }
            }
        }
    }

    private fun pageIntentV2(data: String) {
        LogUtils.d("notifyApp", "data ${data}")
        // An empty string returns early, before parseString runs.
        if (data.isEmpty()) {
            return
        }
        val dataEs = JsonParser.parseString(data)
        when {
            dataEs.isJsonObject -> {
                val jPath = dataEs.asJsonObject.onToMap()
                val path = jPath["path"].toString()
                val title = jPath["title"].toString()
                // pageTo and background fall back to "" when absent, while path and title are read
                // with toString.
                var pagTo = jPath["pageTo"]?.toString() ?: ""
                val headBackground = jPath["background"]?.toString() ?: ""
                LogUtils.d("pageTo", "pageTo ${pagTo}")
                // With no pageTo the default BallWorld route is used, and onPageIntentV2 is posted
                // to the main thread. With pageTo "/A/B", onPageIntent(path, "", "/A/B") runs on
                // the calling thread instead.
                pagTo = pagTo.ifEmpty { "/COMMENT_ROOT/BallWorld" }
                if (pagTo == "/COMMENT_ROOT/BallWorld") {
                    ArchTaskExecutor.getMainThreadExecutor().execute {
                        onPageIntentV2(path, title, pagTo, headBackground)
                    }
                } else {
                    onPageIntent(path, "", pagTo)
                }
            }

            // A bare JSON string such as "\"/a/b\"" is treated as a path on its own. Numbers and
            // booleans are ignored.
            dataEs.isJsonPrimitive -> {
                val jsonPrimitive = dataEs.asJsonPrimitive
                if (jsonPrimitive.isString) {
                    val eString = jsonPrimitive.asString
                    onPageIntent(eString, "")
                }
            }
        }
    }

    private fun onPageIntentV2(path: String, title: String, pagTo: String, headBackground: String) {
        // Navigation starts from the fragment that onGetSuperFragment returns, not from
        // mFragmentEx itself.
        val ex = mFragmentEx.onGetSuperFragment()
        // The route is checked with isExist before anything is built.
        if (isExist(pagTo)) {
            // Repeated calls within DebouncingUtils' window on this view are dropped. requireView
            // throws if the fragment currently has no view.
            if (DebouncingUtils.isValid(mFragmentEx.requireView())) {
                // The path, title and background travel in one bundle, "ballWorldWebBundle", under
                // the keys listed below.
                val builder = ARouter.getInstance()
                    //路由路径地址
                    .build(pagTo)
                    .withBundle(
                        "ballWorldWebBundle", bundleOf(
                            "ballWorldWebPath" to path,
                            "ballWorldWebTitle" to title,
                            "headBackgroundKey" to headBackground
                        )
                    )
                builder.startNavigation(ex)
            }
        }
    }
    @JavascriptInterface
    fun onPaying(isPlaying : Boolean) {
        ArchTaskExecutor.getInstance()
            .executeOnMainThread {
                // Runs on the main thread and forwards the paying flag only to BallWorldWebIdeal
                // hosts.
                if (mFragmentEx is BallWorldWebIdeal) {
                    (mFragmentEx as BallWorldWebIdeal).isOnPaying(isPlaying)
                }
            }
    }
}
