/*
 * Drives a ViewPager2 from a bare page count. update builds ids 0 to count-1, and createFragment
 * records the id of each page it builds. containsItem treats only recorded ids as present, so
 * every update drops the pages already built.
 */
package com.example.framework.utils.pageAdapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BallFragmentStateAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment), BallFragmentPageAdapterInterface {
    private var mItemCount = 0
    private val ids = mutableListOf<Long>()
    private val createID = HashSet<Long>()

    override fun getItemCount(): Int = mItemCount

    /**
     * 更新数据（这里只要传一个Int进来 给它生成就好了,用于在布局中显示几页数据）
     */
    fun update(mItemCount: Int) {
        this@BallFragmentStateAdapter.mItemCount = mItemCount
        ids.clear()
        for (i in 0 until mItemCount)
            ids.add(1L * i)
        // Emptying createID makes containsItem reject every earlier id, so existing fragments are
        // recreated after the notify.
        this@BallFragmentStateAdapter.clear()
        notifyDataSetChanged()
    }

    private fun clear() {
        createID.clear()
    }

    override fun createFragment(position: Int): Fragment {
        onAddPageId(position)
        return onCreateFragment(position)
    }

    abstract fun onCreateFragment(position: Int): Fragment

    protected open fun onAddPageId(position: Int) {
        addPageId(ids[position % ids.size])
    }

    fun addPageId(id: Long) {
        createID.add(id)
    }

    /**
     * The id is the position modulo the page count, so with 3 pages position 4 maps to id 1.
     */
    override fun getItemId(position: Int): Long {
        return (position % ids.size) * 1L
    }

    override fun containsItem(itemId: Long): Boolean {
        if (createID.contains(itemId))
            return true
        return false

    }

    abstract override fun getPageTitle(pos: Int): CharSequence
}
