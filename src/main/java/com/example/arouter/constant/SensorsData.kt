package com.example.arouter.constant

/**
 *
 * 神策数据埋点  key
 *
 */

object SensorsData {
    //搜索点击事件
    const val SEARCH_CLICK = "searchClick"

    //获取验证码
    const val GET_CODE = "getCode"

    //获取验证码结果
    const val GET_CODE_RESULT = "getCodeResult"
}
