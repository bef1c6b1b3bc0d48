/*
 * Draws a row of minute labels (0', 15', 30' and so on) along the bottom of its bounds as a
 * Drawable, and records where each label was centred. Bounds arrive through onBoundsChange,
 * setMaxTime sets how many labels there are and asks for a redraw, and draw lays the labels out
 * from those two values. Other chart code can read xAxisXList and the width helpers after a draw
 * to line up with the same positions.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint

import androidx.core.content.ContextCompat

import com.example.arouter.R
import com.example.framework.utils.PixUtils

class HeartbeatChartXAxis(val context: Context) : Drawable() {

    private val mPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val viewRect = RectF()
    private var mTimeStep: Int = 15
    private var mStepWidth = 0f
    private var mTimes: Int = 7
    private var mMaxTime: Int = 90
    /**
     * Horizontal centre of each label from the last draw; it is cleared and refilled on every
     * draw, so it stays empty until the first one.
     */
    val xAxisXList = mutableListOf<Float>()
    init {
        mPaint.color = ContextCompat.getColor(context, R.color.color_CCCCCC)
        mPaint.textSize = PixUtils.sp2px(10f) * 1f
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.style = Paint.Style.FILL
    }

    override fun onBoundsChange(bounds: Rect?) {
        super.onBoundsChange(bounds)

        bounds ?: return
        viewRect.set(bounds)
    }

    override fun draw(canvas: Canvas) {
        xAxisXList.clear()
        // Puts the text baseline one font height (descent minus ascent) above the bottom edge.
        val y = viewRect.bottom - textHeight()
        var txt: String
        val stepRadio = getRadio()
        // Width of one step is the bounds minus the end padding, scaled by step over max time; for
        // example 380 px wide with 20 px padding and 15 over 90 gives 360 × 0.1667 = 60 px.
        mStepWidth = (viewRect.width() - endExtra())  * stepRadio
        var x: Float
        var w: Float
        // The range is inclusive, so mTimes + 1 labels are drawn.
        for (i in 0..mTimes) {
            txt = xAxisValue(i)
            w = textWidth(txt)
            x = mStepWidth * i
            // Shifts each label by half its own width, so label i is centred at 60·i + w/2 and the
            // first label's left edge sits at 0 under centre alignment.
            x += w * 0.5f
            xAxisXList.add(x)
            canvas.drawText(txt, x, y, mPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int  = PixelFormat.TRANSLUCENT

    private fun textWidth(text: String) = mPaint.measureText(text)

    fun textHeight(): Float {
        return mPaint.fontMetrics.run { descent - ascent }
    }

    fun startMargin() = (textWidth("0'") * 0.5f)

    fun endExtra() = PixUtils.dp2px(context,20)


    private fun xAxisValue(index: Int) = "${index * mTimeStep}'"

    fun xAxisWidth(index: Int) = textWidth(xAxisValue(index))

    fun getTimes() = mTimes

    /**
     * Fraction of the usable width that one step takes, e.g. 15 / 90 ≈ 0.1667.
     */
    fun getRadio() = mTimeStep * 1f / mMaxTime

    fun getMaxTime() = mMaxTime

    fun setMaxTime(mMaxTime: Int) {
        // Zero or negative values are ignored, which keeps getRadio from dividing by zero.
        if (mMaxTime <= 0) return

        this.mMaxTime = mMaxTime
        // Integer division drops a partial step, so 100 gives 6 and the labels stop at 90'.
        mTimes = mMaxTime / mTimeStep

        invalidateSelf()
    }

    fun getWidth() = viewRect.width()
}
