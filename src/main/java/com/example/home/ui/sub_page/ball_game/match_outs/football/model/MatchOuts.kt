/*
 * Match record pairing an id with four payloads typed Any, which callers must cast.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

data class MatchOuts(
    val id: Int,
    val incidents: Any,
    val score: Any,
    val stats: Any,
    val tlive: Any
)
