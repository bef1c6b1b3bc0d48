/*
 * Sets the pager's height from the child at the current item's index instead of leaving it to
 * ViewPager alone.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    constructor(context: Context) : super(context)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
        // Child order is taken as page order here. If there is no child at that index, the
        // measurement from super stands.
        val view = getChildAt(this.currentItem)
        if (view != null) {
            view.measure(widthMeasureSpec, newHeightMeasureSpec)
            newHeightMeasureSpec = measureHeight1(newHeightMeasureSpec, view)
            setMeasuredDimension(measuredWidth, newHeightMeasureSpec)
        }
    }

    private fun measureHeight1(measureSpec: Int, view: View): Int {
        var result = 0
        val specMode = View.MeasureSpec.getMode(measureSpec)
        val specSize = View.MeasureSpec.getSize(measureSpec)
        // An exact spec wins. AT_MOST caps the child height, so a limit of 800 with a 500 child
        // gives 500. UNSPECIFIED uses the child height as is.
        result = if (specMode == View.MeasureSpec.EXACTLY) {
            specSize
        } else {
            result = view.measuredHeight
            if (specMode == View.MeasureSpec.AT_MOST) {
                Math.min(result, specSize)
            } else {
                result
            }
        }
        return result
    }
}
