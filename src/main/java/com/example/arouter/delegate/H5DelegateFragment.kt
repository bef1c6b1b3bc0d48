/*
 * Hosts a web page in a fragment and connects native state and actions to it. On lazy init it adds
 * a status-bar header and writes the cached token and page URL into the page's localStorage, using
 * JavaScript text built by saveToWebLocalStorage. It reloads the page when a sticky HiDataBus post
 * or one of the eventMsg event-bus messages arrives. Share JSON given to onSharePart or onShareH5
 * is parsed into mShareH5, which toShare uses to open a share board, and toResult reports
 * successful shares to the server. File-chooser requests open a single-image picker and pass the
 * chosen path back to the web chrome client.
 */
package com.example.arouter.delegate

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle

import cn.hutool.core.text.StrBuilder

import com.blankj.utilcode.util.GsonUtils
import com.example.arouter.R
import com.example.arouter.delegate.model.ShareH5Model
import com.example.arouter.ext.toast
import com.example.arouter.helper.sendCustomGroupMsg
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.GlideEngine
import com.example.arouter.utils.HiDataBus
import com.example.arouter.utils.ImageCompressEngine
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.visibleAlphaAnimation
import com.example.framework.net_work.RestClient
import com.example.framework.net_work.onFlow.DataConvert
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseTBSH5Fragment
import com.example.framework.utils.LogUtils
import com.example.framework.utils.onToMap
import com.example.framework.widget.FakStatusBar
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import com.umeng.socialize.utils.ShareBoardlistener
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder

/**
 * html ui代理
 */
@BindEventBus
abstract class H5DelegateFragment : BaseTBSH5Fragment() {
    /**
     * Set only by onHeaderChange, and true only when the header JSON's isShareIcont value equals
     * Boolean true.
     */
    protected var mIsShareIcon = false
    /**
     * Share model that each onShareConvertModel call replaces. It stays null until the first
     * successful parse. toShare and toResult read it.
     */
    protected var mShareH5: ShareH5Model? = null
    /**
     * Names that make onHandMessage reload the page. The first entry is also the sticky HiDataBus
     * channel that is observed in onLazyInitView and cleared in onDestroyView, so reordering the
     * list changes that channel.
     */
    protected val eventMsg = listOf(
        "RequiredUserInfo",
        "RequiredUserInfoUpData",
        "UserLogOut"
    )

    /**
     * Gate for onWebRefresh. When it is false, both bus posts and event-bus messages are ignored.
     */
    protected var onWebRefresh = true

    /**
     * The four header colours are written by onHeaderChange. Each falls back to white when its
     * JSON value is missing or is not an accepted colour string.
     */
    protected var mStartColor = Color.WHITE
    protected var mEndColor = Color.WHITE
    protected var mTitleColor = Color.WHITE
    protected var mShareColor = Color.WHITE
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Clearing the header first stops a repeated lazy init from stacking several status bars.
        viewBiding.mHeader.removeAllViews()
        viewBiding.mHeader.addView(
            mActivity?.let {
                FakStatusBar(it)?.also { toolbar -> toolbar.setBackgroundColor(Color.WHITE) }
            })
        // Pushes the token and current page URL into the page's localStorage. A null getUrl() is
        // stored as an empty string.
        exec(
            saveToWebLocalStorage(
                mapOf<String, String>(
                    "token" to CacheUtils.token,
                    "android_pageUrl" to (getUrl() ?: "")
                )
            )
        )
        // Tied to viewLifecycleOwner, so reloads driven by this channel stop with the view.
        HiDataBus.with<Any>(eventMsg[0]).observerSticky(viewLifecycleOwner, true) { onWebRefresh() }
    }


    /**
     * Reloads from scratch. It clears back history so Back cannot return to pages from before the
     * reload, loads getUrl again and shows the loading overlay. It rewrites only the token, not
     * the page URL.
     */
    open fun onWebRefresh() {
        if (!onWebRefresh) return
        isReady = false
        viewBiding.mWebViewFrame.webView.clearHistory()
        viewBiding.mWebViewFrame.webView.apply {
            loadUrl(this@H5DelegateFragment.getUrl())
            SensorsDataAutoTrackHelper.loadUrl2(this, this@H5DelegateFragment.getUrl())
        }
        viewBiding.mLoading.visibleAlphaAnimation()
        viewBiding.mLoading.showLoading()
        exec(
            saveToWebLocalStorage(
                mapOf<String, String>(
                    "token" to CacheUtils.token,
                )
            )
        )
    }


    override fun onHandMessage(msg: MessageWrap?) {
        super.onHandMessage(msg)
        // A null msg or a null message never matches, so only the three eventMsg names cause a
        // reload.
        if (eventMsg.contains(msg?.message)) onWebRefresh()
    }

    /**
     * Joins one setItem statement per entry, in map iteration order, and an empty map gives an
     * empty string. Example: {"token" to "a'b"} becomes
     * window.localStorage.setItem('token','a\'b');
     */
    fun saveToWebLocalStorage(map: Map<String, String>): String {
        return StrBuilder().apply {
            map.forEach { data ->
                append(onSaveToLocalStorage(data.key, data.value))
            }
        }.toString()
    }

    /**
     * Both key and value are escaped, so a quote or newline in them cannot end the string literal
     * early.
     */
    private fun onSaveToLocalStorage(key: String, value: String) =
        "window.localStorage.setItem('${escapeJs(key)}','${escapeJs(value)}');"

    // Escapes text for use inside a single-quoted JavaScript string literal
    private fun escapeJs(text: String) =
        text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * Back walks the web history first. The fragment's default back handling runs only when the
     * web view has no page to go back to.
     */
    override fun onBackPressedSupport(): Boolean {
        return if (viewBiding.mWebViewFrame.webView.canGoBack()) {
            viewBiding.mWebViewFrame.webView.goBack()
            true
        } else super.onBackPressedSupport()
    }

    override fun javascriptInterface() = H5DelegateJsInter(this)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the observers this view registered on the sticky channel.
        HiDataBus.with<Any>(eventMsg[0]).removeObservers(viewLifecycleOwner)
    }

    /**
     * Ignores null or empty input and JSON that is not an object. For an object it overwrites
     * every colour, and a missing key becomes white. Malformed text makes JsonParser throw, and
     * this method does not catch it.
     */
    open fun onHeaderChange(mJson: String?) {
        if (!mJson.isNullOrEmpty()) {
            JsonParser.parseString(mJson).apply {
                if (isJsonObject) {
                    asJsonObject.onToMap().let { mMap ->
                        val startColor = mMap["stratColor"]
                        val endColor = mMap["endColor"]
                        val titleColor = mMap["titleColor"]
                        val isShareIcont = mMap["isShareIcont"]
                        val shareColor = mMap["shareColor"]
                        LogUtils.d("onHeaderChange", "startColor $startColor")
                        mStartColor = onColor(startColor)
                        mEndColor = onColor(endColor)
                        mTitleColor = onColor(titleColor)
                        mShareColor = onColor(shareColor)
                        mIsShareIcon = isShareIcont != null && isShareIcont == true
                    }
                }
            }
        }
    }

    /**
     * Returns white for non-string values or strings rejected by isColorFormat, so
     * Color.parseColor only sees strings that check accepted. Example: a numeric 42 gives white.
     */
    private fun onColor(mColor: Any?): Int {
        return if (mColor is String && AppCommonUtils.isColorFormat(mColor)) Color.parseColor(mColor) else Color.WHITE
    }

    /**
     * Only parses and stores the share model. Unlike onSharePart, it does not open the share
     * board.
     */
    fun onShareH5(toJson: String?) {
        if (!toJson.isNullOrEmpty()) {
            toJson.apply {
                LogUtils.d("onSharePart", "onSharePart $this")
                onShareConvertModel(this)
            }
        }
    }

    /**
     * Fills dataRes and contentTypeStr only when mShareH5 is non-null. A missing "data" key
     * becomes "" through isExistEle, and Gson serializes that as two quote characters, so dataRes
     * is then non-empty. A missing contentType gives an empty contentTypeStr.
     */
    private fun addExtra(toJson: String) {
        JsonParser.parseString(toJson).apply {
            if (isJsonObject) {
                asJsonObject.onToMap().let { mMap ->
                    mShareH5?.dataRes =
                        Gson().toJson(isExistEle("data", mMap))
                    mShareH5?.contentTypeStr =
                        isExistEle("contentType", mMap).toString()
                    LogUtils.d("onShare", "mShareH5?.contentTypeStr ${mShareH5?.contentTypeStr}")
                }
            }
        }
    }

    /**
     * Requires a cached user: without one it shows a toast and returns before any board is built.
     * The web card uses the model's URL, title and description, with the launcher icon as
     * thumbnail.
     */
    protected fun toShare() {
        val userInfo = CacheUtils.userInfo
        if (userInfo == null) {
            toast("请先登录")
            return
        }
        val web = UMWeb(mShareH5?.shareUrl)
        web.setThumb(UMImage(mActivity, R.drawable.ic_launcher))
        web.title = mShareH5?.title
        web.description = mShareH5?.description
        val config = ShareBoardConfig()
        val action = ShareAction(mActivity)
        config.setIndicatorVisibility(false)
        action.withMedia(web)
        action.setDisplayList(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA
        )
        // The group-chat button and its custom click handling are added only when the page
        // supplied a non-empty contentType.
        if ((mShareH5?.contentTypeStr)?.isNotEmpty() == true) {
            LogUtils.d("onShare", "mShareH5?.contentTypeStr ${mShareH5?.contentTypeStr}")
            action.addButton(
                "发送群聊",
                "发送群聊",
                "ic_group_chat_share",
                "ic_group_chat_share"
            )
            // This callback takes over board clicks. The custom button sends to a group. Any other
            // platform gets a result listener and is then shared to directly through
            // setPlatform(media).
            action.setShareboardclickCallback(
                ShareBoardlistener { platform, media ->
                    if (platform.mKeyword == "发送群聊") {
                        val dataRes = mShareH5?.dataRes
                        if (dataRes.isNullOrEmpty()) {
                            toast("数据有误")
                            return@ShareBoardlistener
                        }
                        val groupIds = userInfo.groupIds
                        if (groupIds.isNullOrEmpty()) {
                            toast("暂无群组")
                            return@ShareBoardlistener
                        }
                        // With several groups, a picker lists them by groupName and the picked
                        // index selects the groupId. With exactly one group, the message is sent
                        // straight away.
                        if (groupIds.size > 1) {
                            val list = arrayListOf<String>()
                            groupIds.forEach {
                                list.add(it.groupName)
                            }
                            OptionsPickerBuilder(mActivity) { v, index, options2, options3 ->
                                sendCustomGroupMsg(
                                    this@H5DelegateFragment,
                                    groupIds[index].groupId,
                                    userInfo,
                                    mShareH5?.contentTypeStr!!,
                                    dataRes
                                )
                                false
                            }.setTitleText("群组选择")
                                .build<String>()?.let {
                                    it.setPicker(list)
                                    it.show()
                                }
                        } else {
                            sendCustomGroupMsg(
                                this@H5DelegateFragment,
                                groupIds[0].groupId,
                                userInfo,
                                mShareH5?.contentTypeStr!!,
                                dataRes
                            )
                        }
                    } else action.setCallback(object : UMShareListener {
                        override fun onStart(media: SHARE_MEDIA) {}
                        override fun onResult(media: SHARE_MEDIA) {
                            toResult()
                        }

                        // Shows the error text from the marker onward. If the marker is absent,
                        // indexOf gives -1, which is coerced to 0, so the whole message is shown.
                        // An empty or null message shows nothing.
                        override fun onError(media: SHARE_MEDIA, t: Throwable) {
                            t.message?.apply {
                                if (isNotEmpty()) toast(
                                    substring(
                                        indexOf("错误信息：").coerceAtLeast(0),
                                        length
                                    )
                                )
                            }
                        }

                        override fun onCancel(media: SHARE_MEDIA) {}
                    }).setPlatform(media).share()
                })
        }
        // Opening the board shows the platforms; the actual share happens in the click callback
        // above.
        action.open(config)
    }


    /**
     * Reports a completed share as a raw JSON POST. It is skipped only when shareObjectId is an
     * empty string. With a null model, both parameters are sent as 0.
     */
    fun toResult() {
        if (mShareH5?.shareObjectId?.isEmpty() == true) return
        RestClient.builder(DataConvert<Any>())
            .url("/app/user/user-share-exposed/share")
            .params("shareType", mShareH5?.shareType ?: 0)
            .params("shareObjectId", mShareH5?.shareObjectId ?: 0)
            .paramsJsonRaw()
            .build()
            .post()
    }

    /**
     * Text-only share through the same four platforms. A successful result still calls toResult,
     * which uses whichever mShareH5 was last parsed.
     */
    fun onShareText(vxStr: String) {
        requireActivity()?.apply {
            val action = ShareAction(
                this
            )
            val config = ShareBoardConfig()
            config.setIndicatorVisibility(false)
            action.withText(vxStr)
            action.setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.SINA
            ).open(config)
            action.setCallback(object : UMShareListener {
                override fun onStart(media: SHARE_MEDIA) {}
                override fun onResult(media: SHARE_MEDIA) {
                    toResult()
                }

                override fun onError(media: SHARE_MEDIA, t: Throwable) {
                    t.message?.apply {
                        if (isNotEmpty()) toast(
                            substring(
                                indexOf("错误信息：").coerceAtLeast(0),
                                length
                            )
                        )
                    }
                }

                override fun onCancel(media: SHARE_MEDIA) {}
            })
        }

    }

    /**
     * Parses the share JSON, then opens the board at once with the new model.
     */
    fun onSharePart(json: String) {
        LogUtils.d("onSharePart", "onSharePart $json")
        onShareConvertModel(json)
        toShare()
    }

    /**
     * If Gson throws, the earlier mShareH5 is kept and addExtra still runs with the same JSON, so
     * the extras land on the earlier model.
     */
    private fun onShareConvertModel(json: String) {
        try {
            mShareH5 = GsonUtils.fromJson(json, ShareH5Model::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        addExtra(json)
    }

    /**
     * Never returns null: a missing key or a null value both give an empty string.
     */
    fun isExistEle(key: String, map: Map<String, Any?>): Any {
        return map[key] ?: ""
    }

    /**
     * Opens a single-image gallery with camera and preview, compressed by ImageCompressEngine.
     * Cancelling still answers the pending chooser, with an empty path.
     */
    override fun onOpenFileChooserImplForAndroid5() {
        PictureSelector.create(this@H5DelegateFragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .isPreviewImage(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    onCallBak(result)
                }

                override fun onCancel() {
                    upDataWeb("")
                }
            })
    }

    /**
     * Same picker as the Android 5 hook. Both routes end in onCallBak or upDataWeb, which pick the
     * callback by SDK level.
     */
    override fun onOpenFileChooserImpl() {
        PictureSelector.create(this@H5DelegateFragment)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .isPreviewImage(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    onCallBak(result)
                }

                override fun onCancel() {
                    upDataWeb("")
                }
            })
    }

    /**
     * An empty result returns without answering the web view. Otherwise it prefers the compressed
     * path, falls back to realPath, and then to "". Example: compressPath "" and realPath "/a.jpg"
     * give "/a.jpg".
     */
    private fun onCallBak(
        result: List<LocalMedia?>? = listOf(),
    ) {
        if (result.isNullOrEmpty()) return
        val media = result[0]
        val compressPath = media?.compressPath
        var path =
            if (compressPath.isNullOrEmpty()) {
                media?.realPath
            } else compressPath
        path = path ?: ""
        upDataWeb(path)
    }

    /**
     * At API 21 and below, uploadMessage is used; above that, uploadMessageForAndroid5. Both
     * receive RESULT_OK with the path parsed as the intent data, even when the path is empty.
     */
    private fun upDataWeb(path: String) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            viewBiding.mWebViewFrame.webView.x5WebChromeClient?.uploadMessage(Intent().apply {
                data = Uri.parse(path)
            }, Activity.RESULT_OK)
        } else {
            viewBiding.mWebViewFrame.webView.x5WebChromeClient?.uploadMessageForAndroid5(Intent().apply {
                data = Uri.parse(path)
            }, Activity.RESULT_OK)
        }

    }

}
