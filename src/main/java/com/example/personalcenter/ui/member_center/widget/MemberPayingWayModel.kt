package com.example.personalcenter.ui.member_center.widget

data class MemberPayingWayModel(
    var mType: Int, // 类型
    var logoBg: Int, // logo背景
    var logoIcon: Int, // logo 图标
    var logoName: String // logo 名称
) {
    /**
     * Values for mType; 0 and 1 are the only types defined here.
     */
    companion object {
        const val wei_chat_pay = 0 // 微信支付
        const val a_li_pay = 1 // 支付宝支付
    }
}
