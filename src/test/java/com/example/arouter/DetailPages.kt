package com.example.arouter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.BaseFragmentEx
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.fenrevan.liteav.sports.R
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity

/**
 * The main screen of the start, from which the detail pages are opened: along their routes from a plain
 * page put over the home page ([open]), or as the program opens them, from a card of the news tab
 * ([fromNewsCard]).
 */
class DetailPages(val host: StartHost = StartHost(), val main: MainActivity = host.launch(MainActivity::class.java)) {

    class Root : BaseFragmentEx() {
        override fun getLayoutId(): Any = FrameLayout(requireContext())
    }

    val root: Root by lazy {
        Root().also {
            main.loadRootFragment(R.id.mRootContainer, it)
            main.supportFragmentManager.executePendingTransactions()
        }
    }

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

    companion object {
        /** The texts of the text views with [id] under [v]. */
        fun texts(v: View, id: Int): List<String> = if (v is TextView && v.id == id) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it), id) } } ?: emptyList()

        /**
         * The program from its main screen: the home page's news tab, on its channel titled [channel] (the one
         * it opens on when null), whose feed is scrolled to the card showing [text], and the card tapped.
         */
        fun fromNewsCard(text: String, channel: String? = null): DetailPages {
            val host = StartHost()
            val tab = NewsTabHost.openNewsTab(host)
            val pages = DetailPages(host, host.top as MainActivity)
            var card: View? = null
            NewsTabHost.onChannel(host, tab, channel ?: "头条", 60) {
                pages.layout()
                val feed = NewsTabHost.all(host).firstOrNull { it.isResumed && it.parentFragment === tab }
                    ?.view?.findViewById<RecyclerView>(com.example.framework.R.id.mRecyclerView)
                card = feed?.let { NewsTabHost.viewWithText(it, text) }
                if (card == null) feed?.scrollBy(0, 300)
                card != null
            }
            var row = card!!
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            return pages
        }
    }
}
