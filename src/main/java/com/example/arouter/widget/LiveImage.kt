/*
 * Shows an avatar image inside a layout inflated from spread_image, over a LiveImageDrawable
 * background. The ripple animation starts when the view is attached to a window and stops when it
 * is detached or set GONE.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.example.arouter.R
import com.example.framework.utils.PixUtils
import com.example.framework.widget.JsViewFrame

class LiveImage @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {

    // 头像
    private val mLiveAvatar: ImageView
    // 背景
    private var mImageDrawable: LiveImageDrawable? = null

    /**
     * Exposes the inflated avatar so callers can load an image into it.
     */
    val avatar: ImageView
        get() = mLiveAvatar

    init {
        inflate(context, R.layout.spread_image, this)
        mLiveAvatar = findViewById(R.id.mLiveAvatar)
        mImageDrawable = LiveImageDrawable(context)
        background = mImageDrawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Children are measured by super first, then the view forces a square whose side comes
        // from PixUtils.dp2px(context, 54), because 0.5f times 2 cancels out.
        val size = (PixUtils.dp2px(context, 54) * 0.5f * 2).toInt()
        setMeasuredDimension(size, size)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE) {
            // INVISIBLE leaves the animation running.
            mImageDrawable?.stopAnim()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mImageDrawable?.startAnim()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mImageDrawable?.stopAnim()
    }
}
