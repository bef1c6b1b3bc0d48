/*
 * Holds one level's label, experience and privilege text, all as strings.
 */
package com.example.personalcenter.data

data class LevelExplainBean(
    val level: String,
    val experience: String,
    val privilege: String,
)
