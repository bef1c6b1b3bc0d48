package com.example.home.ui.sub_page.ball_game.detail

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.databinding.ViewDataBinding
import com.example.home.R
import com.example.home.databinding.*
import com.example.home.ui.sub_page.ball_game.BallGameDetailsFragment
import com.example.home.ui.sub_page.ball_game.BallGameFootBallChildFragment
import com.example.home.ui.sub_page.ball_game.BallGameFootballFragment
import com.example.home.ui.sub_page.ball_game.BallGameHotFragment
import com.example.home.ui.sub_page.ball_game.MatchListsHost
import com.fenrevan.liteav.sports.StartHost

/**
 * The match detail page as the matches tab opens it. Until com.example.home.DataBinderMapperImpl builds, this
 * resolves the detail page's layouts to their bindings the way that mapper does (as MatchListsHost does for the lists).
 */
object MatchDetailHost {
    private val layouts = mapOf<Int, (DataBindingComponent?, View) -> ViewDataBinding>(
        R.layout.fragment_ball_game_details to ::FragmentBallGameDetailsBindingImpl,
        R.layout.mactch_header_fragment to ::MactchHeaderFragmentBindingImpl,
        R.layout.fragment_outs to ::FragmentOutsBindingImpl,
        R.layout.fragment_outs_basketball to ::FragmentOutsBasketballBindingImpl,
        R.layout.fragment_basketball_event to ::FragmentBasketballEventBindingImpl,
        R.layout.fragment_squads to ::FragmentSquadsBindingImpl,
        R.layout.foot_ball_squads to ::FootBallSquadsBindingImpl,
        R.layout.basket_ball_squads to ::BasketBallSquadsBindingImpl,
        R.layout.empty_squads to ::EmptySquadsBindingImpl,
        R.layout.fragment_ai to ::FragmentAiBindingImpl,
        R.layout.analyse_v2_fragment to ::AnalyseV2FragmentBindingImpl,
        R.layout.fragment_expert_live_room to ::FragmentExpertLiveRoomBindingImpl,
        R.layout.information_fragment to ::InformationFragmentBindingImpl,
        R.layout.show_information_fragment to ::ShowInformationFragmentBindingImpl,
        R.layout.show_paying_fragment to ::ShowPayingFragmentBindingImpl,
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

    /**
     * Opens the matches tab and taps the row of [matchId]: the detail page it opens. The row is taken from the hot
     * list, or with [football] from the football tab's first list (竞足).
     */
    fun openMatch(host: StartHost, matchId: Int, football: Boolean = false): BallGameDetailsFragment {
        registerBindings()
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
