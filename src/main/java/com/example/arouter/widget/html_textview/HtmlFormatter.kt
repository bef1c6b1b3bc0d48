package com.example.arouter.widget.html_textview

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns the builder's HTML (post and comment bodies) into styled text; no HTML gives empty text.
 */
object HtmlFormatter {
    fun formatHtml(builder: HtmlFormatterBuilder): Spanned =
        HtmlCompat.fromHtml(builder.html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
}
