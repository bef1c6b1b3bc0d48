package com.example.home.ui.sub_page.ball_game.detail

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.example.home.R
import com.example.home.ui.sub_page.ball_game.BallGameDetailsFragment
import com.example.home.ui.sub_page.ball_game.BallGameFootBallChildFragment
import com.example.home.ui.sub_page.ball_game.BallGameFootballFragment
import com.example.home.ui.sub_page.ball_game.BallGameHotFragment
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import com.fenrevan.liteav.sports.StartHost

/** The match detail page as the matches tab opens it. */
object MatchDetailHost {
    /**
     * Opens the matches tab and taps the row of [matchId]: the detail page it opens. The row is taken from the hot
     * list, or with [football] from the football tab's first list (竞足).
     */
    fun openMatch(host: StartHost, matchId: Int, football: Boolean = false): BallGameDetailsFragment {
        val tab = MatchListsHost.openMatchesTab(host)
        val list = if (football) {
            val f = tab.childFragmentManager.fragments.filterIsInstance<BallGameFootballFragment>().first()
            var jc: BallGameFootBallChildFragment? = null
            host.runUntil(10) {
                jc = f.childFragmentManager.fragments.filterIsInstance<BallGameFootBallChildFragment>().firstOrNull { it.arguments?.getInt("type") == 1 }
                jc?.view != null && MatchListsHost.matchIds(jc!!).isNotEmpty()
            }
            jc!!
        } else {
            tab.mDatabind!!.tlTitle.getTabAt(1)!!.select()
            MatchListsHost.page<BallGameHotFragment>(host, tab)
        }
        MatchListsHost.rowView(host, list, matchId).performClick()
        var page: BallGameDetailsFragment? = null
        host.runUntil(10) {
            page = tab.activity?.supportFragmentManager?.fragments?.filterIsInstance<BallGameDetailsFragment>()?.firstOrNull()
            page?.view != null
        }
        return page!!
    }

    /** [openMatch], run until the page has its match detail and its tabs have settled. */
    fun openWithTabs(host: StartHost, matchId: Int, football: Boolean = false): BallGameDetailsFragment {
        val page = openMatch(host, matchId, football)
        host.runUntil(10) { page.mViewModel.matchDetail.value != null && !page.viewBiding.vpMain.isFakeDragging }
        host.runUntil(1) { false }
        return page
    }

    /** The titles of [tl]'s tabs (each tab's custom view shows its title in tvTitle). */
    fun titles(tl: TabLayout): List<String> = (0 until tl.tabCount).map { tl.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTitle).text.toString() }

    /** Selects the tab of [page] titled [title] and returns its page once the page has a view. */
    inline fun <reified T : Fragment> openTab(host: StartHost, page: BallGameDetailsFragment, title: String): T {
        val index = titles(page.viewBiding.tlTitle).indexOf(title)
        page.viewBiding.tlTitle.getTabAt(index)!!.select()
        var tab: T? = null
        host.runUntil(10) {
            tab = page.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            tab?.view != null && page.viewBiding.vpMain.currentItem == index
        }
        return tab!!
    }
}
