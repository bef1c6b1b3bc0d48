/*
 * Holds a wallet's balance, income, outcome and VIP status fields. The two remaining-day counts
 * are stored as strings, and two methods parse them to Int.
 */
package com.example.personalcenter.data

import android.text.TextUtils

data class WalletDetailsBean(
    val balanceFee: String,
    val id: String,
    val updateTime: String,
    val userId: String,
    val walletIncome: String,
    val walletOutcome: String,
    val isVip:Int,
    val isVipM2:Int,
    val vipEndTime:String,
    val vipRemainingDayCount: String,
    val vip2RemainingDayCount:String,
) {
    fun vipRemainingDayCount(): Int{
        // An empty or non-digit value such as "-3" or "12a" yields 0, while "15" yields 15.
        return if (vipRemainingDayCount.isNotEmpty() && TextUtils.isDigitsOnly(vipRemainingDayCount)) vipRemainingDayCount.toInt() else 0
    }
    fun vip2RemainingDayCount(): Int{
        // Applies the same parse-or-zero rule as vipRemainingDayCount() to vip2RemainingDayCount.
        return if (vip2RemainingDayCount.isNotEmpty() && TextUtils.isDigitsOnly(vip2RemainingDayCount)) vip2RemainingDayCount.toInt() else 0
    }
}
