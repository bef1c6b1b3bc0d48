/*
 * Holds three tag labels and two float ratios, all defaulting to empty or zero; only centerTag is
 * read-only.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.offensive_and_defensive_characteristics.model

data class OffensiveAndDefensiveCharacteristicsModel (
    var leftTag: String = "",
    val centerTag: String = "",
    var rightTag: String = "",
    var leftRadio: Float = 0F,
    var rightRadio: Float = 0F,
)
