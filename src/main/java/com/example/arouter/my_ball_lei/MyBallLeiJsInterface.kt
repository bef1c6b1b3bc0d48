/*
 * Extends the second-level web page JavaScript bridge so that returning to the home page also
 * selects the ball_lei home tab. Both overrides first build the home-fragment route and continue
 * only when navigation returns an ISupportFragment. They then post a sticky HomPageEventShow event
 * and pop to the home page when the activity is a BaseActivityEx.
 */
package com.example.arouter.my_ball_lei

import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.arouter.HomPageTag
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.web_second.WebSecondJsInterface
import com.example.framework.event.MessageWrap
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.utils.LogUtils

import me.yokeyword.fragmentation.ISupportFragment

import org.greenrobot.eventbus.EventBus

open class MyBallLeiJsInterface(fragmentEx: BaseFragmentEx) : WebSecondJsInterface(fragmentEx) {
    override fun onPopToHomePageV2(isFresh: Boolean) {
        if (ARouter.getInstance().build("/HOME_Root/HOME_FRAGMENT").navigation() is ISupportFragment) {
            mFragmentEx.requireActivity().let {
                if (isFresh) {
                    // When isFresh is true, a non-sticky MessageWrap keyed by the fragment's
                    // onResultTag is posted first, so only subscribers registered at this moment
                    // receive it.
                    EventBus.getDefault().post(MessageWrap.getInstance(mFragmentEx.onResultTag(), isFresh))
                }
                LogUtils.d("onPopToHomePageV2", "isFresh = $isFresh")
                // Being sticky, the event still reaches a home page that subscribes after this
                // post.
                EventBus.getDefault().postSticky(MessageWrap.getInstance("HomPageEventShow", HomPageTag.ball_lei))
                if (it is BaseActivityEx) {
                    AppCommonUtils.popToHomePage(it)
                }
            }
        }
    }

    override fun onPopToHomePage() {
        if (ARouter.getInstance().build("/HOME_Root/HOME_FRAGMENT").navigation() is ISupportFragment) {
            mFragmentEx.requireActivity().let {
                EventBus.getDefault().postSticky(MessageWrap.getInstance("HomPageEventShow", HomPageTag.ball_lei))
                if (it is BaseActivityEx) {
                    AppCommonUtils.popToHomePage(it)
                }
            }
        }
    }
}
