/*
 * Holds one basketball event entry with time, score, description and both team icons.
 */
package com.example.home.ui.bean

data class BasketballEventBean(
    val pitchNum: Int,
    val type: Int,
    val time: String,//倒计时
    val score: String,//比分
    val describe: String,
    val homeIcon: String,//主队头像
    val awayIcon: String //客队头像
)
