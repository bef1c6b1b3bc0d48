/*
 * Holds one recharge option; select is its only mutable field, so selection can be changed in
 * place.
 */
package com.example.personalcenter.data

data class RechargeAmountBeansItem(
    var select: Boolean= false,
    val amount: String,
    val goodsName: String,
    val goodsType: Int,
    val id: String,
    val memberDay: String,
    val memberType: Int,
    val point: Int
)
