/*
 * View that keeps its measured width but always reports the device status bar height from
 * BarUtils, so placing it reserves that space in a layout.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.BarUtils

/**
 * 获取到的状态栏高度，修改高度为设置高度
 */
class FakStatusBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isInEditMode) {
            val statusBarHeight: Int = BarUtils.getStatusBarHeight()
            setMeasuredDimension(measuredWidth, statusBarHeight)
        } else {
            // In the layout editor preview the height is zero.
            setMeasuredDimension(measuredWidth, 0)
        }
    }

}
