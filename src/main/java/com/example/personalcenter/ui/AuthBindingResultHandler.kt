/*
 * Turns the raw JSON body of the third-party login call into one of three outcomes, and is written
 * as a (String) -> Unit so it can be passed straight to a string callback. On code 200 it logs the
 * phone into Sensors Analytics, caches the token, loads user info, reports a registration event on
 * first sign-up and hands off to OauthUtils. On code 303 it copies the authorization details onto
 * the fragment and routes to the phone-binding page. Any other code, including a missing one, only
 * toasts the server's msg.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.ext.toast
import com.example.arouter.globle_data.requireUserInfo
import com.example.arouter.utils.OauthUtils
import com.example.framework.extentions.startForResult
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.huawei.hms.analytics.HiAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 处理三方授权登录接口返回的 JSON 结果
 */
class AuthBindingResultHandler(
    private val phone: String,
    private val type: Int,
    private val fragment: AccountLoginFragment,
    private val uid: String,
    private val userName: String,
    private val iconUrl: String,
) : (String) -> Unit {

    override fun invoke(it: String) {
        // JSONObject throws JSONException when the body is not a JSON object; optString gives ""
        // for an absent key, so a body without code falls into the else branch.
        val result = JSONObject(it)
        val code = result.optString("code")
        val msg = result.optString("msg")
        //code
        //200 => 成功
        //303 -> 需要绑定手机号
        when (code) {
            "200" -> {
                //登录成功！
                SensorsDataAPI.sharedInstance()
                    .login(phone);
                // The token is cached before requireUserInfo and getUserInfo run, and is stored
                // even when data is absent and optString returned "".
                val token = result.optString("data")
                CacheUtils.setToken(token)

                val context = AppGlobals.getApplication()
                requireUserInfo(context)

                // optBoolean returns false for an absent key, so no registration event is sent
                // then.
                val firstRegister = result.optBoolean("firstRegister")


                //首次注册时上报注册事件
                if (firstRegister) {
                    val bundle = Bundle()
                    // Type 1 maps to the WeChat label and 2 to QQ; every other value, including 0,
                    // gets the Weibo label.
                    bundle.putString(
                        "\$AccountType", when (type) {
                            1 -> "微信"
                            2 -> "QQ"
                            else -> "微博"
                        }
                    )
                    bundle.putString("\$Inviter", "")
                    bundle.putString(
                        "\$RegistMethod", when (type) {
                            1 -> "微信"
                            2 -> "QQ"
                            else -> "微博"
                        }
                    )
                    // HiAnalytics is given the activity's application context, not the fragment or
                    // activity itself.
                    HiAnalytics.getInstance(fragment.mActivity.applicationContext)
                        .onEvent("\$RegisterAccount", bundle)

                }



                // The firstRegister flag from the response is passed on to the follow-up user-info
                // step.
                OauthUtils.getInstance(fragment).getUserInfo(firstRegister, 2)


            }


            "303" -> {
                //保存授权信息，跳转绑定手机号页面
                fragment.mType = type
                fragment.mUid = uid
                fragment.mUserName = userName
                fragment.mUserImgUrl = iconUrl
                // The postcard carries no extras, so the authorization details reach later steps
                // only through the fragment fields set just above.
                val postcard =  ARouter.getInstance().build("/PERSONAL_ROOT/BINDING_PHONE_FRAGMENT")

                // Started for a result, so the outcome of the binding page comes back to this
                // fragment.
                postcard.startForResult(fragment, 1)

           }

            else -> {
                toast(msg)

            }
        }
    }
}
