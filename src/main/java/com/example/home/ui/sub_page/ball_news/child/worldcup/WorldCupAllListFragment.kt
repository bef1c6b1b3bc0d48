/*
 * Shows a two-page tabbed screen whose pages are a scoreboard fragment and a players fragment,
 * with tab labels taken from mTitleNames. onViewCreated sets the header title and then calls
 * initTab, which sets the pager adapter before binding the tab layout to the pager, so the tabs
 * can read their titles from that adapter.
 */
package com.example.home.ui.sub_page.ball_news.child.worldcup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.databinding.FragmentWorldCupAllListBinding
import com.example.home.viewmodel.WorldCupAllListViewModel

class WorldCupAllListFragment: BaseVmDbFragment<WorldCupAllListViewModel, FragmentWorldCupAllListBinding>(){


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHeadTitle("2022世界杯榜单")

        initTab()
    }


    private val mTitleNames = arrayOf(
        "积分榜",
        "球员榜"
    )
    private fun initTab() {
        // Only the visible page is moved to the resumed state. The page count follows mTitleNames,
        // and getItem maps position 0 to the scoreboard and every other position to the players
        // fragment, so a third title would also get a players page.
        mDatabind?.vpMain?.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return mTitleNames.size
            }
            override fun getItem(position: Int): Fragment {
                return if(position==0){
                    WorldCupScoreboardFragment.newInstance()
                }else{
                    WorldCupPlayersFragment.newInstance()
                }
            }
            override fun getPageTitle(position: Int): CharSequence {
                return mTitleNames[position]
            }
        }
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, which is why it runs
        // after the adapter is assigned.
        mDatabind?.tlTitle?.setupWithViewPager(mDatabind!!.vpMain)

        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either page.
        mDatabind?.vpMain?.offscreenPageLimit = 2
    }

}
