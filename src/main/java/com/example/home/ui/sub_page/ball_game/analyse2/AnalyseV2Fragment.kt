/*
 * Shows the match analysis screen from native section views. The match id and type arrive as
 * arguments and are copied into AnalyseV2ViewModel in onCreate. Both lazyInit and the loading
 * view's retry call requestModel. The fragment observes modelLive and shows an error for
 * AnalyseError; for any other controller it sets the sport type on the match info and hands the
 * controller to every section view. The parent fragment's BallGameDetailsViewModel supplies the
 * match detail, which is mirrored into the view model and used by the big data button.
 */
package com.example.home.ui.sub_page.ball_game.analyse2

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DebouncingUtils
import com.example.arouter.arouter.HomPageTag
import com.example.arouter.arouter.dataDetails
import com.example.arouter.arouter.dataModel
import com.example.arouter.ext.toIntValue
import com.example.arouter.utils.AppCommonUtils
import com.example.arouter.utils.OauthUtils
import com.example.framework.event.MessageWrap
import com.example.framework.extentions.startNavigation
import com.example.framework.storage.CacheUtils
import com.example.framework.ui.BaseActivityEx
import com.example.framework.ui.BaseFragmentEx
import com.example.framework.ui.LazyFragment
import com.example.framework.utils.normalShortToast
import com.example.home.R
import com.example.home.databinding.AnalyseV2FragmentBinding
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseError
import com.example.home.ui.sub_page.ball_game.analyse2.model.AnalyseModelController
import com.example.home.viewmodel.BallGameDetailsViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 赛事分析
 */
class AnalyseV2Fragment : LazyFragment<AnalyseV2FragmentBinding, AnalyseV2ViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model gets the id and type before lazyInit requests data; a missing key falls
        // back through orEmpty.
        mViewModel.matchId = arguments?.getString("matchId").orEmpty()
        mViewModel.matchType = arguments?.getString("matchType").orEmpty()
    }

    override fun getLayoutId_2(): Int {
        return R.layout.analyse_v2_fragment
    }

    override fun requiredViewModelStoreOwner(): ViewModelStoreOwner {
        return this
    }

    override fun requireClass(): Class<AnalyseV2ViewModel> {
        return AnalyseV2ViewModel::class.java
    }

    /**
     * This getter resolves the parent's shared instance on each access and throws if there is no
     * parent fragment.
     */
    private val requiredParentViewModel get() = ViewModelProvider(requireParentFragment())[BallGameDetailsViewModel::class.java]
    override fun initView(view: View) {
        viewBiding.mWinner.toLeiHome().setOnClickListener {
            // The listener is debounced and acts only in a BaseActivityEx host. It posts a sticky
            // HomPageEventShow event tagged ball_lei, so a subscriber that registers later still
            // receives it, then pops to the home page.
            if (DebouncingUtils.isValid(it)) if (requireActivity() is BaseActivityEx) {
                EventBus.getDefault().postSticky(MessageWrap.getInstance("HomPageEventShow", HomPageTag.ball_lei))
                AppCommonUtils.popToHomePage(requireActivity() as BaseActivityEx)
            }
        }
        viewBiding.mWinner.matchAnsiBroad().setOnClickListener {
            // Same action as the toLeiHome listener, but with no DebouncingUtils check here.
            if (requireActivity() is BaseActivityEx) {
                EventBus.getDefault().postSticky(MessageWrap.getInstance("HomPageEventShow", HomPageTag.ball_lei))
                AppCommonUtils.popToHomePage(requireActivity() as BaseActivityEx)
            }
        }
        viewBiding.mWinner.bigDataView().setOnClickListener {
            onBigDataView(it)
        }
        // The loading state stays until a non-error model arrives and the view switches to
        // content.
        viewBiding.mLoading.showLoading()
        viewBiding.mLoading.setRetryListener {
            viewBiding.mLoading.showLoading()
            mViewModel.requestModel()
        }
        // Each new match detail is copied into the view model; the observer is bound to
        // viewLifecycleOwner, so it stops when the view is destroyed.
        requiredParentViewModel.matchDetail.observe(viewLifecycleOwner) {
            mViewModel.matchDetail = it
        }
        mViewModel.modelLive.observe(viewLifecycleOwner) {
            if (checkData(it)) {
                // The sport type from the arguments, converted with toIntValue, is set before any
                // section view reads the model; if getMatchInfo returns null, nothing is set.
                it.getMatchInfo()?.matchSportType = mViewModel.matchType.toIntValue()
                handleModel(it)
                viewBiding.mLoading.showContent()
            }
        }
    }

    private fun onBigDataView(view: View) {
        if (DebouncingUtils.isValid(view).not()) return
        val model = requiredParentViewModel.matchDetail.value
        val matchId = model?.otherMatchId()
        // When AI is available, a token is required. Without one, a toast asks the user to log in
        // and login starts through OauthUtils. With one, BallWorld opens the dataDetails page for
        // the other match id.
        if (model != null && model.isHaveAi()) {
            if (CacheUtils.getToken().isEmpty()) {
                mActivity.normalShortToast("请先登录")
                // topFragment is cast to BaseFragmentEx, and the cast throws if it is another
                // type.
                OauthUtils.getInstance(topFragment as BaseFragmentEx)
                    .getLoginToken()
                return
            }
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle("ballWorldWebBundle", bundleOf(
                "ballWorldWebPath" to dataDetails(matchId.toString(), true),
                "ballWorldWebTitle" to ""
            )).startNavigation(
                this@AnalyseV2Fragment
            )
        } else {
            // With no AI, or no match detail yet, BallWorld opens the generic dataModel page
            // instead.
            ARouter.getInstance().build("/COMMENT_ROOT/BallWorld").withBundle(
                "ballWorldWebBundle",
                bundleOf("ballWorldWebPath" to dataModel())
            ).startNavigation(
                this@AnalyseV2Fragment
            )
        }
    }

    override fun lazyInit() {
        mViewModel.requestModel()
    }

    override fun onBackPressedSupport(): Boolean = false


    /**
     * Returns false for AnalyseError after putting its message on the error view; any other
     * controller counts as data.
     */
    private fun checkData(it: AnalyseModelController): Boolean = when (it) {
        is AnalyseError -> {
            viewBiding.mLoading.setErrorText(it.msg)
            viewBiding.mLoading.showError()
            false
        }

        else -> true
    }

    /**
     * Every section view receives the same controller and takes its own part from it.
     */
    private fun handleModel(it: AnalyseModelController) {
        viewBiding.mWinner.setModel(it)
        viewBiding.mHistoryVers.setModel(it)
        viewBiding.mTableDictates.setModel(it)
        viewBiding.mGroupMatch.setModel(it)
        viewBiding.mNearlyResults.setModel(it)
        viewBiding.mComingSpot.setModel(it)
        viewBiding.mComprehensiveStrength.setModel(it)
        viewBiding.mSpotControl.setModel(it)
        viewBiding.mOffensiveAndDefensiveCharacteristics.setModel(it)
        viewBiding.mCornerKick.setModel(it)
        viewBiding.mHalfSpot.setModel(it)
        viewBiding.mSizesBalls.setModel(it)
    }

    override fun immersionBarEnabled(): Boolean = false

    companion object {

        fun newInstance(
            matchId: String, matchType: String
        ) = AnalyseV2Fragment().apply {
            // These arguments are how the match id and type reach onCreate.
            arguments = bundleOf(
                "matchId" to matchId, "matchType" to matchType
            )
        }
    }
}
