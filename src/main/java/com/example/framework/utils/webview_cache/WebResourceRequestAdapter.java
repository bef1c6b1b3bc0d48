/*
 * Wraps an X5 WebResourceRequest so it can go wherever an android.webkit.WebResourceRequest is
 * expected, and each getter forwards to the wrapped request. Instances come only from the static
 * adapter method.
 */
package com.example.framework.utils.webview_cache;

import android.net.Uri;

import java.util.Map;

/** Presents an X5 web request as an android.webkit one (for the web cache interceptor). */
public class WebResourceRequestAdapter implements android.webkit.WebResourceRequest {
    private final com.tencent.smtt.export.external.interfaces.WebResourceRequest request;

    private WebResourceRequestAdapter(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        this.request = request;
    }

    public static WebResourceRequestAdapter adapter(com.tencent.smtt.export.external.interfaces.WebResourceRequest request) {
        // A null request gives null, so callers can pass a missing request through without
        // checking it first.
        return request == null ? null : new WebResourceRequestAdapter(request);
    }

    @Override
    public Uri getUrl() {
        return request.getUrl();
    }

    @Override
    public boolean isForMainFrame() {
        return request.isForMainFrame();
    }

    @Override
    public boolean isRedirect() {
        return request.isRedirect();
    }

    @Override
    public boolean hasGesture() {
        return request.hasGesture();
    }

    @Override
    public String getMethod() {
        return request.getMethod();
    }

    @Override
    public Map<String, String> getRequestHeaders() {
        return request.getRequestHeaders();
    }
}
