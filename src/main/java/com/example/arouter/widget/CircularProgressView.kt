/*
 * Draws a full background ring and a progress arc within one square. init reads the widths,
 * colours and starting progress from attributes. onSizeChanged fits the square into the view and
 * builds the gradient. onDraw paints the back ring and then a sweep proportional to progress.
 * Setting progress clamps it to 0..100 and redraws.
 */
package com.example.arouter.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.example.arouter.R

/**
 * A ring: the back circle and, over it, an arc of [progress] percent starting at the top (a
 * gradient when progStartColor and progFirstColor are set).
 */
class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private var startColor = 0
    private var firstColor = 0

    var progress: Int = 0
        set(value) {
            // Example: 150 is stored as 100, and -5 as 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView)
        backPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressView_backWidth, 5f)
        backPaint.color = a.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY)
        progPaint.strokeWidth = a.getDimension(R.styleable.CircularProgressView_progWidth, 10f)
        progPaint.color = a.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE)
        // 0 means unset, so a fully transparent colour given here also counts as unset.
        startColor = a.getColor(R.styleable.CircularProgressView_progStartColor, 0)
        firstColor = a.getColor(R.styleable.CircularProgressView_progFirstColor, 0)
        // Goes through the setter, so the initial value is clamped as well.
        progress = a.getInteger(R.styleable.CircularProgressView_progress, 0)
        a.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Half of the wider stroke, because a stroke is drawn centred on the oval's edge.
        val stroke = maxOf(backPaint.strokeWidth, progPaint.strokeWidth) / 2
        // Example: w 200, h 100 and widths 5 and 10 give stroke 5 and size 90, so the oval spans
        // 55,5 to 145,95.
        val size = minOf(w, h) - stroke * 2
        oval.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2)
        // Without both colours, the plain progColor stays in effect.
        if (startColor != 0 && firstColor != 0) {
            // The gradient runs corner to corner across the view, not along the arc.
            progPaint.shader = LinearGradient(0f, 0f, w.toFloat(), h.toFloat(), startColor, firstColor, Shader.TileMode.MIRROR)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawArc(oval, 0f, 360f, false, backPaint)
        // Starts at -90 degrees, the top, and sweeps clockwise. Progress 25 gives a sweep of 90
        // degrees.
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, progPaint)
    }
}
