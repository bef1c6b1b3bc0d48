/*
 * Football variant of MatchCompetitions that carries a competition name, empty by default.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

data class FootballMatchCompetitions(val name: String = "") : MatchCompetitions() {
}
