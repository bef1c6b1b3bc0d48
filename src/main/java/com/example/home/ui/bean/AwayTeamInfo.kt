/*
 * Immutable team record holding ids, a logo, three full and three short name strings, an updatedAt
 * integer and a venue id; equality compares every field.
 */
package com.example.home.ui.bean

data class AwayTeamInfo(
    val competitionId: Int,
    val conferenceId: Int,
    val id: String,
    val logo: String,
    val managerId: Int,
    val nameEn: String,
    val nameZh: String,
    val nameZht: String,
    val shortNameEn: String,
    val shortNameZh: String,
    val shortNameZht: String,
    val updatedAt: Int,
    val venueId: Int
)
