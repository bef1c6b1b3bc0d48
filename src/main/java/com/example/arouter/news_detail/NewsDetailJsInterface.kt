/*
 * Exposes methods that JavaScript in a news-detail WebView can call. They show or hide the soft
 * keyboard, post a sticky author-follow change event, and open a share panel. startShareDialog
 * parses a JSON string and keeps built-in defaults for any field that is absent or not a string.
 * It then builds and opens the share panel on the UI thread. A successful share reports the item's
 * id to the ShareListener registered through setShareListener, if one is set.
 */
package com.example.arouter.news_detail

import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.KeyboardUtils
import com.example.arouter.R
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.arouter.ext.toast
import com.example.arouter.model.Concerned
import com.example.arouter.model.ConcernedEmptyModel
import com.example.arouter.utils.HiDataBus
import com.example.framework.api.baseUrlH5
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig
import rxhttp.wrapper.utils.JsonUtil

class NewsDetailJsInterface(fragmentEx: BaseFragmentEx) : H5DelegateJsInter(fragmentEx) {

    /**
     * Optional; while it is null, successful shares are not reported anywhere.
     */
    private var mShareListener: ShareListener? = null

    fun setShareListener(shareListener: ShareListener) {
        mShareListener = shareListener
    }

    @JavascriptInterface
    fun showKeyBroader() {
        KeyboardUtils.showSoftInput()
    }

    @JavascriptInterface
    fun authorConcern() {
        LogUtils.d("authorConcern", "authorConcern")
        HiDataBus.with<Concerned>("AuthorConcernedChange")
            .postStickyData(ConcernedEmptyModel())
    }

    @JavascriptInterface
    fun hidKeyBroader() {
        KeyboardUtils.hideSoftInput(mFragmentEx.requireActivity())
    }

    @JavascriptInterface
    fun startShareDialog(json: String) {
        val jsonElement: JsonElement = JsonParser.parseString(json)
        // These defaults stay in use when the argument is not a JSON object or a field is missing.
        var title = "球迷帮"
        var shareUrl = baseUrlH5() + "ball-down/index"

        var description = "球迷帮，专业的体育数据服务平台；火爆的体育老司机社区，一起聊球嗨翻天！"
        var shareObjectId = ""
        if (jsonElement.isJsonObject) {
            val asJsonObject = jsonElement.asJsonObject
            val stringObjectMap = JsonUtil.toMap(asJsonObject)
            // Values of any other type, such as numbers or null, leave the default in place.
            if (stringObjectMap["title"] is String) {
                title = stringObjectMap["title"].toString()
            }
            if (stringObjectMap["description"] is String) {
                description = stringObjectMap["description"].toString()
            }
            if (stringObjectMap["shareUrl"] is String) {
                shareUrl = stringObjectMap["shareUrl"].toString()
            }
            // Taken whatever its type; a missing key becomes the text "null" through toString.
            shareObjectId = stringObjectMap["shareObjectId"].toString()
        }
        // JavaScript interface calls arrive off the main thread, so the share panel is built and
        // shown on the UI thread.
        mFragmentEx.requireActivity().runOnUiThread {
        val shareAction =
            ShareAction(mFragmentEx.requireActivity())
        val umWeb = UMWeb(shareUrl)
        val thumb = UMImage(mFragmentEx.requireActivity(), R.drawable.ic_launcher)

        umWeb.setThumb(thumb)

        umWeb.title = title

        umWeb.description = description
        val config = ShareBoardConfig()
        // 分享面板指示器的显示与隐藏
        config.setIndicatorVisibility(false)
        shareAction.withMedia(umWeb).setDisplayList(
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.SINA
        )
            .open(config)

        shareAction.setCallback(object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {
            }

            override fun onResult(shareMedia: SHARE_MEDIA) {
                // Reports the id parsed above, and only on success; start and cancel do nothing.
                mShareListener?.shareResult(shareObjectId)
            }

            override fun onError(p0: SHARE_MEDIA, throwable: Throwable) {
                var msg = throwable.message
                // An error with a null or empty message shows no toast.
                if (msg != null && msg.isNotEmpty()) {
                    // 从"错误信息："开始截取，找不到时保留整条信息
                    msg = msg.substring(maxOf(0, msg.indexOf("错误信息：", 0, false)), msg.length)
                    toast(msg)
                }
            }

            override fun onCancel(p0: SHARE_MEDIA?) {

            }

        })
        }

    }

    interface ShareListener {
        fun shareResult(shareObjectId: String)
    }

}
