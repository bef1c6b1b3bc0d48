/*
 * Opens the set-password route in registration mode (type 1) for the stored phone whenever
 * invoked, so it can be handed around as a plain no-argument callback.
 */
package com.example.personalcenter.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.extentions.startNavigation

/**
 * 账号未注册（登录返回 302）时，确认后打开注册页
 */
class RegisterCallback(
    private val phone: String,
    private val fragment: AccountLoginFragment
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/PERSONAL_ROOT/SET_PASSWORD_FRAGMENT")
            .withString("phone", phone)
            .withInt("type", 1)
            .startNavigation(fragment)
    }
}
