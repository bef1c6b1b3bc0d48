/*
 * Drawable that fills either a slanted four-sided path or a rounded rectangle with a linear
 * gradient that fades from a start color to fully transparent. The gradient runs from the origin
 * to the bottom-right of the bounds, so the paint's shader is replaced whenever the bounds or the
 * start color change. draw builds the path from the canvas clip bounds for the chosen shape and
 * paints it with that shader. Alpha and color filter are set on the same paint.
 */
package com.example.arouter.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.example.arouter.R
import com.example.framework.global.AppGlobals

class LabShape : Drawable() {
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shape = triangle

    /**
     * Default start color taken from the app resources, used until setPaintColor replaces it.
     */
    private var start = ContextCompat.getColor(AppGlobals.getApplication(), R.color.app_main_color)

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // The shader is rebuilt when bounds change and when setPaintColor sets a new color.
        val mGradient = LinearGradient(
            0F, 0F, right.toFloat(), bottom.toFloat(),
            start, 0,
            Shader.TileMode.CLAMP
        )
        // End color 0 is transparent black, so the fill fades out toward the bottom-right; for
        // bounds 0,0,200,40 the gradient line runs from (0,0) to (200,40).
        mPaint.shader = mGradient
    }

    /**
     * Builds the same gradient as the four-int overload, taken from the Rect's right and bottom.
     */
    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)

        val mGradient = LinearGradient(
            0F,
            0F,
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            start, 0,
            Shader.TileMode.CLAMP
        )
        mPaint.shader = mGradient
    }

    /**
     * Returns the path built by the latest draw call; each draw resets and refills it.
     */
    fun getPath() = path
    private val path = Path()

    override fun draw(canvas: Canvas) {
        // Coordinates come from the canvas clip bounds, not getBounds, so they follow whatever
        // clip the caller applied.
        val clipBounds = canvas.clipBounds
        path.reset()
        // Any shape value other than triangle or rect leaves the path empty, so nothing is drawn.
        when (this.shape) {
            triangle -> {
                // The left edge slants from the bottom-left corner to a point 10% along the top;
                // with a width of 200 that top vertex sits at x = 20.
                path.moveTo(0F, (clipBounds.bottom).toFloat())
                path.lineTo(clipBounds.width() * .1F, 0F)
                path.lineTo(clipBounds.right.toFloat(), 0F)
                path.lineTo(clipBounds.right.toFloat(), clipBounds.bottom.toFloat())
                path.close()
            }
            rect -> {
                // Only the top-left and bottom-left corners are rounded, by 4dp converted to
                // pixels.
                val radius = SizeUtils.dp2px(4F) * 1.0F
                path.moveTo(0F, 0F)
                path.addRoundRect(
                    0F, 0F,
                    clipBounds.right.toFloat(), clipBounds.bottom.toFloat(),
                    setRadius(
                        radius, 0F,
                        0F, radius
                    ), Path.Direction.CW
                )
            }
        }
        canvas.drawPath(path, mPaint)
    }


    private fun setRadius(
        mLeftTop: Float = 0F,
        mRightTop: Float = 0F,
        mRightBottom: Float = 0F,
        mLeftBottom: Float = 0F
    ): FloatArray {
        // Path.addRoundRect takes eight values, an x and a y radius per corner in the order
        // top-left, top-right, bottom-right, bottom-left; each corner here uses the same value for
        // both.
        val radii = FloatArray(8)
        radii[0] = mLeftTop
        radii[1] = mLeftTop

        radii[2] = mRightTop
        radii[3] = mRightTop

        radii[4] = mRightBottom
        radii[5] = mRightBottom

        radii[6] = mLeftBottom
        radii[7] = mLeftBottom
        return radii
    }


    /**
     * Expects triangle or rect; invalidating makes the next draw rebuild the path.
     */
    fun setShape(mShape: Int) {
        this.shape = mShape
        invalidateSelf()
    }

    override fun setAlpha(alpha: Int) {
        this.mPaint.alpha = alpha
        invalidateSelf()
    }

    fun setPaintColor(start: Int) {
        this.start = start
        mPaint.shader = LinearGradient(
            0F, 0F, bounds.right.toFloat(), bounds.bottom.toFloat(),
            start, 0,
            Shader.TileMode.CLAMP
        )
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        // Reported as translucent because the gradient fades to transparent.
        return PixelFormat.TRANSLUCENT
    }

    companion object {
        const val triangle = 1//三角
        const val rect = 2//矩形
    }
}
