package com.example.framework.utils.webview_cache;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/** Turns an android.webkit web response (from the web cache interceptor) into an X5 one. */
public final class WebResourceResponseAdapter {
    private WebResourceResponseAdapter() {
    }

    public static WebResourceResponse adapter(android.webkit.WebResourceResponse response) {
        if (response == null) return null;
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getStatusCode(),
                response.getReasonPhrase(), response.getResponseHeaders(), response.getData());
    }
}
