/*
 * Extends GridView so that it measures every row and suppresses clicks when the finger is released
 * over a different item than the one it went down on. mPosition is set on each down event and
 * compared on up or cancel.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.GridView

class ScrollGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : GridView(context, attrs, defStyleAttr) {

    private var maxHeight: Int = 0
    //手指按住触发Click的View
    private var mPosition: Int = 0
    //是否滚动，如果滚动就不触发Click事件
    private var mIsScroll: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When maxHeight is zero or less, as it is by default, the height spec becomes AT_MOST a
        // very large size, so the grid measures to the height of all its rows.
        super.onMeasure(widthMeasureSpec, if (maxHeight <= 0) View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST) else maxHeight)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var action = ev?.actionMasked?.and(MotionEvent.ACTION_MASK)
        // While mIsScroll is false, move events are consumed here and never reach the grid.
        if (action != null && action == MotionEvent.ACTION_MOVE && !mIsScroll) {
            return true
        }
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            mPosition = pointToPosition(ev!!.x.toInt(), ev.y.toInt())
            return super.dispatchTouchEvent(ev)
        }
        if ((action != null && action == MotionEvent.ACTION_UP) || (action != null && action == MotionEvent.ACTION_CANCEL)) {
            if (pointToPosition(ev!!.x.toInt(), ev.y.toInt()) != mPosition) {
                isPressed = false
                invalidate()
                return true
            }
            super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)


    }

}
