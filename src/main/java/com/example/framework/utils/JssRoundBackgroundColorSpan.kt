/*
 * Replaces its text with a pill: the background is as tall as the font's ascent-to-descent box,
 * and the text sits inset by a quarter of the text size on each side.
 */
package com.example.framework.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Text drawn in [textColor] on a rounded rectangle of [bgColor].
 */
class JssRoundBackgroundColorSpan(private val bgColor: Int, private val textColor: Int) :
    ReplacementSpan() {

    /**
     * Reports the text width plus both paddings; with textSize 40 the padding is 10, so the span
     * takes 20 extra pixels.
     */
    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?
    ): Int = (paint.measureText(text, start, end) + 2 * padding(paint)).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val oldColor = paint.color
        val width = paint.measureText(text, start, end) + 2 * padding(paint)
        val rect = RectF(x, y + paint.ascent(), x + width, y + paint.descent())
        paint.color = bgColor
        // A corner radius of half the height rounds the ends into semicircles.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x + padding(paint), y.toFloat(), paint)
        // The paint is shared with the rest of the text, so its colour is restored after drawing.
        paint.color = oldColor
    }

    private fun padding(paint: Paint) = paint.textSize / 4
}
