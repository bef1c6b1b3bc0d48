/*
 * Hosts the ball-lei page. It binds its view model and itself, as click handler, into the layout,
 * fills the view model's user from the cache and loads the web child into webBall. Clicks on the
 * back, share and avatar views go through onClick, and each one is also reported to the analytics
 * helper.
 */
package com.example.home.ui.sub_page.ball_lei

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.example.arouter.widget.HandleConcernCallHelper
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.DataBindingViewModelFragment
import com.example.home.R
import com.example.home.databinding.BallLeiFrameFragmentBinding
import com.example.home.ui.sub_page.ball_lei.sub_page.BallLeiFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * The ball-lei page (BallLeiPagePath): a title bar with back, the user's avatar and share, over the
 * ball-lei web page (BallLeiFragment), which takes its result tag from this page.
 */
class BallLeiFrameFragment : DataBindingViewModelFragment<BallLeiFrameFragmentBinding, BallLeiFrameViewModel>(),
    View.OnClickListener {

    override fun getLayoutId_2(): Int = R.layout.ball_lei_frame_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBiding.mViewModel = mViewModel
        viewBiding.onViewClick = this
        mViewModel.userInfo.value = CacheUtils.getUserInfo()
        // Loads the child only on first creation, since a recreated fragment gets its child back
        // from saved state.
        if (savedInstanceState == null) loadRootFragment(R.id.webBall, BallLeiFragment.newInstance())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mPagePop -> pop()
            // Shares under the view model's title, or an empty one when it is unset.
            R.id.mShare -> HandleConcernCallHelper.getHolder().startShare(mViewModel.titleName.get() ?: "", mActivity)
            // Does nothing with no cached user; otherwise opens that user's author profile,
            // passing the id as USE_ID.
            R.id.authorAvatar -> CacheUtils.getUserInfo()?.let {
                ARouter.getInstance().build("/HOME_Root/AuthorProfile").withString("USE_ID", it.userId).startNavigation(this)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this

    override fun requireClass(): Class<BallLeiFrameViewModel> = BallLeiFrameViewModel::class.java
}
