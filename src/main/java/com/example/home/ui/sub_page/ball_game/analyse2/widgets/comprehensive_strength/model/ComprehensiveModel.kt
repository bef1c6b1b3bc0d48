/*
 * Holds the home and away descriptions, a centre tag and each team's ratio.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.widgets.comprehensive_strength.model

data class ComprehensiveModel(
    var homeTeamDes: String = "",
    val centerTag: String = "",
    var wayTeamDes: String = "",
    var homeTeamRadio: Float = 0f,
    var wayTeamRadio: Float = 0f
)
