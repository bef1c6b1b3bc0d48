/*
 * Draws horizontal stripes over the z_view_bg background. The view's height is split into count
 * bands of subHeight pixels, and every second band is filled with the end colour. Both onMeasure
 * and onSizeChanged recompute the bounds and the band height, and onDraw rebuilds the path from
 * scratch on every draw.
 */
package com.example.home.ui.sub_page.ball_game.widgets.z_linear_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.example.arouter.R

class ZBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val start = ContextCompat.getColor(context, R.color.app_main_color)
    private val end = ContextCompat.getColor(context, R.color.bg_color_0_2e)
    private var count = 12
    private var subHeight = 0
    private var viewRect = RectF()
    private val path = Path()

    init {
        mPaint.color = end
        mPaint.style = Paint.Style.FILL
        setBackgroundResource(com.example.home.R.drawable.z_view_bg)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        viewRect.set(0F, 0F, width.toFloat(), height.toFloat())
        // The band height is truncated to an int. For example, a height of 1000 gives 83, so the
        // stripes stop at 996 and the last 4 pixels stay unpainted.
        subHeight = (viewRect.height() / count).toInt()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewRect.set(0F, 0F, w.toFloat(), h.toFloat())
        subHeight = (viewRect.height() / count).toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        path.reset()
        path.moveTo(0F, 0F)
        var top = 0F
        // With it=0 an empty rect is added at the top. After that, only even indices add a rect
        // from the previous boundary, so the filled bands are sub..2sub, 3sub..4sub, and so on up
        // to 11sub..12sub, six stripes in all.
        for (it in 0..count) {
            val bottom = subHeight * it * 1.0f
            if (it % 2 == 0) {
                //绘制矩形
                path.addRect(0F, top, viewRect.width() * 1.0f, bottom, Path.Direction.CW)
            }
            top = bottom
        }
        canvas?.drawPath(path, mPaint)
    }

}
