/*
 * Builds a signed account-login request, posts it and sends the response body to
 * GoLoginResponseHandler. The map holds device model, OS, SDK version, phone and source, plus the
 * credential and loginType chosen by type. The sign is computed over the Gson JSON of that map and
 * then added as a separate field, so every other parameter must be in the map before signing.
 * Request failures dismiss the loading dialog and toast the error message.
 */
package com.example.personalcenter.ui

import com.blankj.utilcode.util.DeviceUtils
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.toast
import com.example.framework.utils.SignUtils
import com.google.gson.Gson
import rxhttp.awaitResult
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

/**
 * 账号登录：type 1 为验证码登录，type 2 为密码登录
 */
suspend fun goLogin(phone: String, type: Int, value: String, fragment: AccountLoginFragment): Unit {

    // mutableMapOf keeps insertion order, so the JSON that is signed lists keys in the order they
    // are put here.
    val params = mutableMapOf<String, String>()
        .apply {
            DeviceUtils.getModel().let { this["device"] = it }
            "Android".let { this["os"] = it }
            DeviceUtils.getSDKVersionName().let { this["version"] = it }
            phone.let { this["userPhone"] = it }
            "yingyongbao".let { this["source"] = it }
        }

    // Any type other than 1 or 2 adds neither credential nor loginType, and the request is still
    // signed and sent.
    when (type) {
        1 -> {
            value.let { params["vcode"] = it }
            "6".let { params["loginType"] = it }
        }

        2 -> {
            value.let { params["password"] = it }
            "5".let { params["loginType"] = it }
        }

        else -> {}
    }


    // The sign covers only this map; a field added to the request later without going into the map
    // is not covered.
    val json = Gson().toJson(params)
    val sign = SignUtils.getSign(json, "sign")


    @Suppress("SpellCheckingInspection")
    val url = "/app/index/login"
    val responseStr = RxHttp.postJson(url).addAll(params)
        .add("sign", sign)
        .toStr()
        .awaitResult {
            it.let(GoLoginResponseHandler(phone, fragment))
        }

    // Only the failure path is handled here; on success the loading dialog is left to the response
    // handler.
    responseStr.onFailure { e ->
        fragment.dismissLoadingDialog()
        toast(e.getErrorMsg())
    }
}
