/*
 * Paints a green ring at the edge of its bounds and two thinner rings that sweep outward from a
 * minimum radius toward it, driven by a repeating 0-to-1 animator. setBounds derives the outer
 * radius, the sweep distance and the ring spacing. Each animated value is stored in offset before
 * an invalidate, and draw places the rings from offset. stopAnim discards the animator, so the
 * next startAnim builds a new one.
 */
package com.example.arouter.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.example.arouter.R
import com.example.arouter.ext.toFloatValue
import com.example.framework.utils.PixUtils

// 头像发射光波纹的 drawable
class LiveImageDrawable(val context: Context) : Drawable() {

    // 中心点 x y
    private var centerX = 0f
    private var centerY = 0f
    // 图片显示的半径
    private var mRadius = PixUtils.dp2px(context, 54) * 0.5f
    // 最小圆
    private val mMinRadius = PixUtils.dp2px(context, 38) * 0.5f
    // 发射光波纹半径距离
    private var distance = 0f
    // 画笔
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val spreadPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 动画
    private var mValueAnimator: ValueAnimator? = null
    // 当前所需值
    private var offset = 0f
    // 光波的间隔
    private var mSpreadSpace = 1f
    // 光波数量
    private val mSpreadCount = 2
    // 边框宽度
    private val strokeWidth = 2f

    init {
        mPaint.color = ContextCompat.getColor(context, R.color.color_green)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = strokeWidth
        spreadPaint.color = ContextCompat.getColor(context, R.color.color_green)
        spreadPaint.style = Paint.Style.STROKE
        spreadPaint.strokeWidth = strokeWidth * 0.5f
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        // Example: 120 by 100 bounds give a radius of 50 - 2 = 48. With mMinRadius 34, distance is
        // 14 and the rings are 14 / 3 ≈ 4.67 apart. A radius not above mMinRadius leaves distance
        // at zero or below.
        mRadius = Math.min(bounds.height() * 1.0f, bounds.width() * 1.0f) * 0.5f - strokeWidth
        distance = mRadius - mMinRadius
        mSpreadSpace = distance / (mSpreadCount + 1)
        centerX = bounds.centerX() * 1.0f
        centerY = bounds.centerY() * 1.0f
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        mRadius = Math.min(Math.abs(left - right) * 1.0f, Math.abs(top - bottom) * 1.0f) * 0.5f - strokeWidth
        distance = mRadius - mMinRadius
        mSpreadSpace = distance / (mSpreadCount + 1)
        centerX = (left + right) * 0.5f
        centerY = (top + bottom) * 0.5f
    }

    fun startAnim() {
        // Repeated calls keep the running animator instead of creating a second one.
        if (mValueAnimator != null) {
            return
        }
        mValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        mValueAnimator?.repeatMode = ValueAnimator.RESTART
        mValueAnimator?.repeatCount = ValueAnimator.INFINITE
        mValueAnimator?.interpolator = AccelerateDecelerateInterpolator()
        mValueAnimator?.duration = 500
        mValueAnimator?.addUpdateListener {
            offset = it.animatedValue.toFloatValue()
            invalidateSelf()
        }
        mValueAnimator?.start()
    }

    fun stopAnim() {
        if (mValueAnimator != null) {
            // Listeners are removed before cancel, so offset keeps its last value and this
            // animator sends no further invalidations.
            mValueAnimator?.removeAllUpdateListeners()
            mValueAnimator?.cancel()
            mValueAnimator = null
        }
    }

    override fun draw(canvas: Canvas) {
        // 画外圈
        canvas.drawCircle(centerX, centerY, mRadius, mPaint)

        // 画光波
        for (i in 0 until mSpreadCount) {
            var currentRadius = i * mSpreadSpace
            // Ring alpha depends only on the ring's index, not on offset. In the example above,
            // ring 0 draws at 255 and ring 1 at (1 - 4.67 / 14) × 255 ≈ 170.
            var currentAlpha = 1f - (currentRadius / distance)
            currentRadius = currentRadius + (mMinRadius + (distance * offset))
            currentAlpha *= 255
            // A ring pushed past the outer radius snaps back to its resting radius at full alpha.
            // For example, ring 1 at offset 0.8 reaches 34 + 4.67 + 11.2 ≈ 49.9, which is over 48,
            // so it is drawn at 38.67.
            if (currentRadius < mMinRadius || currentRadius > mRadius) {
                currentRadius = mMinRadius + (i * mSpreadSpace)
                currentAlpha = 255f
            }
            spreadPaint.alpha = currentAlpha.toInt()
            canvas.drawCircle(centerX, centerY, currentRadius, spreadPaint)
        }
    }
}
