/*
 * Text view whose background is a LabShape, with the shape read from the frame_shape attribute and
 * defaulting to triangle. setPaintColor passes the color to that drawable with reduced alpha. It
 * sets black or white text depending on whether the color is light.
 */
package com.example.arouter.utils

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ColorUtils
import com.example.arouter.R

class LabShapeText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var shape = triangle
    private var bgShape: LabShape

    fun setPaintColor(color: Int) {
        // The alpha is set to 80%, so the gradient starts slightly see-through.
        bgShape.setPaintColor(ColorUtils.setAlphaComponent(color, 0.8F))
        if (ColorUtils.isLightColor(color)) {
            setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.LabShapeText)
        // The attribute's integer has to match LabShape's triangle or rect constants.
        shape = attributes.getInt(R.styleable.LabShapeText_frame_shape, shape)
        attributes.recycle()

        bgShape = LabShape()
        bgShape.setShape(shape)
        background = bgShape
    }

    companion object {
        const val triangle = 1
        const val rect = 2
    }
}
