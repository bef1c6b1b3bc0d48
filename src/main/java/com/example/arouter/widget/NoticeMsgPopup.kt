/*
 * Shows a centered notice popup with a title and body text that dismisses itself after a delay.
 * onCreate wires the two close controls and the action button, fills in the text, then starts the
 * auto-dismiss timer on the shared Latte handler. upData replaces the text and restarts that
 * timer, so each update gives the popup a fresh full delay.
 */
package com.example.arouter.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.example.arouter.R
import com.example.framework.global.Latte
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.ruffian.library.widget.RTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class NoticeMsgPopup(context: Context, val title: String = "", val content: String = "") : CenterPopupView(context) {

    /**
     * Kept as one Runnable instance so that removeCallbacks in upData can find and cancel the
     * dismiss posted earlier.
     */
    private val onDismiss = Runnable { dismiss() }
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    /**
     * Auto-dismiss delay in milliseconds: 10 * 1000 = 10000, so ten seconds.
     */
    private var delayTime = 10 * 1000L

    override fun getImplLayoutId() = R.layout.layout_notice_msg

    override fun getPopupWidth(): Int {
        // Seventy percent of the screen width, e.g. 0.7 * 1080 px = 756 px.
        return (0.7f * XPopupUtils.getScreenWidth(context)).toInt()
    }

    override fun getMaxWidth(): Int {
        return XPopupUtils.getScreenWidth(context)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<RTextView>(R.id.tvClose).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        tvTitle = findViewById<TextView>(R.id.tvTitle)?.apply {
            text = title
        }
        tvContent = findViewById<TextView>(R.id.tvContent)?.apply {
            text = content
        }

        upData()

        // The action button dismisses first, then passes this popup to the listener from
        // setOnClickListener, if one was set.
        findViewById<TextView>(R.id.tvView).setOnClickListener {
            dismiss()
            mOnClickListener?.onClick(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        Latte.getHandler()?.postDelayed(onDismiss, delayTime)
    }

    /**
     * Returns this so it can be chained. The click handler reads the field at tap time, so setting
     * it after show still takes effect.
     */
    fun setOnClickListener(onClickListener: OnClickListener): NoticeMsgPopup {
        mOnClickListener = onClickListener
        return this
    }

    private var mOnClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClick(popup: NoticeMsgPopup)
    }

    /**
     * Arguments default to the constructor values. Before onCreate the TextViews are still null,
     * so only the timer is reset.
     */
    fun upData(mTitle: String = title, mText: String = content) {
        tvTitle?.text = mTitle
        tvContent?.text = mText

        //重新设置 dismiss时间节点
        Latte.getHandler()?.removeCallbacks(onDismiss)
        Latte.getHandler()?.postDelayed(onDismiss, delayTime)
    }
}
