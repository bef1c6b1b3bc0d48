/*
 * Holds an id and a calendar type, both defaulting to empty strings.
 */
package com.example.home.ui.sub_page.ball_game.exponentv2.detail.model

data class Chronology(
    val calendarType: String = "",
    val id: String = ""
)
