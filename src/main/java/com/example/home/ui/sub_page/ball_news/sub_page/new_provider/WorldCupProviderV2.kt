/*
 * Binds the world-cup card of the news list: a points table and a scorer table, each shown by a
 * child fragment of the list's host fragment, plus links to the full lists and the schedule.
 * Binding gives the two panel containers unique ids, replaces their fragments in one transaction
 * and sets the two link clicks.
 */
package com.example.home.ui.sub_page.ball_news.sub_page.new_provider

import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.model.BallNewsListModelController
import com.example.arouter.model.WorldCupModel
import com.example.arouter.model.commone.FootballNewsEntity
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.recycler.JssBaseViewHolder
import com.example.framework.ui.recycler.multi22.basic.JssBaseItemProvider
import com.example.home.R
import com.example.home.ui.sub_page.ball_news.child.worldcup.WorldCupAllListFragment
import com.example.home.ui.sub_page.ball_news.sub_page.HomeScoreboardFragment
import com.example.home.ui.sub_page.ball_news.sub_page.HomeScorerFragment

/**
 *  @Description:    世界杯卡片: 积分榜、射手榜，全部榜单与赛程入口
 */
class WorldCupProviderV2 : JssBaseItemProvider<BallNewsListModelController, JssBaseViewHolder>() {

    override fun getItemViewType(): Int = FootballNewsEntity.mWorldCup

    override fun getLayoutId(): Int = R.layout.item_world_cup_provider

    override fun convert(helper: JssBaseViewHolder?, item: BallNewsListModelController) {
        val mItem = item as WorldCupModel
        // Without a host fragment there is no fragment manager to hold the panels, so the card
        // stays unbound.
        val mFragment = adapter?.attachFragment ?: return
        val scoreboard = helper?.getView<FrameLayout>(R.id.flHighScore) ?: return
        val scorer = helper.getView<FrameLayout>(R.id.clScore)
        // The panels host child fragments, so each bound card needs container ids of its own.
        if (scoreboard.id == R.id.flHighScore) scoreboard.id = View.generateViewId()
        // A recycled row already has a generated id and keeps it, so the replace below lands in
        // the same container.
        if (scorer.id == R.id.clScore) scorer.id = View.generateViewId()
        val transaction = mFragment.childFragmentManager.beginTransaction()
        // With no table group, the scoreboard container keeps whatever fragment it held before.
        if (mItem.pointRank.isNotEmpty() && mItem.pointRank[0].seasonTableGroupList.isNotEmpty()) {
            transaction.replace(scoreboard.id, HomeScoreboardFragment.newInstance(ArrayList(mItem.pointRank)))
        }
        transaction.replace(scorer.id, HomeScorerFragment.newInstance(ArrayList(mItem.playRank)))
        // Does not throw if the host's state is already saved, but the change may then be lost.
        transaction.commitAllowingStateLoss()

        helper.setViewClick(R.id.tvAllList) {
            mFragment.start(WorldCupAllListFragment())
        }?.setViewClick(R.id.tvRace) {
            ARouter.getInstance().build("/HOME_Root/WORLD_CUP_SCHEDULE").startNavigation(mFragment)
        }
    }
}
