package com.example.home.ui.sub_page.ball_game.header.widgets.anim_web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * What the match animation page (AnimWeb) tells its host (HeaderLiveView): page start, finish,
 * load error, and the content height the page reports once rendered.
 */
interface AnimWebListener {
    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

    fun onPageFinished(view: WebView?, url: String?)

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)

    fun onWebHeight(height: Int)
}
