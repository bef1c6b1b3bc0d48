/*
 * Holds one player's record as read-only values; being a data class, it derives equality, hashing,
 * copy and toString from all its constructor properties.
 */
package com.example.home.ui.bean

/**
 * Every property is non-nullable and has no default, so each must be supplied.
 */
data class Player(
    val age: Int,
    val birthday: Int,
    val city: String,
    val contractUntil: String,
    val drafted: String,
    val height: Int,
    val id: String,
    val leagueCareerAge: Int,
    val logo: String,
    val nameEn: String,
    val nameZh: String,
    val nameZht: String,
    val nationalLogo: String,
    val position: String,
    val salary: Int,
    val school: Int,
    val shirtNumber: Int,
    val shortNameEn: String,
    val shortNameZh: String,
    val shortNameZht: String,
    val teamId: Int,
    val updatedAt: Int,
    val weight: Int
)
