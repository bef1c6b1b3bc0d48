/*
 * Forwards X5 page events to a DefaultWebListener: page start and finish, hiding the progress bar
 * on finish, and an error view when the main document fails. Creating it registers it both as the
 * web view's client and in the X5WebView's own field, so the view can hand it back later. Failures
 * of subresources are ignored, and request interception is left to the base client.
 */
package com.example.framework.webviewlib.client;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.framework.webviewlib.inter.DefaultWebListener;
import com.example.framework.webviewlib.view.X5WebView;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The X5WebView's page client: it installs itself on the web view and reports page start, finish
 * and main-page load errors to the listener.
 */
public class JsX5WebViewClient extends WebViewClient {
    /** The main page failed to load (network error or an HTTP error status). */
    public static final int ERROR_PAGE = 1002;

    protected final Context context;
    private DefaultWebListener webListener;

    public JsX5WebViewClient(X5WebView webView, Context context) {
        this.context = context;
        webView.setWebViewClient(this);
        // The second registration lets X5WebView.getX5WebViewClient return this client.
        webView.setX5WebViewClient(this);
    }

    public void setWebListener(DefaultWebListener webListener) {
        this.webListener = webListener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (webListener != null) webListener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webListener != null) {
            webListener.onPageFinished(url);
            // The bar is hidden here as well as at 100% in the chrome client, so a finished page
            // always clears it.
            webListener.hindProgressBar();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame errors switch to the error view; a failing image or script on a loaded
        // page does not.
        if (webListener != null && request != null && request.isForMainFrame()) {
            webListener.showErrorView(ERROR_PAGE);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(view, request, response);
        if (webListener != null && request != null && request.isForMainFrame()
                && response != null && response.getStatusCode() >= 400) {
            webListener.showErrorView(ERROR_PAGE);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Both overloads defer to the base client, so no request is intercepted here.
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }
}
