/*
 * Applies a fixed Typeface for both drawing and measuring, so measured width matches drawn text.
 */
package com.example.framework.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

// Applies a Typeface object, faking bold/italic the typeface itself lacks
class TypefaceSpanCompat(private val newType: Typeface) : TypefaceSpan(null as String?) {
    override fun updateDrawState(ds: TextPaint) {
        applyTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeFace(paint, newType)
    }

    private fun applyTypeFace(paint: TextPaint, tf: Typeface) {
        val old = paint.typeface
        // A null typeface counts as NORMAL, so nothing is faked.
        val oldStyle = old?.style ?:0
        // Keeps style bits the old typeface had and the new one lacks, e.g. old BOLD_ITALIC (3),
        // new BOLD (1): 3 and not 1 = 2, so only the italic skew is applied.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }
}
