/*
 * A frame view that inflates a layout containing a seek bar and exposes that bar. The frame
 * intercepts every touch, so the bar only shows values set from code.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_paying.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import com.example.framework.widget.JsViewFrame
import com.example.home.R

class MemberSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {
    init {
        FrameLayout.inflate(context, R.layout.member_seekbar_match_info, this)
    }

    /**
     * Declared below the init block so the layout is inflated before this lookup runs, since
     * initializers run in declaration order.
     */
    val seekBar: SeekBar = findViewById(R.id.mSeekBar)

    // Swallow all touches so the seek bar is display-only
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true
}
