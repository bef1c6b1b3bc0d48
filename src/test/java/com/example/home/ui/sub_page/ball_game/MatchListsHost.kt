package com.example.home.ui.sub_page.ball_game

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.arouter.bean.BallGameBean
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.bean.StickyHeaderBean
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.fenrevan.liteav.sports.StartHost

/**
 * The matches tab as the home page opens it, and the rows of its lists.
 */
object MatchListsHost {
    /** Starts the main screen and opens the matches tab. */
    fun openMatchesTab(host: StartHost): BallGameFragment {
        val tab = NewsTabHost.openTab(host, BallGameFragment::class.java)
        host.runUntil(5) { tab.mDatabind != null }
        return tab
    }

    /** The first page of type [T] among the tab's pages once its list has rows. */
    inline fun <reified T : Fragment> page(host: StartHost, tab: Fragment): T {
        var page: T? = null
        host.runUntil(10) {
            page = tab.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            (page?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0
        }
        return page!!
    }

    @Suppress("UNCHECKED_CAST")
    fun rows(page: Fragment) = (page.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as BallGameAdapter)
        .data as List<StickyHeaderBean<BallGameBean.Data>>

    /** The ids of the matches a page lists, in order. */
    fun matchIds(page: Fragment) = rows(page).filter { it.type == 2 }.map { it.data.id }

    /** The row view of a match, scrolled into view. */
    fun rowView(host: StartHost, page: Fragment, matchId: Int): View {
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = rows(page).indexOfFirst { it.type == 2 && it.data.id == matchId }
        list.scrollToPosition(position)
        host.runUntil(3) { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The shown view under [root] with this text. */
    fun viewWithText(root: View, text: String): View? {
        if (root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** The texts of the views under [root] that are shown, depth first. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
