/*
 * Supplies ball game tab pages to a state-saving pager. The BallGameTitleBean list only sets the
 * page count, and getItem picks a fragment by position alone. Positions 0 to 3 map to fixed
 * fragments, and each later position gets a BallGameListFragment built with that position.
 */
package com.example.home.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.example.arouter.database.ballgame.BallGameTitleBean
import com.example.home.ui.sub_page.ball_game.BallGameBasketballFragment
import com.example.home.ui.sub_page.ball_game.BallGameFollowFragment
import com.example.home.ui.sub_page.ball_game.BallGameFootballFragment
import com.example.home.ui.sub_page.ball_game.BallGameHotFragment
import com.example.home.ui.sub_page.ball_game.BallGameListFragment

/**
 * getItem matches these indices, not title contents, so the titles list must put those tabs at
 * these positions.
 */
private const val GAME_FOLLOW = 0
private const val GAME_HOT = 1
private const val GAME_FOOTBALL = 2
private const val GAME_BASKETBALL = 3

class TabViewStateAdapter(val fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {

    private val mTitleNames = mutableListOf<BallGameTitleBean>()

    override fun getCount(): Int = mTitleNames.size

    override fun getItem(position: Int): Fragment {
        return when (position) {
            GAME_FOLLOW -> BallGameFollowFragment.newInstance()
            GAME_HOT -> BallGameHotFragment.newInstance()
            GAME_FOOTBALL -> BallGameFootballFragment.newInstance()
            GAME_BASKETBALL -> BallGameBasketballFragment.newInstance()
            else -> BallGameListFragment.newInstance(position)
        }
    }

    fun setList(titleNames: List<BallGameTitleBean>) {
        if (mTitleNames.isNotEmpty()) {
            mTitleNames.clear()
        }
        // The new titles replace the old ones, so the page count becomes titleNames.size after the
        // notify.
        mTitleNames.addAll(titleNames)
        notifyDataSetChanged()
    }
}
