/*
 * Shows one url in the inherited web container, with a transparent background and no header views.
 * The url arrives through arguments and is read back in onCreate. A version query is appended when
 * the page segment is built, and the bare url is posted under the BallCountOver key once the
 * progress bar hides.
 */
package com.example.home.ui.sub_page.ball_count.sub_page

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.example.arouter.delegate.H5DelegateFragment
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.arouter.utils.LiveDataBus
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.storage.CacheUtils

class BallCountWebSubPage : H5DelegateFragment() {

    companion object {
        fun newInstance(url: String): BallCountWebSubPage {
            val args = Bundle()
            args.putString("url", url)
            val fragment = BallCountWebSubPage()
            fragment.arguments = args
            return fragment
        }
    }

    private var mUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a null value leaves mUrl empty rather than null.
        mUrl = arguments?.getString("url") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = ColorDrawable(Color.TRANSPARENT)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs after the parent's own lazy setup, then clears the header container from the parent
        // binding so the page shows no header content.
        viewBiding.mHeader.removeAllViews()
    }

    override fun getSegment(): String {
        // Appends to the bare url the query that onQueryString builds from a single v entry
        // holding the cached html version.
        return mUrl + onQueryString(
            mapOf(
                "v" to CacheUtils.getHtmlVersion()
            )
        )
    }

    override fun javascriptInterface(): H5DelegateJsInter {
        val raw = super.javascriptInterface()
        // Passes the inherited full url, not mUrl.
        raw.pageUrlStr = getUrl() ?: ""
        return raw
    }

    override fun onHidProgressBar() {
        super.onHidProgressBar()
        // Posts mUrl without the version query, so listeners get the same url that newInstance was
        // given.
        LiveDataBus.get().with("BallCountOver").postStickyData(mUrl)
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onBackPressedSupport(): Boolean = false
}
