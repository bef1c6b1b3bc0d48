/*
 * Immutable record of one football team's profile: ids, logos, names in three variants, foundation
 * time, player counts, market value with its currency, manager and venue ids, and website.
 */
package com.example.home.ui.sub_page.ball_game.match_outs.football.model

data class FootballTeamInfo(
    val competitionId: Int,
    val countryId: Int,
    val countryLogo: String,
    val foreignPlayers: Int,
    val foundationTime: String,
    val id: String,
    val logo: String,
    val managerId: Int,
    val marketValue: Int,
    val marketValueCurrency: String,
    val nameEn: String,
    val nameZh: String,
    val nameZht: String,
    val national: Int,
    val nationalPlayers: Int,
    val shortNameEn: String,
    val shortNameZh: String,
    val shortNameZht: String,
    val totalPlayers: Int,
    val updatedAt: String,
    val venueId: Int,
    val website: String
)
