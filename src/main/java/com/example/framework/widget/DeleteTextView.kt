/*
 * Text view that strikes through any non-empty text it is given by spanning its full length; null
 * or empty text passes through unchanged.
 */
package com.example.framework.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class DeleteTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text != null && text.isNotEmpty()) {
            val deleteText = SpannableString(text)
            //设置中划线
            deleteText.setSpan(StrikethroughSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            super.setText(deleteText, type)
        } else super.setText(text, type)
    }
}
