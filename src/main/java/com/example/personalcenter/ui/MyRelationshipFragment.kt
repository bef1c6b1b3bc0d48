/*
 * Fills the header's observable fields once from the cached user and builds a three-page pager
 * whose tab labels come from mTitleNames.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.storage.CacheUtils
import com.example.personalcenter.databinding.FragmentMyRelationshipBinding
import com.example.personalcenter.viewmodel.MyRelationshipViewModel

/**
 * Follows, fans and comments under a header with the cached user's head, name, level and badges.
 * PersonalMain opens it with PAGE_TYPE 0 (follows) or 1 (fans) as the starting tab.
 */
class MyRelationshipFragment : BaseVmDbFragment<MyRelationshipViewModel, FragmentMyRelationshipBinding>() {
    private val mTitleNames = arrayOf("关注", "粉丝", "评论")

    inner class ProxyClick {
        fun back() {
            pop()
        }

        fun goMembershipLevel() {
            ARouter.getInstance().build("/PERSONAL_ROOT/MEMBERSHIP_LEVEL_FRAGMENT")
                .startNavigation(this@MyRelationshipFragment)
        }
    }

    override fun immersionBarEnabled(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        val user = CacheUtils.getUserInfo()
        mViewModel.headImg.set(user?.userFaceUrl)
        mViewModel.userName.set(user?.userName)
        // With no cached user, every safe call yields null: the level reads "LVnull", the Int
        // comparisons below give false, and isExpert falls back to false.
        mViewModel.userLevel.set("LV${user?.level}")
        mViewModel.isMMembership.set(user?.isVip == 1)
        mViewModel.isMPlusMembership.set(user?.isVipM2 == 1)
        mViewModel.isExpert.set(user?.isExpert ?: false)
        mViewModel.isAgent.set(user?.isAgent == 1)
        // Only the visible page is resumed; the others stay started.
        mDatabind?.vpMain?.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = mTitleNames.size

            // Positions 0 and 1 are follows and fans, and every other position is comments. A
            // title added to mTitleNames without a new branch would therefore show another
            // comments page.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> MyFollowFragment()
                1 -> MyFansFragment()
                else -> MyCommentFragment()
            }

            override fun getPageTitle(position: Int): CharSequence = mTitleNames[position]
        }
        // The tabs are built from the adapter's getCount and getPageTitle.
        mDatabind?.tabLayout?.setupWithViewPager(mDatabind?.vpMain)
        // A missing PAGE_TYPE reads as 0 (follows); 2 would open comments.
        mDatabind?.vpMain?.currentItem = arguments?.getInt("PAGE_TYPE") ?: 0
    }
}
