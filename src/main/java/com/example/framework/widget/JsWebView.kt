/*
 * Turns a WebView into a JavaScript bridge host. It hides both scrollbars and forwards every send,
 * handler registration and handler call to one BridgeHelper built around this view.
 */
package com.example.framework.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.example.framework.jsbridge.BridgeHandler
import com.example.framework.jsbridge.BridgeHelper
import com.example.framework.jsbridge.CallBackFunction
import com.example.framework.jsbridge.IWebView
import com.example.framework.jsbridge.WebViewJavascriptBridge

/**
 * 基于WebView扩展做的H5容器控件
 */
class JsWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : WebView(context, attrs, defStyle), WebViewJavascriptBridge, IWebView {

    /**
     * Created with this view during construction, so it exists before init runs and for the life
     * of the view. getBridgeHelper hands out this same instance.
     */
    private var bridgeHelper: BridgeHelper = BridgeHelper(this)


    init {
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
    }

    fun setDefaultHandler(handler: BridgeHandler?) {
        this.bridgeHelper.defaultHandler = handler
    }

    override fun send(data: String?) {
        // The one-argument send is the two-argument send with no response callback.
        send(data, null)

    }

    override fun send(data: String?, responseCallback: CallBackFunction?) {
        bridgeHelper.send(data, responseCallback)
    }

    fun registerHandler(handlerName: String?, handler: BridgeHandler?) {
        bridgeHelper.registerHandler(handlerName, handler)

    }

    fun unregisterHandler(handlerName: String?) {
        bridgeHelper.unregisterHandler(handlerName)

    }

    fun callHandler(handlerName: String?, data: String?, callBack: CallBackFunction?) {
        bridgeHelper.callHandler(handlerName, data, callBack)

    }

    fun getBridgeHelper(): BridgeHelper {
        return bridgeHelper
    }
}
