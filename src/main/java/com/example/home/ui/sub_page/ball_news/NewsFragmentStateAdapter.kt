/*
 * A ViewPager2 adapter whose page count is set only through update. Each page's item id is its
 * position modulo that count. createID records the ids of fragments built since the last update.
 * containsItem accepts only those ids, so after an update, fragments built earlier fail
 * containsItem and are rebuilt. Subclasses supply each fragment and page title.
 */
package com.example.home.ui.sub_page.ball_news

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.framework.utils.pageAdapter.BallFragmentPageAdapterInterface

abstract class NewsFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment),
    BallFragmentPageAdapterInterface {
    private var mItemCount = 0
    private val ids: MutableList<Long> = ArrayList()
    private val createID: HashSet<Long> = HashSet()

    override fun getItemCount(): Int {
        return mItemCount
    }

    fun update(mItemCount: Int) {
        this.mItemCount = mItemCount
        ids.clear()
        for (i in 0 until mItemCount) {
            // Each id equals its index, for example count 3 gives ids 0, 1, 2.
            ids.add(i.toLong() * 1)
        }
        // Forgets the previously created ids, so containsItem fails for them until createFragment
        // runs again.
        clear()
        notifyDataSetChanged()
    }

    private fun clear() {
        createID.clear()
    }

    override fun createFragment(position: Int): Fragment {
        val id = ids[position % ids.size]
        createID.add(id)
        return onCreateFragment(position)
    }

    override fun getItemId(position: Int): Long {
        // Gives the same value as ids[position % ids.size], since each id equals its index.
        return (position % ids.size).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return createID.contains(itemId)
    }

    abstract override fun getPageTitle(pos: Int): CharSequence

    abstract fun onCreateFragment(position: Int): Fragment
}
