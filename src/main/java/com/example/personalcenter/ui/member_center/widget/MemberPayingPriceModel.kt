/*
 * Holds one membership product from the server list and formats its amount and member type for
 * display.
 */
package com.example.personalcenter.ui.member_center.widget

/**
 *{
 *     "amount": 0,
 *     "appleProductCode": "string",
 *     "goodsName": "string",
 *     "goodsType": 0,
 *     "id": 0,
 *     "memberDay": 0,
 *     "memberType": 0,
 *     "point": 0
 *   }
 */
data class MemberPayingPriceModel(
    var isShow :Boolean = true,
    val amount: Double = 0.0,
    val appleProductCode: String = "",
    val goodsName: String = "",
    val goodsType: Int = 0,
    val id: Int = 0,
    val memberDay: Int = 0,
    val memberType: Int = 0,
    val point: Double = 0.0
){
    fun currentPrice(): String {
        return "￥$amount"
    }
    /**
     * Built from amount just like currentPrice, so both return the same text.
     */
    fun primaryPrice(): String {
        return "￥$amount"
    }
    fun mCurrentPrice(): String {
        return "$amount"
    }
    fun mPrimaryPrice(): String {
        return "$amount"
    }
    fun labName(): String {
        // memberType 1 to 4 gives the month, quarter, half-year or year card label, and any other
        // value gives an empty label.
        return when(memberType){
            1 -> "月卡"
            2 -> "季卡"
            3 -> "半年卡"
            4 -> "年卡"
            else -> ""
        }
    }
    fun primaryPriceTag(): String {
        return "原价：￥$amount"
    }
}
