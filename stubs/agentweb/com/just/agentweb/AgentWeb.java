// Stand-in for AgentWeb (com.just.agentweb, not served here): drives the WebView of an
// IWebLayout; its WebLifeCycle resumes, pauses (timers included) and destroys that WebView with
// its screen.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class AgentWeb {
    private final WebView webView;
    private final WebLifeCycle webLifeCycle;

    public AgentWeb(IWebLayout<?, ?> webLayout) {
        this.webView = webLayout.getWebView();
        this.webLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }
}
