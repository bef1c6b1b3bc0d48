/*
 * Shows a centered quiz-result popup whose panel is fixed by status when it is created: a success
 * panel, or a failure panel showing the wrong-answer count. Button taps go to an optional listener
 * as integer codes. The popup never dismisses itself, so the listener receives the dialog and must
 * close it.
 */
package com.example.personalcenter.widget

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

import com.example.framework.extentions.gone
import com.example.framework.extentions.visible
import com.example.personalcenter.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 答题结果展示弹窗
 * @param status 结果，true：成功，false：失败
 * @param failNum 错误题数
 */
class AnswerResultDialogView(context: Context, val status: Boolean, val failNum: Int = 0) :
    CenterPopupView(context) {
    /**
     * Read only at click time, so it can be set before or after the popup is shown; while it is
     * null, taps are only tracked.
     */
    private var mClickListener: ClickListener? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_answer_result

    override fun onCreate() {
        super.onCreate()
        val clSuccess: FrameLayout = findViewById(R.id.clSuccess)
        val clFail: FrameLayout = findViewById(R.id.clFail)
        // Only one panel is made visible, and only that panel's buttons get click listeners.
        if (status) {
            clSuccess.visible()
            clFail.gone()
            val tvBecomeFan: TextView = findViewById(R.id.tvBecomeFan)
            tvBecomeFan.setOnClickListener {
                // Code 0 is the success action; the failure panel uses 1 for cancel and 2 for
                // trying again.
                mClickListener?.onClick(this, 0)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            clSuccess.gone()
            clFail.visible()
            val tvFailNum: TextView = findViewById(R.id.tvFailNum)
            tvFailNum.text = "很遗憾，错了${failNum}道题,至少要答对65%才可以成为球迷"
            val tvCancel: TextView = findViewById(R.id.tvCancel)
            tvCancel.setOnClickListener {
                mClickListener?.onClick(this, 1)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            val tvAgain: TextView = findViewById(R.id.tvAgain)
            tvAgain.setOnClickListener {
                mClickListener?.onClick(this, 2)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * 扩展一个外部监听
     */
    fun setClickListener(clickListener: ClickListener): AnswerResultDialogView {
        mClickListener = clickListener
        return this
    }

    interface ClickListener {
        fun onClick(dialogView: AnswerResultDialogView, result: Int)
    }
}
