/*
 * Measures as a frame whose height is always the system navigation bar height from BarUtils and
 * whose width is the size in the parent's width spec, reserving room for the on-screen keys.
 */
package com.example.arouter.video_list.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.example.framework.widget.JsViewFrame

/**
 * 自定义底部虚拟按键 栏
 */
class NavigationBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = BarUtils.getNavBarHeight()
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height)
    }
}
