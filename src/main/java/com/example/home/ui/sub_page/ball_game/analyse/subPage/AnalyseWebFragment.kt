/*
 * Shows the analysis page as an H5 web fragment. newInstance packs the match type, game id and
 * team ids into arguments, and onCreate reads them back into fields. getSegment then builds the
 * page segment from those fields through ballGameAnalyse, with a fixed tab index of 2. After lazy
 * view init the header container is emptied.
 */
package com.example.home.ui.sub_page.ball_game.analyse.subPage

import android.os.Bundle
import androidx.core.os.bundleOf
import com.example.arouter.arouter.ballGameAnalyse
import com.example.arouter.delegate.H5DelegateFragment

class AnalyseWebFragment : H5DelegateFragment() {

    private var matchType: String = ""
    private var gameId: Int = 0
    private var homeTeamId: Int = 0
    private var awayTeamId: Int = 0
    //当前tab索引
    private var currentTabsIndex = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchType = arguments?.getString("matchType", "").orEmpty()
        // getInt returns 0 for a missing key, so these elvis fallbacks only apply when arguments
        // itself is null.
        gameId = arguments?.getInt("gameId") ?: gameId
        homeTeamId = arguments?.getInt("homeTeamId") ?: homeTeamId
        awayTeamId = arguments?.getInt("awayTeamId") ?: awayTeamId
    }

    override fun getSegment(): String =
        ballGameAnalyse(currentTabsIndex.toString(), gameId.toString(), homeTeamId.toString(), awayTeamId.toString(), matchType)


    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // This runs after the superclass has built the view, so any views it placed in mHeader are
        // removed.
        viewBiding.mHeader.removeAllViews()
    }

    override fun onBackPressedSupport(): Boolean = false

    companion object {
        fun newInstance(
            matchType: String,
            gameId: Int,
            homeTeamId: Int,
            awayTeamId: Int
        ): AnalyseWebFragment {
            val fragment = AnalyseWebFragment()
            // These keys must match the ones read in onCreate.
            fragment.arguments = bundleOf(
                "gameId" to gameId,
                "homeTeamId" to homeTeamId,
                "awayTeamId" to awayTeamId,
                "matchType" to matchType
            )
            return fragment
        }
    }

    override fun immersionBarEnabled(): Boolean = false
}
