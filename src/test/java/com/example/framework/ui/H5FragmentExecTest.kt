/*
 * A plain SupportActivity hosts the BaseTBSH5Fragment subclass in a container with its own id,
 * after the web host and script interface name are written to the configuration. The test first
 * checks the loaded URL is the host followed by the segment. It then shows that exec holds a
 * script back while the page is loading, and that calling the X5 view's client onPageFinished
 * directly releases it, prefixed with "javascript:".
 */
package com.example.framework.ui

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Configurator
import me.yokeyword.fragmentation.SupportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The H5 fragment base runs the scripts native code sends, once its page has finished loading. */
@RunWith(RobolectricTestRunner::class)
class H5FragmentExecTest {

    class Host : SupportActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The container gets an id different from android.R.id.content, and the fragment
            // transaction below targets that same id.
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    class Page : BaseTBSH5Fragment() {
        override fun getSegment() = "subPages/lei/index"
    }

    @Test
    fun scriptWaitsForThePageThenRuns() {
        ARouter.init(RuntimeEnvironment.getApplication())
        // The configuration is set before the fragment is created, because the URL checked below
        // is built from this host and the segment.
        Configurator.instance.withConfiguration(ConfigKeys.WEB_HOST, "http://127.0.0.1:8080/")
        Configurator.instance.withConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE, "android")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val page = Page()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val x5 = page.viewBiding.mWebViewFrame.webView
        val web = shadowOf(x5.view as WebView)
        assertEquals("http://127.0.0.1:8080/subPages/lei/index", web.lastLoadedUrl)

        // Sent before the page has reported finishing, so after 300 ms of main-looper time nothing
        // has been evaluated yet.
        page.exec("saveToken('t1')")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(web.lastEvaluatedJavascript)

        // Calling the client's onPageFinished directly stands in for the page finishing its load.
        // The held script must then be evaluated within the next 200 ms.
        x5.x5WebViewClient.onPageFinished(x5, web.lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals("javascript:saveToken('t1')", web.lastEvaluatedJavascript)
    }
}
