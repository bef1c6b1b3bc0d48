/*
 * Drives one phone-and-code password form for three flows, chosen by the type route argument:
 * register, change password or set password. requestVeri checks the phone, then signs a code
 * request and runs it through RequestVeriCoroutine. getVeri greys the code button and starts a
 * 60-second resend countdown. submit checks every field, then sends type 1 through
 * RegisterCoroutine with device details and sends every other type to the change-password
 * endpoint. The form's values live in the observable fields of SetPasswordViewModel, and the
 * countdown is cancelled when the view is destroyed.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RegexUtils
import com.example.arouter.R
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.databinding.FragmentSetPasswordBinding
import com.example.personalcenter.viewmodel.SetPasswordViewModel
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 设置密码：type 1 注册，4 修改密码，其他为找回（设置）密码
 */
class SetPassWordFragment : BaseVmDbFragment<SetPasswordViewModel, FragmentSetPasswordBinding>() {

    /**
     * Route type: 1 means register and 4 means change password, and only type 1 changes the code
     * event and the submit path; other values only affect the title.
     */
    var mType = 0

    private var mTimer: CountDownTimer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 when the key is missing, so a route without a type lands in every else
        // branch: the title 设置密码, the FIND_PASSWORD code event and the change-password endpoint.
        mType = arguments?.getInt("type") ?: 0
        mDatabind?.viewmodel = mViewModel
        mDatabind?.click = ProxyClick()
        mViewModel.phone.set(arguments?.getString("phone") ?: "")
        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
        setHeadTitle(
            when (mType) {
                1 -> "注册"
                4 -> "修改密码"
                else -> "设置密码"
            }
        )
    }

    inner class ProxyClick {

        val pwdCheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            mViewModel.isShowPwd.set(isChecked)
        }

        val pwd1CheckedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            mViewModel.isShowPwd1.set(isChecked)
        }

        fun requestVeri() {
            val phone = mViewModel.phone.get()
            if (phone.isEmpty()) {
                toast("请填写手机号码")
            } else if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
            } else {
                showLoadingDialog()
                val params: MutableMap<String, String> = LinkedHashMap()
                // A LinkedHashMap keeps enventEnum before userPhone in the JSON that is signed;
                // the event is REGISTER only for type 1, and FIND_PASSWORD for every other type,
                // including 4.
                params["enventEnum"] = if (mType == 1) "REGISTER" else "FIND_PASSWORD"
                params["userPhone"] = phone
                val sign = SignUtils.getSign(Gson().toJson(params), "sign")
                lifecycleScope.launch {
                    RequestVeriCoroutine(params, sign, this@SetPassWordFragment, this@ProxyClick).execute()
                }
            }
        }

        fun getVeri() {
            // The code button stays disabled and grey until the countdown's onFinish turns it
            // green and enables it again.
            mViewModel.isVeriClicked.set(false)
            mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_999999))
            // The timer is created on the first call only, and later calls start that same
            // instance again.
            if (mTimer == null) {
                mTimer = object : CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
                    override fun onFinish() {
                        mViewModel.isVeriClicked.set(true)
                        mViewModel.veriTxt.set("重新发送")
                        mViewModel.veriBtnColor.set(ContextCompat.getColor(mActivity, R.color.color_green))
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division drops the fraction, so 42,500 ms left shows 还剩42s.
                        mViewModel.veriTxt.set("还剩" + millisUntilFinished / 1000 + "s")
                    }
                }
            }
            mTimer?.start()
        }

        fun submit() {
            val phone = mViewModel.phone.get()
            val verify = mViewModel.verify.get()
            val pwd = mViewModel.pwd.get()
            val pwd1 = mViewModel.pwd1.get()
            // The checks run in order (phone, phone format, code, both passwords, then equality),
            // and the first one that fails shows its toast and stops.
            if (phone.isEmpty()) {
                toast("请填写手机号码")
            } else if (!RegexUtils.isMobileExact(phone)) {
                toast("手机号码格式不正确")
            } else if (verify.isEmpty()) {
                toast("请填写验证码")
            } else if (pwd.isEmpty() || pwd1.isEmpty()) {
                toast("请填写密码")
            } else if (pwd != pwd1) {
                toast("两次输入的密码不一致")
            } else {
                val data = JSONObject()
                data.put("userPhone", phone)
                data.put("vcode", verify)
                data.put("password", pwd)
                showLoadingDialog()
                // Only registration adds the device model, OS, SDK version name and source; the
                // sign is computed after those fields are added, so it covers them.
                if (mType == 1) {
                    data.put("device", DeviceUtils.getModel())
                    data.put("os", "Android")
                    data.put("version", DeviceUtils.getSDKVersionName())
                    data.put("source", "yingyongbao")
                    val sign = SignUtils.getSign(data.toString(), "sign")
                    lifecycleScope.launch {
                        RegisterCoroutine(data, sign, this@SetPassWordFragment, phone).execute()
                    }
                } else {
                    changePassword(data)
                }
            }
        }
    }

    /**
     * Every type except 1 lands here: it signs the phone, code and password JSON, and on success
     * closes the dialog, toasts and pops back.
     */
    private fun changePassword(data: JSONObject) {
        val sign = SignUtils.getSign(data.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson("/app/index/change-password")
                .addAll(data.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult {
                    dismissLoadingDialog()
                    toast("密码设置成功")
                    pop()
                }
                .onFailure {
                    dismissLoadingDialog()
                    toast(it.getErrorMsg())
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops further ticks, so no timer callback writes to mViewModel or mActivity
        // after the view is gone.
        mTimer?.cancel()
    }

    companion object {
        /**
         * 60,000 ms in total, updated every 1,000 ms, gives the 60-second resend wait.
         */
        private const val MILLIS_IN_FUTURE: Long = (1000 * 60).toLong()
        private const val COUNT_DOWN_INTERVAL: Long = 1000
    }
}
