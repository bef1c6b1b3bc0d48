/*
 * Shows a centered popup that fills the dialog_activity_reward layout with a reward name and a
 * reward amount, both passed in at construction. Its only interaction is the confirm image, which
 * closes the popup and reports that click to Sensors Data.
 */
package com.example.personalcenter.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.example.personalcenter.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 活动奖励的显示
 */
class ActivityRewardDialogView(context: Context, private val rewardName: String, private val reward: String) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_activity_reward
    }

    override fun onCreate() {
        super.onCreate()
        val tvName: TextView = findViewById(R.id.tvName)
        val tvCoin: TextView = findViewById(R.id.tvCoin)
        val ivConfirm: ImageView = findViewById(R.id.ivConfirm)

        tvName.text = rewardName
        tvCoin.text = reward

        ivConfirm.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

    }

}
