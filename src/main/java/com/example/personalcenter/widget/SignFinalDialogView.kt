/*
 * A centered popup that shows the sign-in streak and the coins gained, and closes from its confirm
 * button.
 */
package com.example.personalcenter.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.example.personalcenter.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 签到成功的显示：连续签到天数与获得的球币
 */
class SignFinalDialogView(context: Context, private val signDays: String, private val credits: String) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sign_final
    }

    override fun onCreate() {
        super.onCreate()
        val tvSignDay: TextView = findViewById(R.id.tvSignDay)
        val tvSignCoin: TextView = findViewById(R.id.tvSignCoin)
        val ivConfirm: ImageView = findViewById(R.id.ivConfirm)

        // The strings are shown as given: signDays "7" and credits "20" read "已连续签到7天" and "+20";
        // neither is checked as a number.
        tvSignDay.text = "已连续签到${signDays}天"
        tvSignCoin.text = "+$credits"

        // Dismisses, then reports the click to the analytics SDK by hand.
        ivConfirm.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
