/*
 * Connects JavaScript calls from a web page to the hosting fragment. Most exposed methods log,
 * switch to the main thread and then either forward to the fragment when it implements
 * BallWorldWebIdeal or open an ARouter route. onNotifyApp takes one JSON message and dispatches on
 * its "active" field, turning the "data" field back into a JSON string for each handler. Page
 * intents either open the BallWorld route with a bundle of path, title and background, or fall
 * back to the superclass onPageIntent.
 */
package com.example.arouter.ball_world

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.web_second.WebSecondJsInterface
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.example.framework.utils.onToMap
import com.google.gson.JsonParser
import org.json.JSONException

class BallWorldWebInterface(fragment : BaseFragmentEx) : WebSecondJsInterface(fragment) {

    // 设置分享的监听事件
    private var mShareListener : ShareListener? = null
    fun setShareListener(shareListener : ShareListener){
        this.mShareListener = shareListener
    }

    /**
     * The type check runs on the bridge thread, and only the call to BallWorldWebIdeal.onShare is
     * posted to the main thread.
     */
    @JavascriptInterface
    fun onShare(json : String){
        Log.d(TAG,"onShare: $json")
        if(mFragmentEx is BallWorldWebIdeal){
            ArchTaskExecutor.getMainThreadExecutor().execute {
                (mFragmentEx as BallWorldWebIdeal).onShare(json)
            }
        }
    }

    /**
     * This adds only logging after the superclass handles the request.
     */
    @JavascriptInterface
    override fun startShareDialog(json: String) {
        super.startShareDialog(json)
        Log.d(TAG,"startShareDialog: $json")
    }


    @JavascriptInterface
    fun onPaying(isPaying: Boolean){
        Log.d(TAG,"onPaying: $isPaying")

        ArchTaskExecutor.getInstance().executeOnMainThread {
            if(mFragmentEx is BallWorldWebIdeal){
                (mFragmentEx as BallWorldWebIdeal).isOnPaying(isPaying)
            }
        }
    }

    /**
     * 网页进入会员中心
     * @param pageIndex Int 进入哪一页
     */
    @JavascriptInterface
    fun enterMember(pageIndex : Int){
        Log.d(TAG,"enterMember: $pageIndex")

        // pageIndex is passed through unchecked under MemberCenterPageIndex, and navigation starts
        // from mFragmentEx through startNavigation.
        ArchTaskExecutor.getInstance().executeOnMainThread {
            val postcard = ARouter.getInstance()
                .build("/PERSONAL_ROOT/MemberCenterFragment")
                .withInt("MemberCenterPageIndex",pageIndex)
            postcard.startNavigation(mFragmentEx)
        }
    }

    /**
     * 设置标题栏
     * @param navigationBgColor String 标题栏背景色
     * @param fontColor String 字体颜色
     */
    @JavascriptInterface
    fun hookNavigation(navigationBgColor : String, fontColor : String){
        Log.d(TAG,"hookNavigation: $navigationBgColor,,$fontColor")

        ArchTaskExecutor.getInstance().executeOnMainThread {
            if(mFragmentEx is BallWorldWebIdeal){
                (mFragmentEx as BallWorldWebIdeal).changeNavigation(navigationBgColor,fontColor)
            }
        }
    }

    /**
     * 状态栏的颜色
     * @param statusColor String 状态栏颜色
     */
    @JavascriptInterface
    fun statusNavigationColor(statusColor : String) {
        Log.d(TAG,"statusNavigationColor: $statusColor")

        ArchTaskExecutor.getInstance().executeOnMainThread {
            if(mFragmentEx is BallWorldWebIdeal){
                (mFragmentEx as BallWorldWebIdeal).statusNavigationColor(statusColor)
            }
        }
    }
    
    /**
     * 获取token
     */
    @JavascriptInterface
    fun withToken() : String{
        Log.d(TAG,"withToken: ")
        // This runs on the calling thread and returns the cached token straight to the script,
        // with no main-thread hop.
        return CacheUtils.getToken()
    }

    /**
     * Expects a JSON object with an "active" string and an optional "data" field, and ignores any
     * other input such as an array. For example, {"active":"checkHeader","data":{...}} posts
     * onHeaderChange with data re-serialized as a JSON string.
     */
    @Throws(JSONException::class)
    override fun onNotifyApp(data : String){
        Log.d(TAG,"onNotifyApp: $data")

        val element = JsonParser.parseString(data)
        if(element.isJsonObject){
            val jsonObject = element.asJsonObject
            // This shadows the data parameter, so from here on data is the parsed map.
            val data = jsonObject.onToMap()
            //判断参数
            val active = isExistEle("active", data)
            val dataBean = isExistEle("data", data)
            // The pageIntent and paying branches run on the current thread, while every other
            // branch posts to the main thread. An unknown active value does nothing.
            if (active == "pageIntent") {
                pageIntentV2(GsonUtils.toJson(dataBean))
            } else if (active == "paying") {
                // Passing a String selects the onPaying overload that takes a string, not the
                // Boolean bridge method above.
                onPaying(GsonUtils.toJson(dataBean))
            } else if (active == "shareH5") {
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    onShareH5(GsonUtils.toJson(dataBean))
                }
            } else if (active == "scheduleShare") {
                // This branch alone reads another top-level field, and it skips the share unless
                // vxStr is a string.
                val vxStr = isExistEle("vxStr", data)
                if (vxStr is String) {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onShareText(vxStr)
                    }
                }
            } else if (active == "shareAgentImage") {
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    onShareAgentImage(GsonUtils.toJson(dataBean))
                }
            } else if (active == "saveAgentImage") {
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    onSaveAgentImage(GsonUtils.toJson(dataBean))
                }
            } else if (active == "checkHeader") {
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    onHeaderChange(GsonUtils.toJson(dataBean))
                }
            } else if (active == "bannerJumpList") {
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    // Only the banner branch catches exceptions, printing them instead of letting
                    // them escape the main-thread task.
                    try {
                        onBannerClick(GsonUtils.toJson(dataBean))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Accepts either a JSON object describing the target or a bare JSON string used as a path, and
     * returns early on empty input.
     */
    private fun pageIntentV2(data: String) {
        val TAG = "notifyApp"
        LogUtils.d(TAG, "data $data")
        if (data.isEmpty()) {
            return
        }
        val element = JsonParser.parseString(data)
        if (element.isJsonObject) {
            val jsonObject = element.asJsonObject
            val map = jsonObject.onToMap()
            // A missing key becomes the text "null" through the string template, so
            // {"pageTo":"/X"} gives a path of "null".
            val path = "${map["path"]}"
            val title = "${map["title"]}"
            // pageTo，路由到指定页
            var pagTo = if(map["pageTo"] == null) "" else "${map["pageTo"]}"
            // 背景颜色
            val headBackground = if(map["background"] == null) "" else "${map["background"]}"
            LogUtils.d("pageTo","pageTo $pagTo")
            // A missing or empty pageTo falls back to the BallWorld route, so
            // {"path":"a","title":"b"} goes through onPageIntentV2 on the main thread with an
            // empty background.
            if(pagTo.isEmpty()){
                pagTo = "/COMMENT_ROOT/BallWorld"
            }
            if(pagTo == "/COMMENT_ROOT/BallWorld"){
                ArchTaskExecutor.getMainThreadExecutor().execute{
                    onPageIntentV2(path,title,pagTo,headBackground)
                }
            }else{
                // Other routes drop the title and background and go through onPageIntent on the
                // calling thread.
                onPageIntent(path,"",pagTo)
            }
        }else if(element.isJsonPrimitive){
            val jsonPrimitive = element.asJsonPrimitive
            if(jsonPrimitive.isString){
                onPageIntent(jsonPrimitive.asString,"")
            }
        }
    }

    private fun onPageIntentV2(
        path: String,
        title: String,
        pagTo: String,
        headBackground: String
    ) {
        // Navigation starts from the fragment that onGetSuperFragment returns, and the method
        // returns early when isExist rejects pagTo.
        val targetFragment = mFragmentEx.onGetSuperFragment()
        if(!isExist(pagTo)){return}
        // requireView throws if the fragment has no view. DebouncingUtils drops a repeat call for
        // the same view inside its window, so a double tap opens one page.
        if(DebouncingUtils.isValid(mFragmentEx.requireView())){
            val postcard = ARouter.getInstance()
                .build(pagTo)
                .withBundle(
                    "ballWorldWebBundle",
                    bundleOf(
                        ballWorldWebPath to path,
                        ballWorldWebTitle to title,
                        headBackgroundKey to headBackground
                    )
                )
            postcard.startNavigation(targetFragment)
        }
    }


    /**
     * The three public keys name the entries in the ballWorldWebBundle bundle built in
     * onPageIntentV2.
     */
    companion object{
        private const val TAG = "BallWorldWebInterfaceLog"
		
		const val ballWorldWebPath = "ballWorldWebPath"
        const val ballWorldWebTitle = "ballWorldWebTitle"
        const val headBackgroundKey = "headBackgroundKey"
    }


    interface ShareListener{
        fun shareResult(shareObjectId : String,title : String)
    }
}
