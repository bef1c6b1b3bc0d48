/*
 * Supplies one BasketballEventFragment per page of a ViewPager. Each list entry is a JSON array of
 * strings, which getItem parses with Gson and passes on with the position and both team icons.
 * setList replaces the data and bumps a generation counter, so item ids change and every page
 * reports POSITION_NONE. This makes the pager build new fragments instead of reusing cached ones.
 */
package com.example.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.example.home.ui.sub_page.ball_game.BasketballEventFragment
import com.google.gson.Gson

import ikidou.reflect.TypeToken

class BasketballOutsTabAdapter(val fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    private val mDatas: ArrayList<String> = arrayListOf()
    private var mHomeIcon = ""
    private var mAwayIcon = ""
    private var mGeneration = 0L

    override fun getCount(): Int = mDatas.size

    /**
     * The generation sits in the upper 32 bits and the position in the lower bits. For example,
     * generation 2 and position 1 give 8589934593, so ids never repeat across setList calls.
     */
    override fun getItemId(position: Int): Long = (mGeneration shl 32) + position

    override fun getItemPosition(`object`: Any): Int = PagerAdapter.POSITION_NONE

    override fun getItem(position: Int): Fragment {
        val type = object : TypeToken<List<String>>() {}.type
        val events: ArrayList<String> = Gson().fromJson(mDatas[position], type)
        return BasketballEventFragment.newInstance(events, position, mHomeIcon, mAwayIcon)
    }

    fun setList(datas: ArrayList<String>, homeIcon: String, awayIcon: String) {
        mHomeIcon = homeIcon
        mAwayIcon = awayIcon
        if (mDatas.isNotEmpty()) {
            mDatas.clear()
        }
        mDatas.addAll(datas)
        mGeneration++
        notifyDataSetChanged()
    }
}
