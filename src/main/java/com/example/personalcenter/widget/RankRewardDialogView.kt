/*
 * A centered popup that shows the reward and rank text exactly as given and closes from its
 * confirm button.
 */
package com.example.personalcenter.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.example.personalcenter.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 天梯礼包领取成功的显示：礼包内容与等级
 */
class RankRewardDialogView(context: Context, private val reward: String, private val rank: String) :
    CenterPopupView(context) {
    /**
     * The popup inflates this layout, and onCreate looks up its views, so the ids used there must
     * exist in it.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_rank_reward
    }

    override fun onCreate() {
        super.onCreate()
        val tvReward: TextView = findViewById(R.id.tvReward)
        val tvRank: TextView = findViewById(R.id.tvRank)
        val ivConfirm: ImageView = findViewById(R.id.ivConfirm)

        tvReward.text = reward
        tvRank.text = rank

        // The click is reported to the analytics SDK by hand after the popup is dismissed.
        ivConfirm.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
