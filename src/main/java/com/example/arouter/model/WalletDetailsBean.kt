/*
 * Holds a user's wallet and VIP figures as strings, with two methods that turn the remaining-day
 * strings into Int and fall back to 0 when isDigits rejects the text.
 */
package com.example.arouter.model

import com.example.arouter.ext.isDigits

data class WalletDetailsBean(
    val balanceFee: String = "",
    val id: String = "",
    val updateTime: String = "",
    val userId: String = "",
    val walletIncome: String = "",
    val walletOutcome: String = "",
    val isVip: Int = 0,
    val isVipM2: Int = 0,
    val vipEndTime: String = "",
    val vipRemainingDayCount: String = "0",
    val vip2RemainingDayCount: String = ""
) {

    /**
     * Shares its name with the property and is called with parentheses; for example, "12" passes
     * isDigits and returns 12, while "abc" returns 0.
     */
    fun vipRemainingDayCount(): Int {
        return if (vipRemainingDayCount.isDigits()) {
            vipRemainingDayCount.toInt()
        } else {
            0
        }
    }

    fun vip2RemainingDayCount(): Int {
        return if (vip2RemainingDayCount.isDigits()) {
            vip2RemainingDayCount.toInt()
        } else {
            0
        }
    }

}
