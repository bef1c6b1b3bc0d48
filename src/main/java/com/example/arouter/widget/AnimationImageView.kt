/*
 * Stacks three image views of equal size in a FrameLayout: the pulsing ring at the bottom, the
 * fixed circle above it and the public image on top. Styled attributes set their drawables and the
 * scale offset. setEnablePlay starts or stops a repeating property animation on the bottom ring,
 * and detaching from the window cancels it.
 */
package com.example.arouter.widget

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.example.arouter.R

/**
 * A live marker: [imageView] over a circle that pulses (scales out by aiv_scale_offset) while
 * playing is enabled.
 */
class AnimationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val circleView = ImageView(context)
    private val animCircleView = ImageView(context)
    val imageView = ImageView(context)
    /**
     * With the default of 0.4, the pulse grows to 1.4 times the size when the attribute is absent.
     * The value is read once, in init.
     */
    private var scaleOffset = 0.4f
    private var animator: ObjectAnimator? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AnimationImageView)
        a.getDrawable(R.styleable.AnimationImageView_aiv_anim_circle_src)?.let { animCircleView.setImageDrawable(it) }
        a.getDrawable(R.styleable.AnimationImageView_aiv_circle_src)?.let { circleView.setImageDrawable(it) }
        a.getDrawable(R.styleable.AnimationImageView_aiv_image_src)?.let { imageView.setImageDrawable(it) }
        scaleOffset = a.getFloat(R.styleable.AnimationImageView_aiv_scale_offset, scaleOffset)
        a.recycle()
        // Copies of center are passed to the later children, so each child holds its own params
        // object.
        val center = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
        addView(animCircleView, center)
        addView(circleView, LayoutParams(center))
        addView(imageView, LayoutParams(center))
        // Hidden until setEnablePlay(true), so a still marker shows only the circle and the image.
        animCircleView.visibility = INVISIBLE
    }

    fun setEnablePlay(enable: Boolean) {
        if (enable) {
            // Prevents a second animator from stacking up when enable is called again while one is
            // running.
            if (animator?.isRunning == true) return
            animCircleView.visibility = VISIBLE
            // Each run scales the ring from 1 to 1 + scaleOffset and fades it from opaque to
            // clear. With 0.4 it grows to 1.4 times its size over one second, then starts again.
            animator = ObjectAnimator.ofPropertyValuesHolder(
                animCircleView,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1f + scaleOffset),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1f + scaleOffset),
                PropertyValuesHolder.ofFloat(ALPHA, 1f, 0f)
            ).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        } else {
            // Cancel leaves the ring at its current scale and alpha; hiding it keeps that frozen
            // frame off screen.
            animator?.cancel()
            animator = null
            animCircleView.visibility = INVISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        // The animator is kept, but after a cancel its isRunning is false. The next
        // setEnablePlay(true) therefore builds a new one.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
