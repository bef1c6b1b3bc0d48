/*
 * Shows the user's membership status card and an open-now button, and routes both to the member
 * center. In lazyInit, an empty token fills the card with a blank WalletDetailsBean; otherwise the
 * ViewModel fetches wallet data, and the observer set in initView pushes it into the card.
 * LiveData hands its latest value to an observer when it attaches, so the card still updates
 * whichever of the two runs first. Both click paths go through startToMember, which either starts
 * login or navigates.
 */
package com.example.home.ui.sub_page.ball_game.information.child.show_paying

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.model.WalletDetailsBean
import com.example.arouter.utils.OauthUtils
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.normalShortToast
import com.example.home.R
import com.example.home.databinding.ShowPayingFragmentBinding

class ShowPayingFragment : LazyFragment<ShowPayingFragmentBinding, ShowPayingViewModel>() {

    companion object {
        /**
         * The arguments bundle is empty, so the fragment's state comes only from CacheUtils.token
         * and the network.
         */
        fun newInstance() = ShowPayingFragment().apply {
            arguments = bundleOf()
        }
    }

    private var mCommentView: View? = null

    override fun getLayoutId_2(): Int = R.layout.show_paying_fragment

    /**
     * Scoping the ViewModel to this fragment gives each instance its own wallet LiveData.
     */
    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner = this


    override fun lazyInit() {
        // Without a token, no request is made, and the card shows the non-member state from a
        // default bean.
        if (CacheUtils.token.isEmpty()) {
            viewBiding.mStatusCard.upDataInfo(WalletDetailsBean(), false)
        } else mViewModel.requestWalletInfo()
    }

    override fun initView(view: View) {
        mViewModel.mWalletInfo.observe(viewLifecycleOwner) {
            // This passes false so that a data refresh never fires the card's paying callback by
            // itself.
            viewBiding.mStatusCard.upDataInfo(it, false)
        }
        viewBiding.mStatusCard.setShowPaying {
            // The card's Boolean argument is ignored here, and the card view is passed so
            // debouncing is tracked per view.
            startToMember(viewBiding.mStatusCard)
        }
        viewBiding.openNow.setOnClickListener {
            startToMember(it)
        }
    }

    private fun startToMember(mView: View) {
        // The toast shows on every tap while logged out, but login starts only when
        // DebouncingUtils accepts this view's click, so rapid repeat taps don't open several login
        // flows.
        if (CacheUtils.token.isEmpty()) {
            normalShortToast(mActivity, "请先登录")
            if (DebouncingUtils.isValid(mView)) OauthUtils.getInstance(this).getLoginToken()
            return
        }
        // The route is opened with ShowMemberCenterPlaying set to true.
        ARouter.getInstance().build("/PERSONAL_ROOT/MemberCenterFragment")
            .withBoolean("ShowMemberCenterPlaying", true)
            .startNavigation(this)
    }

    fun createView(): View? = null

    override fun immersionBarEnabled(): Boolean = false

    /**
     * Returning false leaves the back press unconsumed.
     */
    override fun onBackPressedSupport(): Boolean = false

    override fun requireClass(): Class<ShowPayingViewModel> = ShowPayingViewModel::class.java
}
