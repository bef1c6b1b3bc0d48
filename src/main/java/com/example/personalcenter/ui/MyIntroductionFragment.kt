/*
 * Lets the user edit a profile introduction and submit it. A text-change callback from the binding
 * keeps a character counter in the view model up to date. submit reads the view model's content,
 * signs it and posts it as JSON. On success it sets the cached user info's audit flag to 0 and
 * closes the screen; on failure it shows the error message.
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
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.databinding.FragmentMyIntroductionBinding
import com.example.personalcenter.viewmodel.MyIntroductionViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MyIntroductionFragment : BaseVmDbFragment<MyIntroductionViewModel, FragmentMyIntroductionBinding>() {
    /**
     * The keyboard is not adjusted for by the immersion bar, and status bar icons are drawn dark.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.right_in, R.anim.right_out)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("我的简介")
    }

    inner class ProxyClick {
        fun onTextChange(s: CharSequence, start: Int, before: Int, count: Int) {
            // Counter text is the current length over 100, for example 37 characters shows
            // "37/100".
            mViewModel.contentLength.set("${s.length}/100")
            // The warning fires on every change once the length reaches 100, not only when 100 is
            // exceeded.
            if (s.length >= 100) {
                toast("最多只能输入100个字")
            }
        }

        fun submit() {
            val content = mViewModel.content.get()
            // Null or empty content stops here, before any dialog is shown or request is sent.
            if (content.isNullOrEmpty()) {
                toast("请输入内容")
                return
            }
            val mapParams = mutableMapOf<String, String>()
            mapParams["signContent"] = content
            // The signature covers the JSON of the map, which at this point holds only
            // signContent, and is then sent as a separate field beside it.
            val sign = SignUtils.getSign(Gson().toJson(mapParams), "sign")
            showLoadingDialog()
            // Runs in the fragment's lifecycle scope, so the request is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                RxHttp.postJson("/app/user/info")
                    .addAll(mapParams)
                    .add("sign", sign)
                    .toParser(object : ResponseParser<String>() {})
                    .awaitResult {
                        // Both the success and failure paths dismiss the dialog shown before
                        // launch.
                        dismissLoadingDialog()
                        toast("提交成功，请等待审核")
                        val userInfo = CacheUtils.getUserInfo()
                        // The cached copy is updated with the new audit flag value and written
                        // back before leaving the screen.
                        userInfo?.userInfoAudit = 0
                        CacheUtils.setUserInfo(userInfo)
                        pop()
                    }
                    .onFailure {
                        dismissLoadingDialog()
                        toast(it.getErrorMsg())
                    }
            }
        }
    }
}
