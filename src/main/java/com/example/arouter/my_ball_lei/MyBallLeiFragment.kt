/*
 * Shows a web page inside an H5 delegate fragment, with a native toolbar set up from route
 * arguments. The loaded segment is mUrl with token and v query parameters appended. A non-empty
 * title keeps the inflated toolbar, while an empty one replaces the header with a white status-bar
 * spacer. onHeaderChange restyles the toolbar from colour and share fields held by the parent
 * class. JavaScript calls go to a MyBallLeiJsInterface bound to this fragment. The three public
 * fields are filled from the fragment's arguments by the autowired injector, and their empty
 * defaults remain when keys are absent.
 */
package com.example.arouter.my_ball_lei

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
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
import com.ruffian.library.widget.RLinearLayout

class MyBallLeiFragment : H5DelegateFragment() {
    //    页面Extra
    @JvmField
    var mUrl = ""

    @JvmField
    var mTitle = ""

    @JvmField
    var mWebResult = ""

    /**
     * The token and version are read from CacheUtils on every call. The last argument tells the
     * helper whether mUrl already carries a query string.
     */
    override fun getSegment(): String = mUrl + onQueryString(mapOf("token" to CacheUtils.getToken(),
        "v" to CacheUtils.getHtmlVersion()), mUrl.contains("?"))

    override fun onResultTag(): String = mWebResult

    private var mToolbar: Toolbar? = null
    private var menuLayout: LinearLayout? = null
    private var mToolbarLay: RLinearLayout? = null
    override fun onLazyInitView(onSaveInstance: Bundle?) {
        super.onLazyInitView(onSaveInstance)
        // Clears whatever the parent placed in the header before web_navigator is inflated into
        // it.
        viewBiding.mHeader.removeAllViews()
        LayoutInflater.from(mActivity).inflate(R.layout.web_navigator, viewBiding.mHeader, true)

        mToolbar = viewBiding.mHeader.findViewById(R.id.mToolbar)
        menuLayout = viewBiding.mHeader.findViewById(R.id.menuLayout)
        mToolbarLay = viewBiding.mHeader.findViewById(R.id.mToolbarLay)
        if (mTitle.isNotEmpty()) {
            viewBiding.mHeader.visible()
            mToolbar?.title = mTitle
        } else {
            // The toolbar just inflated is discarded here, but mToolbar, menuLayout and
            // mToolbarLay still point at those detached views, so later styling has no visible
            // effect.
            viewBiding.mHeader.removeAllViews()
            viewBiding.mHeader.addView(FakStatusBar(mActivity).apply { setBackgroundColor(Color.WHITE) })
        }
        mToolbar?.setNavigationOnClickListener {
            onBackPressedSupport()
        }
    }

    override fun onHeaderChange(mJson: String?) {
        super.onHeaderChange(mJson)
        mToolbar?.setBackgroundColor(Color.TRANSPARENT)
        mToolbarLay?.helper?.setBackgroundColorNormalArray(intArrayOf(mStartColor, mEndColor))
        mToolbarLay?.helper?.gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT
        mToolbar?.setTitleTextColor(mTitleColor)
        // Old menu views are removed first so that repeated header changes do not stack several
        // share icons.
        if (mIsShareIcon) {
            menuLayout?.removeAllViews()
            val view = LayoutInflater.from(mActivity).inflate(R.layout.web_navigator_share, null,
                false)
            menuLayout?.addView(view)
            val mShareGrid = view.findViewById<ImageView>(R.id.mShareGrid)
            view.setOnClickListener {
                toShare()
            }
            mShareGrid.setColorFilter(mShareColor)
            mToolbar?.navigationIcon?.colorFilter = SimpleColorFilter(mShareColor)
        }
    }

    override fun javascriptInterface(): H5DelegateJsInter {
        return MyBallLeiJsInterface(this)
    }

}
