// Stand-in for AgentWeb (com.just.agentweb, not served here): the WebView following its screen's
// lifecycle.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
