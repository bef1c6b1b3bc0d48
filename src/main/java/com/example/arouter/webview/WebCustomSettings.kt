/*
 * Plugs into AgentWeb's settings hook with no extra behaviour: toSetting applies the base class
 * settings and returns this object, and bindAgentWebSupport ignores the AgentWeb it receives.
 */
package com.example.arouter.webview

import android.webkit.WebView
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings

class WebCustomSettings(): AbsAgentWebSettings() {
    
    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
        super.toSetting(webView)
        return this
    }

    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {

    }
}
