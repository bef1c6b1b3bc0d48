package com.example.framework.jsbridge;

import android.webkit.ValueCallback;

/** What the bridge needs of a web view (android.webkit.WebView has these). */
public interface IWebView {
    void addJavascriptInterface(Object object, String name);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);
}
