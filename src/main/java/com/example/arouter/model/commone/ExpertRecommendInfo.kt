package com.example.arouter.model.commone

import android.text.TextUtils

// 专家方案
data class ExpertRecommendInfo(
    // 命中场次
    val bugTotal: Int = 0,
    val createTime: String = "",
    // 是否全部/部分退款(enableRefund=1则为全部/部分退款)
    val enableRefund: Int = 0,
    // 专家id（运营号）
    val expertId: Int = 0,
    val expertWinning: Int = 0,
    val id: String = "",
    // 是否为可预览方案 1是0否
    val isPreview: Int = 0,
    // 是否连红 0非连红 1连红
    val isRed: Int = 0,
    // 是否是最后一场 1否 2是
    val isLast: Int = 0,
    // 是否2串1
    val isTwoMatch: Int = 0,
    // 方案定价（功能费用，用户需要支付的学虫）
    val needPayPrice: Int = 0,
    // 回报率
    val rateReturn: Int = 0,
    // 预测详情字符数，字符数大于0，则为带预测详情,
    val recommendDetailLength: Int = 0,
    // 预测详情
    val recommendDetails: String = "",
    // 方案title
    val recommendTitle: String = "",
    val salePriceM: Int = 0,
    val salePriceM2: Int = 0,
    // 方案原价
    val salePriceUser: Int = 0,
    // 方案定价商品类型 1 免费 2上线>=M2限免 3付费
    val saleType: Int = 0,
    // 1单场 2串场 3多场 4任九
    val schemeType: Int = 0,
    val specialId: String = "",
    val sportType: Int = 0,
    // 方案阶段，值为3为已结束（历史方案）
    val status: Int = 0,
    // 任十九场 比赛id
    val sfcNum: String = "",
    val tagContinuity: Int = 0,
    val recommendId: String = "",
    ) {
    
    // 命中场次文本
    fun bugTotal() : String{
        // Formats the hit count the same way even when it is 0.
        return bugTotal.toString()
    }
    
    /**
     * Only single and chain schemes get a label; multi-spot, pick-nine and any other value give an
     * empty string.
     */
    fun scheme() = when (schemeType) {
        singleSpot -> {
            // 单场
            "单场"
        }
        chainSpot -> {
            //串场
            "串场"
        }
        else -> ""
    }
    
    // 该方案是否连红
    fun isOnRed() = isRed == TargetOn
    
    // 方案是否历史
    fun isHistory() = status == 3
    
    
    /**
     * Returns 0 when createTime is blank or holds any non-digit character, such as a sign, decimal
     * point or separator.
     */
    fun createTime(): Long {
        // isDigitsOnly alone would let an empty string through to toLong, so both checks are
        // needed.
        return if (TextUtils.isDigitsOnly(createTime) && createTime.isNotEmpty()) {
            createTime.toLong()
        } else {
            0L
        }
    }

    companion object {
        // 项目中此字段如果为1则代表真 如果为0则代表假
        const val TargetOn = 1
        const val TargetOff = 0

        // 1,单场
        const val singleSpot = 1

        // 2,串场
        const val chainSpot = 2

        // 3 多场
        const val MultiSpot = 3

        // 4 任九
        const val NieSpot = 4


        // 1 免费
        const val saleFree = 1

        // 2上线>=M2限免
        const val sale_M_Member_Free = 2

        // 3付费
        const val salePay = 3
    }
}
