/*
 * Bundles home and away players, team info and injuries, plus match tables that callers swap out
 * wholesale and read by index.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model

data class BasketBallSquadsModel(
    val homePlayer:List<BasketBallSquadsPlayer>,
    val awayPlayer:List<BasketBallSquadsPlayer>,
    val homeTeamInfo:BasketBallSquadsTeamInfo,
    val awayTeamInfo:BasketBallSquadsTeamInfo,
    val homeInjury:List<BasketBallInjuryItem>,
    val awayInjury:List<BasketBallInjuryItem>
){
    var matchLs:MutableList<List<BasketBallTable>>? = mutableListOf()
    /**
     * A null matchLs makes the range 0..<-1, which is empty, and an index of 3 with size 3 is also
     * out of range, so both return an empty list.
     */
    fun getList(index: Int): List<BasketBallTable> {
        return if (index in 0..<(matchLs?.size ?: -1)) matchLs?.get(index)
            ?: emptyList() else emptyList()
    }

    /**
     * Clearing before adding makes each call a full swap rather than an append.
     */
    fun replace(mCo: List<List<BasketBallTable>>) {
        if (this.matchLs == null) this.matchLs = mutableListOf()
        this.matchLs?.clear()
        this.matchLs?.addAll(mCo)
    }
}
