/*
 * Reserves a strip as wide as the parent offers and as tall as the system status bar, whose height
 * is looked up through a platform dimension resource.
 */
package com.example.arouter.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A spacer as tall as the status bar, for screens drawn under it.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), statusBarHeight(context))
    }

    companion object {
        @SuppressLint("InternalInsetResource", "DiscouragedApi")
        fun statusBarHeight(context: Context): Int {
            // An id of 0 means the platform defines no such dimension, and the view then measures
            // 0 pixels tall.
            val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }
    }
}
