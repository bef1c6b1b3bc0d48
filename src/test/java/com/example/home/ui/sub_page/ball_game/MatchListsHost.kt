package com.example.home.ui.sub_page.ball_game

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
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
