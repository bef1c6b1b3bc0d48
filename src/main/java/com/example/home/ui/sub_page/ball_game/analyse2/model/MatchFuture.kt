/*
 * Holds one upcoming match's ids, names, time and span; its score lists are mutable and null by
 * default, and equality is by identity.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

open class MatchFuture(
        val awayId: Int = 0,
        val awayName: String = "",
        val competitionId: Int = 0,
        val homeId: Int = 0,
        val homeName: String = "",
        val matchId: Int = 0,
        val matchTime: String = "",
        val span: String = "",
        var awayScore: List<Any>? = null,
        var homeScore: List<Any>? = null) {
}
