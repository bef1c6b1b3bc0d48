/*
 * When invoked, opens the set-password route for the given phone with type 3, which that page
 * treats as neither registration nor a password change.
 */
package com.example.personalcenter.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.extentions.startNavigation

/**
 * 密码未设置（登录返回 301）时，确认后打开设置密码页
 */
class SetPasswordCallback(
    private val phone: String,
    private val fragment: AccountLoginFragment
) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/PERSONAL_ROOT/SET_PASSWORD_FRAGMENT")
            .withString("phone", phone)
            .withInt("type", 3)
            .startNavigation(fragment)
    }
}
