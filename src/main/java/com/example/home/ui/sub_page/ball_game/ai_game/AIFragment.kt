/*
 * Hosts an AIWebFragment for the current match. Work waits until lazyInit, which reads the match
 * detail from the parent fragment's BallGameDetailsViewModel. Once that detail yields an
 * otherMatchId, it loads a single web fragment into the mPanel container.
 */
package com.example.home.ui.sub_page.ball_game.ai_game

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.FragmentAiBinding
import com.example.home.ui.sub_page.ball_game.ai_game.sub_page.AIWebFragment
import com.example.home.viewmodel.BallGameDetailsViewModel

class AIFragment : LazyFragment<FragmentAiBinding, AIViewModel>() {
    companion object {
        fun newInstance(): AIFragment {
            return AIFragment()
        }
    }

    override fun getLayoutId_2(): Int = R.layout.fragment_ai

    override fun initView(view: View) {
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun requireClass(): Class<AIViewModel> {
        return AIViewModel::class.java
    }

    /**
     * The provider is scoped to the parent fragment, so this returns the parent's own view model
     * instance and its loaded data. requireParentFragment throws if there is no parent fragment.
     */
    private fun requiredParentViewModel(): BallGameDetailsViewModel {
        val owner = requireParentFragment()
        val provider = ViewModelProvider(owner)
        return provider[BallGameDetailsViewModel::class.java]
    }

    override fun lazyInit() {
        val model = requiredParentViewModel()
        // Waits until the match detail has loaded and a match id is available.
        model.matchDetail.observe(viewLifecycleOwner) { detail ->
            val matchId = detail?.otherMatchId() ?: return@observe
            // matchDetail may emit more than once. This guard keeps the first web page instead of
            // loading another into mPanel.
            if (childFragmentManager.findFragmentById(R.id.mPanel) != null) return@observe
            val fragment = AIWebFragment.newInstance(matchId.toString())
            loadRootFragment(R.id.mPanel, fragment)
        }
    }
}
