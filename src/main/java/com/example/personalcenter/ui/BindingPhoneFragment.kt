/*
 * Lets the user enter a phone number, request an SMS verification code through a signed JSON POST,
 * and hand the number and typed code back to the calling fragment. ProxyClick is bound into the
 * layout and validates input read from the view model. After the server accepts a send request, it
 * starts a 60-second countdown that clears isVeriClicked and greys the button, then restores both
 * when it finishes. The timer is built once and reused, and onDestroyView cancels it.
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
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.databinding.FragmentBindingPhoneBinding
import com.example.personalcenter.viewmodel.BindingPhoneViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.FragmentAnimator
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class BindingPhoneFragment :
    BaseVmDbFragment<BindingPhoneViewModel, FragmentBindingPhoneBinding>() {

    private var mTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout expressions read mViewModel and call ProxyClick methods, so both are assigned
        // before the user can interact.
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("绑定手机")
        // The button starts green; getVeri switches it to grey and onFinish turns it green again.
        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(
            com.example.personalcenter.R.anim.right_in,
            com.example.personalcenter.R.anim.right_out
        )
    }

    inner class ProxyClick {

        fun requestVeri() {
            val phone = mViewModel.phone.get()
            // The empty check comes first, so the format message only appears for a non-empty
            // number.
            if (phone.isEmpty()) {
                toast("请填写手机号码")
            } else if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
            } else {
                showLoadingDialog()
                // LinkedHashMap keeps insertion order, so the JSON that is signed lists enventEnum
                // before userPhone. The sign covers only these two entries and is then added to
                // the request as a separate field.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["enventEnum"] = "BIND_PHONE"
                params["userPhone"] = phone
                val sign = SignUtils.getSign(Gson().toJson(params), "sign")
                lifecycleScope.launch {
                    RxHttp.postJson("/app/index/send-verification-code")
                        .addAll(params)
                        .add("sign", sign)
                        .toParser(object : ResponseParser<String>() {})
                        .awaitResult {
                            // The countdown starts only after the server reports success, so a
                            // failed send leaves the button usable for a retry.
                            dismissLoadingDialog()
                            toast("短信发送成功")
                            getVeri()
                        }
                        .onFailure {
                            dismissLoadingDialog()
                            toast(it.getErrorMsg())
                        }
                }
            }
        }

        fun getVeri() {
            mViewModel.isVeriClicked.set(false)
            mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_999999))
            // The timer is created on the first send only. Calling start() on the same instance
            // again restarts the full 60 seconds.
            if (mTimer == null) {
                mTimer = object : CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
                    override fun onFinish() {
                        mViewModel.isVeriClicked.set(true)
                        mViewModel.veriTxt.set("重新发送")
                        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division drops the fraction: 59 500 ms left gives 59, so the
                        // label counts down from 59.
                        mViewModel.veriTxt.set("还剩" + millisUntilFinished / 1000 + "s")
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
            } else if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
            } else if (verify.isEmpty()) {
                toast("请填写验证码")
            } else {
                // No request is made here. The caller receives the phone number and code through
                // the fragment result, and pop() then returns to it.
                val params = Bundle()
                params.putString("phone", phone)
                params.putString("verify", verify)
                setFragmentResult(ISupportFragment.RESULT_OK, params)
                pop()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks and onFinish from writing to the view model or reading mActivity after the
        // view is gone.
        mTimer?.cancel()
    }

    companion object {
        /**
         * 60 000 ms in total, with one tick every 1000 ms.
         */
        private const val MILLIS_IN_FUTURE: Long = (1000 * 60).toLong()
        private const val COUNT_DOWN_INTERVAL: Long = 1000
    }
}
