/*
 * Lets the user submit a new user name. The layout binds the view model's old and new name fields
 * and calls ProxyClick. onViewCreated loads the cached UserInfoBean into mUserInfo and shows its
 * name. submit checks the input, then posts a signed JSON body. On success, submit writes an audit
 * flag into mUserInfo, saves it back to the cache and closes the screen.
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
import com.example.framework.bean.UserInfoBean
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.SignUtils
import com.example.personalcenter.R
import com.example.personalcenter.databinding.FragmentEditUserNameBinding
import com.example.personalcenter.viewmodel.EditUserNameViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class EditUserNameFragment : BaseVmDbFragment<EditUserNameViewModel, FragmentEditUserNameBinding>() {

    /**
     * Null when the cache holds no user; the ?. calls in submit then skip the audit update.
     */
    private var mUserInfo: UserInfoBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("修改用户名")
        mUserInfo = CacheUtils.getUserInfo()
        // Placeholder text shown when no name is cached.
        mViewModel.oldUserName.set(mUserInfo?.userName ?: "用户名未设置")
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).init()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(R.anim.right_in, R.anim.right_out)
    }

    inner class ProxyClick {
        fun submit() {
            val newUserName = mViewModel.newUserName.get()
            // Only the empty string is rejected; a name of spaces passes this check.
            if (newUserName.isEmpty()) {
                toast("请输入新的用户名")
                return
            }
            // Dismissed in both the success and the failure branch, so the dialog never stays
            // open.
            showLoadingDialog()
            val postJson = JSONObject().apply {
                put("userName", newUserName)
            }.toString()
            // The signature covers the exact body string that is posted.
            val sign = SignUtils.getSign(postJson, "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/user/info")
                        .addAll(postJson)
                        .add("sign", sign)
                        .toParser(object : ResponseParser<String>() {})
                        .awaitResult {
                            dismissLoadingDialog()
                            toast("提交成功，请等待审核")
                            // Only the cached audit flag is set to 0, matching the wait-for-review
                            // message; the cached userName itself is not changed.
                            mUserInfo?.userNameAudit = 0
                            CacheUtils.setUserInfo(mUserInfo)
                            // Pops only on success; after a failure the screen stays open so the
                            // user can retry.
                            pop()
                        }.onFailure {
                            dismissLoadingDialog()
                            toast(it.getErrorMsg())
                        }
            }
        }
    }
}
