/*
 * Holds mutable header data for a ball game page: name, date, live and animation flags, a follow
 * count and a nested sub-info with score and status text.
 */
package com.example.home.ui.sub_page.ball_game.header.model

data class HeaderModelInfo(
    var ballGameName: String = "",
    var ballGameDate: String = "",
    var isHaveLive: Boolean = false,
    var isHaveAnim: Boolean = false,
    var haveFollow: Int = 0,

    var mSubInfo:HeaderModelSubInfo = HeaderModelSubInfo()
){
    /**
     * Swaps in a fresh default sub-info so every score and status field reads as an empty string
     * again, while the top-level fields keep their values.
     */
    fun refresh(){
        mSubInfo = HeaderModelSubInfo()
    }
}
