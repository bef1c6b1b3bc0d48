/*
 * Basketball variant of MatchCompetitions that adds a mutable numeric flag.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

data class BasketBallMatchCompetitions(var flag: Double) : MatchCompetitions() {
}
