/*
 * ListEmptyView wraps a LoadingLayout, reached through loading(), and each show call makes one
 * state panel visible. A view counts as shown only if it and every ancestor up to the layout are
 * visible, which lets the test check what is on screen rather than what exists. The second test
 * adds its own child to a bare LoadingLayout to check that a state hides the content and
 * showContent brings it back.
 */
package com.example.framework.widget

import android.view.View
import android.widget.TextView
import com.example.framework.R
import com.example.framework.widget.loading_layout.LoadingLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The list pages' placeholder: one of loading / empty / error (with retry) / content shows at a time. */
@RunWith(RobolectricTestRunner::class)
class ListEmptyViewTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns the view only when it and each parent up to this layout are VISIBLE, so null means
     * either missing or hidden somewhere along that chain.
     */
    private fun LoadingLayout.shown(id: Int): View? = findViewById<View>(id)?.takeIf { v ->
        generateSequence(v) { it.parent as? View }.takeWhile { it !== this }.all { it.visibility == View.VISIBLE }
    }

    @Test
    fun statesReplaceEachOtherAndRetryReachesTheListener() {
        val view = ListEmptyView(context)
        // Later assertions look up state views inside this inner layout, since the state panels
        // live there.
        val loading = view.loading()
        view.showLoading()
        assertEquals(View.VISIBLE, loading.shown(R.id.progress)?.visibility)

        view.setErrorText("网络异常")
        view.showError()
        assertEquals("网络异常", (loading.shown(R.id.error_text) as TextView).text.toString())
        // Showing the error must hide the loading progress that was visible before.
        assertEquals(null, loading.shown(R.id.progress))
        var retried = 0
        loading.setRetryListener { retried++ }
        // The retry button is inside the visible error panel, and one click must call the listener
        // exactly once.
        loading.shown(R.id.retry_button)!!.performClick()
        assertEquals(1, retried)

        view.setEmptyText("暂无数据")
        view.showEmpty()
        assertEquals("暂无数据", (loading.shown(R.id.empty_text) as TextView).text.toString())
        assertEquals(null, loading.shown(R.id.error_text))
    }

    @Test
    fun contentHidesUnderAStateAndComesBack() {
        val layout = LoadingLayout(context)
        // A generated id lets the layout treat the added TextView as its content view.
        val content = TextView(context).apply { id = View.generateViewId() }
        layout.addView(content)
        layout.showError()
        assertEquals(View.GONE, content.visibility)
        layout.errorText = "加载失败"
        assertEquals("加载失败", layout.errorText)
        layout.showContent()
        assertEquals(View.VISIBLE, content.visibility)
        // After showContent, the retry button's parent panel is GONE, so the error state is hidden
        // again.
        assertEquals(View.GONE, layout.findViewById<View>(R.id.retry_button).let { it.parent as View }.visibility)
    }
}
