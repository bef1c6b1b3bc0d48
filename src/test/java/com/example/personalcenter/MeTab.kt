package com.example.personalcenter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.example.arouter.globle_data.UserInfoManger
import com.example.framework.storage.CacheUtils
import com.example.home.ui.HomeFragment
import com.example.home.ui.sub_page.ball_news.NewsTabHost
import com.example.home.ui.sub_page.user_center.UserCenterFragment
import com.example.personalcenter.ui.PersonalMainFragment
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.ISupportFragment

/**
 * The personal hub as the user reaches it: the main screen, the me tab in its bottom bar, the hub the tab loads
 * (with the user info the home page and the hub fetch with the token); its entries tapped.
 */
class MeTab(private val host: StartHost) {
    lateinit var tab: UserCenterFragment
    val main get() = host.activities.filterIsInstance<MainActivity>().last()
    val hub get() = tab.childFragmentManager.fragments.filterIsInstance<PersonalMainFragment>().first()

    /** Starts the main screen, taps the me tab and waits for the hub to show the server's copy of the user. */
    fun open(): PersonalMainFragment {
        CacheUtils.setUserInfo(null)
        UserInfoManger.setUserInfo(null)
        tab = NewsTabHost.openTab(host, UserCenterFragment::class.java)
        host.runUntil {
            tab.childFragmentManager.fragments.any { it is PersonalMainFragment && it.view != null }
                && UserInfoManger.getUserInfo() != null && hub.mDatabind!!.tvName.text.toString() == CacheUtils.getUserInfo()?.userNamePath()
        }
        return hub
    }

    /** The page on top: one over the main screen, else the me tab's. */
    val top: Fragment?
        get() = (main.topFragment as? Fragment)?.takeIf { it !is HomeFragment }
            ?: (tab.topChildFragment as? Fragment)

    /** Taps [view] and waits for a page of type [T] on top, with its view. */
    fun <T : Fragment> tap(view: View, type: Class<T>): T {
        view.performClick()
        host.runUntil { type.isInstance(top) && top!!.view != null }
        return type.cast(top)!!
    }

    /** Opens the hub and taps its entry labelled [label] (the clickable view that holds the text). */
    fun <T : Fragment> enter(label: String, type: Class<T>): T {
        open()
        var v: View = NewsTabHost.viewWithText(hub.requireView(), label)!!
        while (!v.isClickable) v = v.parent as View
        return tap(v, type)
    }

    /** Opens a route's page over the me tab's top page, as the code does where no hub entry leads to it. */
    fun route(path: String): ISupportFragment {
        open()
        return host.open(main, path)
    }
}

/** The first view under this one that is a text view whose text contains [t] (is [t] when [exact]; shown only when [shown]). */
fun View.withText(t: String, exact: Boolean = false, shown: Boolean = false): View? =
    if (this is TextView && (!shown || isShown) && text.toString().let { if (exact) it == t else it.contains(t) }) this
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(t, exact, shown) } }
