/*
 * Shows a list of season table groups with, below it, the detail rows of the selected group.
 * newInstance stores the PointRank list in the fragment's arguments, and onViewCreated reads it
 * back under the same key. Only the first rank is used: its groups fill the upper list, and the
 * first group's details fill the lower list. Tapping an unselected group moves the select flag to
 * it and loads its details into the lower list. The select flag is kept on the group objects
 * themselves.
 */
package com.example.home.ui.sub_page.ball_news.sub_page

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.arouter.ext.init
import com.example.arouter.ext.setNbOnItemClickListener
import com.example.arouter.model.WorldCupModel.PointRank
import com.example.arouter.model.WorldCupModel.PointRank.SeasonTableGroup
import com.example.arouter.model.WorldCupModel.PointRank.SeasonTableGroup.SeasonTableDetail
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.databinding.FragmentHomeScoreboardBinding
import com.example.home.ui.adapter.HomeMonthlyAdapter
import com.example.home.ui.adapter.HomeScoreboardAdapter
import com.example.home.viewmodel.HomeScoreboardViewModel

class HomeScoreboardFragment : BaseVmDbFragment<HomeScoreboardViewModel, FragmentHomeScoreboardBinding>() {
    companion object {
        private const val POINT_RANK = "point_rank"
        fun newInstance(pointRanks: ArrayList<PointRank>): HomeScoreboardFragment {
            return HomeScoreboardFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(POINT_RANK, pointRanks)
                }
            }
        }
    }

    private val mHomeScoreboardAdapter: HomeScoreboardAdapter by lazy { HomeScoreboardAdapter() }
    private val mHomeMonthlyAdapter: HomeMonthlyAdapter by lazy { HomeMonthlyAdapter() }

    override fun onBackPressedSupport(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments or no stored list, neither list is set up; otherwise at least one rank
        // with at least one group is required, or indexing throws.
        arguments?.getParcelableArrayList<PointRank>(POINT_RANK)?.let { pointRanks ->
            initHomeScoreboardRecycler(pointRanks[0].seasonTableGroupList)
            initHomeMonthlyRecycler(pointRanks[0].seasonTableGroupList[0].seasonTableDetailList)
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    private fun initHomeScoreboardRecycler(list : MutableList<SeasonTableGroup>) {
        // If mDatabind is null the list is not attached, but the adapter still receives its data
        // below.
        mDatabind?.rvTitle?.init(LinearLayoutManager(mActivity), mHomeScoreboardAdapter)
        // Marks group 0 as selected so it matches the details of group 0 loaded into the lower
        // list.
        list[0].select = true
        mHomeScoreboardAdapter.setList(list)
        mHomeScoreboardAdapter.setNbOnItemClickListener { _, _, position ->
            val items = mHomeScoreboardAdapter.data

            //要选中的数据
            val item = items[position]

            // Tapping the group that is already selected changes nothing.
            if(item.select){
                return@setNbOnItemClickListener
            }

            items.forEach {
                it.select = false
            }
            item.select = true

            // Refreshes the whole list because both the old and the new selection changed.
            mHomeScoreboardAdapter.notifyDataSetChanged()

            mHomeMonthlyAdapter.setList(item.seasonTableDetailList)

        }
    }

    private fun initHomeMonthlyRecycler(list : MutableList<SeasonTableDetail>) {
        mDatabind?.rvMonthly?.init(LinearLayoutManager(mActivity), mHomeMonthlyAdapter)
        mHomeMonthlyAdapter.setList(list)
    }
}
