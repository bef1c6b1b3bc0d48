/*
 * Gives AgentWeb a layout inflated from match_js_web_layout: the panel frame serves as the layout
 * and the inner WebView as the web view, and a placeholder view is exposed to callers.
 */
package com.example.home.ui.sub_page.ball_game.header.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.example.home.R
import com.just.agentweb.IWebLayout

class JsWebLayout(context: Context) : IWebLayout<WebView, FrameLayout>
{

    private val mWebViewPanel: FrameLayout
    private val mWeb: WebView
    val placeHolder: View

    init
    {
        // It is inflated with no parent, so nothing is attached here; the caller places the
        // returned layout itself.
        val view = LayoutInflater.from(context).inflate(R.layout.match_js_web_layout, null)
        mWebViewPanel = view.findViewById(R.id.mWebViewPanel)
        mWeb = view.findViewById(R.id.mWeb)
        placeHolder = view.findViewById(R.id.placeHolder)
    }

    override fun getLayout(): FrameLayout
    {
        return mWebViewPanel
    }


    override fun getWebView(): WebView
    {
        return mWeb
    }

}
