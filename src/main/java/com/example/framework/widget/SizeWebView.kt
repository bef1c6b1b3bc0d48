/*
 * Declares a WebView subclass with the standard three View constructors and no added behavior.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class SizeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : WebView(context, attrs, defStyle)
