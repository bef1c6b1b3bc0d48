/*
 * Asks the server to send a verification code for the set-password screen, posting the given
 * fields plus sign. RequestVeriResponseParser reads the reply, and a success goes to
 * RequestVeriSuccessHandler.
 */
package com.example.personalcenter.ui

import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.toast
import com.example.arouter.helper.dataTrack
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class RequestVeriCoroutine(
    private val data: Map<String, String>,
    private val sign: String,
    private val fragment: SetPassWordFragment,
    private val click: SetPassWordFragment.ProxyClick
) {

    suspend fun execute() {
        RxHttp.postJson("/app/index/send-verification-code")
            .addAll(data)
            .add("sign", sign)
            .toParser(RequestVeriResponseParser())
            .awaitResult {
                RequestVeriSuccessHandler(fragment, click).invoke(it)
            }
            .onFailure {
                // A failure is logged under the same getCodeResult event as a success, with
                // is_success set to false and the error text as fail_reason. An mType of 1 is
                // labelled as registration, and any other value as password recovery.
                dataTrack(
                    "getCodeResult",
                    "service_type" to if (fragment.mType == 1) "注册" else "找回密码",
                    "is_success" to "false",
                    "fail_reason" to it.getErrorMsg()
                )
                fragment.dismissLoadingDialog()
                toast(it.getErrorMsg())
            }
    }
}
