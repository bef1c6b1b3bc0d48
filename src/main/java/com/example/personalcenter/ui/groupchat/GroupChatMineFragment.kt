/*
 * Hosts three share-picker pages in a ViewPager linked to a TabLayout. Every edit of the search
 * box is posted to the default EventBus as a GroupSearchBean. This page keeps no list of its own,
 * and it sends no filtering to the pages directly.
 */
package com.example.personalcenter.ui.groupchat

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.example.arouter.bean.GroupSearchBean
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.databinding.FragmentGroupChatMineBinding
import com.example.personalcenter.viewmodel.GroupChatMineViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 群聊 我的: picks my schemes, pre-orders and 球擂 to share into the group chat. The search box
 * posts its text to the three tabs, which filter their lists; a tab's send pops this page.
 */
class GroupChatMineFragment : BaseVmDbFragment<GroupChatMineViewModel, FragmentGroupChatMineBinding>() {

    /**
     * The number of titles sets the page count and the off-screen limit, and each title's position
     * matches the page order in getItem.
     */
    private val mTitleNames = arrayOf("方案", "预购", "球擂")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.vpMain.adapter = object : FragmentPagerAdapter(
            childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = mTitleNames.size

            // Position 0 gives the scheme page and 1 the pre-order page; any other position, here
            // only 2, gives the ring page.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> GroupChatSchemeFragment()
                1 -> GroupChatPreorderFragment()
                else -> GroupChatRingFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = mTitleNames[position]
        }
        // Keeps all three pages created at once, so swiping between them does not rebuild them.
        mDatabind!!.vpMain.offscreenPageLimit = mTitleNames.size
        mDatabind!!.tabLayout.setupWithViewPager(mDatabind!!.vpMain)
        mDatabind!!.etSearch.doAfterTextChanged {
            // it may be null, and the bean then carries null rather than an empty string.
            EventBus.getDefault().post(GroupSearchBean(it?.toString()))
        }
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
}
