package com.example.framework.ui

import android.os.Looper
import android.webkit.WebView
import com.example.framework.global.ConfigKeys
import com.example.framework.global.Latte
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The H5 page base opens its segment on the configured web host, with the page's script
 * interface under the configured name.
 */
@RunWith(RobolectricTestRunner::class)
class H5ActivityTest {

    class NewsPage : BaseTBSH5Activity() {
        override fun getSegment() = "subPages/news-details/index?id=3"
    }

    @Test
    fun opensTheSegmentOnTheWebHost() {
        val page = Robolectric.buildActivity(NewsPage::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the X5 view runs on the system WebView here
        val web = shadowOf(page.viewBinding.mWebView.view as WebView)
        val host = Latte.getConfiguration<String>(ConfigKeys.WEB_HOST)
        assertEquals(host + "subPages/news-details/index?id=3", web.lastLoadedUrl)
        val name = Latte.getConfiguration<String>(ConfigKeys.JAVASCRIPT_INTERFACE)
        assertTrue(web.getJavascriptInterface(name) is JavascriptInterfaceActivityImp)
    }
}
