/*
 * Blocks an edit when the text it would produce is not an integer or is larger than max.
 */
package com.example.framework.utils

import android.text.InputFilter
import android.text.Spanned

class JsMaxInputValidator(var max: Int = 0) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            //If the input exceeds the maximum value, empty it
            val sourceText = dest?.let { StringBuilder(it) }
            // Builds the text as it would read after the edit; with "12" and "3" typed at the end,
            // that is "123", which max 100 rejects.
            sourceText?.replace(dstart, dend, source!!.subSequence(start, end).toString())
            val sp = sourceText.toString().toInt()
            if (sp > max) {
                return ""
            }
        } catch (e: NumberFormatException) {
            return ""
        }
        // Null accepts the edit unchanged.
        return null
    }
}
