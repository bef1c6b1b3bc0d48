/*
 * Connects a WebView page to native app features. The page either calls the @JavascriptInterface
 * methods directly or sends an envelope to onNotifyApp, which dispatches by its active name. Each
 * payload is parsed with Gson and acted on through the hosting fragment. Bridge calls arrive on a
 * WebView background thread, so blocking work such as payment and image download moves to the disk
 * IO executor, and navigation, sharing and toasts move to the main thread. Routes are opened with
 * ARouter after isExist confirms them, and header and share requests are forwarded to
 * H5DelegateFragment.
 */
package com.example.arouter.delegate

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.service.PretreatmentService
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PhoneUtils
import com.example.arouter.arouter.dataDetails
import com.example.arouter.arouter.schemeDetails
import com.example.arouter.bean.WalletPayResultBean
import com.example.arouter.ext.toIntValue
import com.example.arouter.ext.toast
import com.example.arouter.model.commone.BannerModelItemV2
import com.example.arouter.utils.OauthUtils
import com.example.arouter.utils.PayResult
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.global.AppGlobals
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.JavascriptInterfaceImp
import com.example.framework.utils.ImgUtils
import com.example.framework.utils.LogUtils
import com.example.framework.utils.normalShortToast
import com.example.framework.utils.onToMap
import com.google.gson.JsonParser
import com.permissionx.guolindev.PermissionX
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Keeps no state of its own and works only through mFragmentEx from JavascriptInterfaceImp, so
 * anything calling requireView, requireContext or requireActivity expects the fragment to be
 * attached.
 */
open class H5DelegateJsInter(fragment: BaseFragmentEx) : JavascriptInterfaceImp(fragment) {

    companion object {
        private const val TAG = "H5DelegateJsInter"
    }

    /**
     * Expects a JSON object with an active name and a data payload; arrays and primitives are
     * ignored. isExistEle turns missing keys into an empty string, so a missing active matches no
     * branch and a missing data is reserialized as a JSON string. Each handler receives the
     * payload as JSON text again through GsonUtils.toJson.
     */
    override fun onNotifyApp(data: String) {
        LogUtils.d("onNotifyApp", "data $data")
        val json = JsonParser.parseString(data)
        if (json.isJsonObject) {
            val obj = json.asJsonObject
            val jsonMap = obj.onToMap()
            val active = isExistEle("active", jsonMap)
            val jsonData = isExistEle("data", jsonMap)
            when {
                active == "pageIntent" -> {
                    pageIntent(GsonUtils.toJson(jsonData))
                }
                active == "paying" -> {
                    onPaying(GsonUtils.toJson(jsonData))
                }
                active == "checkHeader" -> {
                    // Header changes touch views, so they are posted to the main thread rather
                    // than run on the bridge thread.
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onHeaderChange(GsonUtils.toJson(jsonData))
                    }
                }
                active == "scheduleShare" -> {
                    // vxStr is read from the top level of the envelope, not from data, and is
                    // shared only when it is a String.
                    val vxStr = isExistEle("vxStr", jsonMap)
                    if (vxStr is String) {
                        ArchTaskExecutor.getInstance().executeOnMainThread {
                            onShareText(vxStr)
                        }
                    }
                }
                active == "shareH5" -> {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onShareH5(GsonUtils.toJson(jsonData))
                    }
                }
                active == "shareAgentImage" -> {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onShareAgentImage(GsonUtils.toJson(jsonData))
                    }
                }
                active == "saveAgentImage" -> {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        onSaveAgentImage(GsonUtils.toJson(jsonData))
                    }
                }
                active == "bannerJumpList" -> {
                    ArchTaskExecutor.getInstance().executeOnMainThread {
                        // This is the only branch that catches exceptions, so a malformed banner
                        // or a failed navigation is printed instead of crashing the main thread.
                        try {
                            onBannerClick(GsonUtils.toJson(jsonData))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on contentType: 0 is news, 2 and 4 are match details with sport type 1 and 2, 3
     * is an activity page, 12 is a scheme page, 101 is the member center, and 102 and 103 open an
     * external browser. A null model or any other contentType does nothing.
     */
    protected open fun onBannerClick(toJson: String?) {
        val bannerModel =
            GsonUtils.fromJson<BannerModelItemV2>(toJson, BannerModelItemV2::class.java)
        when (bannerModel?.contentType) {
            0 -> {
                ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                    .withString("newsId", bannerModel.id)
                    .startNavigation(this.mFragmentEx)
            }
            //在APP内根据id进入赛事直播
            2 -> {
                // The route takes Int extras, so the banner id and the sport type are both
                // converted with toIntValue.
                ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                    .withInt("findMatchId", bannerModel.id.toIntValue())
                    .withInt("matchSportType", "1".toIntValue())
                    .startNavigation(this.mFragmentEx)
            }
            //在APP内根据id进入竞技直播
            4 -> {
                ARouter.getInstance().build("/HOME_Root/BALL_GAME_DETAILS")
                    .withInt("findMatchId", bannerModel.id.toIntValue())
                    .withInt("matchSportType", "2".toIntValue())
                    .startNavigation(this.mFragmentEx)
            }
            //在APP内根据id进入活动详情
            3 -> {
                // dataDetails builds the page address from the banner id, and the title extra is
                // left empty.
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle(
                        "ballWorldWebBundle", bundleOf(
                            "ballWorldWebPath" to dataDetails(bannerModel.id, true),
                            "ballWorldWebTitle" to ""
                        )
                    ).startNavigation(this.mFragmentEx)
            }
            //在APP内根据id进入方案详情
            12 -> {
                // Scheme details need a login. Without a cached token, the login flow starts and
                // this navigation is dropped, not resumed afterwards.
                if (CacheUtils.token.isEmpty()) {
                    OauthUtils.getInstance(mFragmentEx).getLoginToken()
                    return
                }
                ARouter.getInstance().build("/COMMENT_ROOT/BallWorld")
                    .withBundle(
                        "ballWorldWebBundle", bundleOf(
                            "ballWorldWebTitle" to "方案详情",
                            "ballWorldWebPath" to schemeDetails(bannerModel.id)
                        )
                    ).startNavigation(this.mFragmentEx)
            }
            //购买会员
            101 -> {
                if (CacheUtils.token.isEmpty()) {
                    normalShortToast(AppGlobals.getApplication(), "请先登录")
                    // The login flow is debounced on the fragment view, so quick repeated taps do
                    // not start it again.
                    if (DebouncingUtils.isValid(this.mFragmentEx.requireView())) {
                        OauthUtils.getInstance(this.mFragmentEx).getLoginToken()
                    }
                    return
                }
                ARouter.getInstance().build("/PERSONAL_ROOT/MemberCenterFragment")
                    .withBoolean("ShowMemberCenterPlaying", true).startNavigation(mFragmentEx)
            }
            //跳转浏览器
            102, 103 -> {
                // An empty link returns early, so no ACTION_VIEW intent is fired with an empty
                // Uri.
                if (bannerModel.linkUrl().isEmpty()) return
                mFragmentEx.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(bannerModel.linkUrl())
                    )
                )
            }
        }
    }

    /**
     * 保存图片到手机
     */
    protected fun onSaveAgentImage(toJson: String?) {
        // Only the url field is read, and a missing url becomes the empty string. The save runs at
        // once when WRITE_EXTERNAL_STORAGE is already granted, otherwise after the PermissionX
        // request completes.
        val json = JsonParser.parseString(toJson)
        val mUrl = isExistEle("url", json.asJsonObject.onToMap()).toString()
        if (checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).isEmpty()) {
            onSaveImg(mUrl)
        } else requestPermission(
            listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            onSaveImg(mUrl)
        }
    }

    private fun onSaveImg(mUrl: String) {
        // Glide's submit().get() blocks until the file is downloaded, so the whole save runs on
        // the disk IO executor. saveImageToGallery reports success as a Boolean, and only true
        // shows the toast, posted back to the main thread. Any failure is printed and otherwise
        // silent.
        ArchTaskExecutor.getInstance().executeOnDiskIO {
            try {
                val file = GlideApp.with(mFragmentEx)
                    .downloadOnly()
                    .load(mUrl)
                    .submit().get()
                ImgUtils.saveImageToGallery(mFragmentEx.requireActivity(), file)
                    .apply {
                        ArchTaskExecutor.getInstance().executeOnMainThread {
                            if (this) normalShortToast(AppGlobals.getApplication(), "保存成功")
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the allGranted flag reaches the optional callback; the granted and denied lists are
     * unused.
     */
    private fun requestPermission(permissions: List<String>, call: ((Boolean) -> Unit)?) {
        PermissionX
            .init(this.mFragmentEx)
            .permissions(permissions)
            .request { allGranted, grantedList, deniedList ->
                if (call != null) {
                    call(allGranted)
                }
            }
    }

    /**
     * Returns the permissions not yet granted, in input order. An empty result means every one is
     * granted, and an empty input also gives an empty list.
     */
    private fun checkPermission(vararg permissions: String): List<String> {
        val denied = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this.mFragmentEx.requireContext(),
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                denied.add(permission)
            }
        }
        return denied
    }

    /**
     * 分享图片
     */
    protected fun onShareAgentImage(toJson: String?) {
        // Null or empty JSON ends the share before any parsing.
        if (toJson.isNullOrEmpty()) return
        val json = JsonParser.parseString(toJson)
        val obj = json.asJsonObject.onToMap()
        val mUrl = isExistEle("url", obj).toString()
        val type = isExistEle("type", obj).toString()
        // "0" maps to WeChat, "1" to Sina Weibo and "2" to WeChat Moments. Any other value,
        // including the empty string for a missing type, stops the share.
        val shareType: SHARE_MEDIA? = when (type) {
            "0" -> SHARE_MEDIA.WEIXIN
            "1" -> SHARE_MEDIA.SINA
            "2" -> SHARE_MEDIA.WEIXIN_CIRCLE
            else -> null
        }
        if (shareType == null) return
        // The image is handed to UMImage as a URL for the share SDK to load. Only errors give
        // feedback; the start, result and cancel callbacks are empty.
        val image = UMImage(this.mFragmentEx.requireActivity(), mUrl)
        ShareAction(this.mFragmentEx.requireActivity())
            .setPlatform(shareType)
            .withMedia(image)
            .setCallback(object : UMShareListener {
                override fun onStart(p0: SHARE_MEDIA?) {

                }

                override fun onResult(p0: SHARE_MEDIA?) {
                }

                override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                    val errorMsg = p1?.message
                    if (!errorMsg.isNullOrEmpty()) {
                        // Keeps the message from the 错误信息： marker onward. indexOf returns -1 when
                        // the marker is absent, and coerceAtLeast(0) turns that into the whole
                        // message. For example, "share failed 错误信息：not installed" shows "错误信息：not
                        // installed".
                        var tipMsg =
                            errorMsg.substring(
                                errorMsg.indexOf(
                                    "错误信息：",
                                    0,
                                    false
                                ).coerceAtLeast(0), errorMsg.length
                            )
                        tipMsg.toast()
                    }
                }

                override fun onCancel(p0: SHARE_MEDIA?) {


                }

            }).share()
    }

    /**
     * 分享文本文字
     */
    fun onShareText(vxStr: String) {
        // Only H5DelegateFragment can share text; with any other host fragment the request is
        // dropped.
        if (mFragmentEx is H5DelegateFragment) {
            (mFragmentEx as H5DelegateFragment).onShareText(vxStr)
        }
    }

    /**
     * 分享自定义的H5页面
     */
    fun onShareH5(toJson: String?) {
        // Forwarded the same way as text sharing, with the raw JSON left for the fragment to
        // parse.
        if (mFragmentEx is H5DelegateFragment) {
            (mFragmentEx as H5DelegateFragment).onShareH5(toJson)
        }
    }

    /**
     * 动态改变当前头部内容
     */
    protected open fun onHeaderChange(toJson: String?) {
        // Open so subclasses can handle header JSON themselves; the base version forwards it only
        // to H5DelegateFragment.
        if (mFragmentEx is H5DelegateFragment) {
            (mFragmentEx as H5DelegateFragment).onHeaderChange(toJson)
        }
    }

    /**
     * 使用这个方法调起app相关能力
     */
    @JavascriptInterface
    fun callApp(json: String) {
        Log.d(TAG, "callApp: $json")
        val mJson = JsonParser.parseString(json)
        if (mJson.isJsonObject) {
            val obj = mJson.asJsonObject.onToMap()
            // active and data are read straight from the map, so a missing data reaches the
            // handlers as the text "null". Any active other than qq or call is ignored.
            val active = obj["active"]
            val eData = obj["data"]
            if (active == "qq") {
                enterQQ(eData.toString())
            } else if (active == "call") {
                withCallPhone(eData.toString())
            }
        }
    }

    /**
     * 请求token
     */
    @JavascriptInterface
    fun requestToken(): String {
        Log.d(TAG, "requestToken: ")
        // The token goes through Gson, so the page receives JSON text rather than the raw value,
        // returned synchronously on the bridge thread.
        return GsonUtils.toJson(CacheUtils.token)
    }

    private fun withCallPhone(mPhone: String) {
        // Dialing starts an activity, so it is posted to the main thread.
        ArchTaskExecutor.getMainThreadExecutor().execute {
            onCallPhone(mPhone)
        }
    }

    private fun onCallPhone(mPhone: String) {
        startCall(mPhone)
    }

    private fun startCall(mPhone: String) {
        // The number is passed to PhoneUtils.dial unchanged, with no validation here.
        PhoneUtils.dial(mPhone)
    }

    /**
     * 打开QQ会话，未安装QQ时给出提示
     */
    private fun enterQQ(s: String) {
        // The mqqwpa link opens only when the QQ package is installed; otherwise a toast asks the
        // user to install QQ.
        if (AppUtils.isAppInstalled("com.tencent.mobileqq")) {
            val pathParam = mapOf(
                "chat_type" to "wpa",
                "uin" to s
            )
            // uin carries the data value from callApp and chat_type is fixed to wpa. onQueryString
            // turns the map into the query appended to the chat URI.
            val mQQUrl =
                "mqqwpa://im/chat" + onQueryString(
                    pathParam
                )
            val mIntent = Intent(
                "android.intent.action.VIEW",
                Uri.parse(mQQUrl)
            )
            this.mFragmentEx.startActivity(mIntent)
        } else {
            normalShortToast(this.mFragmentEx.requireActivity(), "请先安装QQ客户端")
        }
    }

    /**
     * 进入用户主页
     */
    @JavascriptInterface
    fun enterAuthor(userId: String?) {
        Log.d(TAG, "enterAuthor: $userId")
        // Strips at most one leading and one trailing double quote. A JSON-quoted id such as "123"
        // with its quotes becomes 123, a bare 123 passes unchanged, and a lone quote character
        // becomes an empty string.
        var mUserId = userId
        if (mUserId != null) {
            if (mUserId.startsWith("\"")) mUserId = mUserId.substring(1)
        }
        mUserId = if (mUserId != null) {
            if (mUserId.endsWith("\"")) mUserId.substring(0, mUserId.lastIndexOf("\""))
            else mUserId
        } else mUserId
        LogUtils.d(
            "enterAuthor",
            "mUserId $mUserId"
        )
        // Posted to the main thread; a null id is sent as a null USE_ID extra.
        ArchTaskExecutor.getInstance().executeOnMainThread {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", mUserId).startNavigation(this.mFragmentEx)
        }
    }

    /**
     * 进入用户主页 （id新增端口）
     */
    @JavascriptInterface
    fun enterAuthorV2(jsonStr: String?) {
        Log.d(TAG, "enterAuthorV2: $jsonStr")
        if (jsonStr == null) return
        LogUtils.d("enterAuthor", "jsonStr $jsonStr")

        // These defaults stay when a field is missing or has the wrong JSON type. userId must be a
        // JSON string and pageType a JSON number, so {"userId":123} opens the profile with an
        // empty USE_ID.
        var mUserId: String = ""
        var pageType: Int = 0

        val jsonElement = JsonParser.parseString(jsonStr)
        if (jsonElement.isJsonObject) {
            val asJsonObject = jsonElement.asJsonObject
            asJsonObject.get("userId")?.let {
                if (it.isJsonPrimitive) {
                    it.asJsonPrimitive.let {
                        if (it.isString) {
                            mUserId = it.asString
                        }
                    }
                }
            }
            asJsonObject.get("pageType")?.let {
                if (it.isJsonPrimitive) {
                    it.asJsonPrimitive.let {
                        if (it.isNumber) {
                            pageType = it.asInt
                        }
                    }
                }
            }
        }

        // PAGE_TYPE is always sent, as 0 when absent.
        ArchTaskExecutor.getInstance().executeOnMainThread {
            ARouter.getInstance().build("/HOME_Root/AuthorProfile")
                .withString("USE_ID", mUserId).withInt("PAGE_TYPE", pageType)
                .startNavigation(this.mFragmentEx)
        }
    }

    /**
     * 触发返回对应的首页
     */
    @JavascriptInterface
    fun popToHomePage() {
        Log.d(TAG, "popToHomePage: ")
        // The base hook is empty, so this call has an effect only when a subclass overrides
        // onPopToHomePage.
        ArchTaskExecutor.getInstance().executeOnMainThread {
            onPopToHomePage()
        }
    }

    /**
     * Empty hook for subclasses, always invoked on the main thread.
     */
    protected open fun onPopToHomePage() {

    }

    @JavascriptInterface
    fun popToHomePageV2(isFresh: Boolean) {
        Log.d(TAG, "popToHomePageV2: $isFresh")
        // Works like popToHomePage but forwards the isFresh flag to its own overridable hook.
        ArchTaskExecutor.getInstance().executeOnMainThread {
            onPopToHomePageV2(isFresh)
        }
    }

    protected open fun onPopToHomePageV2(isFresh: Boolean) {
    }


    @JavascriptInterface
    fun goToLogin() {
        Log.d(TAG, "goToLogin: ")
        // Starts the same login flow that banner clicks use when no token is cached, on the main
        // thread.
        ArchTaskExecutor.getInstance().executeOnMainThread {
            OauthUtils.getInstance(this.mFragmentEx).getLoginToken()
        }
    }

    /**
     * 跳转新闻详情
     */
    @JavascriptInterface
    fun enterNews(newsId: String) {
        Log.d(TAG, "enterNews: $newsId")
        // Navigation itself is posted to the main thread inside onEnterNews.
        onEnterNews(newsId)
    }

    /**
     * 支付宝支付
     */
    @JavascriptInterface
    fun toALiPay(res: String) {
        Log.d(TAG, "toALiPay: $res")
        // payV2 blocks while the Alipay SDK runs its checkout, so it runs on the disk IO executor;
        // the result is handled back on the main thread.
        ArchTaskExecutor.getInstance().executeOnDiskIO {
            val result = PayTask(this.mFragmentEx.requireActivity()).payV2(res, true)
            ArchTaskExecutor.getInstance().executeOnMainThread {
                val payResult = PayResult(result)
                LogUtils.d("toALiPay", "res ${payResult.resultStatus}")
                // Status 9000 is success and 6001 is cancel; every other status shows a failure
                // toast. Success is posted as a sticky EventBus event, so a subscriber that
                // registers later still receives the wallet result.
                when (payResult.resultStatus) {
                    "9000" -> {
                        "支付成功".toast()
                        EventBus.getDefault()
                            .postSticky(MessageWrap.getInstance(WalletPayResultBean(1, 9000)))
                    }
                    "6001" -> "支付取消".toast()
                    else -> "支付失败".toast()
                }
            }
        }
    }

    /**
     * 微信支付跳转
     */
    @JavascriptInterface
    fun toWeiChatPay(res: String) {
        Log.d(TAG, "toWeiChatPay: $res")

        // JSONObject throws JSONException when res is not a JSON object. optString gives an empty
        // string for any missing field, so absent keys reach PayReq as empty values.
        val payJson = JSONObject(res)
        val iwxapi = WXAPIFactory.createWXAPI(
            this.mFragmentEx.requireActivity(),
            "YOUR_WECHAT_APP_ID",
            false
        )
        // Copies the lowercase server keys appid, partnerid, prepayid, package, noncestr,
        // timestamp and sign onto PayReq fields. The Boolean returned by sendReq is not used.
        val req = PayReq()
        req.appId = payJson.optString("appid")
        req.partnerId = payJson.optString("partnerid")
        req.prepayId = payJson.optString("prepayid")
        req.packageValue = payJson.optString("package")
        req.nonceStr = payJson.optString("noncestr")
        req.timeStamp = payJson.optString("timestamp")
        req.sign = payJson.optString("sign")
        iwxapi.sendReq(req)
    }

    private fun onEnterNews(newsId: String) {
        // Navigates from the fragment returned by onGetSuperFragment, the same starting point
        // onPageIntent uses.
        ArchTaskExecutor.getMainThreadExecutor().execute {
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail")
                .withString("newsId", newsId).startNavigation(this.mFragmentEx.onGetSuperFragment())
        }
    }

    // 处理支付
    protected fun onPaying(json: String?) {
        // Expects payingType and orderInfo. "1" sends orderInfo to WeChat and "2" to Alipay; any
        // other value, including a missing one that reads as "null", does nothing.
        if (json == null || json.isEmpty()) return
        val jsonData = JsonParser.parseString(json)
        if (!jsonData.isJsonObject) return
        val payObj = jsonData.asJsonObject.onToMap()

        val orderInfo = payObj["orderInfo"]
        val payingTyle = payObj["payingType"].toString()
        if (payingTyle == "1") {
            // orderInfo is passed in its toString form: WeChat parses it as a JSON object, and
            // Alipay hands it to payV2 as the order string.
            handWeiChatPaying(orderInfo.toString())
            return
        }
        if (payingTyle == "2") {
            handAliPaying(orderInfo.toString())
            return
        }

    }

    private fun handAliPaying(orderInfo: String) {
        toALiPay(orderInfo)
    }

    private fun handWeiChatPaying(orderInfo: String) {
        toWeiChatPay(orderInfo)
    }

    /**
     * Returns the empty string instead of null for a missing or null-valued key, so callers can
     * compare or call toString without null checks. A present value is returned as is.
     */
    protected fun isExistEle(key: String, map: Map<String, Any?>): Any? {
        if (map[key] == null) return ""
        return map[key]
    }

    /**
     * An empty string returns early. A JSON object supplies path, title and an optional pageTo
     * route, which defaults to the H5 comment page. Because onNotifyApp reserializes the payload,
     * a plain string such as /a/b arrives as the quoted JSON string "/a/b". It is parsed back into
     * a primitive and opened as path /a/b with an empty title. A missing path or title reads as
     * "null".
     */
    protected open fun pageIntent(data: String?) {
        if (data != null && data.isEmpty())
            return
        val json = JsonParser.parseString(data)
        if (json.isJsonObject) {
            val obj = json.asJsonObject.onToMap()
            val path = obj["path"].toString()
            val title = obj["title"].toString()
            val pageTo =
                if (obj["pageTo"] == null) "" else obj["pageTo"].toString()
            LogUtils.d("notifyApp", "pageTo $pageTo")
            val targetPath = if (pageTo.isEmpty()) "/COMMENT_ROOT/H5CommentWebPage"
            else pageTo
            LogUtils.d("notifyApp", "path $path")
            LogUtils.d("notifyApp", "title $title")
            // The object branch posts to the main thread, while the primitive branch calls
            // onPageIntent on the current thread with the default route.
            ArchTaskExecutor.getMainThreadExecutor().execute {
                onPageIntent(path, title, targetPath)
            }
        } else if (json.isJsonPrimitive) {
            val jsonPrimitive = json.asJsonPrimitive
            if (jsonPrimitive.isString) {
                onPageIntent(jsonPrimitive.asString, "")
            }
        }
    }

    /**
     * pageto是指涉及的名字
     */
    protected open fun onPageIntent(
        path: String?,
        title: String,
        pagTo: String = "/COMMENT_ROOT/H5CommentWebPage"
    ) {
        // Unknown routes are refused through isExist, and the debounce on the fragment view keeps
        // a double tap to one page. The extras carry the URL, the title and the fragment's
        // onResultTag value.
        val superParentFragment = this.mFragmentEx.onGetSuperFragment()
        if (!isExist(pagTo)) return
        if (DebouncingUtils.isValid(this.mFragmentEx.requireView()))
            ARouter.getInstance().build(pagTo)
                .withString("WebSecondUrl", path)
                .withString("WebTitle", title)
                .withString("WebResult", this.mFragmentEx.onResultTag())
                .startNavigation(superParentFragment)
    }

    fun isExist(path: String): Boolean {
        // A registered PretreatmentService can veto the path, which then counts as missing.
        // Without such a service, the check goes straight to route lookup.
        val pretreatmentService = ARouter.getInstance().navigation(PretreatmentService::class.java)
        if (pretreatmentService != null) {
            val isNext = pretreatmentService.onPretreatment(
                this.mFragmentEx.requireContext(),
                ARouter.getInstance().build(path)
            )
            if (!isNext) return false
        }
        return try {
            // completion fills the postcard from the route table and throws NoRouteFoundException
            // when the path is not registered, which becomes false. Other exceptions are not
            // caught here.
            LogisticsCenter.completion(ARouter.getInstance().build(path))
            true
        } catch (e: NoRouteFoundException) {
            false
        }
    }
}
