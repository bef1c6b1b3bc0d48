/*
 * Shows one football match's live info and trend data, both loaded by a view model that belongs to
 * this fragment alone. The match id comes in through the arguments and is copied to the view model
 * in onCreate. initView wires the observers, and the network request waits until lazyInit. Each
 * result arrives as a controller object; only the success types are drawn into the views, and
 * error types leave the views as they are.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.LazyFragment
import com.example.home.R
import com.example.home.databinding.FootBallOutsFragmentBinding
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.FootballOutsInfo
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.HeatBeatController
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.HeatBeatError
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.HeatBeatModel
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.OutsInfoController
import com.example.home.ui.sub_page.ball_game.match_outs.football.model.OutsInfoError

class FootballOutsFragment : LazyFragment<FootBallOutsFragmentBinding, FootballOutsViewModel>() {

    override fun getLayoutId_2(): Int = R.layout.foot_ball_outs_fragment

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    companion object {
        /**
         * Stores the id under the "matchId" key, which onCreate reads back.
         */
        fun newInstance(matchId: String): FootballOutsFragment {
            return FootballOutsFragment().apply {
                arguments = bundleOf("matchId" to matchId)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Copied here, before lazyInit can call request; a missing argument becomes an empty id
        // sent to the server.
        mViewModel.matchId = arguments?.getString("matchId").orEmpty()
    }

    override fun initView(view: View) {

        // Tapping an item opens the news detail route with the item's id and newsType "5".
        viewBiding.mMatchOutsDynamic.setOnEnterDetail {
            ARouter.getInstance().build("/COMMENT_ROOT/NewsDetail").withString("newsId",it.id).withString("newsType","5").startNavigation(this)
        }

        // Bound to viewLifecycleOwner, so a re-created view gets the latest value again without a
        // new request.
        mViewModel.mOutsInfo.observe(viewLifecycleOwner) {
            onOutsInfoChanged(it)
        }

        mViewModel.mHeatBeat.observe(viewLifecycleOwner) {
            onHeatBeatChanged(it)
        }

    }

    override fun lazyInit() {
        // Loading starts here, not in initView, so no request is made until lazyInit runs.
        mViewModel.request()
    }

    /**
     * The same info object updates four views; the heartbeat chart also gets trend data separately
     * through onHeatBeatChanged.
     */
    private fun onOutsInfoChanged(controller: OutsInfoController) {
        if (controller is FootballOutsInfo) {
            viewBiding.mMatchNews.upData(controller)
            viewBiding.mMatchOutsDynamic.upData(controller)
            viewBiding.mBestPlayer.upData(controller)
            viewBiding.mHeartbeatChart.upData(controller)

        } else if (controller is OutsInfoError) {
        }
    }

    private fun onHeatBeatChanged(controller: HeatBeatController) {
        if (controller is HeatBeatModel) {
            viewBiding.mHeartbeatChart.upDataHeatBeat(controller)
        } else if (controller is HeatBeatError) {
        }
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    override fun requireClass(): Class<FootballOutsViewModel> {
        return FootballOutsViewModel::class.java
    }
}
