/*
 * Centered consent popup that shows a welcome text with two tappable links and Cancel and Agree
 * buttons, and passes each choice to the WelcomeDealCallback given to setCallback. XPopup calls
 * getImplLayoutId for the layout and initPopupContent to wire the views, and taps then arrive in
 * onClick or the link lambdas.
 */
package com.fenrevan.liteav.sports.ui.fragment

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.TextView
import com.example.framework.global.AppGlobals
import com.example.framework.utils.JssSpannableString
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenrevan.liteav.sports.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class WelcomeDeal(context: Context) : CenterPopupView(context), View.OnClickListener {

    override fun getMaxWidth(): Int {
        // Caps width at 90% of the screen, so a 1080 px wide screen gives 972.
        return (XPopupUtils.getScreenWidth(context) * 0.9f).toInt()
    }

    override fun onClick(v: View?) {
        // Dismisses before dispatching, so both buttons close the popup even when no callback is
        // set.
        dismiss()
        when (v?.id) {
            R.id.tvCancel -> {
                mCallback?.onCancel()
            }
            R.id.tvAgree -> {
                mCallback?.onAgree()
            }
        }
        // Reports the click to the analytics SDK after the callback has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_welcome
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<View>(R.id.tvCancel).setOnClickListener(this)
        findViewById<View>(R.id.tvAgree).setOnClickListener(this)
        val tvContent = findViewById<TextView>(R.id.tvContent)
        val first =
            AppGlobals.getApplication().getString(R.string.private_policy)
        val second =
            AppGlobals.getApplication().getString(R.string.user_deals)
        // The same first and second strings inserted here are the ones passed to first(...) below
        // to mark the two links.
        val str = AppGlobals.getApplication().getString(R.string.welcome_content_1,first,second)
        tvContent.text = JssSpannableString(context,str)
            .first(first).onClick(tvContent,R.color.colorRed){
                mCallback?.onPrivatePolicy()
            }.first(second).onClick(tvContent,R.color.colorRed){
                mCallback?.onUserDeals()
            }
    }

    private var mCallback: WelcomeDealCallback? = null
    /**
     * Returns this so it can be chained after construction.
     */
    fun setCallback(mCallback: WelcomeDealCallback): WelcomeDeal {
        this.mCallback = mCallback
        return this
    }

    interface WelcomeDealCallback {
        fun onCancel()
        fun onAgree()
        fun onPrivatePolicy()
        fun onUserDeals()
    }
}
