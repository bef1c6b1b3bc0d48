/*
 * Holds one past match's teams, scores and timing, with a default for every field; the open score
 * methods return 0 unless a subclass overrides them.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

open class MatchLastResults (
    val awayId: Int = 0,
    val awayName: String = "",
    val awayScore: List<Any>? = null,
    val competitionId: Int = 0,
    val homeId: Int = 0,
    val homeName: String = "",
    val homeScore: List<Any>? = null,

    val matchId: Int = 0,
    val matchTime: String? = null,
    val span: Int = 0,) {

    open fun scoreNormal(isHome: Boolean): Int = 0

    open fun scoreExtra(isHome: Boolean): Int = 0

    open fun scorePenalty(isHome: Boolean): Int = 0
}
