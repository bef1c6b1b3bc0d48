/*
 * Draws a vertical dashed line down the horizontal center of its bounds. The setBounds overrides
 * cache the center x and the height, and draw rebuilds the path from them on every call as
 * 20-pixel dashes with 6-pixel gaps, drawn with a 2-pixel gray paint. Alpha and color filter go to
 * that paint and request a redraw.
 */
package com.example.arouter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.example.arouter.R

class LineGap(context: Context) : Drawable() {

    // 中心点x轴坐标
    private var centerX = 0f
    // 控件高度
    private var viewHeight = 0
    // 画笔对象
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 路径对象
    private val mPath = Path()

    // 虚线中每一段的高度
    private var subHeight = 20f
    // 虚线间隔
    private var mGap = 6f

    init {
        mPaint.color = ContextCompat.getColor(context, R.color.color_txt_gray)
        mPaint.style = Paint.Style.FILL_AND_STROKE
        mPaint.strokeWidth = 2f
    }

    override fun setBounds(bounds: Rect) {
        super.setBounds(bounds)
        centerX = bounds.centerX().toFloat()
        viewHeight = bounds.height()
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        centerX = (left + right) * 0.5f
        // The absolute value keeps the length positive even if top and bottom are swapped.
        viewHeight = Math.abs(bottom - top)
    }

    override fun draw(canvas: Canvas) {
        mPath.reset()
        run {
            var startY = 0f
            // Dashes start at y 0, not bounds.top, and a dash is still added when startY equals
            // the height. For example, height 60 gives dashes at 0, 26 and 52, and the last one
            // reaches 72.
            while (!(startY > viewHeight)) {
                mPath.moveTo(centerX, startY)
                mPath.rLineTo(0f, subHeight)
                startY += subHeight + mGap
            }
        }
        canvas.drawPath(mPath, mPaint)
    }

    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
