/*
 * Finishes a successful registration: it ties the phone to the Sensors analytics user, stores the
 * returned token, asks for user info, logs a Huawei Analytics register event when this is a first
 * registration, and passes control to OauthUtils with the first-register flag.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import com.example.arouter.globle_data.requireUserInfo
import com.example.arouter.utils.OauthUtils
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.huawei.hms.analytics.HiAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * 注册成功：与账号登录成功相同，保存 token 后拉取用户信息
 */
class RegisterResultHandler(
    private val fragment: SetPassWordFragment,
    private val phone: String
) : (RegisterBean) -> Unit {

    override fun invoke(it: RegisterBean) {
        SensorsDataAPI.sharedInstance()
            .login(phone)
        CacheUtils.setToken(it.token)
        requireUserInfo(AppGlobals.getApplication())
        // Only a first registration records the register-account event; an already-known account
        // skips it.
        if (it.firstRegister) {
            val bundle = Bundle()
            bundle.putString("\$AccountType", "手机号")
            bundle.putString("\$Inviter", "")
            bundle.putString("\$RegistMethod", "账号密码")
            HiAnalytics.getInstance(fragment.mActivity.applicationContext)
                .onEvent("\$RegisterAccount", bundle)
        }
        OauthUtils.getInstance(fragment).getUserInfo(it.firstRegister, 2)
    }
}
