/*
 * Requests a login SMS code by signing and posting a two-field map: the event LOGIN and the phone.
 * The body goes through ToResponseParser, and on success VeriSentHandler takes over. On failure it
 * records a getCodeResult tracking event with is_success false and the error message, dismisses
 * the loading dialog and toasts the same message. The success event from VeriSentHandler shares
 * the name and service_type, so both outcomes are tracked under one event.
 */
package com.example.personalcenter.ui

import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.toast
import com.example.arouter.helper.dataTrack
import com.example.framework.utils.SignUtils
import com.google.gson.Gson
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 请求发送登录短信验证码
 */
suspend fun requestVeri(
    phone: String, fragment: AccountLoginFragment,
    click: AccountLoginFragment.ProxyClick
): Unit {


    ///固定发送短信的参数 enventEnum = LOGIN
    var map = mutableMapOf<String, String>()
        .apply {
            "LOGIN".let { this["enventEnum"] = it }
            phone.let { this["userPhone"] = it }
        }
    // The sign is computed over the same map sent by addAll, and the sign itself is added after
    // it.
    val json = Gson().toJson(map)
    val sign = SignUtils.getSign(json, "sign")
    @Suppress("SpellCheckingInspection")
    val responseStr = RxHttp.postJson("/app/index/send-verification-code")
        .addAll(map)
        .add("sign", sign)
        .toParser<String>(ToResponseParser())
        .awaitResult {
            it.let(VeriSentHandler(fragment, click))
        }


    responseStr.onFailure { e ->


        dataTrack(
            "getCodeResult",
            "service_type" to "登录",
            "is_success" to "false",
            "fail_reason" to e.getErrorMsg(),
        )
        fragment.dismissLoadingDialog()
        toast(e.getErrorMsg())
    }


}
