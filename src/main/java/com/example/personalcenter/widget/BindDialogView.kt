/*
 * Shows a centered popup, 80% of the screen width, for entering an account to bind. The title and
 * hint are chosen by type, and the field is prefilled with content. Confirm passes the trimmed
 * text to an optional listener and closes the popup, while cancel and the close icon only close
 * it. Closing by any route hides the soft keyboard first.
 */
package com.example.personalcenter.widget

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.example.arouter.ext.toast
import com.example.personalcenter.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.lxj.xpopup.util.XPopupUtils
import com.ruffian.library.widget.RTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 绑定账号弹窗
 */
class BindDialogView(context: Context, val type: Int, val content: String): CenterPopupView(context) {
    private var mBindListener: BindListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind
    }

    override fun getPopupWidth(): Int {
        // For example, a 1080 px screen gives 864 px, because the float product is truncated.
        return (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()
    }

    override fun onCreate() {
        super.onCreate()

        val tvTitle: TextView = findViewById(R.id.tvTitle)
        val etContent: EditText = findViewById(R.id.etContent)
        val tvCancel: RTextView = findViewById(R.id.tvCancel)
        tvCancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val ivClose: ImageView = findViewById(R.id.ivClose)
        ivClose.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val tvConfirm: RTextView = findViewById(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            // This local content is the trimmed input and shadows the prefill property.
            val content = etContent.text.toString().trim()
            // Empty or whitespace-only input shows a toast and leaves the popup open, so nothing
            // reaches the listener.
            if (content.isEmpty()) {
                toast("请输入内容")
            } else {
                dismiss()
                mBindListener?.result(content)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        //1为邮箱，2为微信，3为qq
        when (type) {
            1 -> {
                tvTitle.text = "绑定邮箱"
                if (content.isEmpty()) {
                    etContent.hint = "请输入您的邮箱号"
                }
            }

            2 -> {
                tvTitle.text = "绑定微信"
                if (content.isEmpty()) {
                    etContent.hint = "请输入您的微信号"
                }
            }

            3 -> {
                tvTitle.text = "绑定QQ"
                if (content.isEmpty()) {
                    etContent.hint = "请输入您的QQ号"
                }
            }

            else -> {}
        }

        // An empty content leaves the field blank, so the hint set above shows.
        etContent.setText(content)
    }

    /**
     * 扩展一个外部监听
     */
    fun setBindListener(bindListener: BindListener): BindDialogView {
        mBindListener = bindListener
        return this
    }

    interface BindListener {
        fun result(content: String)
    }

    override fun onDismiss() {
        KeyboardUtils.hideSoftInput(this)
        super.onDismiss()
    }
}
