/*
 * Data holder carrying one mutable name string that defaults to empty.
 */
package com.example.home.ui.sub_page.ball_game.information.widgets.injury_status.model

data class InjuryStatusModel(
    var name:String = "",
)
