/*
 * Feeds a pager a replaceable list of fragments. setList removes every current fragment from the
 * FragmentManager, adds the new ones and notifies the pager.
 */
package com.example.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabViewPagerAdapter(
    val fm: FragmentManager,
    behavior: Int
) : FragmentPagerAdapter(fm, behavior) {

    private val mFragments = mutableListOf<Fragment>()

    override fun getCount(): Int = mFragments.size

    override fun getItem(position: Int): Fragment = mFragments[position]

    /**
     * Returning POSITION_NONE makes the pager treat every existing page as gone on each notify, so
     * pages are rebuilt from getItem.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun setList(fragments: List<Fragment>) {
        removeAllFragments()
        mFragments.addAll(fragments)
        notifyDataSetChanged()
    }

    private fun removeAllFragments() {
        if (mFragments.isNullOrEmpty()) return
        // Each removal shifts the list, so always take the first remaining fragment
        repeat(mFragments.size) {
            val fragment = mFragments[0]
            mFragments.remove(fragment)
            removeFragmentInternal(fragment)
        }
    }

    private fun removeFragmentInternal(fragment: Fragment) {
        fm.beginTransaction().apply {
            remove(fragment)
            // commitNow applies the removal at once, so the old fragment has left the manager
            // before notifyDataSetChanged runs.
            commitNow()
        }
    }

}
