/*
 * Tencent X5 WebView whose measured height is not bounded by its parent.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.smtt.sdk.WebView

class CustomNestedScrollWebView : WebView {
    constructor(context: Context?, privateBrowsing: Boolean) : super(context, privateBrowsing)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    //使得父布局可以将web页面绘制完整，方便父布局滚动到精确位置
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The top two bits of a MeasureSpec hold the mode, so Int.MAX_VALUE shr 2 is the largest
        // size it can carry. AT_MOST with that value lets the view grow far past the parent's
        // height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
