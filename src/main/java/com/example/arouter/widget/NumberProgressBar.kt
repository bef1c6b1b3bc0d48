/*
 * Draws a progress value as a thin reached bar, a percentage label and a thin unreached bar in one
 * row. Sizes and colours come from styled attributes that init reads once. setProgress and setMax
 * change the state and call invalidate. onDraw recomputes every coordinate on each pass from
 * current, max, the padding and the label width, so nothing is cached between draws.
 */
package com.example.arouter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.example.arouter.R

/**
 * A horizontal bar with the percentage written at the end of the reached part (the APK download).
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var max = 100
    private var current = 0
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var reachedHeight = 0f
    private var unreachedHeight = 0f
    private var textOffset = 0f
    private var textVisible = true

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar)
        max = a.getInt(R.styleable.NumberProgressBar_progress_max, 100)
        current = a.getInt(R.styleable.NumberProgressBar_progress_current, 0)
        reachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, Color.rgb(66, 145, 241))
        unreachedPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, Color.rgb(204, 204, 204))
        textPaint.color = a.getColor(R.styleable.NumberProgressBar_progress_text_color, Color.rgb(66, 145, 241))
        // Defaults are in dp and are multiplied by density to get pixels; the 10 dp text default
        // is 20 px at density 2.
        textPaint.textSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, 10 * density)
        reachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, 1.5f * density)
        unreachedHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, 1f * density)
        textOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, 3 * density)
        // Only the attribute value 0 shows the label; any other value hides it, though onDraw
        // still reserves both text offsets.
        textVisible = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0
        a.recycle()
    }

    fun getProgress(): Int = current

    fun setProgress(progress: Int) {
        // Values outside 0..max are dropped without a redraw.
        if (progress in 0..max) {
            current = progress
            invalidate()
        }
    }

    fun getMax(): Int = max

    fun setMax(max: Int) {
        // Zero or negative maxima are dropped, which keeps the divisions by max in onDraw away
        // from zero; current is left unchanged.
        if (max > 0) {
            this.max = max
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the taller of the text line and the two bars, plus vertical padding; width is
        // taken whole from the spec, and resolveSize fits the height to an exact or at-most
        // constraint.
        val wanted = maxOf(textPaint.descent() - textPaint.ascent(), reachedHeight, unreachedHeight).toInt() +
                paddingTop + paddingBottom
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division truncates: current 37 of max 200 gives 3700 / 200 = 18, shown as 18%.
        val text = "${current * 100 / max}%"
        val textWidth = if (textVisible) textPaint.measureText(text) else 0f
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        // Bar length is the inner width minus the label and one offset on each side, scaled by
        // current / max. With inner width 400, label 30 and offset 6, progress 50 of 100 ends the
        // bar at left + 179.
        val reachedEnd = left + (right - left - textWidth - textOffset * 2) * current / max
        if (current > 0) {
            canvas.drawRect(left, centerY - reachedHeight / 2, reachedEnd, centerY + reachedHeight / 2, reachedPaint)
        }
        val textStart = reachedEnd + textOffset
        if (textVisible) {
            // Subtracting the average of descent and ascent (ascent is negative) puts the glyphs'
            // vertical middle on centerY.
            canvas.drawText(text, textStart, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        }
        val unreachedStart = textStart + textWidth + textOffset
        // At current equal to max, unreachedStart equals right, so no unreached bar is drawn. In
        // the example above it runs from 221 to 400.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - unreachedHeight / 2, right, centerY + unreachedHeight / 2, unreachedPaint)
        }
    }
}
