/*
 * Passes X5 chrome events to a DefaultWebListener and carries file uploads through an activity
 * round trip. When the page asks for files, the callback is stored and the listener decides
 * whether to open a picker. The host activity must later pass its result to uploadMessage or
 * uploadMessageForAndroid5, which deliver the URIs and clear the stored callback. Without a
 * listener, progress and title are dropped and file requests are answered at once with nothing.
 */
package com.example.framework.webviewlib.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.example.framework.webviewlib.inter.DefaultWebListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * The X5WebView's chrome client: reports progress and title to the listener, and keeps the
 * page's file-chooser callback until the picked file comes back in the activity result.
 */
public class X5WebChromeClient extends WebChromeClient {
    /**
     * Request codes for the single-file and the multi-file chooser results.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 5173;
    public static final int FILE_CHOOSER_RESULT_CODE_5 = 5174;

    private DefaultWebListener webListener;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Creating the client is enough to install it, because it registers itself as the view's
     * chrome client.
     */
    public X5WebChromeClient(WebView webView, Activity activity) {
        webView.setWebChromeClient(this);
    }

    public void setWebListener(DefaultWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (webListener == null) return;
        webListener.startProgress(newProgress);
        // Each step is reported, and at 100 the bar is hidden as well.
        if (newProgress >= 100) webListener.hindProgressBar();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (webListener != null) webListener.showTitle(title);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
        uploadMessage = callback;
        // When no listener takes the request, the stored callback is dropped and the page gets
        // null at once, so its file input is not left waiting.
        if (webListener == null || !webListener.openFileChooserImpl(callback)) {
            uploadMessage = null;
            callback.onReceiveValue(null);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        uploadMessageAboveL = callback;
        if (webListener != null && webListener.openFileChooserImplForAndroid5(view, callback, params)) {
            return true;
        }
        // Returning false tells the web view the chooser was not handled, and the callback is
        // cleared first so a later result cannot answer it.
        uploadMessageAboveL = null;
        return false;
    }

    /** Hands the picked file (none unless the result is OK) to the page's single-file callback. */
    public void uploadMessage(Intent intent, int resultCode) {
        if (uploadMessage == null) return;
        // A cancelled picker (any result other than RESULT_OK) or a missing intent yields null.
        Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
        uploadMessage.onReceiveValue(result);
        // Clearing after delivery makes a second result call do nothing, so the page's callback is
        // answered only once.
        uploadMessage = null;
    }

    /** Hands the picked files (none unless the result is OK) to the page's callback. */
    public void uploadMessageForAndroid5(Intent intent, int resultCode) {
        if (uploadMessageAboveL == null) return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // A multiple selection arrives as ClipData, so three picked files give a three-element
            // array. A single pick comes through getData, and anything else leaves the result
            // null.
            if (intent.getClipData() != null) {
                results = new Uri[intent.getClipData().getItemCount()];
                for (int i = 0; i < results.length; i++) results[i] = intent.getClipData().getItemAt(i).getUri();
            } else if (intent.getData() != null) {
                results = new Uri[]{intent.getData()};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }
}
