/*
 * Runs once a code is sent. It logs a successful getCodeResult event, hides the loading dialog,
 * shows a sent notice, then calls click.getVeri().
 */
package com.example.personalcenter.ui

import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.helper.dataTrack

class RequestVeriSuccessHandler(
    private val fragment: SetPassWordFragment,
    private val click: SetPassWordFragment.ProxyClick
) : (String) -> Unit {

    override fun invoke(it: String) {
        dataTrack(
            "getCodeResult",
            "service_type" to if (fragment.mType == 1) "注册" else "找回密码",
            "is_success" to "true"
        )
        fragment.dismissLoadingDialog()
        toast("短信发送成功")
        click.getVeri()
    }
}
