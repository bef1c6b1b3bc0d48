package com.example.home.ui.sub_page.ball_world_v2

import android.view.View
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import android.view.ViewGroup
import android.widget.TextView
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.fenrevan.liteav.sports.StartHost
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment

/** The ball-world tab as the program opens it: the main screen, its home page, the tab's button in the bottom bar. */
object BallWorldHost {
    /** Starts the main screen and opens the ball-world tab. */
    fun open(host: StartHost): BallWordV2Fragment = NewsTabHost.openTab(host, BallWordV2Fragment::class.java)

    /** The fragment on top of the activity's stack. */
    fun top(host: StartHost): SupportFragment? =
        (host.top as SupportActivity).supportFragmentManager.fragments.filterIsInstance<SupportFragment>().lastOrNull()

    /** The texts of the views under [root] that are shown, depth first. */
    fun texts(root: View?): List<String> = root?.let(MatchListsHost::texts) ?: emptyList()

    /** The shown view under [root] with this text. */
    fun viewWithText(root: View?, text: String): View? {
        if (root == null || root.visibility != View.VISIBLE) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
