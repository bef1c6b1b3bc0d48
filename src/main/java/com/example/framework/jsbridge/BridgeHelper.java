package com.example.framework.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Two-way message bridge between native code and the page of an {@link IWebView}.
 * <p>
 * The page side is {@code window.WebViewJavascriptBridge} ({@code callHandler(name, data, cb)},
 * {@code send(data, cb)}, {@code registerHandler(name, fn)}), installed by {@link #BRIDGE_JS}; it
 * posts JSON messages to the native object {@value #NATIVE_NAME}. A message carries
 * {@code handlerName}, {@code data} and a {@code callbackId} when an answer is wanted; an answer
 * carries the {@code responseId} it answers and {@code responseData}.
 */
public class BridgeHelper implements WebViewJavascriptBridge {
    public static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    /** Installs the page side of the bridge once. */
    public static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0;"
            + "function post(m,cb){if(cb){var id='js_'+(++uid);callbacks[id]=cb;m.callbackId=id;}"
            + NATIVE_NAME + ".postMessage(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];if(c)c(m.responseData);return;}"
            + "var reply=m.callbackId?function(r){post({responseId:m.callbackId,responseData:r});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:window.WebViewJavascriptBridge._messageHandler;"
            + "if(h)h(m.data,reply);}};})();";

    private final IWebView webView;
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;
    private long uniqueId;

    public BridgeHelper(IWebView webView) {
        this.webView = webView;
        webView.addJavascriptInterface(new NativeSide(), NATIVE_NAME);
    }

    public BridgeHandler getDefaultHandler() {
        return defaultHandler;
    }

    /** Answers the page's messages that name no registered handler. */
    public void setDefaultHandler(BridgeHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null && handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) handlers.remove(handlerName);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    @Override
    public void send(String data, CallBackFunction responseCallback) {
        dispatch(null, data, responseCallback);
    }

    /** Calls the page's handler of that name; its answer reaches callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        dispatch(handlerName, data, callBack);
    }

    private void dispatch(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) message.put("handlerName", handlerName);
            if (data != null) message.put("data", data);
            if (callBack != null) {
                String id = "native_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(id, callBack);
                message.put("callbackId", id);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        toPage(message);
    }

    private void toPage(JSONObject message) {
        webView.evaluateJavascript(BRIDGE_JS + "window.WebViewJavascriptBridge._handleMessageFromNative("
                + message + ");", null);
    }

    /** Handles one JSON message from the page, on the main thread. */
    void onMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = callbacks.remove(responseId);
            if (callBack != null) callBack.onCallBack(message.optString("responseData", null));
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction reply = data -> {
            if (callbackId == null) return;
            JSONObject answer = new JSONObject();
            try {
                answer.put("responseId", callbackId);
                if (data != null) answer.put("responseData", data);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            toPage(answer);
        };
        String name = message.optString("handlerName", null);
        BridgeHandler handler = name == null ? defaultHandler : handlers.get(name);
        if (handler == null) handler = defaultHandler;
        if (handler != null) handler.handler(message.optString("data", null), reply);
    }

    /** The object the page posts its messages to (called on the page's JS thread). */
    public class NativeSide {
        @JavascriptInterface
        public void postMessage(String json) {
            main.post(() -> onMessageFromPage(json));
        }
    }
}
