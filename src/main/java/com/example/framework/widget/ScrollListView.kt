/*
 * Applies the same measuring and touch rules as ScrollGridView to a ListView, and adds an empty
 * header and footer view once inflation finishes.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ListView

class ScrollListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : ListView(context, attrs, defStyleAttr) {
    private var maxHeight: Int = 0
    //手指按住触发Click的View
    private var mPosition: Int = 0
    //是否滚动，如果滚动就不触发Click事件
    private var mIsScroll: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, if (maxHeight <= 0) View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST) else maxHeight)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each of these is an empty, unsized View. The header shifts positions by one, so
        // pointToPosition and click positions count it as item 0.
        addFooterView(View(context))
        addHeaderView(View(context))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var action = ev?.actionMasked?.and(MotionEvent.ACTION_MASK)
        if (action != null && action == MotionEvent.ACTION_MOVE && !mIsScroll) {
            return true
        }
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            mPosition = pointToPosition(ev!!.x.toInt(), ev.y.toInt())
            return super.dispatchTouchEvent(ev)
        }
        if ((action != null && action == MotionEvent.ACTION_UP) || (action != null && action == MotionEvent.ACTION_CANCEL)) {
            // If release happens at a position other than the one recorded on down, the pressed
            // state is cleared and the event is consumed. The list then never sees the up event,
            // so no item click fires.
            if (pointToPosition(ev!!.x.toInt(), ev.y.toInt()) != mPosition) {
                isPressed = false
                invalidate()
                return true
            }
            return super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }


}
