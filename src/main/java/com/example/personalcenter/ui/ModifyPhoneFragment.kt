/*
 * Drives a screen for changing the signed-in user's phone number in two steps: request an SMS code
 * for a new number, then submit the number and code. ProxyClick is bound to the layout. Its
 * handlers read inputs from ModifyPhoneViewModel fields, validate them, sign the request map and
 * post it inside lifecycleScope. A successful code request starts a shared CountDownTimer that
 * sets isVeriClicked false and greys the button until it finishes. A successful submit writes the
 * new number back into the cached UserInfoBean.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.example.arouter.R
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.databinding.FragmentModifyPhoneBinding
import com.example.personalcenter.viewmodel.ModifyPhoneViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class ModifyPhoneFragment : BaseVmDbFragment<ModifyPhoneViewModel, FragmentModifyPhoneBinding>() {

    /**
     * Created on the first successful code request and reused for every later one; start()
     * restarts the same 60 s countdown.
     */
    private var mTimer: CountDownTimer? = null
    /**
     * Snapshot of cached user info taken in onViewCreated; submit mutates it and writes it back to
     * the cache.
     */
    private var mUserInfo: UserInfoBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("修改手机号")
        mUserInfo = CacheUtils.getUserInfo()
        // Green marks the code button as available; getVeri switches it to grey while counting
        // down.
        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
        mUserInfo?.let {
            mViewModel.oldPhone.set(it.phoneNumber)
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(
            com.example.personalcenter.R.anim.right_in,
            com.example.personalcenter.R.anim.right_out
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further onTick/onFinish calls, which would otherwise keep writing to
        // the view model and resolving colors through mActivity after the view is gone.
        mTimer?.cancel()
    }

    inner class ProxyClick {
        fun requestVeri() {
            val phone = mViewModel.phone.get()
            // Empty is checked before the format regex so a blank field gets its own message.
            if (phone.isEmpty()) {
                toast("请填写手机号码")
                return
            }
            if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
                return
            }
            showLoadingDialog()
            val data = mutableMapOf<String, String>()
            data["enventEnum"] = "UPDATE_PHONE"
            data["userPhone"] = "$phone"

            // The signature is computed over the JSON of data before "sign" is added, so it covers
            // only the enventEnum and userPhone fields; the same map is then sent with sign as an
            // extra field.
            val sign = SignUtils.getSign(Gson().toJson(data), "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/index/send-verification-code")
                    .addAll(data)
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        dismissLoadingDialog()
                        toast("短信发送成功")
                        // The countdown starts only after the server accepts the request; on
                        // failure the button state is left unchanged.
                        getVeri()
                    }.onFailure {
                        dismissLoadingDialog()
                        toast(it.getErrorMsg())
                    }
            }
        }

        private fun getVeri() {
            mViewModel.isVeriClicked.set(false)
            mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_999999))

            if (mTimer == null) {
                mTimer = object : CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 59,400 ms remaining shows 59s.
                        mViewModel.veriTxt.set("还剩${millisUntilFinished / 1000}s")
                    }

                    override fun onFinish() {
                        mViewModel.isVeriClicked.set(true)
                        mViewModel.veriTxt.set("重新发送")
                        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
                    }
                }
            }
            mTimer?.start()
        }

        fun submit() {
            val phone = mViewModel.phone.get()
            val verify = mViewModel.verify.get()
            if (phone.isEmpty()) {
                toast("请填写手机号码")
                return
            }
            if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
                return
            }
            if (verify.isEmpty()) {
                toast("请填写验证码")
                return
            }
            showLoadingDialog()
            val data = mutableMapOf<String, String>()
            data["userPhone"] = phone
            data["vcode"] = verify
            // Signed the same way as requestVeri, over userPhone and vcode only.
            val sign = SignUtils.getSign(Gson().toJson(data), "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/user/update-phone")
                    .addAll(data)
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        dismissLoadingDialog()
                        toast("修改成功")
                        // The new number is written into the cached user object and persisted,
                        // then shown as the current number.
                        mUserInfo?.phoneNumber = phone
                        CacheUtils.setUserInfo(mUserInfo)
                        mViewModel.oldPhone.set(mUserInfo?.phoneNumber)
                    }.onFailure {
                        dismissLoadingDialog()
                        toast(it.getErrorMsg())
                    }
            }
        }
    }


    companion object {
        /**
         * Total countdown of 60,000 ms with one tick per 1,000 ms, giving about 60 label updates.
         */
        private const val MILLIS_IN_FUTURE: Long = 60000

        private const val COUNT_DOWN_INTERVAL: Long = 1000
    }
}
