/*
 * Wraps a SeekBar from member_seekbar in a frame that takes every touch, so the bar is set from
 * code through getSeekBar.
 */
package com.example.personalcenter.ui.member_center.sub.super_member_charge.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar

import com.example.framework.widget.JsViewFrame
import com.example.personalcenter.R

class MemberSeekBar@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): JsViewFrame(context, attrs, defStyle){

    private lateinit var mSeekBar: SeekBar

    init {
        FrameLayout.inflate(context, R.layout.member_seekbar,this)
        mSeekBar = findViewById(R.id.mSeekBar)
    }

    /**
     * Returning true routes all touch events to this frame, so the inner SeekBar never receives
     * them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    fun getSeekBar(): SeekBar {
        return mSeekBar
    }
}
