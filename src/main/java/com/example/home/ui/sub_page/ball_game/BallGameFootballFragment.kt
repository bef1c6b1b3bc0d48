/*
 * Hosts four child pages, each built by BallGameFootBallChildFragment.newInstance with its page
 * index, in a ViewPager kept in step with a radio group of title buttons. Swiping a page checks
 * the matching radio button, and checking a button moves the pager to the matching page. Both
 * mappings use the same index order (0 rbAll, 1 rbCompetitive, 2 rbNorthSingle, 3 rvOutcomeField),
 * so a change to one must be made in the other. The pager opens on page 1.
 */
package com.example.home.ui.sub_page.ball_game

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.R
import com.example.home.databinding.FragmentBallGameFootballBinding
import com.example.home.viewmodel.BallGameFootballViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class BallGameFootballFragment : BaseVmDbFragment<BallGameFootballViewModel, FragmentBallGameFootballBinding>() {

    /**
     * Only the size of this list is read here. It sets the page count to four, so adding an entry
     * adds a page without adding a radio button or a case in either listener.
     */
    private val mTitleNames: MutableList<String> = mutableListOf(
        "全球",
        "竞足",
        "北单",
        "胜负场",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.click = ProxyClick()
        initLayout()
    }
    override fun immersionBarEnabled(): Boolean {
        return false
    }

    override fun onBackPressedSupport(): Boolean {
        return false
    }

    inner class ProxyClick{

    }
    private fun initLayout() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible child page reach the resumed
        // state. Neighbouring pages stay started.
        mDatabind!!.vpMain.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                return BallGameFootBallChildFragment.newInstance(position)
            }
            override fun getCount(): Int {
                return mTitleNames.size
            }
        }
        mDatabind!!.vpMain.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Positions outside 0 to 3 match no branch, and the checked button stays unchanged.
            override fun onPageSelected(position: Int) {
                when(position) {
                    0 -> {
                        mDatabind!!.rbAll.isChecked = true
                    }
                    1 -> {
                        mDatabind!!.rbCompetitive.isChecked = true
                    }
                    2 -> {
                        mDatabind!!.rbNorthSingle.isChecked = true
                    }
                    3 -> {
                        mDatabind!!.rvOutcomeField.isChecked = true
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // The page listener is added before this call, so the jump to page 1 also checks
        // rbCompetitive. The radio group listener is attached afterwards and does not see that
        // check.
        mDatabind!!.vpMain.setCurrentItem(1)
        mDatabind!!.rGTitle.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.rbAll -> {
                    mDatabind!!.vpMain.currentItem = 0
                }
                R.id.rbCompetitive -> {
                    mDatabind!!.vpMain.currentItem = 1
                }
                R.id.rbNorthSingle -> {
                    mDatabind!!.vpMain.currentItem = 2
                }
                R.id.rvOutcomeField -> {
                    mDatabind!!.vpMain.currentItem = 3
                }
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }
    }

    companion object {

        fun newInstance(): BallGameFootballFragment {
            return BallGameFootballFragment()
        }
    }
}
