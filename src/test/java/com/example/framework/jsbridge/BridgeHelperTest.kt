package com.example.framework.jsbridge

import android.os.Looper
import com.example.framework.widget.JsWebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The JS bridge of JsWebView: page calls reach native handlers and their answers go back, and back again. */
@RunWith(RobolectricTestRunner::class)
class BridgeHelperTest {
    private val webView = JsWebView(RuntimeEnvironment.getApplication())
    private val shadow = shadowOf(webView)

    /** What the page side does: post a JSON message to the native object. */
    private fun pagePosts(message: JSONObject) {
        (shadow.getJavascriptInterface(BridgeHelper.NATIVE_NAME) as BridgeHelper.NativeSide).postMessage(message.toString())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The message the last script handed to the page. */
    private fun lastToPage(): JSONObject {
        val js = shadow.lastEvaluatedJavascript
        return JSONObject(js.substringAfter("_handleMessageFromNative(").removeSuffix(");"))
    }

    @Test
    fun pageCallReachesItsHandlerAndTheAnswerGoesBack() {
        var got: String? = null
        webView.registerHandler("share") { data, function -> got = data; function.onCallBack("done:$data") }
        pagePosts(JSONObject().put("handlerName", "share").put("data", "x").put("callbackId", "js_1"))
        assertEquals("x", got)
        val answer = lastToPage()
        assertEquals("js_1", answer.getString("responseId"))
        assertEquals("done:x", answer.getString("responseData"))
        // an unknown or unregistered handler falls to the default handler
        var fallback: String? = null
        webView.setDefaultHandler { data, _ -> fallback = data }
        webView.unregisterHandler("share")
        pagePosts(JSONObject().put("handlerName", "share").put("data", "y"))
        assertEquals("y", fallback)
    }

    @Test
    fun nativeCallGetsThePageAnswerOnce() {
        val answers = mutableListOf<String?>()
        webView.callHandler("getToken", "q") { answers.add(it) }
        val message = lastToPage()
        assertEquals("getToken", message.getString("handlerName"))
        assertEquals("q", message.getString("data"))
        val id = message.getString("callbackId")
        pagePosts(JSONObject().put("responseId", id).put("responseData", "t1"))
        pagePosts(JSONObject().put("responseId", id).put("responseData", "t2"))
        assertEquals(listOf<String?>("t1"), answers)
        // send without a callback asks for no answer
        webView.send("hello")
        assertNull(lastToPage().optString("callbackId", null))
    }
}
