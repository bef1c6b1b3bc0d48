package com.example.arouter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.effective.android.panel.PanelSwitchHelper

/**
 * The chat list: touching it closes the keyboard, and the open panel of its [PanelSwitchHelper],
 * so the input panel drops back.
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var panelSwitchHelper: PanelSwitchHelper? = null

    fun setPanelSwitchHelper(helper: PanelSwitchHelper?) {
        panelSwitchHelper = helper
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (e.action == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this)
            panelSwitchHelper?.hookSystemBackByPanelSwitcher()
        }
        return super.onTouchEvent(e)
    }
}
