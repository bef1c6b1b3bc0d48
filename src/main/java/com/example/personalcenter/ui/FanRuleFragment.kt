/*
 * Shows the fan introduction screen under a fixed head title, binding the ViewModel and a click
 * proxy to the layout. It sets the ViewModel's isFans flag from user info read from the cache. The
 * single click action routes to the become-fan path through startWithPop.
 */
package com.example.personalcenter.ui

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.example.framework.bean.UserInfoBean
import com.example.framework.extentions.startWithPop
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.base.BaseVmDbFragment
import com.example.personalcenter.databinding.FragmentFanRuleBinding
import com.example.personalcenter.viewmodel.FanRuleViewModel

class FanRuleFragment : BaseVmDbFragment<FanRuleViewModel, FragmentFanRuleBinding>() {

    /**
     * The cache is read once, on first access, and that value is reused for the life of the
     * fragment.
     */
    private val mUserInfo: UserInfoBean? by lazy { CacheUtils.getUserInfo() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDatabind!!.click = ProxyClick()
        mDatabind!!.viewModel = mViewModel
        setHeadTitle("球迷介绍")
        // The flag is true only when cached user info exists and isQiumi_2() returns false.
        // Missing user info gives false.
        mViewModel.isFans.set(mUserInfo?.isQiumi_2() == false)
    }

    override fun immersionBarEnabled(): Boolean = false

    inner class ProxyClick {
        fun goBecomeFan() {
            ARouter.getInstance().build("/PERSONAL_ROOT/BECOME_FAN_FRAGMENT")
                .startWithPop(this@FanRuleFragment)
        }
    }
}
