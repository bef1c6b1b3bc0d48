/*
 * Shows a match lineup inside a parent match-detail screen by loading a football or basketball
 * lineup fragment into squareContent. After lazyInit it observes matchDetail from the parent
 * fragment's BallGameDetailsViewModel and picks the child fragment by sport type. Its own
 * SquadsViewModel only drives the loading view, choosing content, spinner or empty state.
 */
package com.example.home.ui.sub_page.ball_game.squads

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.FragmentSquadsBinding
import com.example.home.ui.bean.MatchDetail
import com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.BasketBallSquads
import com.example.home.ui.sub_page.ball_game.squads.football_squads.FootBallSquads
import com.example.home.viewmodel.BallGameDetailsViewModel

class SquadsFragment :
    LazyFragment<FragmentSquadsBinding, SquadsViewModel>() {
    /**
     * Each child is created once and reused, so later matchDetail updates keep the data the child
     * was first built with.
     */
    private var mFootBallSquads: FootBallSquads? = null
    private var mBasketBallSquads: BasketBallSquads?=null
    companion object {
        fun newInstance(): SquadsFragment {
            return SquadsFragment()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersionBarEnabled(false)
    }
    override fun getLayoutId_2(): Int {
        return R.layout.fragment_squads
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun lazyInit() {

        // Every emission re-runs handleLineUp; the observer is tied to the view lifecycle.
        requiredParentViewModel().matchDetail.observe(viewLifecycleOwner){
            handleLineUp(it)
        }
    }



    override fun initView(view: View) {

        // Starts false with showLoading true, so the spinner shows first; true shows content on a
        // transparent background, and false with showLoading cleared shows the empty text.
        mViewModel.isLoadingOver.observe(viewLifecycleOwner) {
            if (it) {
                viewBiding.mLoading.showContent()
                viewBiding.mLoading.setBackgroundResource(android.R.color.transparent)
            }
            else if(mViewModel.showLoading){
                viewBiding.mLoading.showLoading()
                viewBiding.mLoading.setBackgroundResource(com.example.arouter.R.color.white)
            }
            else {
                viewBiding.mLoading.setEmptyText("暂无阵容图")
                viewBiding.mLoading.showEmpty()
                viewBiding.mLoading.setBackgroundResource(com.example.arouter.R.color.white)}
        }

    }
    private fun requiredParentViewModel(): BallGameDetailsViewModel {
        // Keyed on the parent fragment, so this gets the parent's shared instance;
        // requireParentFragment throws if there is no parent.
        return ViewModelProvider(this.requireParentFragment()).get(
            BallGameDetailsViewModel::class.java
        )

    }
    //1为足球 2为篮球
    private fun handleLineUp(it: MatchDetail?){
        // A null detail or a type other than 1 or 2 matches no branch and leaves the container
        // unchanged.
        when(it?.matchSportType){
            1->{
                // Only football checks for a lineup; without one it shows the empty state and
                // loads no child.
                if(!it.isHaveLineup()) {
                    viewBiding.mLoading.setEmptyText("暂无阵容图")
                    viewBiding.mLoading.showEmpty()
                    return
                }
                if(mFootBallSquads==null){
                    mFootBallSquads= FootBallSquads.newInstance(it)
                }
                loadRootFragment(R.id.squareContent,mFootBallSquads)
            }
            2 ->{
                if(mBasketBallSquads==null){
                    mBasketBallSquads=BasketBallSquads.newInstance(it)
                }
                loadRootFragment(R.id.squareContent,mBasketBallSquads)
            }
        }
    }
    override fun immersionBarEnabled(): Boolean {
        return false
    }
    override fun onBackPressedSupport(): Boolean {

        return false
    }

    override fun requireClass() = SquadsViewModel::class.java

}
