package com.example.framework.webviewlib.inter;

import android.graphics.Bitmap;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/** Page events of an X5WebView's clients; override the ones wanted. */
public class DefaultWebListener {
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(String url) {
    }

    public void hindProgressBar() {
    }

    public void startProgress(int newProgress) {
    }

    /** type {@link com.example.framework.webviewlib.client.JsX5WebViewClient#ERROR_PAGE}: the page failed to load. */
    public void showErrorView(int type) {
    }

    /** The page asks for a file (old API); true when handled. */
    public boolean openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        return false;
    }

    /** The page asks for files; true when handled. */
    public boolean openFileChooserImplForAndroid5(WebView view, ValueCallback<Uri[]> uploadMsg,
                                                  WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public void showTitle(String title) {
    }
}
