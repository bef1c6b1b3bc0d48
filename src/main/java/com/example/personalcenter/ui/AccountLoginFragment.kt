/*
 * Drives a phone-number login screen whose buttons are bound to ProxyClick. ProxyClick validates
 * input read from the view model's observable fields and then launches goLogin or requestVeri in
 * lifecycleScope. Third-party login goes through UMShareAPI with a ShareLoginUmengListener, and
 * authBinding posts the platform identity to /app/index/login-other, handing the response to
 * AuthBindingResultHandler. The m-prefixed fields are the state shared with onFragmentResult,
 * which resubmits them with a phone number and code. mTimer is created once, restarted by each
 * getVeri and cancelled in onDestroyView.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.example.arouter.R
import com.example.arouter.arouter.privacyPolicy
import com.example.arouter.arouter.userDeal
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.framework.api.baseUrlH5
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.databinding.FragmentAccountLoginBinding
import com.example.personalcenter.viewmodel.AccountLoginViewModel
import com.google.gson.Gson
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment
import rxhttp.awaitResult
import rxhttp.toStr
import rxhttp.wrapper.param.RxHttp

/**
 * 账号登录：验证码登录、密码登录与三方授权登录
 */
class AccountLoginFragment : BaseVmDbFragment<AccountLoginViewModel, FragmentAccountLoginBinding>() {

    // 三方授权信息（授权登录返回 303 时保存，绑定手机号后再次提交）
    var mType = 0
    var mUid = ""
    var mUserName = ""
    var mUserImgUrl = ""

    private var mTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewmodel = mViewModel
        mDatabind?.click = ProxyClick()
        // The code button starts green; getVeri turns it grey and the timer's onFinish turns it
        // green again.
        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
    }

    /**
     * 三方授权成功后提交授权信息登录
     */
    fun authBinding(type: Int, name: String, iconUrl: String, uid: String) {
        // An empty phone and code keep userPhone and vcode out of the request, so this is the
        // unbound attempt.
        otherLogin(type, name, iconUrl, uid, "", "")
    }

    private fun otherLogin(type: Int, name: String, iconUrl: String, uid: String, phone: String, verify: String) {
        val params = mutableMapOf<String, String>()
        params["device"] = DeviceUtils.getModel()
        params["os"] = "Android"
        params["version"] = DeviceUtils.getSDKVersionName()
        params["source"] = "yingyongbao"
        // The platform type is sent as text; for example, type 2 becomes "2".
        params["loginType"] = "$type"
        params["openId"] = uid
        params["userName"] = name
        params["userImg"] = iconUrl
        // userPhone and vcode are added together, and only for a non-empty phone. An empty verify
        // is still sent as vcode when a phone is present.
        if (phone.isNotEmpty()) {
            params["userPhone"] = phone
            params["vcode"] = verify
        }
        // The signature covers the map as Gson serialises it, before "sign" is added. mutableMapOf
        // keeps insertion order, so reordering the puts above changes the signed text, and a key
        // added after this line would not be covered.
        val sign = SignUtils.getSign(Gson().toJson(params), "sign")
        showLoadingDialog()
        lifecycleScope.launch {
            RxHttp.postJson("/app/index/login-other")
                .addAll(params)
                .add("sign", sign)
                .toStr()
                .awaitResult {
                    dismissLoadingDialog()
                    // Both branches close the loading dialog first. The handler gets the raw
                    // response along with the submitted identity and phone.
                    AuthBindingResultHandler(phone, type, this@AccountLoginFragment, uid, name, iconUrl).invoke(it)
                }
                .onFailure {
                    dismissLoadingDialog()
                    toast(it.getErrorMsg())
                }
        }
    }

    /**
     * 绑定手机号页面（requestCode 1）返回手机号与验证码后，带上保存的授权信息再次登录
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and a bundle triggers a resubmission. A missing phone
        // key becomes "", which makes the request identical to authBinding's.
        if (requestCode == 1 && resultCode == ISupportFragment.RESULT_OK && data != null) {
            otherLogin(
                mType, mUserName, mUserImgUrl, mUid,
                data.getString("phone") ?: "", data.getString("verify") ?: ""
            )
        }
    }

    private fun thirdLogin(media: SHARE_MEDIA) {
        showLoadingDialog()
        // The listener is given this fragment and the platform; WEIXIN, QQ and SINA come from the
        // three ProxyClick buttons.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, media, ShareLoginUmengListener(this, media))
    }

    private fun goH5(url: String, title: String) {
        ARouter.getInstance().build("/COMMENT_ROOT/COMMON_H5_FRAGMENT")
            .withString("h5_url", url)
            .withString("h5_title", title)
            .withBoolean("title_visible", true)
            .startNavigation(this)
    }

    inner class ProxyClick {

        val pwdCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            mViewModel.isShowPwd.set(isChecked)
        }

        val userCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            mViewModel.agreeUser.set(isChecked)
        }

        fun back() {
            pop()
        }

        fun clear() {
            mViewModel.phone.set("")
        }

        fun getBackPwd() {
            // Type 2 and the phone currently typed are passed to the set-password page.
            ARouter.getInstance().build("/PERSONAL_ROOT/SET_PASSWORD_FRAGMENT")
                .withString("phone", mViewModel.phone.get())
                .withInt("type", 2)
                .startNavigation(this@AccountLoginFragment)
        }

        fun loginChange(type: Int) {
            mViewModel.loginType.set(type)
        }

        fun login() {
            val phone = mViewModel.phone.get()
            val type = mViewModel.loginType.get()
            // loginType 1 reads veriCode and any other value reads password; for example, 2
            // validates and sends the password.
            val value = if (type == 1) mViewModel.veriCode.get() else mViewModel.password.get()
            // Checks run in order (empty phone, phone format, empty code or password, agreement),
            // and only the first failure is toasted.
            if (phone.isEmpty()) {
                toast("请填写手机号码")
            } else if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
            } else if (value.isEmpty()) {
                toast(if (type == 1) "请填写验证码" else "请填写密码")
            } else if (!mViewModel.agreeUser.get()) {
                toast("请先阅读并同意《用户协议》和《隐私政策》")
            } else {
                showLoadingDialog("登录中")
                // lifecycleScope ties the login call to the fragment's lifecycle and cancels it on
                // destroy.
                lifecycleScope.launch {
                    goLogin(phone, type, value, this@AccountLoginFragment)
                }
            }
        }

        fun requestVeri() {
            val phone = mViewModel.phone.get()
            if (phone.isEmpty()) {
                toast("请填写手机号码")
            } else if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
            } else {
                showLoadingDialog()
                lifecycleScope.launch {
                    // The ProxyClick is passed too, which gives requestVeri access to getVeri.
                    requestVeri(phone, this@AccountLoginFragment, this@ProxyClick)
                }
            }
        }

        fun getVeri() {
            mViewModel.isVeriClicked.set(false)
            mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_999999))
            // The timer is built once and reused for every later request.
            if (mTimer == null) {
                mTimer = object : CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
                    override fun onFinish() {
                        mViewModel.isVeriClicked.set(true)
                        mViewModel.veriTxt.set("重新发送")
                        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 59500 ms left shows as 59s.
                        mViewModel.veriTxt.set("还剩" + millisUntilFinished / 1000 + "s")
                    }
                }
            }
            mTimer?.start()
        }

        fun weixinLogin() {
            thirdLogin(SHARE_MEDIA.WEIXIN)
        }

        fun qqLogin() {
            thirdLogin(SHARE_MEDIA.QQ)
        }

        fun weiboLogin() {
            thirdLogin(SHARE_MEDIA.SINA)
        }

        fun goUserAgreement() {
            goH5(baseUrlH5() + userDeal(), "用户协议")
        }

        fun goPrivacyPolicy() {
            goH5(baseUrlH5() + privacyPolicy(), "隐私政策")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so that neither onTick nor onFinish writes to the view model after
        // the view is gone.
        mTimer?.cancel()
    }

    companion object {
        /**
         * 60,000 ms counted down in 1,000 ms steps gives roughly one label update per second for a
         * minute.
         */
        private const val MILLIS_IN_FUTURE: Long = (1000 * 60).toLong()
        private const val COUNT_DOWN_INTERVAL: Long = 1000
    }
}
