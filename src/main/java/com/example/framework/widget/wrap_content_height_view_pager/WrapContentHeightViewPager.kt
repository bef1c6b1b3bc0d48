/*
 * A ViewPager whose height follows the measured height of one chosen child view, and whose swiping
 * can be switched off. onMeasure measures the child at index current with no height limit, then
 * forces that height on the pager. resetHeight picks a new child index and reassigns the layout
 * params, which requests a new layout so the next measure pass uses that child.
 */
package com.example.framework.widget.wrap_content_height_view_pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * This is an index into the pager's child views, not an adapter position.
     */
    private var current = 0
    /**
     * This is the last measured child height. When current is out of range it is reused unchanged,
     * so the pager stays at 0 until a child exists.
     */
    private var mHeight = 0
    /**
     * When false, both touch handlers return false, so no swipe is started or intercepted.
     */
    var isScrollable = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (childCount > current) {
            val child = getChildAt(current)
            // UNSPECIFIED lets the child report its full content height instead of being clipped
            // to the pager's spec.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            mHeight = child.measuredHeight
        }
        val heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun resetHeight(current: Int) {
        this.current = current
        if (childCount > current) {
            val p = layoutParams
            p.height = height
            layoutParams = p
        }

    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (!isScrollable) return false
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)

    }
}
