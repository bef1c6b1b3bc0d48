/*
 * Shows a tabbed pager of expert lists. Each entry of mTitleNames gives a tab label and a scheme
 * value: the pager adapter builds one MoreExpertChildFragment per entry from that value, and
 * TabLayoutMediator labels the tab at the same index. onViewCreated binds the back handler and
 * then builds the tabs.
 */
package com.example.home.ui.sub_page.ball_world_v2.sub_page.all_expert

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.home.databinding.FragmentMoreExpertBinding
import com.example.home.viewmodel.MoreExpertViewModel
import com.google.android.material.tabs.TabLayoutMediator

class MoreExpertFragment: BaseVmDbFragment<MoreExpertViewModel, FragmentMoreExpertBinding>() {
    /**
     * The order here sets both tab order and page order. Adding a pair adds a page and its tab
     * with no other change.
     */
    private val mTitleNames = arrayOf(
        "单场" to MoreExpertBean.schemeSingle,
        "二串一" to MoreExpertBean.schemeTwo,
        "任九" to MoreExpertBean.schemeNine
    )

    inner class ProxyClick {
        fun back(){
            // Bound to the layout through the click variable set in onViewCreated.
            this@MoreExpertFragment.pop()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.click = ProxyClick()
        initTab()
    }

    private fun initTab() {
        mDatabind?.vpMain?.adapter = object:FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return mTitleNames.size
            }

            override fun createFragment(position: Int): Fragment {
                return MoreExpertChildFragment.newInstance(mTitleNames[position].second)
            }

        }

        TabLayoutMediator(mDatabind!!.tlTitle, mDatabind!!.vpMain) { tab, i ->
            tab.text = mTitleNames[i].first
        }.attach()

        // With three pages and a limit of 3, every page stays within the limit from any tab.
        mDatabind!!.vpMain.offscreenPageLimit = 3
    }
}
