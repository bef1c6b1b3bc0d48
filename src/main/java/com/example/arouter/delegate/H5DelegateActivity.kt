/*
 * An abstract base for web pages. It replaces the header with a white status-bar spacer. It
 * reloads the page when a login or user-info bus message arrives, and it lets the back key step
 * through web history before leaving the screen.
 */
package com.example.arouter.delegate

import android.graphics.Color
import android.os.Bundle
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.ui.BaseTBSH5Activity
import com.example.framework.widget.FakStatusBar

@BindEventBus
abstract class H5DelegateActivity : BaseTBSH5Activity() {

    /**
     * These are the bus message texts that trigger a reload. A null message or any other text is
     * ignored.
     */
    private val eventMsg: List<String> = listOf("RequiredUserInfo", "RequiredUserInfoUpData", "UserLogOut")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.mHeader.removeAllViews()
        viewBinding.mHeader.addView(FakStatusBar(this).apply {
            setBackgroundColor(Color.WHITE)
        })
    }

    override fun onActivityHandMessage(msg: MessageWrap?) {
        super.onActivityHandMessage(msg)
        //刷新webview
        if (msg?.message in eventMsg&&isReady) {
            // The reload runs only once isReady is true, so messages that arrive before then are
            // dropped, not queued.
            viewBinding.mWebView.reload()
        }
    }


    override fun onBackPressedSupport() {
        // The back key pops web history first. The base handler runs only when there is no page
        // left to go back to.
        if (viewBinding.mWebView.canGoBack()) {
            viewBinding.mWebView.goBack()
            return
        }
        super.onBackPressedSupport()
    }
}
