/*
 * Hosts the match-analysis web page in a lazily initialised fragment. On its first lazy init it
 * reads the match detail from the parent fragment's BallGameDetailsViewModel and loads an
 * AnalyseWebFragment into mPanel, passing the sport type, match id and both team ids.
 */
package com.example.home.ui.sub_page.ball_game.analyse

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.FragmentAnalyseBinding
import com.example.home.ui.sub_page.ball_game.analyse.subPage.AnalyseWebFragment
import com.example.home.viewmodel.BallGameDetailsViewModel

class AnalyseFragment : LazyFragment<FragmentAnalyseBinding, AnalyseViewModel>() {
    override fun getLayoutId_2(): Int {
        return R.layout.fragment_analyse
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun requireClass(): Class<AnalyseViewModel> {
        return AnalyseViewModel::class.java
    }

    /**
     * This is a getter, so each access builds a ViewModelProvider on the parent fragment and gets
     * that parent's shared instance; requireParentFragment throws if there is no parent.
     */
    private val requiredParentViewModel get() = ViewModelProvider(requireParentFragment())[BallGameDetailsViewModel::class.java]

    override fun initView(view: View) {
    }

    override fun lazyInit() {
        // The detail is read once, not observed, so if it has not arrived yet every id falls back
        // to 0 and the sport type becomes the text "null".
        val model = requiredParentViewModel.matchDetail.value
        loadRootFragment(
            R.id.mPanel,
            AnalyseWebFragment.newInstance(
                model?.matchSportType.toString(),
                model?.id ?: 0,
                model?.teamHomeId() ?: 0,
                model?.teamWayId() ?: 0
            )
        )
    }

    override fun onBackPressedSupport(): Boolean = false

    companion object {
        fun newInstance(): AnalyseFragment {
            val fragment = AnalyseFragment()
            return fragment
        }
    }

    override fun immersionBarEnabled(): Boolean = false
}
