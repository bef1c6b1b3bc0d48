/*
 * Groups an id with string lists of score, overtime scores, stats and tlive.
 */
package com.example.home.ui.bean

data class MatchOuts(
    val id: String,
    val overTimeScores: List<String>,
    val players: List<Any>,
    val score: List<String>,
    val stats: List<String>,
    val tlive: List<String>
)
