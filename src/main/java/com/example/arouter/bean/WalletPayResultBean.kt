/*
 * Pairs a payment type with its result code, and the companion constants name the values both
 * fields may take.
 */
package com.example.arouter.bean

data class WalletPayResultBean(
    val type: Int,//1 aLiPay  0 微信支付
    val resultCode: Int//0微信支付成功  -1失败 -2取消  9000阿里支付成功   -1000000 错误
) {
    companion object {
        const val aLiPay = 1
        const val weiChatPay = 0
        /**
         * This is zero, the same as weiChatPay, so a resultCode must be read together with its
         * type.
         */
        const val weiChatPaySuccess = 0
        const val weiChatPayFailed = -1
        const val weiChatPayCancel = -2
        const val aLiPaySuccess= 9000
        const val resultError = -1000000
    }
}
