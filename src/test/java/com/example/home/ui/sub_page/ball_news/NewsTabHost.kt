package com.example.home.ui.sub_page.ball_news

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.example.home.R
import com.example.home.databinding.BallCountFrameSubpageBindingImpl
import com.example.home.databinding.BallNewSearchFragmentBindingImpl
import com.example.home.databinding.FourFragmentBindingImpl
import com.example.home.databinding.FragmentBallNewsBindingImpl
import com.example.home.databinding.FragmentHomeScoreboardBindingImpl
import com.example.home.databinding.FragmentHomeScorerBindingImpl
import com.example.home.databinding.UserCenterFragmentBindingImpl
import com.example.personalcenter.databinding.FragmentPersonalMainBindingImpl
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.SupportActivity

/**
 * The home page's tabs (news, me) as the home page roots them, with the pages they host. Until com.example.home.DataBinderMapperImpl builds (it needs the binding
 * impls of every home screen), this resolves the news layouts to their bindings the way that mapper does, and
 * MainActivity's home page (HomeFragment, not built yet) is stood for by its news tab.
 */
object NewsTabHost {
    private val layouts = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.fragment_ball_news to ::FragmentBallNewsBindingImpl,
        R.layout.ball_new_search_fragment to ::BallNewSearchFragmentBindingImpl,
        R.layout.user_center_fragment to ::UserCenterFragmentBindingImpl,
        R.layout.fragment_home_scoreboard to ::FragmentHomeScoreboardBindingImpl,
        R.layout.fragment_home_scorer to ::FragmentHomeScorerBindingImpl,
        R.layout.four_fragment to ::FourFragmentBindingImpl,
        R.layout.ball_count_frame_subpage to ::BallCountFrameSubpageBindingImpl,
        com.example.personalcenter.R.layout.fragment_personal_main to ::FragmentPersonalMainBindingImpl,
    )

    private object Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            layouts[layoutId]?.invoke(component, view)

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?) = 0

        override fun convertBrIdToString(localId: Int): String? = null
    }

    private var registered = false

    private fun registerBindings() {
        if (registered) return
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(Mapper)
        registered = true
    }

    /** Starts the main screen and roots the news tab in it. */
    fun openNewsTab(host: StartHost): BallNewsFragment = openTab(host, BallNewsFragment.newInstance())

    /** Starts the main screen and roots [tab], one of the home page's tabs, in it. */
    fun <T : Fragment> openTab(host: StartHost, tab: T): T {
        registerBindings()
        val activity = host.launch(MainActivity::class.java)
        (activity as SupportActivity).loadRootFragment(com.fenrevan.liteav.sports.R.id.mRootContainer, tab as me.yokeyword.fragmentation.ISupportFragment)
        host.runUntil(5) { tab.view != null }
        return tab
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
