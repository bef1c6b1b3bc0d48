/*
 * Drives one-tap phone-number login through the Umeng verify SDK, then finishes the session
 * against the app's own server and several analytics and chat SDKs. getLoginToken lazily builds
 * and configures the verify helper, and its token listener either exchanges the carrier token on
 * the server or falls back to the account-login route. A successful exchange stores the server
 * token and calls getUserInfo. getUserInfo fetches the profile, records analytics, binds the push
 * token and then relogs the Hyphenate chat client. All callbacks reach the UI through the
 * companion's shared fragment, so getInstance must be called before any of this runs.
 */
package com.example.arouter.utils

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.arouter.R
import com.example.arouter.arouter.privacyPolicy
import com.example.arouter.arouter.userDeal
import com.example.arouter.bean.LoginResultBean
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.parser.ResponseParser
import com.example.framework.api.baseUrlH5
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.clickNoRepeat
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.base.BaseApp
import com.example.framework.utils.SignUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tendcloud.tenddata.TalkingDataProfile
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.umverify.UMVerifyHelper
import com.umeng.umverify.listener.UMTokenResultListener
import com.umeng.umverify.model.UMTokenRet
import com.umeng.umverify.view.UMAbstractPnsViewDelegate
import com.umeng.umverify.view.UMAuthRegisterXmlConfig
import com.umeng.umverify.view.UMAuthUIConfig
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

/**
 * Process-wide singleton; each instance method relies on the fragment most recently handed to
 * getInstance for its coroutine scope, navigation and dialogs.
 */
class OauthUtils {
    /**
     * Built once by getUMVerifyHelper and reused; the token listener and the custom layout buttons
     * also call it to close the login page.
     */
    var mUmVerifyHelper: UMVerifyHelper? = null

    companion object {
        private var instance: OauthUtils? = null
       /**
        * Replaced on every getInstance call, so callbacks that are still pending act on whichever
        * fragment registered last, not the one that started the login.
        */
       var mFragmentEx:BaseFragmentEx?=null
        /**
         * Synchronized so concurrent first calls cannot create two instances; the fragment is
         * stored before the existing-instance check, so it is refreshed even when the singleton
         * already exists.
         */
        @Synchronized
        fun getInstance(fragment: BaseFragmentEx): OauthUtils {
            mFragmentEx=fragment
            if (instance != null) {
                return instance as OauthUtils
            }
            val utils = OauthUtils()
            instance = utils
            return utils
        }

    }

    /**
     * Runs its body only while mUmVerifyHelper is null, so the listener, secret and UI config are
     * applied once per process and later calls return the same helper.
     */
    private fun getUMVerifyHelper(): UMVerifyHelper {
        if (mUmVerifyHelper == null) {
            val mTokenListener: UMTokenResultListener = object : UMTokenResultListener {
                //请求token成功回调
                override fun onTokenSuccess(ret: String) {
                    val tokenRet = UMTokenRet.fromJson(ret)
                    // A null parse result and these two codes both end the callback silently, so
                    // the login page stays as it is and no server call is made.
                    if (tokenRet == null || "600024" == tokenRet.code) {
                        return
                    }
                    if ("600001" == tokenRet.code) {
                        return
                    }
                    val token: String? = tokenRet.token
                    // The carrier page is closed before the network exchange starts, so server
                    // errors are only reported by toast and not on the page.
                    mUmVerifyHelper?.quitLoginPage()
                    //验证token
                    mFragmentEx?.lifecycleScope?.launch {
                        val json= JSONObject()
                        json.put("token",token)
                        json.put("umAppkey", "YOUR_UMENG_APPKEY")
                        json.put("device", DeviceUtils.getModel())
                        json.put("os", "Android")
                        json.put("version", DeviceUtils.getSDKVersionName())
                        json.put("source", "yingyongbao")
                        // The signature is computed over the exact JSON string that addAll sends
                        // next, so both must come from the same json object with the same field
                        // order.
                        val sign=SignUtils.getSign(json.toString(),"sign")
                        val result = RxHttp.postJson("/app/index/um-free-login")
                            .addAll(json.toString())
                            .add("sign",sign)
                            .toStr().awaitResult {
                                val jsonObject = JSONObject(it)
                                // optString turns a numeric code into its text, so both 200 and
                                // "200" in the response pass the check below.
                                val code=jsonObject.optString("code")
                                val msg=jsonObject.optString("msg")
                                if("200"==code){
                                    ToastUtils.showShort("登录成功")
                                    val data=jsonObject.optString("data")
                                    CacheUtils.token=data
                                    // Read from the top level of the response, not from data; a
                                    // missing key yields false, which skips both registration
                                    // events.
                                    val  firstRegister=jsonObject.optBoolean("firstRegister")
                                    if (firstRegister){
                                        //注册统计
                                        val params = Bundle()
                                        params.putString("\$AccountType", "手机号")
                                        params.putString("\$Inviter", "")
                                        params.putString("\$RegistMethod", "一键登录")
                                        val analytics: HiAnalyticsInstance = HiAnalytics.getInstance(AppGlobals.getApplication())
                                        analytics.onEvent("\$RegisterAccount", params)
                                    }
                                    // Type 1 means getUserInfo never pops the fragment on this
                                    // path; only a caller that passes 2 gets the toast, dismiss
                                    // and pop.
                                    getUserInfo(firstRegister,1)
                                }else{
                                    ToastUtils.showShort(msg)
                                }
                            }
                        // Covers transport or parse failures of the whole request; a non-200 code
                        // is already handled inside awaitResult.
                        result.onFailure {
                            ToastUtils.showShort(it.getErrorMsg())
                        }
                    }

                }

                //请求token失败回调
                override fun onTokenFailed(ret: String) {
                    val tokenRet = UMTokenRet.fromJson(ret)
                    // These five codes return without touching the page; any other code hides the
                    // loading state and hands over to the password login route.
                    when (tokenRet.code) {
                        "700000",
                        "700001",
                        "700002",
                        "700003",
                        "700004" -> return
                    }
                    mUmVerifyHelper?.hideLoginLoading()
                    mUmVerifyHelper?.quitLoginPage()

                    // The non-null assertion requires a registered fragment here; the page is
                    // closed again after navigation is started.
                    ARouter.getInstance()
                        .build("/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT")
                        .startNavigation(mFragmentEx!!)
                    mUmVerifyHelper?.quitLoginPage()

                }
            }
            // Built with the application context so the helper does not hold the fragment; the
            // listener above is bound to it for its whole lifetime.
            mUmVerifyHelper =
                UMVerifyHelper.getInstance(BaseApp.instance, mTokenListener)
            mUmVerifyHelper?.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SECRET")
            // 授权页自定义布局：返回和其他方式登录
            val features = UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.activity_easy_login, object : UMAbstractPnsViewDelegate() {
                    // Inflated by the SDK inside its own authorization activity; the back button
                    // only closes that page, while the other button routes to account login first
                    // and then closes it.
                    override fun onViewCreated(view: View) {

                        val tvBack = view.findViewById<TextView>(R.id.tvBack)
                        tvBack.clickNoRepeat {
                            mUmVerifyHelper?.quitLoginPage()
                        }

                        val tvOtherLogin = view.findViewById<TextView>(R.id.tvOtherLogin)
                        tvOtherLogin.clickNoRepeat {
                            ARouter.getInstance()
                                .build("/PERSONAL_ROOT/ACCOUNT_LOGIN_FRAGMENT")
                                .startNavigation(mFragmentEx!!)
                            mUmVerifyHelper?.quitLoginPage()

                        }

                    }
                }).build()
            // The custom XML layout must be registered alongside the UI config so its back and
            // alternative-login views sit on top of the SDK page.
            mUmVerifyHelper?.addAuthRegisterXmlConfig(features)
            // The offsets are passed straight to the SDK and stack the slogan, number, button and
            // privacy text at 200, 230, 280 and 360; both privacy links combine the H5 base URL
            // with the route helpers.
            mUmVerifyHelper?.setAuthUIConfig(
                UMAuthUIConfig.Builder()
                    .setNavHidden(true)
                    .setSwitchAccHidden(true)
                    .setLightColor(true)
                    .setLogoHidden(true)
                    .setLogBtnBackgroundDrawable(
                        ContextCompat.getDrawable(
                            BaseApp.instance,
                            R.drawable.shape_login_bg
                        )
                    )
                    .setSloganOffsetY(200)
                    .setNumFieldOffsetY(230)
                    .setLogBtnOffsetY(280)
                    .setPrivacyOffsetY(360)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setAppPrivacyOne("《用户协议》", baseUrlH5() + userDeal())
                    .setAppPrivacyTwo("《隐私政策》", baseUrlH5() + privacyPolicy())
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#FF3333"))
                    .setWebNavColor(Color.WHITE)
                    .setWebNavTextColor(Color.BLACK)
                    .setWebNavReturnImgDrawable(
                        ContextCompat.getDrawable(
                            AppGlobals.getApplication(),
                            R.drawable.ic_round_arrow_back_ios_24
                        )
                    )
                    .setWebViewStatusBarColor(Color.WHITE)
                    .setNavTextSize(SizeUtils.sp2px(16f))
                    .setPrivacyTextSizeDp(16)
                    .create())

        }
        return mUmVerifyHelper!!
    }

    /**
     * 获取login token
     */
    fun getLoginToken() {
        // Guarantees the helper and its listener exist; the result arrives asynchronously in
        // onTokenSuccess or onTokenFailed, not as a return value.
        if (mUmVerifyHelper == null) {
            getUMVerifyHelper()
        }
        // 5000 is passed as the timeout argument of the SDK token request.
        mUmVerifyHelper?.getLoginToken(BaseApp.instance, 5000)
    }

    /**
     *登入成功后获取用户信息
     */
    @Throws(Exception::class)
    fun getUserInfo(firstRegister:Boolean,type:Int=1) {
        val json= JSONObject()
        // The profile request carries no body fields, so the signature is taken over an empty JSON
        // object's text.
        val sign=SignUtils.getSign(json.toString(),"sign")
        mFragmentEx?.lifecycleScope?.launch {
            // On failure the coroutine returns quietly, so no cache, analytics, push or chat step
            // runs and the caller gets no signal.
            val  bean = RxHttp.get("/app/user/infoAndRefresh")
                .add("sign",sign)
                .toParser(object : ResponseParser<UserInfoBean>() {})
                .awaitResult().getOrElse { return@launch }
            // Cached first because the chat-login callback below reads the user id back from
            // CacheUtils.userInfo, not from bean.
            CacheUtils.userInfo= bean
            //TalkingData注册统计
            if (firstRegister){
                val profile = TalkingDataProfile.createProfile()
                TalkingDataSDK.onRegister(
                    bean.phoneNumber, profile, ""
                )
            }
            //登录成功后绑定用户id,对后续数据打unionId方便神策
            SensorsDataAPI.sharedInstance().login(bean.userId)

            // 登录成功后绑定友盟推送
            val json= JSONObject()
            // Sends whatever push token is cached at this moment; if binding fails, the coroutine
            // stops and the chat login is never attempted.
            json.put("value",CacheUtils.umengPushToken)
            val  sign=SignUtils.getSign(json.toString(),"sign")
            RxHttp.postJson("/app/user/binding-umeng-token")
                .addAll(json.toString())
                .add("sign",sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult().getOrElse { return@launch }

            // Chat relogin happens only while the stored status is 0; with any other value the
            // method ends here, and neither LoginResultBean nor the type 2 pop occurs.
            if(CacheUtils.huanxinLoginStatus==0){
                // Logs out first with true as the unbind flag, and the new login starts only
                // inside onSuccess, so a failed logout leaves the chat client as it was.
                EMClient.getInstance().logout(true, object : EMCallBack {
                    override fun onSuccess() {
                        Log.d("huanxinlogin","onSuccess3: 退出登录成功")
                        CacheUtils.userInfo?.let {
                            // 环信账号为 "qmb" + 用户id
                            val userName="qmb"+it.userId
                            // The chat user name is both signed and sent here and then reused as
                            // the login id, so the server token matches that account.
                            val  json= JSONObject()
                            json.put("userName",userName)
                            val sign = SignUtils.getSign(json.toString(),"sign")
                            // A new coroutine is needed because the logout callback is not inside
                            // the outer coroutine.
                            mFragmentEx?.lifecycleScope?.launch {
                                RxHttp.postJson("/app/sys/config/getHuanXinToken")
                                    .addAll(json.toString())
                                    .add("sign", sign)
                                    .toParser(object : ResponseParser<String>() {})
                                    .awaitResult {token->
                                    EMClient.getInstance().loginWithToken(userName, token, object : EMCallBack {
                                        override fun onSuccess() {
                                            Log.d("huanxinlogin","onSuccess: 环信登录成功")
                                            // Setting 1 stops later getUserInfo calls from logging
                                            // out and back in again until something resets the
                                            // status to 0.
                                            CacheUtils.huanxinLoginStatus=1
                                            EventBus.getDefault().post(LoginResultBean(1))
                                            // UI work is posted with runOnUiThread because it
                                            // touches the toast, the loading dialog and the
                                            // fragment stack from an SDK callback.
                                            if (type==2){
                                                mFragmentEx?.requireActivity()?.runOnUiThread {
                                                    ToastUtils.showShort("登录成功")
                                                    mFragmentEx?.dismissLoadingDialog()
                                                    mFragmentEx?.pop()
                                                }
                                            }
                                        }
                                        override fun onError(code: Int, error: String) {
                                            Log.d("huanxinlogin","onError: 环信登录失败"+error)
                                            // For type 2 the chat failure is only logged, and the
                                            // user still sees the login success toast and leaves
                                            // the fragment; LoginResultBean is not posted and the
                                            // status stays 0.
                                            if (type==2){
                                                mFragmentEx?.requireActivity()?.runOnUiThread {
                                                    ToastUtils.showShort("登录成功")
                                                    mFragmentEx?.dismissLoadingDialog()
                                                    mFragmentEx?.pop()
                                                }
                                            }
                                        }
                                        override fun onProgress(progress: Int, status: String) {}
                                    })
                                }
                            }
                        }
                    }
                    // A failed logout is only logged; no retry is made and the caller is not told.
                    override fun onError(code: Int, error: String) {
                        Log.d("huanxinlogin","onSuccess3: 退出登录失败")
                    }
                })
            }
        }
    }
}
