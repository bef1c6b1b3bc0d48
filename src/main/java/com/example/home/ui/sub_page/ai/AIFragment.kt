/*
 * Hosts the AI tab of the bottom bar: it keeps the bar info it is given, and on the first lazy
 * display it loads one embedded web page fragment into the panel. User info from UserInfoManger
 * goes into the view model when the fragment is created, and again whenever one of the listed user
 * events arrives on the event bus, after which the page refresh hook runs. A click on the avatar
 * starts a login-token request and a click on search opens the search route, both debounced, and
 * every click is reported to the Sensors analytics tracker.
 */
package com.example.home.ui.sub_page.ai

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.globle_data.UserInfoManger
import com.example.arouter.utils.OauthUtils
import com.example.framework.annotation.BindEventBus
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.LogUtils
import com.example.framework.widget.bottombar.BottomBorInfo
import com.example.home.R
import com.example.home.databinding.AiFragmentBinding
import com.example.home.ui.bean.HomeChild
import com.example.home.ui.sub_page.ai.subPage.AIPageWebFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

@BindEventBus
class AIFragment : LazyFragment<AiFragmentBinding, AIFragmentViewModel>(),
    HomeChild<AIFragment>, View.OnClickListener {

    private var mBorInfo: BottomBorInfo? = null

    // 选项页面
    private val subAIPage = AIPageWebFragment.newInstance()

    companion object {
        fun newInstance(): AIFragment {
            return AIFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMSuperBackPressedSupport(false)
        mViewModel.userInfo.value = UserInfoManger.getUserInfo()
    }

    override fun setBottomBorInfo(mBorInfo: BottomBorInfo): AIFragment {
        this.mBorInfo = mBorInfo
        return this
    }

    override fun getBottomBorInfo(): BottomBorInfo? {
        return mBorInfo
    }

    override fun getLayoutId_2(): Int {
        return R.layout.ai_fragment;
    }

    override fun lazyInit() {
        LogUtils.d("lazyInit", "lazyInit")
        loadRootFragment(R.id.mPanel, subAIPage)
    }

    override fun initView(view: View) {
        viewBiding.setOnViewModel(mViewModel)
        viewBiding.setOnViewClick(this)
    }

    override fun onPageRefresh() {
        super.onPageRefresh()
    }

    private val eventMsg = listOf(
        "RequiredUserInfo", // 当没有userInfo 拉取信息
        "RequiredUserInfoUpData", // 更新userInfo
        "UserLogOut" // 用户注销
    )

    override fun onHandMessage(msg: MessageWrap?) {
        // 处理eventBus
        super.onHandMessage(msg)
        // A null message becomes an empty string, which matches none of the three event names, so
        // nothing is refreshed.
        if (eventMsg.contains(msg?.message ?: "")) {
            // postValue can be called from any thread, and observers receive the value on the main
            // thread.
            mViewModel.userInfo.postValue(UserInfoManger.getUserInfo())
            onPageRefresh()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mUserAvatar -> {
                if (DebouncingUtils.isValid(v)) {
                    OauthUtils.getInstance(this).getLoginToken()
                }
            }

            R.id.mSearch -> {
                if (DebouncingUtils.isValid(v)) {
                    ARouter.getInstance().build("/HOME_Root/BallNewSearch").startNavigation(this)
                }
            }
        }
        // Runs for every click, including ids not handled above and clicks the debounce rejected.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun immersionBarEnabled(): Boolean {
        return false
    }
    override fun requireClass(): Class<AIFragmentViewModel> {
        return AIFragmentViewModel::class.java
    }

}
