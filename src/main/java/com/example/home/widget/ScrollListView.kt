/*
 * A ListView with an optional height cap that adds empty header and footer views after inflation.
 * It filters touches itself: move events are consumed while mIsScroll is false. A press released
 * over a different item than the one pressed is consumed with the pressed state cleared.
 */
package com.example.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ListView

class ScrollListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ListView(context, attrs, defStyleAttr) {
    private var mIsScroll = false
    private var mPosition = 0
    private var maxHeight = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // A non-positive maxHeight gives an AT_MOST spec with a huge bound, so the list measures
        // every row at full height. MAX_VALUE shr 2 keeps the size within the 30 bits a
        // MeasureSpec leaves for size.
        super.onMeasure(
            widthMeasureSpec,
            if (maxHeight <= 0) MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST) else maxHeight
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Because of the empty header, positions from pointToPosition count it as position 0, so
        // the first adapter item sits at 1.
        addFooterView(View(context))
        addHeaderView(View(context))

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.actionMasked?.and(MotionEvent.ACTION_MASK)
        // Swallow move events while scrolling is disabled
        if (action != null && action == MotionEvent.ACTION_MOVE && !mIsScroll) {
            return true
        }
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // This records which item was under the finger at touch down, for comparison on
            // release.
            mPosition = pointToPosition(ev!!.x.toInt(), ev.y.toInt())
        } else if (action != null && action == MotionEvent.ACTION_UP
            || (action != null && action == MotionEvent.ACTION_CANCEL)
        ) {
            // If the finger is released over another row, the press is cleared and the event
            // consumed, so no click reaches either row.
            val position = pointToPosition(ev!!.x.toInt(), ev.y.toInt())
            if (position != mPosition) {
                isPressed = false
                invalidate()
                return true
            }
            super.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
