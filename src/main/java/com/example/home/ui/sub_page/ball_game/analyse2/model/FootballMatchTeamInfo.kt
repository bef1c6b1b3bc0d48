/*
 * Holds one football team's names, logo and player market value, with an optional Football object
 * that can be set later.
 */
package com.example.home.ui.sub_page.ball_game.analyse2.model

import com.example.arouter.model.commone.Football

/**
 * Since footballTeamInfo is a constructor var, assigning it changes equals and hashCode.
 */
data class FootballMatchTeamInfo(
    val id: Int,
    val logo: String,
    val manageNameZh: String,
    val nameEn: String,
    val nameZh: String,
    val nameZht: String,
    val playerMarketValue: Int,
    val shortNameZh: String,
    var footballTeamInfo:Football? = null
)
