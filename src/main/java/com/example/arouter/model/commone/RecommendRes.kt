package com.example.arouter.model.commone

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor, and omitted
 * fields stay zero or empty.
 */
data class RecommendRes(//预测内容
    val bdRq: Int = 0,//北单让球
    val id: String="",//预测id
    val isRed: Int = 0,//是否中红
    val jcRq: Int = 0,//竞彩让球
    val jcRqRealRes: String="",//竞彩让球实际结果
    val lotteryType: Int = 0,//彩种
    val lotteryTypeName: String="",//彩种名称
    val matchId: Int = 0,//赛事id
    val otherMatchId: Int = 0,//赛事id
    val rateReturn: Int = 0,// 回报率
    val realRes: String="",//实际结果
    val recommendId: String="",//预测id
    val recommendType: Int = 0,//预测类型
    val res: String="",
    val sportType: Int = 0//赛事类型
)
