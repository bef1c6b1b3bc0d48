/*
 * Holds a competition's id, logo and nameZh, each defaulting to zero or empty.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

open class MatchCompetitions(
    val id: Int = 0,
    val logo: String = "",
    val nameZh: String = ""
) {
}
