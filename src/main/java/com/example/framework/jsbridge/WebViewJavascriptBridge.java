package com.example.framework.jsbridge;

/** Sends messages from native code to the page. */
public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
