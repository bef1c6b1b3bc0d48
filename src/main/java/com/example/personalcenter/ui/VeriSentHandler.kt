/*
 * Runs after a successful code request and ignores the body. It records getCodeResult with
 * is_success true, dismisses the loading dialog and toasts, then calls click.getVeri() last.
 */
package com.example.personalcenter.ui

import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.helper.dataTrack

/**
 * 短信验证码发送成功后的处理
 */
class VeriSentHandler(
    private val fragment: AccountLoginFragment,
    private val click: AccountLoginFragment.ProxyClick
) : (String) -> Unit {


    override fun invoke(it: String) {
        dataTrack(
            "getCodeResult",
            "service_type" to "登录",
            "is_success" to "true",
        )
        fragment.dismissLoadingDialog()
        toast("短信发送成功")
        click.getVeri()
    }
}
