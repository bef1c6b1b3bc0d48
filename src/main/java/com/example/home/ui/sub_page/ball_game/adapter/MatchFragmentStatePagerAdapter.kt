/*
 * A pager adapter whose pages can be inserted, removed or replaced while running. Two parallel
 * lists hold the fragments and their item ids, and every mutating method changes both before
 * calling notifyDataSetChanged. getItemPosition then tells the pager which fragments have moved or
 * gone.
 */
package com.example.home.ui.sub_page.ball_game.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MatchFragmentStatePagerAdapter(mFm: FragmentManager, behavior: Int) :
    FragmentPagerAdapter(mFm, behavior) {

    /**
     * 存放 Fragment 的列表
     */
    private val mFragmentList = mutableListOf<Fragment>()

    /**
     * 存放 Item id 的列表
     */
    private val mItemIdList = mutableListOf<Long>()

    /**
     * This exposes the backing list itself. Edits made through it leave mItemIdList unchanged and
     * do not notify the pager.
     */
    val fragmentList: MutableList<Fragment> get() = mFragmentList

    override fun getCount(): Int = mFragmentList.size

    override fun getItem(position: Int): Fragment = mFragmentList[position]

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }

    /**
     * Ids come from each fragment's hashCode, so a new fragment at a reused position gets a
     * different id from the one it replaced.
     */
    override fun getItemId(position: Int): Long {
        return mItemIdList[position]
    }

    /**
     * 添加页面 需要指定 页面位置[index] 和 页面[fragment] 实例
     */
    fun addPage(index: Long, fragment: Fragment) {
        // index must lie within 0..count and is narrowed to Int. Inserting at 1 into [A, B] gives
        // [A, new, B], and the id list shifts the same way.
        mFragmentList.add(index.toInt(), fragment)
        mItemIdList.add(index.toInt(), fragment.hashCode() * 1L)
        notifyDataSetChanged()
    }

    /**
     * 删除指定位置[index]的页面
     */
    fun delPage(index: Int) {
        mFragmentList.removeAt(index)
        mItemIdList.removeAt(index)
        notifyDataSetChanged()
    }

    /**
     * 用[ls]替换全部页面
     */
    fun updatePage(ls: List<Fragment>) {
        mFragmentList.clear()
        mItemIdList.clear()
        ls.forEach {
            mFragmentList.add(it)
            mItemIdList.add(it.hashCode() * 1L)
        }
        notifyDataSetChanged()
    }

    /**
     * For fragments no longer in the list this returns POSITION_NONE, so the pager drops them
     * after notifyDataSetChanged. Fragments still present report their current index. Objects that
     * are not fragments fall back to the superclass answer.
     */
    override fun getItemPosition(obj: Any): Int {
        if (obj is Fragment) {
            return if (mFragmentList.contains(obj)) {
                mFragmentList.indexOf(obj)
            } else {
                POSITION_NONE
            }
        }
        return super.getItemPosition(obj)
    }

    fun clear() {
        mFragmentList.clear()
        mItemIdList.clear()
        notifyDataSetChanged()
    }
}
