package com.example.framework.webviewlib.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.AttributeSet;

import com.example.framework.webviewlib.base.X5WebChromeClient;
import com.example.framework.webviewlib.client.JsX5WebViewClient;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;

/** An X5 web view with its chrome and page clients installed. */
public class X5WebView extends WebView {
    private X5WebChromeClient x5WebChromeClient;
    private JsX5WebViewClient x5WebViewClient;

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        x5WebChromeClient = new X5WebChromeClient(this, activityOf(context));
        new JsX5WebViewClient(this, context);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Loads the current page again. */
    public void reLoadView() {
        reload();
    }

    public X5WebChromeClient getX5WebChromeClient() {
        return x5WebChromeClient;
    }

    public JsX5WebViewClient getX5WebViewClient() {
        return x5WebViewClient;
    }

    /** Nothing to restore without a saved state (as the system WebView does). */
    @Override
    public WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }

    /** The page client now installed (a JsX5WebViewClient registers itself here). */
    public void setX5WebViewClient(JsX5WebViewClient x5WebViewClient) {
        this.x5WebViewClient = x5WebViewClient;
    }
}
