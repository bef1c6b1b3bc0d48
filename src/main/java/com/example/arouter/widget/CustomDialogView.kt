/*
 * Centered XPopup message dialog with a title, a message, a confirm button and an optional close
 * icon. onCreate binds the views and fills them from the constructor values. Close calls
 * cancelResult and confirm calls confirmResult, each before dismissing. The listener set through
 * setClickListener is optional because both calls are null-safe.
 */
package com.example.arouter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.example.arouter.R
import com.example.framework.extentions.visibleOrGone
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@SuppressLint("ViewConstructor")
class CustomDialogView(
    context: Context,
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val isNegativeVisible: Boolean
) : CenterPopupView(context) {
    /**
     * Assigned in onCreate; reading them before that throws.
     */
    private lateinit var tvTitle: TextView
    private lateinit var tvContent: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var ivClose: ImageView
    private var mClickListener: ClickListener? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_message

    override fun onCreate() {
        super.onCreate()
        tvTitle = findViewById(R.id.tvTitle)
        tvContent = findViewById(R.id.tvContent)
        tvConfirm = findViewById(R.id.tvConfirm)
        ivClose = findViewById(R.id.ivClose)
        tvTitle.text = title
        tvContent.text = message
        tvConfirm.text = positiveButtonText
        // With isNegativeVisible false the icon is gone, leaving confirm as the only button.
        ivClose.visibleOrGone(isNegativeVisible)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            mClickListener?.cancelResult()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvConfirm.setOnClickListener {
            mClickListener?.confirmResult()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Width is 76% of screen width, e.g. 1080 px gives 820 after the fraction is dropped.
     */
    override fun getPopupWidth() = (XPopupUtils.getScreenWidth(context) * .76f).toInt()

    interface ClickListener {
        fun confirmResult()

        fun cancelResult()
    }

    fun setClickListener(clickListener: ClickListener): CustomDialogView {
        mClickListener = clickListener
        return this
    }
}
