package com.example.arouter.widget.html_textview

/**
 * What [HtmlFormatter.formatHtml] formats: the HTML text.
 */
class HtmlFormatterBuilder {
    var html: String? = null
        private set

    fun setHtml(html: String?): HtmlFormatterBuilder {
        this.html = html
        return this
    }
}
