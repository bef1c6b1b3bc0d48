package com.example.arouter.ball_world

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import com.example.arouter.R
import com.example.arouter.delegate.H5DelegateJsInter
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.web_second.WebSecondFragment
import com.gyf.immersionbar.ImmersionBar

/**
 * The ball-world H5 page (route /COMMENT_ROOT/BallWorld): opens the page its callers send in the
 * "ballWorldWebBundle" bundle (ballWorldWebPath, with the token), under a title bar showing
 * ballWorldWebTitle on the headBackgroundKey colour. The page talks back through
 * [BallWorldWebInterface]: navigation and status-bar colours, share data and the share board, and
 * its paying state (the page is loaded again when the user comes back from paying).
 */
class BallWorldWebFragment : WebSecondFragment(), BallWorldWebIdeal {

    private var mHeadBackground = ""

    private var mIsOnPaying = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getBundle("ballWorldWebBundle")?.let {
            mUrl = it.getString(BallWorldWebInterface.ballWorldWebPath) ?: ""
            mTitle = it.getString(BallWorldWebInterface.ballWorldWebTitle) ?: ""
            mHeadBackground = it.getString(BallWorldWebInterface.headBackgroundKey) ?: ""
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        changeNavigation(mHeadBackground, null)
    }

    override fun javascriptInterface(): H5DelegateJsInter = BallWorldWebInterface(this)

    /** The page hands its share data: kept for the share board, opened from a share icon in the title bar. */
    override fun onShare(onShare: String) {
        onShareH5(onShare)
        menuLayout?.removeAllViews()
        LayoutInflater.from(mActivity).inflate(R.layout.web_navigator_share, menuLayout, false).let { lay ->
            menuLayout?.addView(lay)
            lay.setOnClickListener { toShare() }
        }
    }

    override fun toShare(json: String?) {
        if (json.isNullOrEmpty()) toShare() else onSharePart(json)
    }

    override fun changeNavigation(colors: String?, fontColor: String?) {
        if (AppCommonUtils.isColorFormat(colors)) {
            mToolbarLay?.setBackgroundColor(Color.parseColor(colors))
            mToolbar?.setBackgroundColor(Color.TRANSPARENT)
        }
        if (AppCommonUtils.isColorFormat(fontColor)) {
            mToolbar?.setTitleTextColor(Color.parseColor(fontColor))
            menuLayout?.findViewById<ImageView>(R.id.mShareGrid)?.setColorFilter(Color.parseColor(fontColor))
        }
    }

    override fun statusNavigationColor(statusColor: String?) {
        if (AppCommonUtils.isColorFormat(statusColor)) {
            ImmersionBar.with(this).statusBarColor(statusColor).init()
        }
    }

    override fun isOnPaying(isPaying: Boolean) {
        mIsOnPaying = isPaying
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        if (mIsOnPaying) {
            mIsOnPaying = false
            onWebRefresh()
        }
    }

    /** Back walks the page's history, then leaves this page (the activity stays: it hosts the app). */
    override fun onBackPressedSupport(): Boolean {
        if (viewBiding.mWebViewFrame.webView.canGoBack()) {
            viewBiding.mWebViewFrame.webView.goBack()
        } else {
            pop()
        }
        return true
    }
}
