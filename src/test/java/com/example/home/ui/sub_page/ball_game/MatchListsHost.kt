package com.example.home.ui.sub_page.ball_game

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.arouter.bean.BallGameBean
import com.example.home.ui.adapter.BallGameAdapter
import com.example.home.ui.bean.StickyHeaderBean
import com.example.home.R
import com.example.home.databinding.*
import com.fenrevan.liteav.sports.StartHost
import com.fenrevan.liteav.sports.ui.activity.MainActivity
import me.yokeyword.fragmentation.SupportActivity

/**
 * The matches tab as the home page roots it. Until com.example.home.DataBinderMapperImpl builds (it needs the
 * binding impls of every home screen), this resolves the match-list layouts to their bindings the way that
 * mapper does, and MainActivity's home page (HomeFragment, not built yet) is stood for by its matches tab.
 */
object MatchListsHost {
    private val layouts = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.fragment_ball_game to ::FragmentBallGameBindingImpl,
        R.layout.fragment_ball_game_follow to ::FragmentBallGameFollowBindingImpl,
        R.layout.fragment_ball_game_hot to ::FragmentBallGameHotBindingImpl,
        R.layout.fragment_ball_game_football to ::FragmentBallGameFootballBindingImpl,
        R.layout.fragment_ball_game_football_child to ::FragmentBallGameFootballChildBindingImpl,
        R.layout.fragment_ball_game_basketball to ::FragmentBallGameBasketballBindingImpl,
        R.layout.fragment_ball_game_list to ::FragmentBallGameListBindingImpl,
        R.layout.fragment_ball_game_filter to ::FragmentBallGameFilterBindingImpl,
        R.layout.fragment_ball_game_filter_child to ::FragmentBallGameFilterChildBindingImpl,
    )

    private object Mapper : DataBinderMapper() {
        override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) =
            layouts[layoutId]?.invoke(component, view)

        override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

        override fun getLayoutId(tag: String?) = 0

        override fun convertBrIdToString(localId: Int): String? = null
    }

    private var registered = false

    fun registerBindings() {
        if (registered) return
        val field = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }
        (field.get(null) as MergedDataBinderMapper).addMapper(Mapper)
        registered = true
    }

    /** Starts the main screen and roots the matches tab in it. */
    fun openMatchesTab(host: StartHost): BallGameFragment {
        registerBindings()
        val activity = host.launch(MainActivity::class.java)
        val tab = BallGameFragment.newInstance()
        (activity as SupportActivity).loadRootFragment(com.fenrevan.liteav.sports.R.id.mRootContainer, tab)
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
