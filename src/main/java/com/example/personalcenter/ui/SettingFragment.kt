/*
 * Builds the settings screen and wires its bound click handlers to navigation, cache cleanup, push
 * toggling, version checks and account actions. The layout calls methods on an inner click-proxy
 * object, and the view model's cacheTxt field carries the cache-size text shown on screen. Push
 * toggling goes through the push SDK, and the saved switch value changes only when the SDK reports
 * success. Network calls run in lifecycleScope, so they are cancelled when the fragment's
 * lifecycle is destroyed.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.PhoneUtils
import com.example.arouter.arouter.aboutUs
import com.example.arouter.bean.AppVersionInfoBean
import com.example.arouter.ext.dismissLoadingDialog
import com.example.arouter.ext.getErrorMsg
import com.example.arouter.ext.showCustomMessage
import com.example.arouter.ext.showLoadingDialog
import com.example.arouter.ext.toast
import com.example.arouter.globle_data.getLogOut
import com.example.arouter.parser.ResponseParser
import com.example.arouter.update.UpdateUtils
import com.example.framework.api.baseUrlH5
import com.example.framework.extentions.startNavigation
import com.example.framework.global.AppGlobals
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.framework.utils.DataCleanManager
import com.example.framework.utils.SignUtils
import com.example.personalcenter.databinding.FragmentSettingBinding
import com.example.personalcenter.viewmodel.SettingViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushSettingCallback
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.awaitResult
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class SettingFragment : BaseVmDbFragment<SettingViewModel, FragmentSettingBinding>() {

    /**
     * Created on first use, so the update helper is only built once a newer version is actually
     * reported.
     */
    internal val mUpdateUtils: UpdateUtils by lazy { UpdateUtils(mActivity) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout expressions read viewModel and click, so both must be set before the binding
        // evaluates them.
        mDatabind?.viewModel = mViewModel
        mDatabind?.click = ProxyClick()
        setHeadTitle("设置")
        mDatabind?.isTest = ""
        // The size is computed once on creation; clearCache recomputes it after deleting files.
        mViewModel.cacheTxt.set(DataCleanManager.getTotalCacheSize(mActivity))
        setPushSwitch()
    }

    private fun setPushSwitch() {
        // The stored state is applied before the listener is attached, so restoring it does not
        // fire an enable or disable call.
        mDatabind?.switchBtn?.isChecked = CacheUtils.getUmengPushSwitch()
        mDatabind?.switchBtn?.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                // The cached flag and toast are posted to the UI thread from the SDK callback, and
                // the flag is written only on success.
                PushAgent.getInstance(context).enable(object : UPushSettingCallback {

                    override fun onSuccess() {
                        mActivity.runOnUiThread {
                            CacheUtils.setUmengPushSwitch(true)
                            toast("已开启推送")
                        }
                    }

                    override fun onFailure(errCode: String, errDesc: String) {

                    }

                })
            } else {
                PushAgent.getInstance(context).disable(object : UPushSettingCallback {

                    override fun onSuccess() {
                        mActivity.runOnUiThread {
                            CacheUtils.setUmengPushSwitch(false)
                            toast("已关闭推送")
                        }
                    }

                    override fun onFailure(errCode: String, errDesc: String) {

                    }

                })
            }
            // Because the listener is a lambda, the analytics click is recorded by hand for every
            // toggle.
            SensorsDataAutoTrackHelper.trackViewOnClick(button)
        }
    }

    /**
     * An inner class, so its handlers can use the fragment's mActivity, mViewModel and
     * lifecycleScope directly.
     */
    inner class ProxyClick {

        fun enterAboutUs() {
            // Opens the shared H5 page route with the about-us URL, a title and a visible title
            // bar.
            ARouter.getInstance().build("/COMMENT_ROOT/COMMON_H5_FRAGMENT")
                    .withString("h5_url", aboutUs())
                    .withString("h5_title", "关于我们")
                    .withBoolean("title_visible", true)
                    .startNavigation(this@SettingFragment)
        }

        fun exitLogin(view: View) {
            // Repeated taps within the debounce window are ignored, so logout runs once per burst.
            if (DebouncingUtils.isValid(view)) {
                getLogOut(AppGlobals.getApplication(), false, true)
            }
        }

        fun clearCache() {
            DataCleanManager.clearAllCache(mActivity)
            mViewModel.cacheTxt.set(DataCleanManager.getTotalCacheSize(mActivity))
            toast("缓存清除成功")
        }

        /**
         * Dialing happens only after the user confirms the dialog.
         */
        fun callUp() {
            this@SettingFragment.showCustomMessage("是否跳转拨号界面?", positiveAction = {
                PhoneUtils.dial("000000000000")
            })
        }

        fun getVersionInfo() {
            // The request body holds the installed version code and the OS name.
            val json = JSONObject()
            json.put("internalVersion", AppUtils.getAppVersionCode())
            json.put("os", "android")
            // The signature covers this exact JSON string, which is also what gets sent, so the
            // body must not change between signing and posting.
            val signString = SignUtils.getSign(json.toString(), "sign")
            lifecycleScope.launch {
                RxHttp.postJson("/app/index/version")
                        .addAll(json.toString())
                        .add("sign", signString)
                        .toParser(object : ResponseParser<AppVersionInfoBean>() {})
                        .awaitResult {
                            // With version code 25 installed, a server value of 27 starts the
                            // update flow, while a server value of 25 or lower shows the
                            // up-to-date toast.
                            if (AppUtils.getAppVersionCode() >= it.internalVersion) {
                                toast("已经是最新版本")
                            } else {
                                mUpdateUtils.checkVersion(it)
                            }
                        }
            }
        }

        fun closeAccount() {
            // After confirmation a loading dialog is shown, and both the success and failure
            // branches dismiss it.
            this@SettingFragment.showCustomMessage("注销账号将会清除你的所有数据（包括用户数据，球币），并无法恢复，是否注销？", positiveAction = {
                this@SettingFragment.showLoadingDialog()
                lifecycleScope.launch {
                    RxHttp.get("/app/index/unsubscribe")
                            .toParser(object : ResponseParser<String>() {})
                            .awaitResult {
                                dismissLoadingDialog()
                                toast("注销成功")
                                // Logs out only after the server accepts the unsubscribe request.
                                getLogOut(AppGlobals.getApplication(), false, false)
                            }.onFailure { exception ->
                                dismissLoadingDialog()
                                toast(exception.getErrorMsg())
                            }
                }
            })
        }

        fun commonProblem() {
            // The FAQ URL is built by appending the QA sub-path to the H5 base URL.
            ARouter.getInstance().build("/COMMENT_ROOT/COMMON_H5_FRAGMENT")
                    .withString("h5_url", baseUrlH5() + "subPages/QA")
                    .withString("h5_title", "常见问题")
                    .withBoolean("title_visible", true)
                    .startNavigation(this@SettingFragment)
        }

    }
}
