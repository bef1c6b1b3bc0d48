/*
 * Describes one team with ids, a logo, full and short names in three language variants, and an
 * update field, all held as plain constructor properties.
 */
package com.example.home.ui.sub_page.ball_game.squads.basket_ball_squads.model

data class BasketBallSquadsTeamInfo(
    val competitionId:Int,
    val conferenceId:Int,
    val id:Int,
    val logo:String,
    val managerId:Int,
    val nameEn:String,
    val nameZh:String,
    val nameZht:String,
    val shortNameEn:String,
    val shortNameZh:String,
    val shortNameZht:String,
    val updatedAt:Int,
    val venueId:Int,
)
