package com.example.home.ui.bean

/**
* 篮球，技术统计
* */
data class BasketballBoxScoreBean(
    val type: String = "", // 篮板
    var home: Int =0, // 8
    var away: Int=0 // 8
)
