/*
 * Shows a centered confirmation popup for clearing search history: cancel only dismisses, while
 * confirm sets isClear before dismissing so a dismiss callback can read the choice.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.ball_world_search.widget

import android.content.Context
import android.view.View
import com.example.home.R
import com.lxj.xpopup.core.CenterPopupView

class ClearHistoryPop(context: Context) : CenterPopupView(context) {
    var isClear = false
    override fun getImplLayoutId() = R.layout.ball_world_search_clear_history_pop

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.mCancel).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.mSure).setOnClickListener {
            isClear = true
            dismiss()
        }
    }
}
