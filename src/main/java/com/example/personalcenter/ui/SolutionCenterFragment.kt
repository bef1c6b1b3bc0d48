/*
 * Builds a tab screen whose pager holds one fragment per entry in a title list. On view creation
 * it binds a click handler object to the layout, then fills the pager and links the tab layout to
 * it. The list starts with two titles and gains a third only when the cached user info marks the
 * user as an expert.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.databinding.FragmentSolutionCenterBinding
import com.example.personalcenter.viewmodel.SolutionCenterViewModel

class SolutionCenterFragment : BaseVmDbFragment<SolutionCenterViewModel, FragmentSolutionCenterBinding>() {

    private val mTitleNames = mutableListOf("查看的方案", "关注的专家")
    /**
     * Read from the cache once, on first access; a null result fails the isExpert check, so only
     * two tabs are shown.
     */
    private val mUserInfoBean by lazy { CacheUtils.getUserInfo() }

    inner class ProxyClick {
        fun back() = pop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The `!!` throws if the binding is not yet available.
        mDatabind!!.click = ProxyClick()
        initTab()
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }

    private fun initTab() {
        // Experts get an extra tab for the schemes they published
        if (mUserInfoBean?.isExpert == true) mTitleNames.add("发布的方案")
        // The third title must be added before this adapter is set, because the pager reads
        // getCount when the adapter is attached.
        mDatabind?.vpMain?.adapter =
            object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = mTitleNames.size

                // Any position other than 0 or 1 maps to IssueSchemeFragment, which covers the
                // expert-only third tab.
                override fun getItem(position: Int): Fragment =
                    when (position) {
                        0 -> ViewSchemeFragment()
                        1 -> FollowExpertFragment()
                        else -> IssueSchemeFragment()
                    }

                override fun getPageTitle(position: Int) =
                    mTitleNames[position]

            }
        mDatabind?.tabLayout.apply {
            // The tab labels come from getPageTitle, so they follow the order of mTitleNames.
            this?.setupWithViewPager(mDatabind?.vpMain)
        }
    }

}
