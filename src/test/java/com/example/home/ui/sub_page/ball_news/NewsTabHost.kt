package com.example.home.ui.sub_page.ball_news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.example.home.ui.HomeFragment
import com.example.home.ui.bean.HomeChild
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity

/** The home page's tabs as the program opens them: the main screen, its home page, a tap on the tab's button. */
object NewsTabHost {

    /** Starts the main screen and waits for its home page to show its tabs. */
    fun openHome(host: StartHost): HomeFragment {
        host.launch(MainActivity::class.java)
        var home: HomeFragment? = null
        host.runUntil(10) {
            home = all(host).filterIsInstance<HomeFragment>().firstOrNull()
            home?.childFragmentManager?.fragments?.any { it is HomeChild<*> && !it.isHidden } == true
        }
        return home!!
    }

    /** Starts the main screen and opens the news tab. */
    fun openNewsTab(host: StartHost): BallNewsFragment = openTab(host, BallNewsFragment::class.java)

    /** Starts the main screen and opens the home page's tab of [tab]'s type. */
    fun <T : Fragment> openTab(host: StartHost, tab: T): T = openTab(host, tab.javaClass)

    fun <T : Fragment> openTab(host: StartHost, type: Class<T>): T {
        val home = openHome(host)
        val tabs = home.childFragmentManager.fragments.filterIsInstance<HomeChild<*>>()
        val page = type.cast(tabs.single { type.isInstance(it) })!!
        val bar = home.viewBiding.mBottomBar
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { (it as com.example.framework.widget.bottombar.BottomBarTab).getPageTag() === page }.performClick()
        host.runUntil(5) { page.view != null && !page.isHidden }
        return page
    }

    /**
     * Waits for the news tab's channel [title], chooses it and runs until [done]. Each column list that lands (again
     * once the user info is in) selects 头条, so the channel is chosen again until [done].
     */
    fun onChannel(host: StartHost, tab: BallNewsFragment, title: String, seconds: Int = 15, done: () -> Boolean): Boolean {
        host.runUntil(10) { texts(tab.viewBiding.mTabLayout).contains(title) }
        return host.runUntil(seconds) {
            val at = texts(tab.viewBiding.mTabLayout).indexOf(title)
            if (tab.viewBiding.mViewPager.currentItem != at) tab.viewBiding.mViewPager.setCurrentItem(at, false)
            done()
        }
    }

    fun all(host: StartHost): List<Fragment> = all((host.top as FragmentActivity).supportFragmentManager)

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The first view under [root] (a view, or a popup's window) whose text is [text]. */
    fun viewWithText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString() == text && root.isShown) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(root: View): List<String> =
        if (root is TextView) listOf(root.text.toString())
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()
}
