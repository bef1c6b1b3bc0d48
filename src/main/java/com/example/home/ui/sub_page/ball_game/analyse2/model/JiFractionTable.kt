/*
 * Holds one standings row; every field defaults to empty text or zero, so it can be built without
 * arguments.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

data class JiFractionTable(
    val competitionTerrain: String = "",
    val goalLoss: String = "",
    val points: Int = 0,
    val position: Int = 0,
    val winRate: String = "",
    val wonLose: String = ""
)
