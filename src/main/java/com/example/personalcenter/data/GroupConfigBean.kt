package com.example.personalcenter.data

/**
 * {
 *     "maxusers": 1000,
 *     "mediaSwitch": 1,
 *     "speakLevelLimit": 0,
 *     "speakNum": 5,
 *     "speakTimeLimit": 0
 * }
 */
data class GroupConfigBean(
    val maxusers: Int,
    val mediaSwitch: Int,
    val speakLevelLimit: Int,
    val speakNum: Int,
    val speakTimeLimit: Int
)
