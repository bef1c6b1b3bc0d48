package com.example.arouter.my_lei_tai.model

import java.io.Serializable

//擂台历史总积分和排名
data class ArenaHistoryTotalVo(
    val points: Long = 0/** 我的总积分 */,
    val ranks: Int = 0/** 我的排名 */,
    val bonus: Int = 0/** 当期赏金*/,
    val matchTotal: Int = 0/** 累计参赛*/,
    val winning: Int = 0/** 累计胜场 */,
    val hotIndex: Int = 0/** 我的热点指数*/,
) : Serializable
