/*
 * Data holder carrying one mutable name string that defaults to empty.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.initial_interpretation.model

data class InitialInterpretationModel(
    var name:String = "",
)
