/*
 * Builds a JsViewFrame whose content is inflated into itself from a layout id given at
 * construction and kept for getLayoutId. The shorter constructors pass null attributes and a zero
 * style.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class JsViewFrame2 : JsViewFrame {
    private val layoutId: Int

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, layoutId: Int) : super(context, attrs, defStyle) {
        this.layoutId = layoutId
        FrameLayout.inflate(context, layoutId, this)
    }

    constructor(context: Context, layoutId: Int) : this(context, null, 0, layoutId)

    constructor(context: Context, attrs: AttributeSet?, layoutId: Int) : this(context, attrs, 0, layoutId)

    fun getLayoutId(): Int = layoutId


}
