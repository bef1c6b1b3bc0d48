package com.example.arouter

import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.Postcard
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.BaseFragmentEx
import com.fenrevan.liteav.sports.R
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity

/**
 * The main screen of the start with a plain page at its root (the home page is not built yet), from
 * which the detail pages are opened along their routes.
 */
class DetailPages(val host: StartHost = StartHost()) {

    class Root : BaseFragmentEx() {
        override fun getLayoutId(): Any = FrameLayout(requireContext())
    }

    val main: MainActivity = host.launch(MainActivity::class.java)
    val root = Root().also { main.loadRootFragment(R.id.mRootContainer, it) }

    fun open(postcard: Postcard) {
        postcard.startNavigation(root)
    }

    inline fun <reified T> top(): T? = main.supportFragmentManager.fragments.lastOrNull { it is T && it.isAdded } as T?

    inline fun <reified T> waitFor(): T {
        host.runUntil(60) { top<T>() != null }
        return top<T>()!!
    }

    /** Lays the screen out as a phone would, so lists bind their rows. */
    fun layout(): View = main.window.decorView.also {
        it.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 720, 1280)
    }

    /** Runs the screen until [done]; the background work of a send (workers, requests) gets a minute of clock. */
    fun until(done: () -> Boolean): Boolean = host.runUntil(60) { layout(); done() }
}
