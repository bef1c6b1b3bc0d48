/*
 * Centered XPopup confirm dialog with a title, content and two text buttons, each with a default
 * label. onCreate fills the views from the constructor values and wires both buttons. Unlike
 * CustomDialogView, each button dismisses first and then notifies the listener.
 */
package com.example.arouter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.example.arouter.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@SuppressLint("ViewConstructor")
class CustomDialogView1(
    context: Context,
    val title: String = "提示",
    val content: String = "内容",
    val positiveButtonText: String = "确认",
    val negativeButtonText: String = "取消"
) : CenterPopupView(context) {
    /**
     * Optional; without a listener both buttons only close the dialog.
     */
    private var mClickListener: ClickListener? = null

    override fun getImplLayoutId() = R.layout.dialog_message1

    /**
     * Same 76% of screen width as CustomDialogView, e.g. 720 px gives 547.
     */
    override fun getPopupWidth() = (XPopupUtils.getScreenWidth(context) * .76f).toInt()

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvContent).text = content
        findViewById<TextView>(R.id.tvCancel).run {
            text = negativeButtonText
            setOnClickListener {
                dismiss()
                mClickListener?.cancelResult()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
        findViewById<TextView>(R.id.tvConfirm).run {
            text = positiveButtonText
            setOnClickListener {
                dismiss()
                mClickListener?.confirmResult()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    interface ClickListener {
        fun confirmResult()
        fun cancelResult()
    }

    fun setClickListener(clickListener: ClickListener): CustomDialogView1 {
        mClickListener = clickListener
        return this
    }
}
