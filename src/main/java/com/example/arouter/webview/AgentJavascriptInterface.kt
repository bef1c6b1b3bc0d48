/*
 * Bridges a web page's JavaScript to app features: starting login, returning the cached token as
 * JSON, and a single notifyApp entry point that dispatches on an "active" field. notifyApp reads
 * the nested "data" object and routes each known action to a private helper. One helper downloads
 * an image with Glide and saves it to the gallery, one opens another H5 fragment through ARouter,
 * and one shares an image through a Umeng ShareAction. When a required field is missing, a toast
 * is shown instead.
 */
package com.example.arouter.webview

import android.util.Log
import android.webkit.JavascriptInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.arouter.ext.toast
import com.example.arouter.utils.OauthUtils
import com.example.framework.extentions.startNavigation
import com.example.framework.glidmodule.GlideApp
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.ImgUtils
import com.example.framework.utils.normalShortToast
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Every helper below takes its activity, view or Glide request scope from mFragmentEx.
 */
open class AgentJavascriptInterface(open val mFragmentEx: BaseFragmentEx) {

    companion object {
        private const val TAG = "AgentJavascriptInterface"
        /**
         * These values are matched against the "active" field in notifyApp.
         */
        private const val SAVE_AGENT_IMAGE = "saveAgentImage"
        private const val PAGE_INTENT = "pageIntent"
        private const val SHARE_AGENt_IMAGE = "shareAgentImage"

    }

    @JavascriptInterface
    fun goToLogin() {
        Log.d(TAG, "goToLogin: ")
        OauthUtils.getInstance(mFragmentEx).getLoginToken()
    }

    @JavascriptInterface
    fun requestToken(): String {
        Log.d(TAG, "requestToken: ")
        // The token is serialised by Gson, so a string token reaches JavaScript wrapped in JSON
        // quotes and a null token arrives as the text null.
        return GsonUtils.toJson(CacheUtils.token)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun notifyApp(data: String?) {
        Log.d(TAG, "notifyApp: $data")
        if (data.isNullOrEmpty()) return
        // Malformed text makes the JSONObject constructor throw a JSONException, which is declared
        // with @Throws and not caught here.
        val jsonObject = JSONObject(data)
        val active = jsonObject.optString("active")
        if (active.isNullOrEmpty()) return
        // Every action needs a "data" object; without one the call ends silently, before any
        // toast.
        val dataJson = jsonObject.optJSONObject("data") ?: return
        // An unknown "active" value matches no branch and does nothing.
        when (active) {
            SAVE_AGENT_IMAGE -> {
                val imageUrl = dataJson.optString("url")
                if (imageUrl.isNullOrEmpty()) {
                    "数据错误".toast()
                    return
                }
                saveImage(imageUrl)
            }
            PAGE_INTENT -> {
                val title = dataJson.optString("title")
                val path = dataJson.optString("path")
                if (path.isNullOrEmpty()) {
                    "数据错误".toast()
                    return
                }
                pageIntent(title, path)
            }
            SHARE_AGENt_IMAGE -> {
                val imageUrl = dataJson.optString("url")
                val shareType = dataJson.optString("type")
                if (imageUrl.isNullOrEmpty() || shareType.isNullOrEmpty()) {
                    "数据错误".toast()
                    return
                }
                shareImage(shareType, imageUrl)
            }
        }
    }

    private fun pageIntent(title: String, path: String) {
        Log.d(TAG, "pageIntent: $title,,$path")
        val fragmentEx = mFragmentEx.onGetSuperFragment()
        // DebouncingUtils.isValid drops repeated calls that arrive too quickly for the same view,
        // so the page opens once; navigation starts from the fragment returned by
        // onGetSuperFragment, not from mFragmentEx itself.
        if (DebouncingUtils.isValid(mFragmentEx.requireView())) {
            val navigation = ARouter.getInstance().build("/COMMENT_ROOT/COMMON_H5_FRAGMENT")
                .withString("h5_url", path)
                .withString("h5_title", title)
            startNavigation(navigation, fragmentEx)
        }
    }

    private fun shareImage(type: String, imageUrl: String) {
        Log.d(TAG, "shareImage: $type,,$imageUrl")
        val umImage = UMImage(mFragmentEx.requireActivity(), imageUrl)
        // The values "0", "1" and "2" select WEIXIN, SINA and WEIXIN_CIRCLE; any other value
        // leaves the platform null, and that null is passed to setPlatform unchanged.
        val platform = when (type) {
            "0" -> SHARE_MEDIA.WEIXIN
            "1" -> SHARE_MEDIA.SINA
            "2" -> SHARE_MEDIA.WEIXIN_CIRCLE
            else -> null
        }
        ShareAction(mFragmentEx.requireActivity())
            .setPlatform(platform)
            .withMedia(umImage)
            .setCallback(object : UMShareListener {
                override fun onStart(share_media: SHARE_MEDIA?) {

                }

                override fun onResult(share_media: SHARE_MEDIA?) {
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    val errorMsg = throwable.message
                    if (!errorMsg.isNullOrEmpty()) {
                        // Only the part of the message from the marker 错误信息： onward is shown; if
                        // the marker is absent, indexOf returns -1, coerceAtLeast turns that into
                        // 0, and the whole message is toasted.
                        val indexOf = errorMsg.indexOf("错误信息：", 0, false).coerceAtLeast(0)
                        val resultMsg = errorMsg.substring(indexOf, errorMsg.length)
                        resultMsg.toast()
                    }
                }

                override fun onCancel(share_media: SHARE_MEDIA?) {
                }
            })
            .share()


    }

    private fun saveImage(imageUrl: String) {
        Log.d(TAG, "saveImage: $imageUrl")
        // downloadOnly together with preload fetches the image into Glide's cache as a File
        // without any target view, and the listener receives that File.
        GlideApp.with(mFragmentEx).downloadOnly()
            .load(imageUrl)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<File>?,
                    isFirstResource: Boolean
                ): Boolean {
                    "保存失败".toast()
                    // Returning false lets Glide go on with its normal failure handling after the
                    // toast.
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any?,
                    target: Target<File>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        val activity = mFragmentEx.requireActivity()
                        // A false result from the save shows no message; an exception, for example
                        // from requireActivity after the fragment has detached, is printed and
                        // swallowed.
                        val save = ImgUtils.saveImageToGallery(activity, resource)
                        if (save) {
                            AppGlobals.getApplication().normalShortToast("保存成功")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }
            })
            .preload()
    }
}
