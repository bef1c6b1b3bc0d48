/*
 * Reads the account-login response and picks the next step from its code. On success it logs the
 * phone into Sensors Analytics, caches the token, loads user info, reports a first-registration
 * event and starts the OauthUtils follow-up; this is the only branch that does not dismiss the
 * loading dialog. Codes 301 and 302 dismiss it and show a confirmation whose positive action is
 * built from the phone and fragment. Every other code dismisses it and toasts msg.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.ext.toast
import com.example.arouter.globle_data.requireUserInfo
import com.example.arouter.utils.OauthUtils
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.huawei.hms.analytics.HiAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 处理账号登录接口返回的 JSON 结果
 */
class GoLoginResponseHandler(
    private val phone: String,
    private val fragment: AccountLoginFragment
) : (String) -> Unit {

    override fun invoke(it: String) {
        // A non-object body makes JSONObject throw; an absent code becomes "" and lands in the
        // else branch.
        val result = JSONObject(it)
        val code = result.optString("code")
        val msg = result.optString("msg")
        //code
        //200 => 成功
        //301 -> 密码未设置
        //302 -> 账号未注册  提示注册
        when (code) {
            "200" -> {
                //登录成功！
                SensorsDataAPI.sharedInstance()
                    .login(phone);
                // The token is cached first, so it is already stored when requireUserInfo and
                // getUserInfo run.
                val token = result.optString("data")
                CacheUtils.setToken(token)
                val firstRegister = result.optBoolean("firstRegister")
                val context = AppGlobals.getApplication()

                requireUserInfo(context)


                //首次注册时上报注册事件
                if(firstRegister){
                    val bundle = Bundle()
                    // These labels are fixed, and goLogin uses this handler for both login types,
                    // so the event does not tell code login from password login.
                    bundle.putString("\$AccountType", "手机号")
                    bundle.putString("\$Inviter", "")
                    bundle.putString("\$RegistMethod", "账号密码")
                    HiAnalytics.getInstance(fragment.mActivity.applicationContext)
                        .onEvent("\$RegisterAccount", bundle)

                }



                //启动登录后续流程
                OauthUtils.getInstance(fragment)
                    .getUserInfo(firstRegister,2)

            }


            "301" -> {
                // The password-setup callback receives the same phone that was used to log in.
                fragment.dismissLoadingDialog()
                fragment.showCustomMessage(
                    "密码未设置无法登录，是否去设置密码？",
                    positiveAction = SetPasswordCallback(phone, fragment)

                )
            }

            "302" -> {
                fragment.dismissLoadingDialog()
                fragment.showCustomMessage(
                    "该账号尚未注册，是否前去注册？",
                    positiveAction = RegisterCallback(phone, fragment)

                )
            }
            else -> {
                fragment.dismissLoadingDialog()

                // msg comes from optString, so a response without msg shows an empty toast.
                toast(msg)

            }
        }
    }
}
