/*
 * Spins an inflated image with an endless, linear 800 ms rotation about its center. A rotation
 * starts once at construction. When isAutoStart is true, attaching or becoming visible starts a
 * fresh rotation, and detaching or any non-visible state clears it. With isAutoStart false,
 * callers drive it through onStart and onCancel.
 */
package com.example.arouter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.example.arouter.R
import com.example.framework.widget.JsViewFrame

class LoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : JsViewFrame(context, attrs, defStyle) {


    private val loadingImg:ImageView
    private var isStarted = false
    private var isCanceled = false
    var isAutoStart = true

    init {
        inflate(context,R.layout.loading_view,this)
        loadingImg = findViewById(R.id.loadingImg)
        loadingImg.startAnimation(createRate())
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // onVisibilityChanged also fires for ancestors, so hiding any parent cancels the spin as
        // well.
        if (!isAutoStart) return
        if (visibility == View.VISIBLE) {
            onStart()
        } else {
            onCancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isAutoStart) return
        onStart()
    }

    private fun createRate(): Animation {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 800
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatMode = Animation.RESTART
        rotateAnimation.repeatCount = Animation.INFINITE
        return rotateAnimation
    }

    fun onStart(){
        // A new animation object is made on each call, so a restart after clearAnimation begins
        // again from 0 degrees.
        val rate = createRate()
        loadingImg.animation = rate
        rate.startNow()
    }

    fun onCancel(){
        // This removes the animation from the image, and onStart is needed to spin it again.
        loadingImg.clearAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!isAutoStart) return
        onCancel()
    }
}
