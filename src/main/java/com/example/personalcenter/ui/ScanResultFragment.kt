/*
 * Handles confirming or cancelling a desktop QR-code login from the phone. The qrCode route
 * argument is read when the view is created, and a scan-success request is sent at once. After
 * that, the confirm or cancel button sends the same code to the login or cancel endpoint. Every
 * request signs a JSON object that holds only the code, and every failure is shown as a toast.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.parser.ResponseParser
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.databinding.FragmentScanResultBinding
import com.example.personalcenter.viewmodel.ScanResultViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 扫码登录确认：扫到电脑端的登录二维码后，确认登录或取消
 */
class ScanResultFragment : BaseVmDbFragment<ScanResultViewModel, FragmentScanResultBinding>() {

    private var mQrCode = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mQrCode = arguments?.getString("qrCode") ?: ""
        mDatabind?.click = ProxyClick()
        // 告知电脑端二维码已被扫描
        post("/app/user/scan-success") {}
    }

    /**
     * Builds {"qrCode": code}, signs its text and posts both fields; onSuccess runs only on
     * success, while any failure closes the loading dialog and toasts the error message.
     */
    private fun post(url: String, onSuccess: () -> Unit) {
        val json = JSONObject()
        json.put("qrCode", mQrCode)
        val sign = SignUtils.getSign(json.toString(), "sign")
        lifecycleScope.launch {
            RxHttp.postJson(url)
                .addAll(json.toString())
                .add("sign", sign)
                .toParser(object : ResponseParser<String>() {})
                .awaitResult { onSuccess() }
                .onFailure {
                    dismissLoadingDialog()
                    toast(it.getErrorMsg())
                }
        }
    }

    inner class ProxyClick {
        fun login() {
            showLoadingDialog()
            // The loading dialog stays up until the request succeeds or fails, and only a success
            // pops back.
            post("/app/user/scan-login") {
                dismissLoadingDialog()
                toast("登录成功")
                pop()
            }
        }

        /**
         * Cancel pops right away without waiting for the cancel request's result.
         */
        fun cancel() {
            post("/app/user/scan-canel") {}
            pop()
        }
    }
}
