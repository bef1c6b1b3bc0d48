/*
 * A ViewPager whose swipe paging is off by default; setNoScroll(false) restores normal touch
 * handling.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * True blocks swiping through both touch methods.
     */
    private var nNoScroll = true

    fun setNoScroll(noScroll: Boolean) {
        this.nNoScroll = noScroll
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false here and in onTouchEvent leaves touches to children and parents, while
        // setCurrentItem still changes pages.
        return if (nNoScroll){
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (nNoScroll){
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
