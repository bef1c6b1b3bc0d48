/*
 * Builds the address loaded by a general H5 fragment from router arguments: a title, a URL and
 * whether the toolbar is shown. getUrl adds the H5 base address in front of any URL without an
 * http or https scheme and always appends a version parameter. The cached token is added only when
 * the final URL's host matches the base host. The title is applied to the header after the view is
 * created.
 */
package com.example.arouter.webview

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.example.framework.annotation.BindEventBus
import com.example.framework.api.baseUrlH5V2
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.storage.CacheUtils

/**
 * 通用H5页面，非http(s)开头的地址拼接H5基础地址
 */
@BindEventBus
class CommonWebFragment : BaseWebFragment() {
    @JvmField
    @Autowired(name = "h5_title")
    var mTitle = ""

    @JvmField
    @Autowired(name = "h5_url")
    var mH5Url = ""

    @JvmField
    @Autowired(name = "title_visible")
    var mTitleVisible = true

    companion object {
        private const val TAG = "CommonWebFragment"
    }

    override fun getUrl(): String {
        val resUrl = if (!mH5Url.startsWith("http://") && !mH5Url.startsWith("https://")) {
            baseUrlH5V2() + mH5Url
        } else {
            mH5Url
        }
        Log.d(TAG, "CommonWebFragment getUrl: $resUrl")
        val queryParams = if (isH5BaseHost(resUrl)) {
            mapOf(
                "token" to CacheUtils.token,
                "v" to CacheUtils.htmlVersion
            )
        } else {
            mapOf(
                "v" to CacheUtils.htmlVersion
            )
        }
        // Whether a query string already exists is judged on mH5Url, which holds the same query
        // part as resUrl because prefixing only adds to the front.
        val sSpecialQueryString = onQueryString(queryParams, mH5Url.contains("?"))
        return "$resUrl$sSpecialQueryString"
    }

    private fun isH5BaseHost(url: String): Boolean {
        // A URL without a host, or a base address without one, never counts as the base host, so
        // no token is added.
        val host = Uri.parse(url).host ?: return false
        val baseHost = Uri.parse(baseUrlH5V2()).host ?: return false
        return host.equals(baseHost, ignoreCase = true)
    }

    override fun setToolbarVisible(): Boolean {
        return mTitleVisible
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeadTitle(mTitle)
    }
}
