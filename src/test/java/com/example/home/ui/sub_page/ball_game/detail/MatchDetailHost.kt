package com.example.home.ui.sub_page.ball_game.detail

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
}
