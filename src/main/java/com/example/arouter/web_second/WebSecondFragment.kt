/*
 * Hosts a web page in H5DelegateFragment with a native toolbar header and a token-bearing URL.
 * newInstance packs url, title and result tag into arguments, which onCreate reads back into mUrl,
 * mTitle and webResult. onLazyInitView builds the header, onHeaderChange restyles it from JSON,
 * and getSegment and onResultTag hand the URL and result tag to the base class. An empty mTitle
 * selects a bare status bar and the base loading UI instead of the toolbar and progress bar.
 */
package com.example.arouter.web_second

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.SimpleColorFilter
import com.example.arouter.R
import com.example.arouter.delegate.H5DelegateFragment
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.framework.extentions.visible
import com.example.framework.net_work.onFlow.onQueryString
import com.example.framework.storage.CacheUtils
import com.example.framework.widget.FakStatusBar
import com.gyf.immersionbar.ImmersionBar
import com.ruffian.library.widget.RLinearLayout
import android.graphics.drawable.GradientDrawable
import org.json.JSONObject

open class WebSecondFragment : H5DelegateFragment() {


    /**
     * Reads the arguments written by newInstance; missing arguments or keys leave empty strings,
     * which later selects the title-less header.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBarEnabled = true
        mUrl = arguments?.getString(urls) ?: ""
        webResult = arguments?.getString(webResults) ?: ""
        mTitle = arguments?.getString(titles) ?: ""
    }

    override fun initImmersionBar() {
        // 设置共同沉浸式样式
        mActivity.window?.let {
            ImmersionBar.showStatusBar(it)
        }
        ImmersionBar.with(this).statusBarDarkFont(true)
            .navigationBarColor(android.R.color.white)
            .keyboardEnable(false).init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is passed as a quoted JS string literal
        exec(
            """
                document.title=${JSONObject.quote(mTitle)}
            """.trimIndent()
        )
    }

    protected var mToolbar: Toolbar? = null

    protected var mToolbarLay: RLinearLayout? = null

    protected var menuLayout: LinearLayout? = null

    var mUrl = ""

    var mTitle = ""

    var webResult = ""

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The header is cleared and refilled with web_navigator, whose toolbar, menu area and
        // gradient container are kept in fields for onHeaderChange.
        viewBiding.mHeader.removeAllViews()
        LayoutInflater.from(mActivity)
            .inflate(R.layout.web_navigator, viewBiding.mHeader, true)
        mToolbar = viewBiding.mHeader.findViewById(R.id.mToolbar)
        menuLayout = viewBiding.mHeader.findViewById(R.id.menuLayout)
        mToolbarLay = viewBiding.mHeader.findViewById(R.id.mToolbarLay)

        if (mTitle.isNotEmpty()) {
            viewBiding.mHeader.visible()
            mToolbar?.title = mTitle
        } else {

            // With no title the navigator layout is discarded and a white fake status bar takes
            // its place, keeping only status-bar spacing at the top.
            viewBiding.mHeader.removeAllViews()
            viewBiding.mHeader.addView(FakStatusBar(mActivity).apply {
                setBackgroundColor(Color.WHITE)
            })
        }
        mToolbar?.setNavigationOnClickListener {
            onBackPressedSupport()
        }
    }

    override fun getSegment(): String {
        // Appends the cached token as a query parameter; the flag tells the query builder whether
        // mUrl already holds a '?', e.g. true for page?id=1.
        return mUrl + onQueryString(
            "token" to CacheUtils.token,
            isStartEmptyLetter = mUrl.contains("?")
        )
    }

    override fun onResultTag(): String {
        return webResult
    }

    /**
     * Steps back through WebView history while it can and finishes the host activity on the first
     * page; returning true marks the back press as handled.
     */
    override fun onBackPressedSupport(): Boolean {
        if (viewBiding.mWebViewFrame.webView.canGoBack()) {
            viewBiding.mWebViewFrame.webView.goBack()
        } else {
            this.mActivity.finish()
        }
        return true
    }

    override fun onHeaderChange(mJson: String?) {
        super.onHeaderChange(mJson)
        // The toolbar goes transparent so the left-to-right gradient on mToolbarLay, from
        // mStartColor to mEndColor, shows behind the title.
        mToolbar?.setBackgroundColor(Color.TRANSPARENT)
        mToolbarLay?.helper?.setBackgroundColorNormalArray(
            intArrayOf(
                mStartColor,
                mEndColor
            )
        )
        mToolbarLay?.helper?.setGradientOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
        mToolbar?.setTitleTextColor(mTitleColor)

        if (mIsShareIcon) {
            // Clearing menuLayout first keeps repeated header changes from stacking share buttons;
            // tapping the button calls toShare, and mShareColor tints both the share icon and the
            // navigation icon.
            menuLayout?.removeAllViews()
            LayoutInflater.from(mActivity)
                .inflate(R.layout.web_navigator_share, null, false)?.let { lay ->
                    menuLayout?.addView(lay)
                    val mShareGrid = lay.findViewById<ImageView>(R.id.mShareGrid)
                    lay.setOnClickListener {
                        toShare()
                    }
                    mShareGrid.setColorFilter(mShareColor)
                    mToolbar?.navigationIcon?.colorFilter = (SimpleColorFilter(mShareColor))
                }
        }
    }

    override fun showLoading() {
        // With a title, the header progress bar stands in for the base loading view;
        // onWithPageStarted below makes the same choice.
        if (mTitle.isNotEmpty()) {
            viewBiding.mProgressBar.visible()
        } else
            super.showLoading()
    }

    override fun onWithPageStarted() {
        if (mTitle.isNotEmpty()) {
            viewBiding.mProgressBar.visible()
        } else {
            super.onWithPageStarted()
        }
    }

    override fun onmReceivedTitle(mTitle: String?) {
        super.onmReceivedTitle(mTitle)
    }


    override fun javascriptInterface(): H5DelegateJsInter {
        return WebSecondJsInterface(this)
    }

    companion object {

        const val titles = "title"

        const val urls = "url"

        const val webResults = "webResult"

        fun newInstance(
            url: String,
            title: String,
            webResult: String
        ): WebSecondFragment {
            // These keys match those read in onCreate, so the values reach mUrl, mTitle and
            // webResult.
            val args = Bundle().apply {
                putString(urls, url)
                putString(titles, title)
                putString(webResults, webResult)
            }
            return WebSecondFragment().apply {
                arguments = args
            }
        }
    }
}
